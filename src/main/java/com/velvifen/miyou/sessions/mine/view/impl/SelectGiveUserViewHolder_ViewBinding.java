/*
 * ButterKnife binding that looks up the three row views by ID and assigns them to the holder's
 * fields, then clears them again on unbind.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.miyou.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class SelectGiveUserViewHolder_ViewBinding implements Unbinder {
  private SelectGiveUserViewHolder target;

  /**
   * Each lookup throws if its ID is missing from the row or has a different view type, so the
   * layout must contain all three.
   */
  public SelectGiveUserViewHolder_ViewBinding(SelectGiveUserViewHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", HeadImageView.class);
    target.ivSelectStatue = Utils.findRequiredViewAsType(source, R.id.ivSelectStatue, "field 'ivSelectStatue'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGiveUserViewHolder target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.ivSelectStatue = null;
    target.tvUserName = null;
  }
}
