/*
 * ButterKnife binding for the recharge screen. The constructor lets the base binding bind first,
 * then looks up the six annotated views by ID, and unbind nulls them before it hands off to the
 * base unbind.
 */
package com.velvifen.miyou.sessions.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.R;
import com.velvifen.miyou.ui.widget.ColorClickTextView;

public class ChargePayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargePayActivity target;

  /**
   * Each lookup throws if its ID is missing from the bound layout or has a different view type.
   */
  public ChargePayActivity_ViewBinding(ChargePayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    target.tvPayLink = Utils.findRequiredViewAsType(source, R.id.tv_pay_link, "field 'tvPayLink'", ColorClickTextView.class);
  }

  @Override
  public void unbind() {
    ChargePayActivity target = this.target;
    // Checking target first makes a second unbind fail before any field or the base binding is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvCoinNum = null;
    target.btnToPay = null;
    target.tvContact = null;
    target.rvPayWay = null;
    target.tvPayLink = null;

    super.unbind();
  }
}
