/*
 * Quick switch view that plays a three-phase sprite animation (start, looping, end) while a device
 * toggles, then shows the final switch image. resolveSpriteAnimation and preloadSpriteFrame decode
 * each phase from an asset sprite sheet into SpriteAnimation frames and cache them per direction;
 * onLoadSpriteComplete then binds them to three ImageViews and starts the first. Each
 * SpriteAnimation calls advanceSpriteTurn as it reaches its last frame. That call moves from start
 * to loop, and from loop to end once setImageResource has stored a pending image while isTurning
 * is set. The loop times out after too many rounds, and a memory error during loading falls back
 * to the current static image.
 */
package com.huawei.smarthome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cafebabe.DarkModeUtils2;
import cafebabe.HomeDataManager;
import cafebabe.LocalStateManager;
import cafebabe.Logger2;
import cafebabe.DeviceUtils4;
import cafebabe.QuickMenuClickListener;
import cafebabe.StringUtils2;
import cafebabe.ThreadUtil;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 快捷开关View
 *
 */
public class QuickMenuView extends LinearLayout {
    /**
     * 日志标识
     */
    public static final String TAG = QuickMenuView.class.getSimpleName();

    /**
     * Asset names indexed by phase status 0, 1, 2 (start, loop, end); chosen when isOnState is
     * false.
     */
    public static final String[] CLOSE_SPRITE_FILES = {"close_start.png", "close_loading.png", "close_over.png"};

    /**
     * 开关图片列表
     */
    public static final int[] SWITCH_IMAGES = {
        R.drawable.smarthome_device_switch_off, R.drawable.smarthome_device_switch_on
    };

    /**
     * Same phase indexing as CLOSE_SPRITE_FILES; chosen when isOnState is true.
     */
    public static final String[] OPEN_SPRITE_FILES = {"open_start.png", "open_loading.png", "open_over.png"};

    /**
     * 图片
     */
    public ImageView mainImage;

    /**
     * 初始动画
     */
    public ImageView turnStart;

    /**
     * 转动周期动画
     */
    public ImageView turnLoading;

    /**
     * 转动结束动画
     */
    public ImageView turnEnd;

    /**
     * 是否开关状态
     */
    public boolean isOnState = true;

    /**
     * 是否为深色模式
     */
    public boolean isDarkMode;

    /**
     * 转动次数
     */
    public int turnTimes;

    /**
     * 待显示图片
     */
    public volatile int pendingImage = -1;

    /**
     * 是否正在转动中
     */
    public boolean isTurning;

    /**
     * Asset folder prefix with a trailing separator, "quickmenu/" or "quickmenu-night/".
     * getSpriteInputStream sets it, and later openSpriteStream calls read it, so the phase 1 and
     * phase 2 loads must come after it.
     */
    public String assetsRoot;

    /**
     * 设备信息
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * 单帧宽度
     */
    public int frameWidth = 96;

    /**
     * 单帧高度
     */
    public int frameHeight = 96;

    /**
     * 当前显示的图片资源
     */
    public int currentImageResource = -1;

    /**
     * 转动状态码
     */
    private static final int SWITCH_LOAD_STATUS_ON = 0;

    /**
     * Status codes double as indices into the animation caches and the sprite file arrays: 0 is
     * start, 1 is the looping middle phase, and 2 is the end.
     */
    private static final int SWITCH_LOAD_STATUS_OFF = 1;

    /**
     * When advanceSpriteTurn is called with this status, it commits the pending image.
     */
    private static final int SWITCH_LOAD_STATUS_END = 2;

    /**
     * 转动最大次数
     */
    private static final int MAX_TURN_TIMES = 20;

    /**
     * 转动超时次数
     */
    private static final int OUT_TIME_TURN_TIMES = 15;

    /**
     * 缓存打开动画
     */
    public List<SpriteAnimation> turnOnAnimations = new ArrayList<>(3);

