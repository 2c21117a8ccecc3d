/*
 * Wires the gift fragment's grid and empty-state layout from the root view into its fields at
 * construction, and unbind nulls them.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StoreGiftFragment_ViewBinding implements Unbinder {
  private StoreGiftFragment target;

  public StoreGiftFragment_ViewBinding(StoreGiftFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or holds another view
    // type.
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStore = null;
    target.llEmpty = null;
  }
}
