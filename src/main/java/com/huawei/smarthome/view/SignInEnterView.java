/*
 * Shows a sign-in entry on the home page: a title and a sprite animation, plus a transparent click
 * target kept in a separate window above the title. The constructor inflates the layout and, after
 * two seconds, starts the looping bean animation. startJumpAnimation plays a one-shot jump and
 * then returns to that loop. Visibility changes go through setVisibility and setVisibleAllowed,
 * which hold the requested state apart from the shown state. Both then call setHotAreaVisibility,
 * which creates the hot-area window when the view is VISIBLE and removes it otherwise. The window
 * itself is built in showHotAreaRunnable, which also handles the click that opens the score page.
 */
package com.huawei.smarthome.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ListOps;
import cafebabe.AppLogger;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 签到入口控件
 */
public class SignInEnterView extends FrameLayout {
    public static final String TAG = SignInEnterView.class.getSimpleName();

    @NonNull
    public Context context;

    public static WeakReference<SignInEnterView> instanceRef;

    public TextView titleText;

    public SpriteAnimationView spriteView;

    public TextView hotAreaView;

    public boolean visibleAllowed = false;

    public int requestedVisibility;

    /**
     * Token of the host window that the hot-area window attaches to. It is held weakly, and when
     * it is unset or its binder has died, showHotAreaRunnable creates no window.
     */
    public WeakReference<IBinder> windowToken;

    public SignInEnterView(@NonNull Context context) {
        this(context, null);
    }

    public SignInEnterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInEnterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true puts the layout inside this FrameLayout, so the
        // children are found through the returned view.
        View view = inflater.inflate(R.layout.layout_sign_in_enter, this, true);

        titleText = view.findViewById(R.id.sign_in_title_text);
        spriteView = view.findViewById(R.id.sign_in_sprite_view);

