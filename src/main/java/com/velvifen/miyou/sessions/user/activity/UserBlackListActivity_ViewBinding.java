/*
 * Binds the list and empty-view fields of UserBlackListActivity from its layout and nulls them on
 * unbind. The field named llEmpty is filled from the rl_empty id as a RelativeLayout. A second
 * unbind throws, because the first one nulls the activity reference.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class UserBlackListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserBlackListActivity activity;

    public UserBlackListActivity_ViewBinding(UserBlackListActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        activity.llEmpty = Utils.findRequiredViewAsType(view, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserBlackListActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.recyclerView = null;
        activity.llEmpty = null;
        super.unbind();
    }
}
