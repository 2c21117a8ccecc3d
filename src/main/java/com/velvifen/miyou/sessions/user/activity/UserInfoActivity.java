/*
 * Profile screen for one user id. openUserInfo puts the id in the intent, and initData asks
 * UserContactPresenter to load that profile. The answer arrives in showContacts, which fills the
 * title, avatar, name and ID label. Failures arrive in onError as a toast.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.mvp.contract.view.UserContactView;
import com.velvifen.miyou.sessions.mvp.presenter.UserContactPresenter;

public class UserInfoActivity extends AbsBaseActivity<UserContactView, UserContactPresenter> implements UserContactView {

    public static void openUserInfo(Context context, int uid) {
        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("uid", uid));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserContactPresenter createPresenter() {
        return new UserContactPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a uid extra, the id 0 is loaded.
        getPresenter().loadProfile(getIntent().getIntExtra("uid", 0));
    }

    @Override
    public void showContacts(ContactBean contactMsg, boolean isLoadMore) {
        // Only the first entry of the result list is shown.
        ContactBean.ResultBean user = contactMsg.getResult().get(0);
        // The nickname is used twice: as the window title and as tvUserName.
        setTitle(user.getNickname());
        // Glide loads the head image asynchronously into img_head and shows the default avatar
        // until it arrives.
        Glide.with(this).load(user.getHeadImage()).placeholder(R.mipmap.img_defaultavatar).into((ImageView) findViewById(R.id.img_head));
        ((TextView) findViewById(R.id.tvUserName)).setText(user.getNickname());
        ((TextView) findViewById(R.id.tvUid)).setText("ID: " + user.getUid());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.s(this, msg);
    }
}