    /**
     * 缓存关闭动画
     */
    public List<SpriteAnimation> turnOffAnimations = new ArrayList<>(3);

    /**
     * 精灵帧动画
     *
     */
    public static final class SpriteAnimation extends AnimationDrawable {
        /**
         * The view whose phase is advanced when this animation reaches its last frame.
         */
        public QuickMenuView quickMenu;
        /**
         * Counts run() steps since the last reset, one per frame advance.
         */
        public final AtomicInteger counter = new AtomicInteger();
        public int turnStatus;

        /**
         * 构造方法
         *
         * @param menu 快捷开关View
         * @param turnStatus 转动状态
         * @param node 快捷开关监听器
         */
        public SpriteAnimation(QuickMenuView menu, int turnStatus, QuickMenuClickListener node) {
            this.quickMenu = menu;
            this.turnStatus = turnStatus;
            clearCounter();
        }

        public final void clearCounter() {
            counter.set(0);
        }

        @Override
        public void run() {
            super.run();

            // Each run step advances one frame. With 9 frames the counter reaches 8 as the last
            // frame shows; it is then reset and the view moves to the next phase. For the looping
            // phase, this fires once per loop.
            int frameCount = counter.incrementAndGet();
            if (frameCount == getNumberOfFrames() - 1) {
                clearCounter();
                advanceSpriteTurn(quickMenu, turnStatus);
            }
        }

        @Override
        public void stop() {
            super.stop();
            // Reset so that a restarted animation counts from zero again.
            clearCounter();
        }
    }

    /**
     * 精灵加载任务
     *
     */
    public abstract static class SpriteLoadTask implements Runnable {

        /**
         * 构造方法
         *
         * @param node 快捷开关监听器
         */
        public SpriteLoadTask(QuickMenuClickListener node) {
        }

