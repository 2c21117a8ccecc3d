/*
 * Follows a recharge from the hub's first entry through the package list and the pay screen into
 * payment. Each step clicks a view and uses next to pick up the activity that was started. Rows of
 * the pay-type list are read as their label plus "+" or "-" for the checked state. Package-manager
 * entries make the Alipay app resolvable so its row can be chosen. PayTask.setPaidForTests
 * switches whether payV2 answers paid, and the finally block resets that static flag so later
 * tests see unpaid again.
 */
package com.velvifen.miyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.pay.ChargePayActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTestBase {

    /**
     * Encodes the checked state as a suffix: "微信+" means checked and "支付宝-" means unchecked. Child
     * i must already be laid out as a CheckedTextView.
     */
    private static String row(RecyclerView rv, int i) {
        CheckedTextView row = (CheckedTextView) rv.getChildAt(i);
        return row.getText() + (row.isChecked() ? "+" : "-");
    }

    /**
     * Toasts are reset first, so the wait for a non-null latest toast can only end on the toast
     * from this tap, not one from an earlier payment.
     */
    private void pay(ChargePayActivity pay) {
        ShadowToast.reset();
        click(pay.findViewById(R.id.btn_to_pay));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void walletPackageOpensRechargeWithServerPayTypesAndAgreement() {
        loginAs("13800000001", "123456");
        HomeActivity home = start(HomeActivity.class, null);
        click(((ViewGroup) home.findViewById(R.id.hub_entries)).getChildAt(0));
        ChargePayNewActivity wallet = next(home, ChargePayNewActivity.class);
        ViewGroup packages = wallet.findViewById(R.id.ll_packages);
        // Three packages load from the server, and the title carries the wallet balance of 500.
        waitFor(() -> packages.getChildCount() == 3);
        assertEquals("钻石余额：500", wallet.getTitle().toString());
        click(packages.getChildAt(0));
        ChargePayActivity pay = next(wallet, ChargePayActivity.class);
        RecyclerView rv = pay.findViewById(R.id.rv_pay_way);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("60钻石", ((TextView) pay.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("客服联系方式:miyou_kefu", ((TextView) pay.findViewById(R.id.tv_contact)).getText().toString());
        // On first load the first pay type starts checked.
        assertEquals("微信+", row(rv, 0));
        assertEquals("支付宝-", row(rv, 1));

        TextView link = pay.findViewById(R.id.tv_pay_link);
        Spanned text = (Spanned) link.getText();
        // Calls onClick of the first ClickableSpan in the agreement text directly, then checks
        // that the web page loads the server's pay_agreement path.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        WebViewActivity web = next(pay, WebViewActivity.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.baseUrl() + "h5/pay_agreement", shadowOf(page).getLastLoadedUrl());

        // Alipay installed: its row takes the check; the SDK stand-in answers unpaid, then paid.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Pay");
        // An activity with an ACTION_VIEW filter for the alipays scheme in the default category
        // lets an alipays: intent resolve, so the app counts as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
        // Selection is single: checking the second row unchecks the first.
        click(rv.getChildAt(1));
        assertEquals("微信-", row(rv, 0));
        assertEquals("支付宝+", row(rv, 1));
        // With paid false the payment reports user cancellation and the screen stays open.
        pay(pay);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Back from the pay app the types load again: the first is checked and is the one that pays.
        new Instrumentation().callActivityOnStart(pay);
        waitFor(() -> row(rv, 0).equals("微信+"));
        // The first type now pays, and because no app is registered for it, the install prompt
        // appears.
        pay(pay);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        click(rv.getChildAt(1));
        try {
            // With paid set to true, the second type succeeds and the pay screen finishes.
            PayTask.setPaidForTests(true);
            pay(pay);
            assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
        } finally {
            PayTask.setPaidForTests(false);
        }
    }
}
