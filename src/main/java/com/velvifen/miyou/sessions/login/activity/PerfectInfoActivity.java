/*
 * Profile-completion screen shown after a first login. On start it asks the presenter for a random
 * nickname to prefill. An avatar tap picks an image, copies it into the cache and uploads it, and
 * the returned URL becomes headImage. Save submits nickname, gender and headImage. Once the server
 * confirms, the values are stored locally and the home hub opens.
 */
package com.velvifen.miyou.sessions.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Checkable;
import android.widget.TextView;

import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.home.activity.HomeActivity;
import com.velvifen.miyou.sessions.login.presenter.UserInfoPresenter;
import com.velvifen.miyou.sessions.login.view.UserInfoView;
import com.velvifen.miyou.sessions.register.bean.UserDataEditModel;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PerfectInfoActivity extends LoginBaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {
    /**
     * Starts from the stored header image, so saving without picking a photo submits the previous
     * value; a successful upload replaces it.
     */
    private String headImage = Preferences.getUserHeaderImage();
    /**
     * Set when saving and read again in onUserInfoSaved, so the stored gender equals the submitted
     * one.
     */
    private int gender;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getPresenter().fetchRandomNickName();
        onClick(R.id.perfect_avatar, v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        onClick(R.id.perfect_save, v -> {
            // A checked female option gives 2, anything else gives 1.
            gender = ((Checkable) findViewById(R.id.perfect_female)).isChecked() ? 2 : 1;
            getPresenter().submitUserInfo(new UserDataEditModel(text(R.id.perfect_nickname), gender, headImage));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result is treated as the image pick; a
        // cancelled pick changes nothing.
        if (resultCode != RESULT_OK) return;
        // The fixed name means each new pick overwrites the previous copy.
        File file = new File(getCacheDir(), "head_img");
        try (Source in = Okio.source(getContentResolver().openInputStream(data.getData()));
             BufferedSink out = Okio.buffer(Okio.sink(file))) {
            out.writeAll(in);
        } catch (IOException e) {
            // A failed copy shows a toast through onError and skips the upload.
            onError(e.getMessage(), -1);
            return;
        }
        // The upload starts only after try-with-resources has closed both streams, so the file is
        // complete.
        getPresenter().uploadHeadImage(file);
    }

    @Override
    public void onNickNameLoaded(String nickName) {
        ((TextView) findViewById(R.id.perfect_nickname)).setText(nickName);
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        headImage = avatarUrl;
        ((TextView) findViewById(R.id.perfect_avatar_url)).setText(avatarUrl);
    }

    @Override
    public void onUserInfoSaved() {
        // The nickname is read from the field again here, not taken from the submitted model.
        Preferences.setUserNickname(text(R.id.perfect_nickname));
        SP.put("gender", gender);
        SP.put("head_image", headImage);
        // open() also finishes this screen, so Back from the hub does not return here.
        open(HomeActivity.class);
    }
}
