/*
 * Binds five views from the inflated layout into fields of SafeAccountActivity, running the base
 * class binding first. unbind nulls those same fields and then hands over to the base class. Each
 * lookup is required, so a layout that lacks any of these ids stops binding at construction
 * instead of leaving a field null.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.R;

public class SafeAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity's fields; setting it to null on the first unbind
     * is what marks the binding as cleared.
     */
    private SafeAccountActivity activity;

    public SafeAccountActivity_ViewBinding(SafeAccountActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // The field named llRoot is filled from the rl_root id as a RelativeLayout. The quoted
        // string appears only in the error raised when the view is absent or of another class.
        activity.llRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'llRoot'", RelativeLayout.class);
        activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        activity.itemModifyPassword = Utils.findRequiredViewAsType(view, R.id.rlFixPwd, "field 'itemModifyPassword'", RelativeLayout.class);
        activity.rlCancelAccount = Utils.findRequiredViewAsType(view, R.id.rlCancelAccount, "field 'rlCancelAccount'", RelativeLayout.class);
        activity.tvModify = Utils.findRequiredViewAsType(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    }

    @Override
    public void unbind() {
        SafeAccountActivity activity = this.activity;
        // A second unbind call ends here and throws, because the first call already nulled the
        // reference.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.llRoot = null;
        activity.tvPhone = null;
        activity.itemModifyPassword = null;
        activity.rlCancelAccount = null;
        activity.tvModify = null;
        super.unbind();
    }
}
