/*
 * Exposes a Lottie animation view to React Native and keeps a per-view property record that prop
 * setters fill in. Prop setters only write into that record; the view itself changes in
 * onAfterUpdateTransaction, which applies the record in one pass after React has delivered a batch
 * of props. The play and reset commands are posted to the main thread. Play can set a frame range,
 * and if the view is not yet attached it waits for attachment before starting.
 */
package com.huawei.smarthome.content.speaker.rnbridge.lottie;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * lottie rn适配
 */
public class LottieAnimationViewManager extends SimpleViewManager<LottieAnimationView> {
    public static final String TAG = LottieAnimationViewManager.class.toString();

    public static final int VERSION = 1;

    /**
     * Sentinel a caller puts in either slot of the play arguments to leave the view's current min
     * and max frames untouched.
     */
    public static final int DEFAULT_INVALID_FRAME_VALUE = -1;

    public static final String COMMAND_RESET_FLAG = "reset";

    public static final String COMMAND_PLAY_FLAG = "play";

    public static final int DEFAULT_START_FRAME = 0;

    /**
     * Positions of the start and end frame inside the play command's argument array.
     */
    public static final int START_FRAME_INDEX = 0;

    public static final int END_FRAME_INDEX = 1;

    /**
     * Passed as the repeat count when looping is off, so the animation runs once with no repeats.
     */
    public static final int NO_LOOP_FLAG = 0;

    /**
     * Weak keys let an entry drop out once its view is no longer strongly referenced elsewhere, so
     * this map does not keep dropped views alive.
     */
    public Map<LottieAnimationView, LottieAnimationViewProperties> mPropertiesMap = new WeakHashMap<>();

    /**
     * 获取名称
     *
     * @return name name
     */
    @NonNull
    @Override
    public String getName() {
        return "LottieAnimationView";
    }

    /**
     * 获取导出常量
     *
     * @return 常量
     */
    @Nullable
    @Override
    public Map<String, Object> getExportedViewConstants() {
        // JavaScript can read VERSION from the view's constants to check which bridge features are
        // present.
        return MapBuilder.<String, Object>builder()
                .put("VERSION", VERSION)
                .build();
    }

