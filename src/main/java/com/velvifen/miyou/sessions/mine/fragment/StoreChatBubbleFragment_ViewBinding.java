/*
 * Looks up the store grid and the empty-state layout by id under the given root and assigns them
 * to the store fragment's fields; unbind later nulls both so the fragment no longer holds the
 * views.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StoreChatBubbleFragment_ViewBinding implements Unbinder {
  private StoreChatBubbleFragment target;

  public StoreChatBubbleFragment_ViewBinding(StoreChatBubbleFragment target, View source) {
    this.target = target;

    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreChatBubbleFragment target = this.target;
    // Guards against unbinding twice, since the field is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStore = null;
    target.llEmpty = null;
  }
}
