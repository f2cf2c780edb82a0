/*
 * Shows a seconds countdown in a text view, with an optional spinning image. `setTimeDownText`
 * shows the start value, stores it in `remainingTime`, and runs a `CountDownTask` on a `Timer`:
 * immediately, then once per second. `TimeHandler` reacts to messages whose `what` is 0: it shows
 * the current `remainingTime` and, when that is exactly 0, calls every non-null
 * `OnTimeUpListener`. `removeTimeDownTime` cancels and clears the timer and stops the animation,
 * which allows a new countdown; detaching from the window does the same.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.CountDownTask;

import com.huawei.smarthome.homecommon.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 倒计时动画
 */
public class TimeDownView extends RelativeLayout {
    /**
     * Non-null while a countdown runs; it also blocks a second start.
     */
    public Timer timer;
    public TimeHandler timeHandler;
    public TextView progressText;
    public ImageView progressImage;
    /**
     * -1 until a countdown is set; it is shown as text by `TimeHandler`.
     */
    public int remainingTime = -1;
    public List<OnTimeUpListener> timeUpListeners = new ArrayList<>();

    /**
     * 倒计时时间到监听
     */
    public interface OnTimeUpListener {
        /**
         * 倒计时时间到时回调
         */
        void onTimeUp();
    }

    public TimeDownView(Context context) {
        super(context);
        initView(context);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.time_down_wait_layout, this);
        progressText = rootView.findViewById(R.id.progress_textView);
        progressImage = rootView.findViewById(R.id.progress_imageView);
        // The implicit no-argument `Handler` constructor binds to the looper of the thread that
        // builds the view.
        timeHandler = new TimeHandler(null);
    }

    /**
     * 设置倒计时时间
     *
     * @param timeSecond 倒计时秒数
     */
    public void setTimeDownText(int timeSecond) {
        // While a timer exists, a new start is ignored; `removeTimeDownTime` must be called first
        // to restart.
        if (timer != null) {
            return;
        }
        remainingTime = timeSecond;
        progressText.setText(String.valueOf(timeSecond));
        timer = new Timer();
        // 立即开始，每秒执行一次
        timer.schedule(new CountDownTask(this), 0L, 1000L);
    }

    /**
     * 开始转圈动画：进度图片绕中心每秒转一圈，直到倒计时被移除
     */
    public void startRotateAnimation() {
        // Pivots at half the image's own width and height, so it spins about its centre: one full
        // turn per second, repeating without end, at constant speed.
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        progressImage.startAnimation(animation);
    }

    /**
     * 移除倒计时：停止计时器和转圈动画，之后可重新开始倒计时
     */
    public void removeTimeDownTime() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field is what lets `setTimeDownText` start again.
            timer = null;
        }
        progressImage.clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer before detaching, so no more ticks are scheduled once the view leaves
        // the window.
        removeTimeDownTime();
        super.onDetachedFromWindow();
    }

    public class TimeHandler extends Handler {
        public TimeHandler(CountDownTask countDownTask) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressText.setText(String.valueOf(remainingTime));
                // Listeners fire only at exactly 0. A run that skips 0 or starts below it never
                // notifies them.
                if (remainingTime == 0) {
                    for (OnTimeUpListener onTimeUpListener : timeUpListeners) {
                        if (onTimeUpListener != null) {
                            onTimeUpListener.onTimeUp();
                        }
                    }
                }
            }
        }
    }

    public static class EmptyAnimationListener implements Animation.AnimationListener {
        public EmptyAnimationListener(CountDownTask countDownTask) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
