/*
 * Runs a one-minute matchmaking screen. Each time the screen resumes it asks the presenter to
 * start a match of the type given in the intent, and each time it pauses it asks the presenter to
 * cancel that match. When the presenter reports that the match has started, a wave animation and a
 * chronometer counting down from one minute begin; reaching zero cancels the match and closes the
 * screen. Event-bus messages pause the countdown while a matched-user dialog is open, resume it
 * when that dialog closes, and close the screen on request. The bus registration made in initData
 * is undone in onDestroy.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchActivityEvent;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchDialogEvent;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.R;
import com.velvifen.miyou.sessions.match.presenter.MatchPresenter;
import com.velvifen.miyou.sessions.match.view.MatchView;
import com.velvifen.miyou.ui.widget.dialog.DialogMatchRule;
import com.velvifen.miyou.ui.widget.verificationCodeView.WaveView;
import com.netease.nim.location.model.MatchUserInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 匹配主页
 */
public class MatchActivity extends AbsBaseActivity<MatchView, MatchPresenter>
        implements MatchView {

    @BindView(R.id.iv_back)
    ImageView backImage;
    @BindView(R.id.ivBg)
    WaveView ivBg;
    @BindView(R.id.ivMineHeadImg)
    CircleImageView ivMineHeadImg;
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.tvRule)
    TextView tvRule;

    @BindView(R.id.tvMatchStatus)
    TextView tvMatchStatus; // 匹配状态
    @BindView(R.id.tvMatchTime)
    Chronometer tvMatchTime; // 匹配时间

    /**
     * Read once from the intent's "type" extra and passed unchanged to both startMatch and
     * cancelMatch, so the presenter cancels the same kind of match it started.
     */
    private String matchType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_match;
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter();
    }

    @Override
    protected void initData(Bundle instance) {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        d.a.c_2.e(this, ColorUtils.setColor(R.color.transparent));
        d.a.c_2.d(this, true, true);

        ImageLoader.loadImageWithGender(getContext(),
                Preferences.getUserGender(), Preferences.getUserHeaderImage(), ivMineHeadImg);
        // The intent must carry a "type" extra, since equals is called on it; any value other than
        // VIDEO or AUDIO leaves the title as the layout set it.
        matchType = getIntent().getStringExtra("type");
        if (matchType.equals("VIDEO")) {
            toolbar_center_title.setText("视频匹配");
        } else if (matchType.equals("AUDIO")) {
            toolbar_center_title.setText("语音匹配");
        }
        backImage.setOnClickListener(view -> finish());
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMatchRule ruleDialog = new DialogMatchRule();
                ruleDialog.show(getSupportFragmentManager());
            }
        });

        // 需要时显示匹配规则
        if ((boolean) SP.get("match_rule_show", true)) {
            // The flag defaults to true, so the rule dialog opens on entry unless a stored value
            // of false exists.
            DialogMatchRule ruleDialog = new DialogMatchRule();
            ruleDialog.show(getSupportFragmentManager());
        }

        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.RECORD_AUDIO);
        list.add(Manifest.permission.CAMERA);
        // Microphone and camera are requested together. Nothing happens once they are granted, and
        // a denial shows a dialog only when it is reported as permanent (never is true), so an
        // ordinary denial passes silently.
        XXPermissions.with(getContext()).permission(list).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                if (never) {
                    DialogUtil.showNoPermissionDialog(mContext, denied);
                }
            }
        });
    }

    /**
     * 开始匹配
     */
    private void startMatch(String matchType) {
        getPresenter().startMatch(matchType);
    }

    /**
     * Starting here and cancelling in onPause keeps a match request alive only while the screen is
     * in the foreground; coming back sends a fresh start request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startMatch(matchType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelMatch();
    }

    /**
     * 取消匹配
     */
    private void cancelMatch() {
        getPresenter().cancelMatch(matchType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (ivBg != null) {
            ivBg.stopImmediately();
        }
    }

    @Override
    public void onError(String msg, int errcode) {
        hideLoading();
        // Code 100 closes the screen, but the DialogEvent below is still posted for every error
        // code, including 100.
        if (errcode == 100) {
            finish();
        }
        EventBus.getDefault()
                .post(new DialogEvent(errcode, msg));

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Sets the wave's radius, duration, fill style, colour and easing before starting it;
     * onDestroy stops it with stopImmediately.
     */
    private void startWaveAnimation() {
        ivBg.setInitialRadius(70);
        ivBg.setDuration(5000);
        ivBg.setStyle(Paint.Style.FILL);
        ivBg.setColor(Color.parseColor("#D4F6E6"));
        ivBg.setInterpolator(new FastOutSlowInInterpolator());
        ivBg.start();
    }

    @Override
    public void onMatchStarted(Object obj) {
        startWaveAnimation();
        // 基准时间设在 60 秒后，计时以负数倒数
        tvMatchTime.setBase(SystemClock.elapsedRealtime() + 60000);
        tvMatchTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Strips the leading minus sign (Chronometer writes U+2212) so the countdown
                // reads, for example, 00:42 instead of −00:42.
                if (tvMatchTime.getText().toString().contains("\u2212")) {
                    String content = tvMatchTime.getText().toString().replace("\u2212", "");
                    tvMatchTime.setText(content);
                }
                // Ticks arrive about once a second. With base set to start + 60000, this
                // difference stays negative until a full minute has passed, then stops the clock,
                // cancels the match, closes the screen and shows the timeout toast.
                if (SystemClock.elapsedRealtime() - tvMatchTime.getBase() >= 0) {
                    tvMatchTime.stop();
                    cancelMatch();
                    finish();
                    ToastUtil.s(mContext, "匹配超时");
                }
            }
        });
        tvMatchTime.start();
        tvMatchStatus.setText("匹配中~");
    }

    @Override
    public void onMatchCancelled(Object obj) {
        // The null checks cover callbacks that arrive after the view binding has cleared its
        // fields.
        if (tvMatchTime != null) {
            tvMatchTime.stop();
        }
    }

    /**
     * Chronometer.stop only halts ticks and display updates and leaves the base untouched, so time
     * keeps running while the dialog is open and no timeout can fire until the clock restarts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchUserDialog(MatchUserInfoModel.Data data) {
        if (tvMatchTime != null) {
            tvMatchTime.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMatchDialogEvent(CloseMatchDialogEvent event) {
        // Restarting keeps the original base, so the display jumps to the real remaining time; if
        // the minute ran out meanwhile, the first tick times out and closes the screen.
        if (tvMatchTime != null) {
            tvMatchTime.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMatchActivityEvent(CloseMatchActivityEvent event) {
        // 结束计时
        if (tvMatchTime != null) {
            // finish sits inside the null check, so the screen closes only while the chronometer
            // is still bound.
            tvMatchTime.stop();
            finish();
        }
    }

}
