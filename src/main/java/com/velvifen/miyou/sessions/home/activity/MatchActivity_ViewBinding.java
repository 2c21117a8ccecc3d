/*
 * Binds each MatchActivity view field to its layout view by id, and clears those fields again on
 * unbind.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.R;
import com.velvifen.miyou.ui.widget.verificationCodeView.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MatchActivity activity;

    public MatchActivity_ViewBinding(MatchActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different class, so dropping or retyping one of these views fails here, at binding time.
        activity.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImage'", ImageView.class);
        activity.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", WaveView.class);
        activity.ivMineHeadImg = Utils.findRequiredViewAsType(source, R.id.ivMineHeadImg, "field 'ivMineHeadImg'", CircleImageView.class);
        activity.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
        activity.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        activity.tvMatchStatus = Utils.findRequiredViewAsType(source, R.id.tvMatchStatus, "field 'tvMatchStatus'", TextView.class);
        activity.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tvMatchTime, "field 'tvMatchTime'", Chronometer.class);
    }

    @Override
    public void unbind() {
        MatchActivity target = activity;
        // Clearing activity first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Nulling the fields releases the views; MatchActivity's null checks on tvMatchTime and
        // ivBg cover calls that arrive after this point.
        target.backImage = null;
        target.ivBg = null;
        target.ivMineHeadImg = null;
        target.toolbar_center_title = null;
        target.tvRule = null;
        target.tvMatchStatus = null;
        target.tvMatchTime = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
