/*
 * Recharge screen that shows the diamonds and money of one package, lets the user pick Alipay or
 * WeChat Pay, and starts that payment. The package arrives as an intent extra. onStart asks the
 * presenter for pay types, and showPayTypes builds the channel list, checks one channel and
 * creates the WeChat API object. Tapping pay asks the presenter for an order, which comes back
 * through showAlipayPay or showWxPay. The Alipay status is read in this class, while the WeChat
 * request is only handed to the SDK. Channel objects come from a shared static list, so their
 * checked state is shared across screen instances.
 */
package com.velvifen.miyou.sessions.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.pay.adapter.ChargeTypeListAdapter;
import com.velvifen.miyou.sessions.pay.bean.PayChannel;
import com.velvifen.miyou.sessions.pay.bean.PayResult;
import com.velvifen.miyou.sessions.pay.presenter.ChargePresenter;
import com.velvifen.miyou.sessions.pay.view.impl.ChargeView;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值
 */
public class ChargePayActivity extends AbsBaseActivity<ChargeView, ChargePresenter> implements ChargeView {

    /**
     * Created in showPayTypes once the server returns at least one pay type. The WeChat branch of
     * the pay button calls it.
     */
    private IWXAPI wxApi;

    /**
     * Recharge package read from the EXTRA_DATA extra. It supplies the cash shown as diamonds and
     * the money passed to both order requests.
     */
    private WalletInfoBean.SettingsBean settings;

    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;

    @BindView(R.id.btn_to_pay)
    TextView btnToPay;

    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;

    @BindView(R.id.tv_pay_link)
    ColorClickTextView tvPayLink;

    /**
     * Static catalog of supported channels. showPayTypes shows only those whose pay type string
     * matches a server entry, and the adapter holds these same objects, so setChecked changes the
     * static instances.
     */
    public static List<PayChannel> channels = new ArrayList<PayChannel>();
    static {
        channels.add(new PayChannel(R.mipmap.ic_alipay, "alipay", "支付宝", false, false));
        channels.add(new PayChannel(R.mipmap.ic_wechatpay, "wx", "微信", false, false));
    }

    private ChargeTypeListAdapter adapter = null;

