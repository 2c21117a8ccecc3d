/*
 * Connects one fragment to its list and empty-state views: the constructor looks them up by id
 * under the root view and stores them in the fragment, and unbind drops those references.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectRecentChatListFragment_ViewBinding implements Unbinder {
  private SelectRecentChatListFragment target;

  public SelectRecentChatListFragment_ViewBinding(SelectRecentChatListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectRecentChatListFragment target = this.target;
    // target is nulled just below, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;
  }
}
