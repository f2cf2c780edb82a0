/*
 * Bottom dialog for the current speaker's volume: a seek bar with a percentage label, hardware
 * volume keys, a sound-effect section and a see-more entry that opens the speaker plugin. The
 * constructor binds the views; show registers mEventBusCallback for "refresh_home_dialog_volume"
 * and refreshes the values, and dismiss unregisters it, so refresh events are handled only while
 * the dialog is open. All volume changes go through SpeakerVolumeUtil, and the shown value is
 * always re-read from SpeakerVolumeUtil.getCurrentVolume. The window is full width on phones and
 * sized from screen columns on pads, and it is recomputed by re-showing the dialog on
 * configuration changes.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import cafebabe.DeviceJumpHelper2;
import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.databinding.ContentSpeakerAudioShortcutDialogBinding;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.ui.playcontrol.PlayControlBottomManager;
import com.huawei.smarthome.content.speaker.ui.playcontrol.SoundEffectManager;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.FastClick;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerVolumeUtil;

/**
 * 音频控制快捷键实现
 */
public class AudioShortcutDialog extends ShareBaseDialog<ContentSpeakerAudioShortcutDialogBinding>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = AudioShortcutDialog.class.getSimpleName();
    /**
     * Appended to the volume number, so 35 is shown as "35%".
     */
    public static final String PERCENT_SYMBOL = "%";
    /**
     * Column count of the dialog width on pads; the width also includes one more gutter than this.
     */
    public static final int DIALOG_COLUMN_IN_PAD = 6;
    /**
     * Window passed to FastClick.isFastClick; see-more taps inside it are ignored.
     */
    public static final long TIME_FAST_CLICK = 1000;
    /**
     * Stays null when the dialog is built with a null context, and then no views are bound.
     */
    public Context mCurrentContext;

    /**
     * 音箱的图片收缩点击区域
     */
    public View mShrinkLayout;
    /**
     * 查看更多入口
     */
    public View mSeeMoreBtn;
    /**
     * Seekbar拖动更改音量进度条
     */
    public SeekBar mVolumeSeekBar;
    /**
     * 音量文本
     */
    public TextView mSpeakerVolumeTextView;
    /**
     * 音箱音效
     */
    public View mAcousticsModeLayout;

    public EventBus.EventListener2 mEventBusCallback = event -> {
        if (event == null) {
            return;
        }

        // 注册事件消息类型响应事件
        if (TextUtils.equals(event.name, "refresh_home_dialog_volume")) {
            refreshVolume();
        }
    };

    /**
     * 初始化AudioShortcutDialog
     *
     * @param context context
     */
    public AudioShortcutDialog(Context context) {
        super(context, R.style.AudioShortcutStyle);
        initContent(context);
    }

    private void initContent(Context context) {
        // With a null context, the dialog gets no content and no views are bound.
        if (context == null) {
            return;
        }
        mCurrentContext = context;
        initContentView(mCurrentContext);
        initViews();
    }

    private void jumpSpeakerPlugin() {
        // Drops repeated see-more taps that fall within TIME_FAST_CLICK.
        if (FastClick.isFastClick(TIME_FAST_CLICK)) {
            return;
        }

        Log.info(TAG, "jumpSpeakerPlugin");
        // Uses the currently selected speaker's device id; with no current speaker, it only logs
        // and does not jump.
        DeviceInfoEntity currentSpeakerEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (currentSpeakerEntity != null) {
            DeviceJumpHelper2.INSTANCE.jumpToSpeakerPlugin(currentSpeakerEntity.getDeviceId());
        } else {
            Log.warn(TAG, "jumpSpeakerPlugin currentSpeaker is null");
        }
    }

    private void refreshVolume() {
        // The seek bar and the label both come from getCurrentVolume, so a value of 35 gives
        // progress 35 and the text "35%".
        mVolumeSeekBar.setProgress(SpeakerVolumeUtil.getCurrentVolume());
        mSpeakerVolumeTextView.setText(SpeakerVolumeUtil.getCurrentVolume() + PERCENT_SYMBOL);
    }

    private void resetWindowAttributes() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        // Gravity is set before the attributes check, so the dialog is bottom-anchored even when
        // the width is not changed.
        window.setGravity(Gravity.BOTTOM);
        if (window.getAttributes() == null) {
            return;
        }

        AutoScreenColumn screenColumn = AutoScreenColumn.getInstance();
        // On phones the width is MATCH_PARENT and no column math is done.
        if (!screenColumn.isPad()) {
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            return;
        }
        // With a column width of 40 and a gutter of 12, the width is 40*6 + 12*7 = 240 + 84 = 324;
        // the int cast drops any fraction.
        float dialogWidth = screenColumn.getColumnWidth() * DIALOG_COLUMN_IN_PAD;
        dialogWidth = dialogWidth + screenColumn.getGutterWidth() * (DIALOG_COLUMN_IN_PAD + 1);
        window.getAttributes().width = (int) dialogWidth;
    }

    @Override
    public void dismiss() {
        // Unregistering after super.dismiss keeps show and dismiss paired; onConfigurationChanged
        // calls super.dismiss directly so that this step is skipped.
        super.dismiss();

        // 取消注册消息事件
        EventBus.unregister(mEventBusCallback);
    }

    /**
     * 初始化View控件
     */
    public void initViews() {
        // When the binding is missing, every view field stays null.
        if (getBinding() == null || getBinding().getRoot() == null) {
            Log.warn(TAG, "initViews getDataBindingView or getRoot is null");
            return;
        }
        mShrinkLayout  = getBinding().shrinkLayout;
        mSeeMoreBtn  = getBinding().seeMoreBtn;
        mAcousticsModeLayout = getBinding().getRoot().findViewById(R.id.acoustics_mode_layout);
        mVolumeSeekBar = getBinding().getRoot().findViewById(R.id.volume_seek_bar);
        mSpeakerVolumeTextView = getBinding().getRoot().findViewById(R.id.tv_current_volume);
        mShrinkLayout.setOnClickListener(this);
        mSeeMoreBtn.setOnClickListener(this);
        mVolumeSeekBar.setOnSeekBarChangeListener(this);
        // 音箱音效按钮逻辑处理
        if (mCurrentContext instanceof Activity) {
            // The sound-effect section is set up only when the context is an Activity, because
            // SoundEffectManager takes one.
            SoundEffectManager manager = new SoundEffectManager((Activity) mCurrentContext);
            manager.initView(mAcousticsModeLayout);
        }
        // Hides the see-more entry when the speaker plugin is not installed, since
        // jumpSpeakerPlugin would have nowhere to go.
        if (!PlayControlBottomManager.isInstalledSpeakerPlugin()) {
            mSeeMoreBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int loadByLayoutId() {
        return R.layout.content_speaker_audio_shortcut_dialog;
    }

    @Override
    public void onBindWindow(View contentView, int height) {
        // The content is full width and takes the height passed in; resetWindowAttributes then
        // sets the final window width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height);
        addContentView(contentView, layoutParams);
        setContentView(contentView, layoutParams);
        // 设置点击弹框外区域时是否关闭弹框
        setCanceledOnTouchOutside(isCanCanceledOnTouchOutside());
        // Runs after the content is attached, so the width rules apply to the bound window.
        resetWindowAttributes();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        final int viewId = view.getId();
        // Tapping the shrink area dismisses the dialog, which also unregisters the event listener.
        if (viewId == R.id.shrink_layout) {
            Log.info(TAG, "click shrink_layout");
            dismiss();
        } else if (viewId == R.id.see_more_btn) {
            jumpSpeakerPlugin();
        } else {
            Log.warn(TAG, "click others");
        }
    }

    /**
     * 屏幕发生旋转时，刷新控制对话框的样式
     *
     * @param newConfig 新的屏幕布局参数
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // A dialog that is not showing is left alone and is sized on its next show.
        if (!isShowing()) {
            return;
        }

        // Calls the super methods so the event listener stays registered: hide, resize for the new
        // columns, then show again without a second registration.
        super.dismiss();
        resetWindowAttributes();
        super.show();
    }

    @Override
    public boolean isCanCanceledOnTouchOutside() {
        // Always true, so onBindWindow makes a touch outside the dialog close it.
        return true;
    }

    /**
     * 监听并处理手机侧的物理按键事件
     *
     * @param keyCode KeyEvent事件keycode
     * @param event 用户输入事件
     * @return 是否处理过手机侧的物理按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed even when changeVolume fails, so they never reach the
        // default handler while the dialog has focus; the display refreshes only on success.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Log.info(TAG, "decrease volume");
            SpeakerVolumeUtil.setIntercept();
            if (SpeakerVolumeUtil.changeVolume(false)) {
                refreshVolume();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            Log.info(TAG, "increase volume");
            SpeakerVolumeUtil.setIntercept();
            if (SpeakerVolumeUtil.changeVolume(true)) {
                refreshVolume();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Progress during a drag is not sent; only the final value in onStopTrackingTouch is used.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        // 拖动结束时，下发当前进度作为音箱音量，并刷新音量文本
        SpeakerVolumeUtil.isSendToChangeVolumeSuccess(seekBar.getProgress());
        // The label is re-read from SpeakerVolumeUtil and not from the seek bar, whatever the send
        // result was.
        mSpeakerVolumeTextView.setText(SpeakerVolumeUtil.getCurrentVolume() + PERCENT_SYMBOL);
    }

    @Override
    public void show() {
        // The listener is registered after super.show, and the refresh brings the values up to
        // date on every show.
        super.show();

        // 注册相关消息事件
        EventBus.register(mEventBusCallback, 2, "refresh_home_dialog_volume");
        refreshVolume();
    }
}