        // Two seconds after construction the looping bean animation starts on its own, whether or
        // not the view is shown yet.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                playBeansAnimation(SignInEnterView.this);
            }
        }, 2000L);
    }

    /**
     * Adds the floating root that holds the entry view to the window.
     */
    public static void attachToWindow(SignInEnterView view, View root, WindowManager.LayoutParams params,
            WindowManager windowManager) {
        AppLogger.info(true, TAG, "attachToWindow");
        windowManager.addView(root, params);
    }

    /**
     * First state of a new entry: shown on the home page (allowed), hidden until the sign-in data
     * asks for it.
     */
    public void initView() {
        // Because setVisibleAllowed goes from false to true here, it applies this INVISIBLE to the
        // view, which leaves it hidden with no hot area until setVisibility asks for VISIBLE.
        requestedVisibility = INVISIBLE;
        setVisibleAllowed(true);
    }

    /**
     * Called when the home page shows again: the hot-area window is made anew for the entry's
     * current visibility, since the page's window may have changed meanwhile.
     */
    public void updateState() {
        // An existing window is always removed first, so it is never reused with a stale token or
        // position.
        if (hotAreaView != null) {
            removeHotAreaWindow();
        }
        setHotAreaVisibility(getVisibility());
    }

    public final void createHotAreaWindow() {
        AppLogger.info(true, TAG, "createHotAreaWindow");
        // Any pending run is dropped before posting again, so rapid calls queue at most one build.
        // Posting to titleText runs the build after layout, which is when the measured width used
        // for the window is ready.
        titleText.removeCallbacks(showHotAreaRunnable);
        titleText.post(showHotAreaRunnable);
    }

    public final void removeHotAreaWindow() {
        AppLogger.info(true, TAG, "removeHotAreaWindow");
        ListOps.getInstance(AppContextHelper.getAppContext()).withWindowManager((WindowManager winMgr) -> {
            if (hotAreaView != null && hotAreaView.getParent() != null) {
                // removeViewImmediate detaches synchronously. Clearing the field afterwards lets
                // setHotAreaVisibility create a new window later.
                winMgr.removeViewImmediate(hotAreaView);
                hotAreaView = null;
            }
        });
    }

    public Runnable showHotAreaRunnable = new Runnable() {
        @Override
        public void run() {
            // Three guards must pass before a window is built: a live token, a VISIBLE entry, and
            // a host activity that is neither finishing nor destroyed. Any failure only logs.
            IBinder token = windowToken != null ? windowToken.get() : null;
            if (token == null || !token.isBinderAlive()) {
                AppLogger.error(true, TAG, "token is null");
                return;
            }
            if (getVisibility() != View.VISIBLE) {
                AppLogger.error(true, TAG, "view is invisible");
                return;
            }
            if (!isActivityRunning()) {
                AppLogger.error(true, TAG, "activity is finish");
                return;
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.TRANSPARENT;
            // An attached-dialog window rides on the host's token, so it lives and dies with that
            // activity window. NOT_FOCUSABLE leaves key input with the page.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            params.token = token;
            params.height = AppContextHelper.getDimensionPixelSize(R.dimen.cs_24_dp);
            params.width = titleText.getMeasuredWidth();

            // 点击区域默认在右上角，满足条件时改为左上角
            params.gravity = Gravity.TOP | Gravity.END;
            if (DeviceLayoutUtils.isRtl()) {
                params.gravity = Gravity.TOP | Gravity.LEFT;
            }

            // 按标题在屏幕上的纵向位置计算窗口的垂直偏移
            int titleLocTop = 0;
            if (titleText != null) {
                int[] temp = new int[2];
                titleText.getLocationOnScreen(temp);
                titleLocTop = temp[1];
            }
            // verticalMargin is a fraction of screen height. For example, a title top of 480 px on
            // a 2400 px screen gives 0.2.
            params.verticalMargin = (float) titleLocTop * 1.0f / DeviceLayoutUtils.getScreenHeight();

            View view = new TextView(context);
            // Alpha 0 makes the hot area invisible while it still receives touches over the title.
            view.setAlpha(0);
            view.setId(R.id.sign_in_hot_area);
            ListOps.getInstance(AppContextHelper.getAppContext())
                    .withWindowManager((WindowManager winMgr) -> {
                        if (winMgr != null && isActivityRunning()) {
                            winMgr.addView(view, params);
                        }
                    });

            // 点击跳转
            view.setOnClickListener((v) -> {
                if (!isActivityRunning()) {
                    return;
                }

                AppLogger.info(true, TAG, "SignInEnterView onClick");
                Intent launchIntent = new Intent();
                // The title text picks the extra sent to the score page: enterName=main when it
                // matches the sign_in_collar_beans string, and fromHomePageFragment otherwise.
                if (titleText.getText().equals(context.getResources().getString(R.string.sign_in_collar_beans))) {
                    launchIntent.putExtra("enterName", "main");
                } else {
                    launchIntent.putExtra("fromHomePageFragment", "HomePageFragment");
                }
                try {
                    launchIntent.setClassName(context.getPackageName(), "com.huawei.smarthome.score.activity.ScoreMainActivity");
                    // When the context is a BaseActivity without focus, the launch is skipped,
                    // which stops a second start while another window is on top.
                    if (!(context instanceof BaseActivity) || ((BaseActivity) context).isCurrentActivityHasFocus()) {
                        context.startActivity(launchIntent);
                    } else {
                        AppLogger.info(true, TAG, "isCurrentActivityHasFocus is false");
                    }
                } catch (ActivityNotFoundException e) {
                    AppLogger.error(true, TAG, "Activity no found");
                }
            });

            hotAreaView = (TextView) view;
            // After the window lays out, its real top may differ from the title's, for example
            // because of status-bar insets. The margin is shifted by the gap. For example, with
            // the title at 480 and the hot area at 560 on a 2400 px screen, the margin becomes 0.2
            // - 80/2400 ≈ 0.167.
            hotAreaView.post(() -> {
                ListOps.getInstance(AppContextHelper.getAppContext())
                        .withWindowManager((WindowManager winMgr) -> {
                            // The window may have been removed before this posted step ran, and
                            // updating a detached view would fail.
                            if (hotAreaView == null || hotAreaView.getParent() == null) {
                                AppLogger.error(true, TAG, "hotArea has remove");
                                return;
                            }

                            float top = params.verticalMargin;
                            int titleTop = 0;
                            if (titleText != null) {
                                int[] temp = new int[2];
                                titleText.getLocationOnScreen(temp);
                                titleTop = temp[1];
                            }
                            int hotAreaLocTop = 0;
                            if (hotAreaView != null) {
                                int[] temp = new int[2];
                                hotAreaView.getLocationOnScreen(temp);
                                hotAreaLocTop = temp[1];
                            }
                            params.verticalMargin = top + (float) (titleTop - hotAreaLocTop) * 1.0f
                                    / DeviceLayoutUtils.getScreenHeight();
                            winMgr.updateViewLayout(view, params);
                        });
            });
        }
    };

    /**
     * 判断activity是否运行中
     *
     * @return 是否运行中
     */
    public final boolean isActivityRunning() {
        // Only a BaseActivity context is checked. Any other context counts as running.
        if (context instanceof BaseActivity) {
            Activity baseActivity = (BaseActivity) context;
            if (baseActivity.isFinishing() || baseActivity.isDestroyed()) {
                AppLogger.warn(true, TAG, "isActivityRunning is false");
                return false;
            }
        }
        return true;
    }

    /**
     * 开始跳动动画
     */
    public void startJumpAnimation() {
        if (spriteView == null) {
            return;
        }

        SpriteAnimationView.Builder builder = new SpriteAnimationView.Builder(context);
        if (!TextUtils.isEmpty("sprite_my_wisdom_beans_jump")) {
            builder.spriteName = "sprite_my_wisdom_beans_jump";
        }
        builder.duration = 1200;
        builder.isLoop = false;
        builder.applyTo(spriteView);
        // When the one-shot jump ends, the listener swaps back to the looping animation.
        spriteView.setOnAnimationListener(new SpriteAnimationView.OnAnimationListener() {

            @Override
            public void onAnimationEnd() {
                playBeansAnimation(SignInEnterView.this);
            }
        });
        spriteView.play(false);
    }

    public static void playBeansAnimation(SignInEnterView view) {
        if (view.spriteView == null) {
            return;
        }

        SpriteAnimationView.Builder builder = new SpriteAnimationView.Builder(view.context);
        if (!TextUtils.isEmpty("sprite_my_wisdom_beans")) {
            builder.spriteName = "sprite_my_wisdom_beans";
        }
        builder.duration = 900;
        builder.isLoop = true;
        builder.applyTo(view.spriteView);
        // The listener is cleared because a looping animation has no end to chain from, and a
        // leftover jump listener would otherwise restart the loop.
        view.spriteView.setOnAnimationListener(null);
        view.spriteView.play(false);
    }

    public static void removeViewImmediately(View view) {
        ListOps.getInstance(AppContextHelper.getAppContext()).withWindowManager((WindowManager winMgr) -> {
            winMgr.removeViewImmediate(view);
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // The caller's wish is stored even while showing is disallowed, so setVisibleAllowed(true)
        // can restore it later.
        requestedVisibility = visibility;
        if (!visibleAllowed) {
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
        // The hot area follows the state actually applied, so a forced GONE removes it even when
        // VISIBLE was requested.
        setHotAreaVisibility(visibility);
    }

    public void setVisibleAllowed(boolean allow) {
        // Repeated calls with the same value do nothing. Without this, allowing again would
        // re-apply the stored visibility.
        if (allow == visibleAllowed) {
            return;
        }
        int newVis = allow ? requestedVisibility : GONE;
        // super is called so that requestedVisibility stays untouched. For example, VISIBLE
        // requested while disallowed shows GONE, and allowing later shows VISIBLE.
        super.setVisibility(newVis);
        setHotAreaVisibility(newVis);
        visibleAllowed = allow;
    }

    private void setHotAreaVisibility(int visibility) {
        // The argument is not read here. The decision uses getVisibility(), the state the view
        // really has.
        if (getVisibility() == View.VISIBLE) {
            if (hotAreaView == null) {
                createHotAreaWindow();
            }
        } else {
            if (hotAreaView != null) {
                removeHotAreaWindow();
            }
        }
    }
}