    /**
     * 创建实例
     *
     * @param themedReactContext context
     * @return 实例
     */
    @NonNull
    @Override
    public LottieAnimationView createViewInstance(@NonNull ThemedReactContext themedReactContext) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(themedReactContext);
        // Starts with the same scale type that resizeMode "contain" maps to, so a view with no
        // resizeMode behaves like "contain".
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return lottieAnimationView;
    }

    /**
     * 属性提交
     *
     * @param view lottie view
     */
    @Override
    public void onAfterUpdateTransaction(@NonNull LottieAnimationView view) {
        super.onAfterUpdateTransaction(view);
        // Runs after all prop setters of one update, so every stored property, not only the
        // changed ones, is pushed to the view here.
        commitTransaction(view, getLottieAnimationViewProperties(view));
    }

    /**
     * 设置导入名字
     *
     * @param view     lottie view
     * @param fileName 名字
     */
    @ReactProp(name = "sourceName")
    public void setSourceName(LottieAnimationView view, String fileName) {
        if (ObjectUtils.isEmpty(view) || ObjectUtils.isEmpty(fileName)) {
            Log.warn(TAG, "set source Name failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setAnimationName(fileName);
        // The flag makes commitTransaction load the named animation once, rather than on every
        // later transaction that re-applies the other properties.
        getLottieAnimationViewProperties(view).setNameUpdated(true);
    }

    /**
     * 进度
     *
     * @param view     lottie view
     * @param progress 进度
     */
    @ReactProp(name = "progress")
    public void setProgress(LottieAnimationView view, float progress) {
        if (ObjectUtils.isEmpty(view)) {
            Log.warn(TAG, "set process failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setProgress(progress);
    }

    /**
     * 是否启用合并
     * @param view         lottie view
     * @param enableMerged enableMerged
     */
    @ReactProp(name = "enableMergePathsAndroidForKitKatAndAbove")
    public void setEnableMergePath(LottieAnimationView view, boolean enableMerged) {
        if (ObjectUtils.isEmpty(view)) {
            Log.warn(TAG, "set enableMergePathsAndroidForKitKatAndAbove failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setEnableMergePaths(enableMerged);
    }

    /**
     * 设置json
     * @param view     lottie view
     * @param sourceJson sourceJson
     */
    @ReactProp(name = "sourceJson")
    public void setSourceJson(LottieAnimationView view, String sourceJson) {
        // A null or empty JSON string is ignored, so the content stored earlier stays in place and
        // is applied again on each commit.
        if (ObjectUtils.isEmpty(view) || ObjectUtils.isEmpty(sourceJson)) {
            Log.warn(TAG, "set source json failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setAnimationContent(sourceJson);
    }

    /**
     * 设置图片资源目录
     * @param view        lottie view
     * @param imageFolder imageFolder
     */
    @ReactProp(name = "imageAssetsFolder")
    public void setImageFolder(LottieAnimationView view, String imageFolder) {
        if (ObjectUtils.isEmpty(view) || ObjectUtils.isEmpty(imageFolder)) {
            Log.warn(TAG, "set imageAssetsFolder failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setImageAssetsFolder(imageFolder);
    }

    /**
     * 设置是否循环
     * @param view   lottie view
     * @param isLoop isLoop
     */
    @ReactProp(name = "loop")
    public void setLoop(LottieAnimationView view, boolean isLoop) {
        if (ObjectUtils.isEmpty(view)) {
            Log.warn(TAG, "set loop failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setLoop(isLoop);
    }

    /**
     * 设置速度
     * @param view lottie view
     * @param speed speed
     */
    @ReactProp(name = "speed")
    public void setSpeed(LottieAnimationView view, float speed) {
        if (ObjectUtils.isEmpty(view)) {
            Log.warn(TAG, "set speed failed, invalid param");
            return;
        }
        getLottieAnimationViewProperties(view).setSpeed(speed);
    }

    /**
     * 设置缩放类型
     * @param view resize view
     * @param resize resize
     */
    @ReactProp(name = "resizeMode")
    public void setResizeMode(LottieAnimationView view, String resize) {
        if (ObjectUtils.isEmpty(view) || ObjectUtils.isEmpty(resize)) {
            Log.warn(TAG, "set resize mode failed, invalid param");
            return;
        }
        ImageView.ScaleType scaleType;
        // Unknown values fall back to CENTER, the same as "center"; for example "stretch" gives
        // CENTER.
        switch (resize) {
            case "cover":
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case "contain":
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
                break;
            case "center":
                scaleType = ImageView.ScaleType.CENTER;
                break;
            default:
                scaleType = ImageView.ScaleType.CENTER;
                break;
        }
        getLottieAnimationViewProperties(view).setScaleType(scaleType);
    }

    /**
     * 接收命令
     * @param view lottie view
     * @param cmd cmd
     * @param args 命令参数
     */
    @Override
    public void receiveCommand(@NonNull LottieAnimationView view, String cmd, @Nullable ReadableArray args) {
        switch (cmd) {
            case COMMAND_PLAY_FLAG:
                // The command is handed to the main looper, so view changes run on the UI thread
                // whatever thread delivered the command.
                new Handler(Looper.getMainLooper()).post(() -> executePlay(view, args));
                break;
            case COMMAND_RESET_FLAG:
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Reset only acts on an attached view; if the view is detached, the posted
                    // reset has no effect and is not retried.
                    if (ViewCompat.isAttachedToWindow(view)) {
                        view.c();
                        view.setProgress(0);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 执行播放
     * @param view lottie view
     * @param args 命令参数
     */
    private void executePlay(LottieAnimationView view, ReadableArray args) {
        if (ObjectUtils.isEmpty(view)) {
            return;
        }
        // A frame range needs at least two arguments; for example [10, 40] limits playback to
        // frames 10 to 40, while [-1, 40] or a single argument leaves the range unchanged.
        if (ObjectUtils.isDenyEmpty(args) && args.size() > 1) {
            int startFrame = args.getInt(START_FRAME_INDEX);
            int endFrame = args.getInt(END_FRAME_INDEX);
            if (startFrame != DEFAULT_INVALID_FRAME_VALUE && endFrame != DEFAULT_INVALID_FRAME_VALUE) {
                view.setMinAndMaxFrame(startFrame, endFrame);
            }
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            // Progress is set back to the start before f() is called, both here and in the attach
            // listener.
            view.setProgress(DEFAULT_START_FRAME);
            view.f();
        } else {
            // 播放命令发送时控件未加载，监听控件加载完成后再播放
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (view instanceof LottieAnimationView) {
                        LottieAnimationView lottie = (LottieAnimationView) view;
                        lottie.setProgress(DEFAULT_START_FRAME);
                        lottie.f();
                        lottie.removeOnAttachStateChangeListener(this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // Removing the listener on detach means at most one attach of this view
                    // triggers the deferred play.
                    if (ObjectUtils.isDenyEmpty(view)) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * 事务提交
     * @param view lottie view
     * @param properties properties
     */
    private void commitTransaction(LottieAnimationView view, LottieAnimationViewProperties properties) {
        if (ObjectUtils.isEmpty(view) || ObjectUtils.isEmpty(properties)) {
            return;
        }
        // JSON content is re-applied on every transaction while it is stored; if a name update
        // arrives in the same transaction, the name is loaded next and replaces it.
        if (ObjectUtils.isDenyEmpty(properties.getAnimationContent())) {
            view.setAnimationFromJson(properties.getAnimationContent(), null);
        }
        if (properties.isNameUpdated()) {
            view.setAnimation(properties.getAnimationName());
            // Clearing the flag after loading means later prop updates that do not change
            // sourceName leave the loaded animation alone.
            properties.setNameUpdated(false);
        }
        // Progress, repeat count and speed are written on every commit, so a commit can reset
        // progress to the stored value during playback.
        view.setProgress(properties.getProgress());
        if (properties.isLoop()) {
            view.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            view.setRepeatCount(NO_LOOP_FLAG);
        }
        view.setSpeed(properties.getSpeed());
        // A null scale type or folder leaves the view's current setting in place, so the
        // createViewInstance default survives until resizeMode is set.
        if (ObjectUtils.isDenyEmpty(properties.getScaleType())) {
            view.setScaleType(properties.getScaleType());
        }
        if (ObjectUtils.isDenyEmpty(properties.getImageAssetsFolder())) {
            view.setImageAssetsFolder(properties.getImageAssetsFolder());
        }
        view.a(properties.isEnableMergePaths());
    }

    /**
     * 获取属性
     *
     * @param lottieAnimationView lottie view
     * @return properties
     */
    private LottieAnimationViewProperties getLottieAnimationViewProperties(LottieAnimationView lottieAnimationView) {
        // Creates and stores an empty record the first time a view is seen, so callers never
        // receive null for a non-null view.
        LottieAnimationViewProperties properties = mPropertiesMap.get(lottieAnimationView);
        if (ObjectUtils.isEmpty(properties)) {
            properties = new LottieAnimationViewProperties();
            mPropertiesMap.put(lottieAnimationView, properties);
        }
        return properties;
    }
}
