/*
 * Binds the toolbar, list and empty-view fields of SystemMessageActivity from its layout after the
 * base class binding. unbind nulls these fields before handing over to the base class.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SystemMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after the first unbind; a second unbind sees that and throws.
     */
    private SystemMessageActivity activity;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // Each lookup is required: a missing id, or a view of another class, stops binding here
        // with the quoted field name in the message.
        activity.llAppToolbar = Utils.findRequiredViewAsType(view, R.id.ll_app_toolbar, "field 'llAppToolbar'", LinearLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        activity.rlEmpty = Utils.findRequiredViewAsType(view, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SystemMessageActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.llAppToolbar = null;
            activity.recyclerView = null;
            activity.rlEmpty = null;
            super.unbind();
        }
    }
}
