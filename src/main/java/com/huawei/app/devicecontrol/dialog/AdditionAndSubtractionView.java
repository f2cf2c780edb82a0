/*
 * A counter with minus and plus buttons. Each click steps currentCount by one, then updateCount
 * clamps it to the range minCount to maxCount, dims the button at the bound that was crossed,
 * shows the number and reports it to the listener. setCurrentCount goes through the same path,
 * while the bound setters take effect only at the next update.
 */
package com.huawei.app.devicecontrol.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 番茄钟“加减”按钮自定义view
 * （与layout_addition_and_subtraction_view.xml一同使用）
 *
 */
public class AdditionAndSubtractionView extends RelativeLayout {
    /**
     * 加号按钮
     */
    public View addButton;

    /**
     * 减号按钮
     */
    public View subtractButton;

    /**
     * 计数器TextView
     */
    public TextView countText;

    /**
     * 最大的值
     */
    public int maxCount = 6;

    /**
     * 最小的值
     */
    public int minCount = 0;

    /**
     * 默认值
     */
    public int currentCount;

    /**
     * 计数器监听器
     */
    public CountChangedListener countChangedListener;

    /**
     * 构造函数
     *
     * @param context app context
     * @param attrs   attrs
     */
    public AdditionAndSubtractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the parent adds the layout's views into it, so the ids below
        // are found under it.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_addition_and_subtraction_view, this);

        subtractButton = rootView.findViewById(R.id.subtraction_iv);
        countText = rootView.findViewById(R.id.count_tv);
        addButton = rootView.findViewById(R.id.addtion_iv);

        subtractButton.setOnClickListener(new SubtractClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));
        // Shows 0 at first, because currentCount has not been set yet; no listener is notified
        // here.
        countText.setText(String.valueOf(currentCount));
    }

    /**
     * Clamping only happens after overshooting. With bounds 0 to 6, minus at 0 gives -1, which is
     * set back to 0 and dims minus; reaching exactly 0 by a click from 1 leaves both buttons at
     * full opacity. The text and listener are updated on every call, even when the clamped value
     * is unchanged.
     */
    public final void updateCount() {
        if (currentCount < minCount) {
            currentCount = minCount;
            subtractButton.setAlpha(0.3f);
        } else if (currentCount > maxCount) {
            currentCount = maxCount;
            addButton.setAlpha(0.3f);
        } else {
            addButton.setAlpha(1.0f);
            subtractButton.setAlpha(1.0f);
        }
        countText.setText(String.valueOf(currentCount));
        if (countChangedListener != null) {
            countChangedListener.callback(currentCount);
        }
    }

    /**
     * 设置数据
     *
     * @param countChangedListener 设置数据
     */
    public void setCountChangedListener(CountChangedListener countChangedListener) {
        this.countChangedListener = countChangedListener;
    }

    /**
     * 传入剩余次数
     *
     * @param currentCount 传入剩余次数
     */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        updateCount();
    }

    /**
     * 传入番茄钟上限
     *
     * @param maxCount 番茄钟上限
     */
    public void setMaxCount(int maxCount) {
        // Does not re-check currentCount; the new limit applies on the next updateCount.
        this.maxCount = maxCount;
    }

    /**
     * 传入番茄钟下限
     *
     * @param minCount 番茄钟下限
     */
    public void setMinCount(int minCount) {
        // Like setMaxCount, this leaves the current value and button opacity alone until the next
        // update.
        this.minCount = minCount;
    }

    /**
     * The plus button: one more, clamped by updateCount.
     */
    public static class AddClickListener implements View.OnClickListener {
        public final AdditionAndSubtractionView view;

        public AddClickListener(AdditionAndSubtractionView view) {
            this.view = view;
        }

        @Override
        public void onClick(View clicked) {
            view.currentCount++;
            view.updateCount();
        }
    }

    /**
     * The minus button: one less, clamped by updateCount.
     */
    public static class SubtractClickListener implements View.OnClickListener {
        public final AdditionAndSubtractionView view;

        public SubtractClickListener(AdditionAndSubtractionView view) {
            this.view = view;
        }

        @Override
        public void onClick(View clicked) {
            view.currentCount--;
            view.updateCount();
        }
    }

    /**
     * 计数变化监听
     */
    public interface CountChangedListener {
        /**
         * 计数变化回调
         *
         * @param count 当前计数
         */
        void callback(int count);
    }
}
