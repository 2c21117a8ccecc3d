/*
 * Lets the user change their nickname. The start helper passes the current name, initData
 * pre-fills it, and a tap on save sends the trimmed text to EditUserNamePresenter. Success comes
 * back through onNicknameSaved and failure through onError.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.user.presenter.EditUserNamePresenter;
import com.velvifen.miyou.sessions.user.view.EditUserNameView;

public class EditUserNameActivity extends AbsBaseActivity<EditUserNameView, EditUserNamePresenter> implements EditUserNameView {

    public static void start(Context context, String currentName) {
        context.startActivity(new Intent(context, EditUserNameActivity.class).putExtra("name", currentName));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    protected EditUserNamePresenter createPresenter() {
        return new EditUserNamePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EditText etName = findViewById(R.id.etName);
        // A missing name extra gives null, which leaves the field empty.
        etName.setText(getIntent().getStringExtra("name"));
        // Only surrounding whitespace is removed; an empty name is still sent.
        findViewById(R.id.btnSave).setOnClickListener(v -> getPresenter().saveNickname(etName.getText().toString().trim()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String msg, int code) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        ToastUtil.s(this, "" + msg);
    }

    @Override
    public void onNicknameSaved(String nickname) {
        // Local preferences change only after the server has accepted the name.
        Preferences.setUserNickname(nickname);
        ToastUtil.s(this, "保存成功");
        finish();
    }
}
