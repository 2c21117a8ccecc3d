/*
 * Binds the list, empty view and search icon of UserContactActivity from its layout. unbind nulls
 * them before the base class clears its own bindings.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class UserContactActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after the first unbind, which is how a repeat call is detected.
     */
    private UserContactActivity activity;

    public UserContactActivity_ViewBinding(UserContactActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        // llEmpty uses the untyped lookup because the field is a plain View. It is still required,
        // so a missing rl_empty id stops binding.
        activity.llEmpty = Utils.findRequiredView(view, R.id.rl_empty, "field 'llEmpty'");
        activity.ivUserSearch = Utils.findRequiredViewAsType(view, R.id.ivUserSearch, "field 'ivUserSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserContactActivity activity = this.activity;
        // Reached on a second unbind, since the first one nulls the activity reference.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.recyclerView = null;
        activity.llEmpty = null;
        activity.ivUserSearch = null;
        super.unbind();
    }
}