        public void run() {
            try {
                // The task casts itself, so the concrete subclass must be a
                // QuickMenuClickListener; its menuView is the view being loaded.
                final QuickMenuClickListener node = (QuickMenuClickListener) this;

                //解析转动资源
                resolveSpriteAnimation(node.menuView);

                //预缓存转动中和转动结束动画
                preloadSpriteFrame(node.menuView, SWITCH_LOAD_STATUS_OFF);
                // Like the loop phase above, this relies on the assetsRoot and isOnState values
                // set by resolveSpriteAnimation, and is cached after it at index 2.
                preloadSpriteFrame(node.menuView, SWITCH_LOAD_STATUS_END);

                // Decoding runs on this worker thread, while binding backgrounds and starting the
                // animation happen on the main thread.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadSpriteComplete(node.menuView);
                    }
                });
            } catch (OutOfMemoryError ex) {
                // Decoding full frames can exhaust memory; the view then falls back to its static
                // image on the main thread.
                Logger2.error(true, TAG, new Object[]{"Not enough storage"});
                final QuickMenuClickListener task = (QuickMenuClickListener) this;
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        QuickMenuView.onMemoryLoadError(task);
                    }
                });
            }
        }
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public QuickMenuView(Context context) {
        super(context);
        initView2();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs 属性集
     */
    public QuickMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView2();
    }

    public static void advanceSpriteTurn(QuickMenuView node, int turnStatus) {
        if (turnStatus == SWITCH_LOAD_STATUS_ON) {
            //第二阶段转动
            AnimationDrawable turn2 = node.getAnimation(SWITCH_LOAD_STATUS_OFF);
            // If the loop phase is not cached, nothing more happens, and the one-shot start
            // animation stays on its last frame.
            if (turn2 == null) {
                return;
            }
            // Resets the round counter for this toggle before looping begins.
            node.turnTimes = 0;
            node.mainImage.setVisibility(GONE);
            node.turnStart.setVisibility(GONE);
            node.turnLoading.setVisibility(VISIBLE);
            node.turnEnd.setVisibility(GONE);
            Logger2.info(true, TAG, new Object[]{"Second turn"});
            turn2.start();
        } else if (turnStatus == SWITCH_LOAD_STATUS_OFF) {
            //循环转动阶段
            if (node.pendingImage == -1) {
                Logger2.info(true, TAG, new Object[]{"circle turn"});
                // No result has arrived yet, so one finished loop is counted. Rounds 1 to 20 keep
                // looping; on round 21 turnTimes exceeds MAX_TURN_TIMES, so the view gives up,
                // shows its old image and stops the loop below.
                node.turnTimes += 1;
                if (node.turnTimes > MAX_TURN_TIMES) {
                    Logger2.info(true, TAG, new Object[]{"time out fail"});
                    node.turnTimes = 0;
                    node.showStaticImage();
                    node.isTurning = false;
                } else {
                    // On round 15, a third-party device gets a single state refresh through
                    // HomeDataManager.
                    if (node.turnTimes == OUT_TIME_TURN_TIMES && DeviceUtils4.isThirdPartyDevice(node.deviceEntity)) {
                        Logger2.info(true, TAG, new Object[]{"third device timeout"});
                        String homeId = node.deviceEntity.getHomeId();
                        String deviceId = node.deviceEntity.getDeviceId();
                        HomeDataManager.refreshSingleDevice(homeId, deviceId);
                    }
                    // Returns before the stop call at the end, so the looping animation keeps
                    // running.
                    return;
                }
            } else if (node.pendingImage != node.currentImageResource) {
                // A different image is pending, so the end phase plays and commits that image when
                // it finishes.
                AnimationDrawable turn3 = node.getAnimation(SWITCH_LOAD_STATUS_END);
                if (turn3 != null) {
                    node.mainImage.setVisibility(GONE);
                    node.turnStart.setVisibility(GONE);
                    node.turnLoading.setVisibility(GONE);
                    node.turnEnd.setVisibility(VISIBLE);
                    Logger2.info(true, TAG, new Object[]{"Third turn"});
                    turn3.start();
                }
            } else {
                // The pending image equals the shown one, so no end animation is needed and it is
                // committed straight away.
                node.currentImageResource = node.pendingImage;
                node.pendingImage = -1;
                node.mainImage.setImageResource(node.currentImageResource);
                node.showStaticImage();
                node.isTurning = false;
                Logger2.info(true, TAG, new Object[]{"turn fail mIsSpritePay set false"});
            }
            // Reached on timeout, on a switch to the end phase, or on a direct commit; the loop is
            // not one-shot and would keep running otherwise.
            SpriteAnimation turnOff = node.getAnimation(SWITCH_LOAD_STATUS_OFF);
            if (turnOff != null) {
                turnOff.stop();
            }
        } else {
            // 转动结束阶段
            node.currentImageResource = node.pendingImage;
            // The end phase has finished: the pending image becomes current, and -1 marks that
            // nothing is pending again.
            node.pendingImage = -1;
            node.mainImage.setImageResource(node.currentImageResource);
            node.showStaticImage();
            node.isTurning = false;
            Logger2.info(true, TAG, new Object[]{"turn success mIsSpritePay set false"});
        }
    }

    @Nullable
    private InputStream getSpriteInputStream() {
        assetsRoot = isDarkMode ? "quickmenu-night" : "quickmenu";
        StringBuilder spriteRoot = StringUtils2.newBuilderFrom(assetsRoot);
        spriteRoot.append(File.separator);
        assetsRoot = spriteRoot.toString();
        return openSpriteStream(SWITCH_LOAD_STATUS_ON);
    }

    public static void onLoadSpriteComplete(QuickMenuView menuView) {
        // A phase that is not loaded gives a null background. Only the start phase is started
        // here; advanceSpriteTurn starts the others.
        AnimationDrawable animation = menuView.getAnimation(SWITCH_LOAD_STATUS_ON);
        menuView.turnStart.setBackground(animation);
        menuView.turnLoading.setBackground(menuView.getAnimation(SWITCH_LOAD_STATUS_OFF));
        menuView.turnEnd.setBackground(menuView.getAnimation(SWITCH_LOAD_STATUS_END));
        menuView.mainImage.setVisibility(GONE);
        menuView.turnStart.setVisibility(VISIBLE);
        menuView.turnLoading.setVisibility(GONE);
        menuView.turnEnd.setVisibility(GONE);
        // The animation is not restarted if it is already running.
        if (animation != null && !animation.isRunning()) {
            animation.start();
            Logger2.error(true, TAG, new Object[]{"onLoadSpriteComplete start turn"});
        }
    }

    private static void onMemoryLoadError(QuickMenuClickListener task) {
        QuickMenuView menuView = task.menuView;
        Logger2.info(true, TAG, new Object[]{"stop()"});
        // Only the cached list for the current direction is stopped.
        if (menuView.isOnState) {
            for (SpriteAnimation animation : menuView.turnOnAnimations) {
                animation.stop();
            }
        } else {
            for (SpriteAnimation animation : menuView.turnOffAnimations) {
                animation.stop();
            }
        }
        // Clears any pending result and restores the current image with only the static view
        // visible.
        menuView.pendingImage = -1;
        menuView.mainImage.setImageResource(menuView.currentImageResource);
        menuView.mainImage.setVisibility(VISIBLE);
        menuView.turnStart.setVisibility(GONE);
        menuView.turnLoading.setVisibility(GONE);
        menuView.turnEnd.setVisibility(GONE);
    }

    public static void preloadSpriteFrame(QuickMenuView node, int turnStatus) {
        // Skips work when this phase is already cached. The lists are filled in status order, so
        // with size 2 and status 1 nothing is loaded.
        if ((node.isOnState && node.turnOnAnimations.size() > turnStatus) || (!node.isOnState && node.turnOffAnimations.size() > turnStatus)) {
            return;
        }
        InputStream spriteInputStream = node.openSpriteStream(turnStatus);
        try {
            SpriteAnimation spriteAnimation = node.decodeSpriteAnimation(spriteInputStream, turnStatus);
            if (spriteAnimation != null) {
                if (node.isOnState) {
                    node.turnOnAnimations.add(spriteAnimation);
                } else {
                    node.turnOffAnimations.add(spriteAnimation);
                }
            }
        } finally {
            // The stream is closed whether or not decoding succeeds.
            LocalStateManager.closeQuietly(spriteInputStream);
        }

    }

    /**
     * 获取转动资源
     *
     * @param status 状态码
     * @return 转动资源
     */
    public final SpriteAnimation getAnimation(int status) {
        SpriteAnimation animation = null;
        // Reads the cache for the current direction; returns null when that phase has not been
        // loaded yet.
        if (isOnState && turnOnAnimations.size() > status) {
            Logger2.info(true, TAG, new Object[]{"sOpenAnimation"});
            animation = turnOnAnimations.get(status);
        }
        if (!isOnState && turnOffAnimations.size() > status) {
            Logger2.info(true, TAG, new Object[]{"sCloseAnimation"});
            animation = turnOffAnimations.get(status);
        }
        return animation;
    }

    public final SpriteAnimation decodeSpriteAnimation(InputStream spriteInputStream, int turnStatus) {
        if (spriteInputStream == null) {
            Logger2.error(true, TAG, new Object[]{"getSpriteInputStream is null"});
            return null;
        }

        BitmapRegionDecoder decoder = null;
        // Region decoding lets each frame be cut out of the sheet without decoding the whole sheet
        // into one bitmap.
        try {
            decoder = BitmapRegionDecoder.newInstance(spriteInputStream, false);
        } catch (IOException ex) {
            Logger2.error(true, TAG, new Object[]{"BitmapRegionDecoder.newInstance exception"});
        }

        if (decoder == null) {
            Logger2.error(true, TAG, new Object[]{"BitmapRegionDecoder is null"});
            return null;
        }

        SpriteAnimation spriteAnimation = new SpriteAnimation(this, turnStatus, null);
        if (turnStatus == SWITCH_LOAD_STATUS_OFF) {
            // Only the middle phase repeats; the start and end phases play once and stay on their
            // last frame.
            spriteAnimation.setOneShot(false);
        } else {
            spriteAnimation.setOneShot(true);
        }
        int bitmapWidth = decoder.getWidth();
        int bitmapHeight = decoder.getHeight();
        // The frame size is clamped to the sheet, and the clamped value stays in the fields for
        // later decodes.
        if (frameWidth > bitmapWidth) {
            frameWidth = bitmapWidth;
        }
        if (frameHeight > bitmapHeight) {
            frameHeight = bitmapHeight;
        }
        // The sheet is a horizontal strip. A 960 px sheet with 96 px frames gives 960/96 - 1 = 9
        // frames (x from 0 to 863), and a sheet narrower than two frames gives none.
        int frameCount = (frameWidth <= 0) ? 0 : (bitmapWidth / frameWidth - 1);

        Logger2.info(true, TAG, new Object[]{"QuickMenuImageView mFrameWidth = ", frameWidth, ", mFrameHeight=", frameHeight,
                ", bitmap width=", bitmapWidth, ", bitmapHeight=", bitmapHeight});

        BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
        factoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        factoryOptions.inJustDecodeBounds = false;

        for (int i = 0; i < frameCount; ++i) {
            int frameOffsetX = frameWidth * i;
            Rect regionBounds = new Rect(frameOffsetX, 0, frameWidth + frameOffsetX, 0 + frameHeight);
            Bitmap frame = decoder.decodeRegion(regionBounds, factoryOptions);
            // Each frame shows for 33 ms, so 9 frames take about 0.3 s.
            spriteAnimation.addFrame(new BitmapDrawable(getResources(), frame), 33);
        }
        // Every frame is already decoded into its own bitmap, so the decoder can be released.
        decoder.recycle();
        return spriteAnimation;
    }

    @Nullable
    public final InputStream openSpriteStream(int turnStatus) {
        InputStream inputStream = null;
        try {
            // turnStatus must be 0 to 2 to index the file arrays, and assetsRoot must already be
            // set.
            String fileName = assetsRoot + (isOnState ? OPEN_SPRITE_FILES[turnStatus] : CLOSE_SPRITE_FILES[turnStatus]);
            inputStream = getContext().getAssets().open(fileName);
        } catch (IOException ex) {
            // A missing asset returns null, which decodeSpriteAnimation logs and turns into a null
            // animation.
            Logger2.error(true, TAG, new Object[]{"SpritePath does not exist"});
        }
        return inputStream;
    }

    public int getImageResource() {
        return this.currentImageResource;
    }

    public boolean getIsSpritePay() {
        return this.isTurning;
    }

    public void setHiLinkDeviceEntity(AiLifeDeviceEntity ailifeDeviceEntity) {
        this.deviceEntity = ailifeDeviceEntity;
    }

    public final void initView2() {
        Logger2.info(true, TAG, new Object[]{"initView()"});
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added explicitly, so it becomes a child of this
        // LinearLayout.
        View view = inflater.inflate(R.layout.qucik_menu_view, null);
        addView(view);
        mainImage = (ImageView) view.findViewById(R.id.quick_menu_image);
        turnStart = (ImageView) view.findViewById(R.id.quick_menu_start);
        turnLoading = (ImageView) view.findViewById(R.id.quick_menu_loading);
        turnEnd = (ImageView) view.findViewById(R.id.quick_menu_over);
    }

    public final void showStaticImage() {
        this.mainImage.setVisibility(VISIBLE);
        this.turnStart.setVisibility(GONE);
        this.turnLoading.setVisibility(GONE);
        this.turnEnd.setVisibility(GONE);
    }

    /**
     * 设置图片资源
     *
     * @param imageResource 图片资源
     * @param imageSrc 是否立即显示，不等待转动动画
     */
    public void setImageResource(int imageResource, boolean imageSrc) {
        // Only the two "on" images get the switched-on description; any other resource is
        // described as off.
        if ((imageResource != R.drawable.smarthome_device_switch_on) && (imageResource != R.drawable.ic_bluetooth_switch_on)) {
            this.mainImage.setContentDescription(getContext().getString(R.string.device_light_switch_off));
        } else {
            this.mainImage.setContentDescription(getContext().getString(R.string.device_card_switch_on));
        }

        // In immediate mode the image is shown and made current at once, even during a turn.
        if (imageSrc) {
            this.mainImage.setVisibility(VISIBLE);
            this.turnStart.setVisibility(GONE);
            this.turnLoading.setVisibility(GONE);
            this.turnEnd.setVisibility(GONE);
            this.mainImage.setImageResource(imageResource);
            this.currentImageResource = imageResource;
        } else {
            // During a turn the image is held in pendingImage; the looping phase sees it and plays
            // the end phase.
            if (this.isTurning) {
                this.pendingImage = imageResource;
                Logger2.info(true, TAG, new Object[]{"mIsSpritePay is true"});
            } else {
                Logger2.info(true, TAG, new Object[]{"mIsSpritePay is false"});
                this.mainImage.setVisibility(VISIBLE);
                this.turnStart.setVisibility(GONE);
                this.turnLoading.setVisibility(GONE);
                this.turnEnd.setVisibility(GONE);
                this.mainImage.setImageResource(imageResource);
                this.currentImageResource = imageResource;
            }
        }
    }

    public void setIsAnimation(boolean x) {
        Logger2.info(true, TAG, new Object[]{"set isSpritePay : ", x});
        // While this is true, setImageResource holds new images as pending instead of showing
        // them.
        this.isTurning = x;
    }

    @Override
    public void setVisibility(int visibility) {
        Logger2.info(true, TAG, new Object[]{"setVisibility:", visibility});
        super.setVisibility(visibility);
    }

    public static SpriteAnimation resolveSpriteAnimation(QuickMenuView quickMenuView) {
        // Dark mode has changed since the last load, so the cached frames come from the other
        // asset folder and both caches are dropped.
        if (quickMenuView.isDarkMode != DarkModeUtils2.isDarkMode2()) {
            quickMenuView.turnOnAnimations.clear();
            quickMenuView.turnOffAnimations.clear();
        }
        quickMenuView.isDarkMode = DarkModeUtils2.isDarkMode2();
        // The direction follows the displayed image: the first SWITCH_IMAGES entry selects the
        // open sprites, and any other image selects the close sprites.
        quickMenuView.isOnState = (quickMenuView.currentImageResource == SWITCH_IMAGES[0]) ? true : false;
        SpriteAnimation spriteAnimation = null;
        // The cached start phase is reused if present; otherwise it is decoded, and the decode
        // path also sets assetsRoot through getSpriteInputStream.
        if (quickMenuView.isOnState && quickMenuView.turnOnAnimations.size() > 0) {
            spriteAnimation = quickMenuView.turnOnAnimations.get(0);
        } else if (!quickMenuView.isOnState && quickMenuView.turnOffAnimations.size() > 0) {
            spriteAnimation = quickMenuView.turnOffAnimations.get(0);
        } else {
            InputStream spriteInputStream = quickMenuView.getSpriteInputStream();
            try {
                spriteAnimation = quickMenuView.decodeSpriteAnimation(spriteInputStream, 0);
                if (spriteAnimation != null) {
                    if (quickMenuView.isOnState) {
                        quickMenuView.turnOnAnimations.add(spriteAnimation);
                    } else {
                        quickMenuView.turnOffAnimations.add(spriteAnimation);
                    }
                }
            } finally {
                LocalStateManager.closeQuietly(spriteInputStream);
            }
        }
        return spriteAnimation;
    }
}
