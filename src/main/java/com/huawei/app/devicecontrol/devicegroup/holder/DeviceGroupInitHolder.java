/*
 * Holds the views of one row in the device group initialisation list: device name, completion
 * icon, retry text and progress bar, each looked up by id once in the constructor. The inner touch
 * listener turns taps on a text view into clicks on the holder's stored clickable span, with the
 * tap area widened by a few characters on each side. Because the listener is an inner class, it
 * reads the span from the holder that created it. That span must be in the view's text before
 * touches arrive.
 */
package com.huawei.app.devicecontrol.devicegroup.holder;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 设备组初始化adapter viewHolder<br>
 */
public class DeviceGroupInitHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "DeviceGroupInitHolder";

    /**
     * Widens the hit area by this many character offsets on each side; for a span from 10 to 15,
     * offsets 8 through 17 count as hits (off > 7 and off < 18).
     */
    private static final int TOUCH_LOCATION_RANGE = 3;
    /**
     * Starts at -1; nothing in this class changes it.
     */
    public int position = -1;
    public HwTextView deviceName;
    public ImageView completeIcon;
    public HwTextView retryInfo;
    public HwProgressBar progressBar;
    public InitHolderCallback callback;
    /**
     * The listener reads this span's start and end from the touched text and calls its onClick, so
     * it must be attached to that text.
     */
    public ClickableSpan clickableSpan;


    /**
     * 构造函数。
     *
     * @param view     binding view
     * @param callback InitHolderCallback
     */
    public DeviceGroupInitHolder(@NonNull View view, InitHolderCallback callback) {
        super(view);
        this.callback = callback;
        deviceName = view.findViewById(R.id.device_name_item);
        completeIcon = view.findViewById(R.id.complete_icon);
        retryInfo = view.findViewById(R.id.retry_info);
        progressBar = view.findViewById(R.id.progress_bar);
        // 点击没有背景色
        retryInfo.setHighlightColor(0x00000000);
    }

    /**
     * 初始化holder的回调
     */
    public interface InitHolderCallback {
    }

    /**
     * Handles only down and up events: a down highlights the span, and an up at the same character
     * offset within 400 ms fires the span's click.
     */
    public class SpanTouchListener implements View.OnTouchListener {
        /**
         * Character offset under the finger at the last down event; an up event at a different
         * offset is treated as a slide.
         */
        private int lastOffset;
        /**
         * Time of the last down event, used to reject presses that are held too long.
         */
        private long downTime = 0L;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (view == null || motionEvent == null) {
                return false;
            }
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = System.currentTimeMillis();
            } else if (action == MotionEvent.ACTION_UP) {
                // A press lasting longer than 400 ms is consumed with no click; an up event 500 ms
                // after the down does nothing more.
                if ((System.currentTimeMillis() - downTime) > 400) {
                    AppLogger.info(true, TAG, "do not handle long click");
                    return true;
                }
            } else {
                // Move, cancel and other actions return false at once, so the view's default
                // handling runs.
                return false;
            }
            // Touches on a view that is not a text view are consumed without further action.
            if (!(view instanceof TextView)) {
                return true;
            }
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // Only SpannableString text is handled; other text types, including
            // SpannableStringBuilder, are left unhandled.
            if (!(text instanceof SpannableString)) {
                return false;
            }
            Spannable spannable = (Spannable) text;
            int beginClick = spannable.getSpanStart(clickableSpan);
            int endClick = spannable.getSpanEnd(clickableSpan);
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, then maps y to a line and x to a character offset.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            if (action == MotionEvent.ACTION_DOWN) {
                // 记录第一次按下的位置
                lastOffset = off;
            } else if (lastOffset != off) {
                // 判断手指是否在滑动
                AppLogger.info(true, TAG, "maybe slide");
                // The event is consumed here, so a slide never fires the click.
                return true;
            }
            // 扩大点击响应区域
            if (off < (endClick + TOUCH_LOCATION_RANGE)
                && off > (beginClick - TOUCH_LOCATION_RANGE)) {
                // Inside the widened range, a down event selects the span as visual feedback and
                // an up event fires onClick; both consume the event.
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(spannable, beginClick, endClick);
                } else {
                    clickableSpan.onClick(view);
                }
                return true;
            } else {
                // Outside the range, the selection is cleared and false is returned, so the event
                // is not consumed.
                Selection.removeSelection(spannable);
            }
            return false;
        }
    }
}
