/*
 * Fills the base class's hooks. initView finds videoView, which initListener and initData then
 * use, so initView must run before them. onDestroy stops playback before the base class tears
 * down.
 */
package com.welbero.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.statusbar.StatusBarUtil;

/**
 * Live view of a device: plays raw/video in a loop. Opened with isAdd=add, it first counts one
 * more added device.
 */
public class PlayVideoActivity extends BaseTitleActivity {

    private VideoView videoView;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initListener() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set once the player is prepared, so the clip restarts on its own.
                mp.setLooping(true);
            }
        });
    }

    @Override
    public void initData() {
        // The count grows by one each time initData runs with this extra; a tile opened from the
        // home tab passes no extra.
        if ("add".equals(getIntent().getStringExtra("isAdd"))) {
            UserInfoPref userInfoPref = UserInfoPref.getInstance(mContext);
            userInfoPref.setDeviceNum(userInfoPref.getDeviceNum() + 1);
        }
        // An android.resource URI built from the package and the raw id lets VideoView read the
        // bundled clip.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        videoView.start();
    }

    @Override
    public void initView() {
        setTitle("实时画面");
        StatusBarUtil.setStatusBarMode(mContext, true);
        videoView = findViewById(R.id.video_view);
    }

    @Override
    public void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