    /**
     * Channel the pay button acts on. It stays null until showPayTypes or a list tap sets it, and
     * while it is null a tap does nothing.
     */
    private PayChannel selectedChannel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_charge_pay;
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra must be read before initView runs, because initView reads cash and money from
        // it at once.
        settings = (WalletInfoBean.SettingsBean) getIntent().getSerializableExtra("EXTRA_DATA");
        initView();
        initListener();
    }

    private void initListener() {
        // Dispatches on the selected channel's pay type string. Each branch checks that the
        // matching app is installed before it requests an order for settings.getMoney().
        btnToPay.setOnClickListener(v -> {
            if (selectedChannel != null) {
                switch (selectedChannel.getPayType()) {
                    case "alipay":
                        if (isAlipayInstalled(mContext)) {
                            getPresenter().getAlipayOrder(settings.getMoney());
                        } else {
                            Toast.makeText(mContext, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "wx":
                        if (wxApi.isWXAppInstalled()) {
                            getPresenter().getWxPayOrder(settings.getMoney());
                        } else {
                            Toast.makeText(mContext, "请先安装微信", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Detects Alipay by asking the package manager whether any activity resolves the alipays URI.
     * A null ComponentName means nothing can handle it.
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pay types are fetched on every onStart, not once. Returning to the screen rebuilds the
        // list and moves the selection back to the first matching channel.
        showLoading();
        getPresenter().getPayTypes();

    }

    private void initView() {
        tvCoin.setText(FormatNumUtil.formatString(settings.getCash() + "") + "钻石");
        tvCoinNum.setText("¥" + FormatNumUtil.formatString(settings.getMoney() + ""));
        String kefuAccount = SP.getKefuAccount();
        // The contact line is shown only when a support account is stored. Otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(kefuAccount)) {
            tvContact.setVisibility(View.VISIBLE);
            tvContact.setText("客服联系方式:" + kefuAccount);
        }

        List<String> items = new ArrayList<>();
        items.add("用户充值协议");

        // The protocol text gets one clickable item. Index 0 opens the payment agreement page,
        // titled with that same item text.
        tvPayLink.setColorClickString(getResources().getString(R.string.protocol_pay))
                .setItems(items)
                .build()
                .setOnTextClickListener(position -> {
                    if (position == 0) {
                        WebViewActivity.startWebView(this.getContext(), H5RouterUtil.getUserPayAgreementUrl(), items.get(position));
                    }
                });


        rvPayWay.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChargeTypeListAdapter();
        rvPayWay.setAdapter(adapter);

        // Single choice: clear every item, check the tapped one, remember it as selectedChannel
        // and redraw the whole list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                List<PayChannel> data = (List<PayChannel>) adapter.getData();
                for (PayChannel item : data) {
                    item.setChecked(false);
                }
                PayChannel item = data.get(position);
                item.setChecked(true);
                selectedChannel = item;
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void showWxPay(WxPayBean beans) {
        hideLoading();

        // A null bean or a missing WeChat payload hides the loading indicator and sends nothing.
        if (beans != null) {

            if (beans.getWxContent() != null) {
                // Each field of the server's WeChat payload is copied into the SDK request
                // unchanged, so the request is built entirely from server values.
                PayReq request = new PayReq();
                request.appId = beans.getWxContent().getAppid();
                request.partnerId = beans.getWxContent().getPartnerid();
                request.prepayId = beans.getWxContent().getPrepayid();
                request.nonceStr = beans.getWxContent().getNoncestr();
                request.timeStamp = beans.getWxContent().getTimestamp();
                request.packageValue = beans.getWxContent().getPackageX();
                request.sign = beans.getWxContent().getSign();
                wxApi.sendReq(request);
            }

        }
    }

    @Override
    public void showAlipayPay(PayBean beans) {
        try {
            hideLoading();

            if (beans != null) {

                final String content = beans.getContent();

                if (!TextUtils.isEmpty(content)) {
                    // payV2 blocks until Alipay returns, so it runs on the io scheduler, and the
                    // result is handled on the main thread, where the toasts and finish() run.
                    Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
                        PayTask alipay = new PayTask(ChargePayActivity.this);
                        Map<String, String> result = alipay.payV2(content, true);
                        emitter.onNext(result);
                        emitter.onComplete();
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Map<String, String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Map<String, String> result) {
                                    // PayResult wraps the map that Alipay returns, and only its
                                    // resultStatus decides which message appears.
                                    PayResult payResult = new PayResult(result);
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        ToastUtil.s(mContext, "充值成功");
                                        // The screen closes only on success; any other status
                                        // keeps the screen open for another try.
                                        finish();
                                    } else if (TextUtils.equals(resultStatus, "8000")) {
                                        ToastUtil.s(mContext, "支付结果确认中");
                                    } else if (TextUtils.equals(resultStatus, "6001")) {
                                        ToastUtil.s(mContext, "用户取消支付");
                                    } else {
                                        ToastUtil.s(mContext, "支付失败");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }

        } catch (Exception e) {
            // Only exceptions thrown while the payment is being set up land here. Errors raised
            // later inside the Rx chain go to the observer's onError.
            e.printStackTrace();
        }
    }

    @Override
    public void showPayTypes(PayTypeBean typeBean) {
        hideLoading();
        List<PayTypeBean.Bean> results = typeBean.getResults();
        // A null or empty result list leaves the adapter, wxApi and selectedChannel as they were.
        if (results != null && results.size() != 0) {

            // A server-supplied WeChat app ID overwrites the static CodeCons value, so later
            // screens in the same process use it too.
            if (!TextUtils.isEmpty(typeBean.getWxAppId())) {
                CodeCons.wx_share_pay_id = typeBean.getWxAppId();
            }
            wxApi = WXAPIFactory.createWXAPI(this, CodeCons.wx_share_pay_id);

            List<PayChannel> showList = new ArrayList<>();
            // The list follows the server's order, and the first match is checked. For example,
            // results [wx, alipay] give [wx checked, alipay unchecked]. selectedChannel follows
            // the checked item, so after a reload the pay button uses what the list shows.
            for (PayTypeBean.Bean bean : results) {
                // Server entries with no matching local channel are skipped, so unknown pay types
                // never reach the list.
                for (PayChannel item : channels) {
                    if (item.getPayType().equals(bean.getPayType())) {
                        boolean isCheck = showList.size() == 0;
                        item.setChecked(isCheck);
                        showList.add(item);
                        if (isCheck) {
                            selectedChannel = item;
                        }
                    }
                }
            }
            adapter.setNewInstance(showList);
        }
    }

    @Override
    public void onError(String tip, int tipType) {
        hideLoading();
        ToastUtil.s(mContext, tip + "");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
