/*
 * Plays a looping video into a TextureView with play, mute and fullscreen controls. Once the
 * texture's surface is available, a MediaPlayer is created if none exists and prepared
 * asynchronously. onPrepared marks it ready, hides the progress bar, sizes the video and starts
 * it, while onError releases the player instead. startPlayback refuses to run until isPrepared is
 * set, so button presses and onResume before preparation do nothing. Lifecycle callbacks pause and
 * resume playback, and onDestroy releases the surface texture, player and surface.
 * adjustVideoLayout fits the video into contentView by its aspect ratio and places the description
 * and button areas around it.
 */
package com.huawei.smarthome.homeskill.security.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cafebabe.DefenseRecordAppBarListener;
import cafebabe.ImmersiveManager;
import cafebabe.Logger;

import com.huawei.smarthome.homeskill.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.io.IOException;

/**
 * 防守记录播放页面
 */
public class DefenseRecordPlayActivity extends SecuritySkillBaseActivity implements
        TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        View.OnClickListener  {
    /**
     * Log tag passed to Logger with each error.
     */
    public static final String TAG = DefenseRecordPlayActivity.class.getSimpleName();

    /**
     * 视频呈现控件
     */
    public TextureView textureView;

    /**
     * 视频播放控件
     */
    public MediaPlayer mediaPlayer;

    /**
     * 视频加载进度条
     */
    public HwProgressBar progressBar;

    /**
     * 视频源数据通道
     */
    public SurfaceTexture surfaceTexture;

    /**
     * 视频渲染表面
     */
    public Surface surface;

    /**
     * 视频描述文字 文字区
     */
    public LinearLayout descriptionContainer;

    /**
     * 视频管理按钮区
     */
    public RelativeLayout btnGroup;

    /**
     * 播放
     */
    public ImageView playButton;

    /**
     * 静音
     */
    public ImageView muteButton;

    /**
     * 全屏播放/退出全屏播放
     */
    public ImageView fullscreenButton;

    /**
     * Read once by setDataSource when the player is created; changing it later has no effect on
     * the current player.
     */
    public String videoUrl = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";

    /**
     * Set in onPrepared and cleared in onError; startPlayback does nothing until it is true.
     */
    private boolean isPrepared;

    /**
     * Tracks whether the player's volume was set to 0; it starts false, matching a new player's
     * full volume.
     */
    private boolean isMuted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defense_record_play);

        ImmersiveManager.getInstance().setImmersive(DefenseRecordPlayActivity.this, false);
        appBar = findViewById(R.id.appbar);
        contentView = findViewById(R.id.root_content);
        descriptionContainer = findViewById(R.id.description_container);
        btnGroup = findViewById(R.id.btn_group);
        playButton = findViewById(R.id.play_btn);
        playButton.setOnClickListener(this);
        muteButton = findViewById(R.id.mutevoice_btn);
        muteButton.setOnClickListener(this);
        fullscreenButton = findViewById(R.id.fullscreen_btn);
        fullscreenButton.setOnClickListener(this);
        textureView = findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(this);
        progressBar = findViewById(R.id.progress_bar);
        // Shown until onPrepared, onError or a failed setup hides it.
        progressBar.setVisibility(View.VISIBLE);
        appBar.setTitle(R.string.security_defense_record);
        appBar.setAppBarListener(new DefenseRecordAppBarListener(this));
        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();

        // 调整视频布局
        adjustVideoLayout();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The player is created only when none exists, so a later availability callback leaves a
        // running player alone.
        if (mediaPlayer == null) {
            surfaceTexture = textureView.getSurfaceTexture();
            this.surface = new Surface(surfaceTexture);
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(videoUrl);
                mediaPlayer.setSurface(this.surface);
                // The listeners are registered just after prepareAsync. MediaPlayer posts its
                // callbacks to the creating thread's looper, so they cannot arrive before this
                // method returns.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                // Looping makes the clip restart at its end, so playback continues until paused or
                // stopped.
                mediaPlayer.setLooping(true);
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                // On any of these failures onPrepared never runs, so the player is released and
                // the progress bar is hidden here.
                Logger.logError(true, TAG, "IllegalArgumentException | SecurityException | IllegalStateException | IOException");
                mediaPlayer.release();
                mediaPlayer = null;
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to this activity, which does it in
        // onDestroy.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp == null) {
            return;
        }
        try {
            // Set before startPlayback, which checks it.
            isPrepared = true;
            progressBar.setVisibility(View.GONE);
            // Video dimensions are known only after preparation, so the layout is sized here
            // before playback starts.
            adjustVideoLayout();
            startPlayback();
        } catch (IllegalStateException e) {
            Logger.logError(true, TAG, "IllegalStateException");
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // A network failure during preparation arrives here, not as an exception, so the broken
        // player is released and the progress bar is hidden.
        Logger.logError(true, TAG, "onError what = ", what, ", extra = ", extra);
        // Clearing the flag keeps startPlayback from acting; returning true marks the error as
        // handled, so no completion callback follows.
        isPrepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        progressBar.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // 单击播放按钮
        if (v.getId() == R.id.play_btn) {
            // Before the player exists, or after an error has released it, the button does
            // nothing.
            if (mediaPlayer == null) {
                return;
            }
            // Toggles playback: the background shows play while paused and pause while playing,
            // matching startPlayback.
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(R.drawable.play);
                }
            } else {
                startPlayback();
            }
        } else if (v.getId() == R.id.mutevoice_btn) {
            // 单击静音按钮
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The choice follows the player's current mute state: a muted player restores volume,
            // and otherwise the player is muted.
            boolean isMute = isMuted;
            if (isMute) {
                // isMuted changes only when a player exists, so it keeps matching the player's
                // actual volume.
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    muteButton.setBackgroundResource(R.drawable.mutevoice);
                    isMuted = false;
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    // Muting shows the voice icon and unmuting shows the mutevoice icon.
                    muteButton.setBackgroundResource(R.drawable.voice);
                    isMuted = true;
                }
            }
        } else if (v.getId() == R.id.fullscreen_btn) {
            // 单击全屏/退出全屏按钮

            // 如果全屏则退出全屏，反之全屏显示
            if (isLandscape()) {
                // Requesting an orientation rotates the activity, and SENSOR_LANDSCAPE lets the
                // sensor pick either landscape direction. The icon shows collapse in landscape and
                // fullscreen in portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullscreenButton.setBackgroundResource(R.drawable.fullscreen);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                fullscreenButton.setBackgroundResource(R.drawable.collapsescreen);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果播放控件已配置，并且没有播放，则重新开始播放
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // startPlayback still checks isPrepared, so this does nothing while preparation is
            // pending.
            startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 如果播放控件已配置，并且仍在播放，则暂停播放。
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playButton.setBackgroundResource(R.drawable.play);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 释放通道
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        // 如果播放控件已配置，则停止、释放播放控件
        if (mediaPlayer != null) {
            // stop is called only from a playing state here; release then frees the player from
            // any state.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Description: 启动播放
     */
    public final void startPlayback() {
        // Guards against both a missing player and one still preparing.
        if (mediaPlayer == null || !isPrepared) {
            return;
        }

        mediaPlayer.start();
        playButton.setBackgroundResource(R.drawable.pause);
    }

    /**
     * Description: 调整视频布局
     */
    public final void adjustVideoLayout() {
        if (mediaPlayer == null) {
            return;
        }

        // 获得传入宽高
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        // 获得布局宽高
        int width = contentView.getWidth();
        int height = contentView.getHeight();

        // 在横屏模式下交换width 和height意义
        if (isLandscape()) {
            int temp = width;
            width = height;
            height = temp;
        }

        // Scale factors from the player's reported video size to the available area; the smaller
        // one is used so the whole video fits.
        float dWidth = (float) width / videoWidth;
        float dHeight = (float) height / videoHeight;

        // 按较小的缩放比例缩放视频并居中显示
        if (dWidth >= dHeight) {
            // Example: width 1920, height 1080 and a 1280×720 video give dWidth = dHeight = 1.5.
            // The tie takes this branch, so the texture becomes 1920×1080 with left margin 0 and
            // the button group's top at 1080 − 110 = 970.
            int tempWidth = (int) (videoWidth * dHeight);

            // 父布局如果是LinearLayout需要用LinearLayout.LayoutParams，如果是FrameLayout需要用FrameLayout.LayoutParams
            ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();

            // 调整布局，1宽2高3上距4左距
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams tmLayoutParams = (FrameLayout.LayoutParams) layoutParams;

                // 设置视频显示的宽度
                tmLayoutParams.width = tempWidth;

                // 设置视频显示的高度
                tmLayoutParams.height = height;

                // 设置视频显示顶距
                tmLayoutParams.topMargin = 0;

                // 设置视频显示左距
                tmLayoutParams.leftMargin = (width - tempWidth) / 2;

                textureView.setLayoutParams(tmLayoutParams);
            } else {
                // Any other parent layout params leave the view unchanged and skip the rest.
                return;
            }

            // With the video filling the height, the description is hidden and the buttons are
            // overlaid 110 px above the bottom edge.
            descriptionContainer.setVisibility(View.GONE);
            btnGroup.setVisibility(View.VISIBLE);

            // 调整布局1宽2高3上距4左距
            ViewGroup.LayoutParams btnGroupLayoutParams = btnGroup.getLayoutParams();
            if (btnGroupLayoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams btGroupLayoutParams = (FrameLayout.LayoutParams) btnGroupLayoutParams;

                // 设置管理按钮区域顶距
                btGroupLayoutParams.topMargin = height - 100 - 10;
                btnGroup.setLayoutParams(btGroupLayoutParams);
            } else {
                return;
            }
        } else {
            // Example: width 1080, height 1920 and a 1280×720 video give dWidth 0.84375 < dHeight
            // 2.67, so tempHeight = 607 and marginTop = (1920 − 607) / 2 − 100 = 556. The
            // description then starts at 556 + 607 + 10 = 1173 and the buttons at 556 + 607 − 110
            // = 1053.
            int tempHeight = (int) (videoHeight * dWidth);
            ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                int marginTop = (height - tempHeight) / 2;

                // 视频上移100
                marginTop -= 100;

                FrameLayout.LayoutParams tmLayoutParams = (FrameLayout.LayoutParams) layoutParams;

                // 设置视频显示宽度
                tmLayoutParams.width = width;

                // 设置视频显示高度
                tmLayoutParams.height = tempHeight;

                // 设置顶距
                tmLayoutParams.topMargin = marginTop;
                textureView.setLayoutParams(tmLayoutParams);
                descriptionContainer.setVisibility(View.VISIBLE);

                // 调整布局，1宽2高3上距4左距
                ViewGroup.LayoutParams descriptionContainerLayoutParams = descriptionContainer.getLayoutParams();
                if (descriptionContainerLayoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams btGroupLayoutParams = (FrameLayout.LayoutParams) descriptionContainerLayoutParams;

                    // 设置简介区域顶距
                    btGroupLayoutParams.topMargin = marginTop + tempHeight + 10;
                    descriptionContainer.setLayoutParams(btGroupLayoutParams);
                } else {
                    return;
                }
                btnGroup.setVisibility(View.VISIBLE);

                // 调整布局1宽2高3上距4左距
                ViewGroup.LayoutParams btnGroupLayoutParams = btnGroup.getLayoutParams();
                if (btnGroupLayoutParams instanceof FrameLayout.LayoutParams) {
                    // Places the button group's top 110 px above the video's bottom edge.
                    FrameLayout.LayoutParams btGroupLayoutParams = (FrameLayout.LayoutParams) btnGroupLayoutParams;

                    // 设置管理按钮区域顶距
                    btGroupLayoutParams.topMargin = (marginTop + tempHeight - 100) - 10;
                    btnGroup.setLayoutParams(btGroupLayoutParams);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Falls back to portrait (false) when resources or configuration are unavailable;
     * adjustVideoLayout and the fullscreen button both depend on it.
     */
    public final boolean isLandscape() {
        Resources resources = getResources();
        if (resources == null) {
            return false;
        }

        Configuration configuration = getResources().getConfiguration();
        if (configuration == null) {
            return false;
        }

        // 是否横屏模式
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
