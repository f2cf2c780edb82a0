/*
 * Shows a non-negative integer as a row of digit columns that roll upward like an odometer when
 * the value grows. setNumber routes all work through MessageHandler on the main looper. A first
 * value, or one that does not increase, rebuilds the columns at once with MSG_SET_VALUE. A larger
 * value goes through MSG_CHECK_ADD_VALUE, which waits until every column has finished rolling, and
 * then MSG_ADD_VALUE, which works out how many steps each column must roll. Each DigitView draws
 * three stacked digits shifted by offsetY and drives its own Scroller through ScrollHandler,
 * settling on a whole digit and raising scrollFinished for the parent to check.
 */
package com.huawei.smarthome.homecommon.ui.view.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.WeakHandler;
import cafebabe.WheelAccessor;

import com.huawei.smarthome.homecommon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NumberScrollWheelView extends LinearLayout {
    public static final String TAG = NumberScrollWheelView.class.getSimpleName();

    /**
     * Posts every state change of this view to the main looper, so rebuilds, checks and adds run
     * in message order.
     */
    public final MessageHandler handler;

    /**
     * Digits of the displayed value, most significant first; for example 305 is [3, 0, 5].
     */
    public ArrayList<Integer> digits = new ArrayList<>(10);

    /**
     * A copy of digits taken at the start of MSG_ADD_VALUE. It is padded with leading zeros to the
     * new length before the step counts are worked out.
     */
    public ArrayList<Integer> previousDigits = new ArrayList<>(10);

    /**
     * One DigitView per digit, in the same order as the child views, leftmost first.
     */
    public List<DigitView> wheelViews = new ArrayList<>(10);

    /**
     * Duration in ms of each column's roll, and the delay before WheelAccessor runs. It is 800
     * unless set in XML.
     */
    public int scrollDuration;

    public String fontFamily;

    public int numberSize;

    public int numberColor;

    public int shadowColor;

    /**
     * The last value asked for. setNumber updates it before its message is handled.
     */
    public int currentNumber = 0;

    /**
     * Makes the first setNumber rebuild without animation.
     */
    public boolean firstUpdate = true;

    public NumberChangeListener listener;

    /**
     * Application writes the listener class, implements the NumberChangeListener,
     * and calls the setOnNumberScrollListener method to trigger the callback
     *
     */
    public interface NumberChangeListener {
        /**
         * The digits stopped rolling at a new non-zero number.
         */
        void onScrollEnd();
    }

    public int getCurrentNumber() {
        return currentNumber;
    }


    /**
     * Update the data to be displayed by the widget and trigger animation scroll display of the number
     *
     * @param number the number to display
     */
    public void setNumber(int number) {
        // Negative values are logged and ignored, and the current state is kept.
        if (number < 0) {
            AppLogger.warn(true, TAG,
                    new Object[]{ "setValue() return number = ", number });
            return;
        }
        AppLogger.info(true, TAG,
                new Object[]{ "setNumber currentNumber = ", currentNumber, " number = ", number });
        // The comparison is with the last requested value, not the one on screen. From 5,
        // setNumber(12) gives 7 and rolls, while 12 or 3 give 0 or -9 and rebuild at once.
        int tempValue = number - this.currentNumber;
        this.currentNumber = number;

        if (firstUpdate || tempValue <= 0) {
            firstUpdate = false;
            // Pending checks and adds are dropped so that an older roll cannot overtake the
            // rebuild.
            handler.removeCallbacksAndMessages(null);
            Message msg = handler.obtainMessage(MessageHandler.MessageType.MSG_SET_VALUE);
            msg.arg1 = number;
            handler.sendMessage(msg);
        } else {
            // Only the newest target is retried, because an older pending check would carry a
            // stale value.
            handler.removeMessages(MessageHandler.MessageType.MSG_CHECK_ADD_VALUE);
            sendValueMessage(currentNumber, MessageHandler.MessageType.MSG_CHECK_ADD_VALUE);
        }
    }

    /**
     * Set listener NumberChangeListener\
     *
     * @param listener listener
     */
    public void setOnNumberScrollListener(NumberChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The constructor
     *
     * @param context the context
     * @param attrs attribute
     */
    public NumberScrollWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructor
     *
     * @param context the context
     * @param attrs attribute
     * @param defStyleAttr the defStyleAttr
     */
    public NumberScrollWheelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberScrollWheelView,
                defStyleAttr, 0);

        // Defaults when the attributes are absent: 800 ms, 13sp, white digits and a translucent
        // black shadow.
        scrollDuration = ta.getInteger(R.styleable.NumberScrollWheelView_scrollDuration, 800);

        int propertyType = DeviceLayoutUtils.spToPx(context, 13.0f);
        numberSize = ta.getDimensionPixelSize(R.styleable.NumberScrollWheelView_numberSize, propertyType);

        int result = Color.parseColor("#FFFFFF");
        numberColor = ta.getColor(R.styleable.NumberScrollWheelView_numberColor, result);

        result = Color.parseColor("#1A000000");
        shadowColor = ta.getColor(R.styleable.NumberScrollWheelView_shadowColor, result);

        // This may be null, in which case each DigitView keeps its own default typeface.
        fontFamily = ta.getString(R.styleable.NumberScrollWheelView_fontFamily);

        ta.recycle();

        // The handler must exist before the first message. This first message builds a single "0"
        // column for the initial value.
        handler = new MessageHandler(this);
        sendValueMessage(currentNumber, MessageHandler.MessageType.MSG_SET_VALUE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // On regaining focus, pending messages and posted runnables are dropped and the columns
        // are rebuilt at currentNumber without animation.
        if (hasWindowFocus) {
            handler.removeCallbacksAndMessages(null);
            sendValueMessage(currentNumber, MessageHandler.MessageType.MSG_SET_VALUE);
        }
    }

    public final void sendValueMessage(int value, int msgType) {
        Message msg = handler.obtainMessage(msgType);
        msg.arg1 = value;
        handler.sendMessage(msg);
    }

    public static final class MessageHandler extends WeakHandler {
        public MessageHandler(NumberScrollWheelView ref) {
            // Messages are handled on the main looper, where the view hierarchy may be changed.
            super(ref, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object o, Message message) {
            NumberScrollWheelView scrollWheelView = (NumberScrollWheelView) o;
            if (scrollWheelView == null) {
                return;
            }
            handleWheelMessage(scrollWheelView, message);
        }

        private static final class MessageType {
            static final int MSG_SET_VALUE = 0;

            static final int MSG_CHECK_ADD_VALUE = 1;

            static final int MSG_ADD_VALUE = 2;

            /**
             * There is no case for this type in handleWheelMessage. While one is pending,
             * MSG_CHECK_ADD_VALUE holds back its add.
             */
            static final int MSG_REMOVE_EXCESSIVE_TEXT = 3;
        }
    }

    public final void addDigitView(int digit) {
        // Inserting at index 0 in both the lists and the layout means that digits fed least
        // significant first end up with the most significant leftmost.
        digits.add(0, digit);
        DigitView wheelView = createDigitView();
        wheelView.setCurrentIndex(digit, false);
        wheelViews.add(0, wheelView);
        addView(wheelView, 0);
    }

    @NonNull
    public final DigitView createDigitView() {
        DigitView wheelView = new DigitView(getContext());
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each new column takes this view's size, shadow and colour, and the font only when one
        // was given.
        wheelView.setTextParam(numberSize, shadowColor);
        wheelView.setTextColor(numberColor);
        if (!TextUtils.isEmpty(fontFamily)) {
            wheelView.setTextTypeFace(fontFamily);
        }
        return wheelView;
    }

    public static final class DigitView extends View {
        /**
         * Index i holds digit (i + 1) % 10, so a column with currentIndex d shows digit d on its
         * top line. getVisibleText takes indices d - 1 to d + 1: d = 3 gives "345" and d = 0 gives
         * "012".
         */
        public static final List<String> DIGITS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");

        public static final int DEFAULT_COLOR = Color.argb(102, 26, 26, 26);

        public final ScrollHandler scrollHandler;

        /**
         * Ten items; all index arithmetic wraps modulo this count.
         */
        public final int itemCount = DIGITS.size();

        public int shadowRadius;

        public int shadowDx;

        public int shadowDy;

        public StaticLayout textLayout;

        public TextPaint textPaint;

        public Typeface typeface = null;

        public int textColor = DEFAULT_COLOR;

        /**
         * Vertical shift of the three-line layout in px. ScrollHandler makes it negative as a roll
         * moves the text up, and resetLayout zeroes it.
         */
        public int offsetY;

        public Scroller scroller;

        public int currentIndex = 0;

        public int itemHeight;

        /**
         * The scroller Y seen on the previous frame. Its difference from the current Y is added to
         * offsetY.
         */
        public int lastOffset;

        public boolean isAnimating;

        /**
         * Set when a roll has come to rest. While it is true, further scroller movement is not
         * applied.
         */
        public boolean scrollStopped;

        /**
         * The parent's MSG_CHECK_ADD_VALUE reads this. It is false from animateToFraction until
         * the roll settles.
         */
        public boolean scrollFinished = true;

        public int itemWidth = 0;

        public float textSize;

        public DigitView(Context context) {
            super(context);
            Context mContext = getContext();
            scrollHandler = new ScrollHandler(this);
            scroller = new Scroller(mContext);

            textSize = DeviceLayoutUtils.spToPx(mContext, 17.0f);

            typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
            shadowRadius = DeviceLayoutUtils.dipToPx(getContext(), 4.0f);
            shadowDx = DeviceLayoutUtils.dipToPx(getContext(), 1.0f);
            shadowDy = DeviceLayoutUtils.dipToPx(getContext(), 1.0f);
            if (textPaint == null) {
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTypeface(typeface);
                textPaint.density = getResources().getDisplayMetrics().density;
                textPaint.setTextSize(textSize);
                textPaint.setColor(textColor);
            }

            // The width of one "0". The layout is built this wide, and onSizeChanged later
            // replaces it with the measured width.
            itemWidth = Math.round(textPaint.measureText("0"));
            itemHeight = measureItemHeight();
        }

        private void setTextParam(int size, int shadowColor) {
            textSize = size;
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

            itemWidth = Math.round(textPaint.measureText("0"));
            itemHeight = measureItemHeight();
            resetLayout();
            invalidate();
        }

        private void setTextColor(int color) {
            textColor = color;
            textPaint.setColor(textColor);
        }

        private void setTextTypeFace(String fontFamily) {
            typeface = Typeface.create(fontFamily, Typeface.NORMAL);
            textPaint.setTypeface(typeface);
        }

        public final void resetLayout() {
            offsetY = 0;
            textLayout = null;
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (canvas == null) {
                return;
            }
            super.onDraw(canvas);
            if (textLayout == null) {
                // The layout is built lazily because resetLayout discards it whenever the index
                // changes.
                textLayout = createLayout(getVisibleText(), Layout.Alignment.ALIGN_CENTER, textPaint);
            }
            canvas.save();
            canvas.save();
            // Shifting by offsetY slides the stacked digits. At 0 the top line fills the view,
            // which is one item tall.
            canvas.translate(0, offsetY);
            textLayout.draw(canvas);
            canvas.restore();
            canvas.restore();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int desiredWidth = itemWidth;
            if (desiredWidth != getMinimumWidth()) {
                setMinimumWidth(desiredWidth);
            }

            if (itemHeight != getMinimumHeight()) {
                setMinimumHeight(measureItemHeight());
            }

            // Zero specs are UNSPECIFIED, so the view takes the suggested minimum width and height
            // set above: one digit wide and one line tall.
            super.onMeasure(0, 0);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            itemWidth = w;
            if (w > 0) {
                // A zero width is skipped, since the layout is built to itemWidth.
                textLayout = createLayout(getVisibleText(), Layout.Alignment.ALIGN_CENTER, textPaint);
            }
        }

        public final StaticLayout createLayout(CharSequence animSrc, Layout.Alignment alignment, TextPaint textPaint) {
            // Both branches give a layout itemWidth wide, with a line spacing multiplier of 1, no
            // extra spacing and no font padding. The builder is used from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return StaticLayout.Builder.obtain(animSrc, 0, animSrc.length(), textPaint, itemWidth)
                        .setAlignment(alignment)
                        .setLineSpacing(0.0f, 1.0f)
                        .setIncludePad(false)
                        .build();
            }
            return new StaticLayout(animSrc, textPaint, itemWidth, alignment, 1.0f, 0.0f, false);
        }

        public final int measureItemHeight() {
            StaticLayout temp = textLayout;
            if (temp == null) {
                temp = createLayout(getVisibleText(), Layout.Alignment.ALIGN_CENTER, textPaint);
            }

            int suggestedHeight = getSuggestedMinimumHeight();
            int contentHeight = temp.getLineCount() > 2 ? temp.getLineTop(2) - temp.getLineTop(1) : suggestedHeight;
            return Math.max(contentHeight, suggestedHeight);
        }

        public final String getVisibleText() {
            StringBuilder visibleText = new StringBuilder(2);
            int minIndex = currentIndex - 1;
            int maxIndex = currentIndex + 1;
            String itemText;
            int index;
            for (int i = minIndex; i <= maxIndex; i++) {
                index = i;
                // Wraps negative indices, so -1 becomes 9.
                while (index < 0) {
                    index = itemCount + index;
                }
                index %= itemCount;
                itemText = getItemTextByIndex(index);
                if (itemText != null) {
                    visibleText.append(itemText);
                }
            }
            return visibleText.toString();
        }

        private String getItemTextByIndex(int index) {
            if (index < itemCount) {
                return DIGITS.get(index);
            }
            AppLogger.warn(true, TAG, new Object[]{ "getItemTextByIndex() conditions that cannot be executed" });
            return DIGITS.get(0);
        }

        public final void setCurrentIndex(int index, boolean shouldScroll) {
            int contentCount = itemCount;
            // Normalises the index into 0 to 9; for example -1 becomes 9 and 12 becomes 2.
            if (index < 0 || index >= contentCount) {
                while (index < 0) {
                    index += contentCount;
                }
                index %= contentCount;
            }
            if (index != currentIndex) {
                if (shouldScroll) {
                    // Rolls by the index difference over 400 ms instead of jumping. currentIndex
                    // then changes later, one item at a time, from ScrollHandler.
                    animateToFraction(index - currentIndex, 400);
                } else {
                    resetLayout();
                    currentIndex = index;
                    requestLayout();
                    invalidate();
                    // The description is the digit on the top line, which equals currentIndex.
                    setContentDescription(DIGITS.get((currentIndex + itemCount - 1) % itemCount));
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED);
                }
            }
        }

        public static final class ScrollHandler extends WeakHandler {
            public ScrollHandler(DigitView ref) {
                super(ref, Looper.getMainLooper());
            }

            private static final class ScrollMessageType {
                static final int ACTION_ANIM = 0;

                static final int MSG_START_SCROLL = 1;
            }

            @Override
            public void handleMessage(Object o, Message message) {
                DigitView digitView = (DigitView) o;
                if (digitView == null || message == null) {
                    return;
                }
                Scroller scroller = digitView.scroller;
                // Each message handles one frame. The scroller advances, and its change since
                // lastOffset moves offsetY the opposite way.
                scroller.computeScrollOffset();
                int currentY = scroller.getCurrY();
                int delta = digitView.lastOffset - currentY;
                digitView.lastOffset = currentY;
                // Nothing moves once scrollStopped is set, and no index arithmetic is done while
                // itemHeight is 0.
                if (delta != 0 && !digitView.scrollStopped) {
                    digitView.offsetY += delta;
                    int itemCount = digitView.itemCount;
                    if (digitView.itemHeight != 0) {
                        // Whole items scrolled past become index steps, and the remainder stays in
                        // offsetY. With itemHeight 40, an offsetY of -85 gives count -2,
                        // currentIndex + 2 and an offsetY of -5.
                        int count = digitView.offsetY / digitView.itemHeight;
                        int newFrame = digitView.currentIndex - count;
                        while (newFrame < 0) {
                            newFrame += itemCount;
                        }
                        int nextIndex = newFrame % itemCount;
                        // Saved here because setCurrentIndex resets offsetY to 0 through
                        // resetLayout.
                        int newY = digitView.offsetY;
                        if (nextIndex != digitView.currentIndex) {
                            digitView.setCurrentIndex(nextIndex, false);
                        } else {
                            digitView.invalidate();
                        }
                        digitView.offsetY = newY - (count * digitView.itemHeight);
                        if (digitView.offsetY > digitView.getHeight()) {
                            // Offsets beyond the view height are folded back; for example height
                            // 40 and offset 95 become 55.
                            digitView.offsetY = (digitView.offsetY % digitView.getHeight()) + digitView.getHeight();
                        }
                    }
                }
                if (Math.abs(currentY - scroller.getFinalY()) < 1) {
                    scroller.forceFinished(true);
                }
                if (!scroller.isFinished()) {
                    // Reposts the same type with no delay, so the next frame runs on a later pass
                    // of the main looper.
                    digitView.scrollHandler.sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    digitView.lastOffset = 0;
                    currentY = digitView.offsetY;
                    int itemHeight = digitView.itemHeight;
                    boolean isCoordinateLegal = false;
                    if (currentY > 0) {
                        isCoordinateLegal = digitView.currentIndex < digitView.itemCount;
                    } else if (digitView.currentIndex > 0) {
                        isCoordinateLegal = true;
                    }
                    if (isCoordinateLegal && Math.abs((float) currentY) > ((float) itemHeight) / 2.0f) {
                        if (currentY < 0) {
                            currentY += itemHeight + 1;
                        } else {
                            currentY -= itemHeight + 1;
                        }
                    }
                    if (currentY > 1) {
                        scroller.startScroll(0, 0, 0, currentY, 400);
                        digitView.scrollHandler.removeMessages(0);
                        digitView.scrollHandler.removeMessages(1);
                        digitView.scrollHandler.sendEmptyMessage(1);
                    } else {
                        // Marks the column as settled for the parent's check, and zeroes the
                        // offset so the top line shows currentIndex.
                        digitView.scrollStopped = true;
                        digitView.scrollFinished = true;
                        if (digitView.isAnimating) {
                            digitView.isAnimating = false;
                        }
                        digitView.resetLayout();
                        digitView.invalidate();
                    }
                } else {
                    // The settle scroll (type 1) ending, or any other finished type, also leaves
                    // the column settled.
                    digitView.scrollStopped = true;
                    digitView.scrollFinished = true;
                    if (digitView.isAnimating) {
                        digitView.isAnimating = false;
                    }
                    digitView.resetLayout();
                    digitView.invalidate();
                }
            }
        }

        public final void animateToFraction(float fraction, int duration) {
            scroller.forceFinished(true);
            // The scroller runs from the current offset to fraction items. With itemHeight 40,
            // fraction 3 from offset 0 scrolls from 0 to 120.
            lastOffset = offsetY;

            int newFrame = (int) (fraction * itemHeight);
            scroller.startScroll(0, offsetY, 0, newFrame - lastOffset, duration);
            scrollHandler.removeMessages(ScrollHandler.ScrollMessageType.ACTION_ANIM);
            scrollHandler.removeMessages(ScrollHandler.ScrollMessageType.MSG_START_SCROLL);
            scrollHandler.sendEmptyMessage(ScrollHandler.ScrollMessageType.ACTION_ANIM);
            // Clearing scrollFinished makes the parent's MSG_CHECK_ADD_VALUE wait for this column.
            scrollStopped = false;
            scrollFinished = false;
            if (!isAnimating) {
                isAnimating = true;
            }
        }

        public static void animateToFraction(DigitView digitView, float fraction, int duration) {
            digitView.animateToFraction(fraction, duration);
        }
    }

    public static void handleWheelMessage(NumberScrollWheelView self, Message message) {
        int msgValue;
        if (message != null) {
            switch (message.what) {
                case MessageHandler.MessageType.MSG_SET_VALUE:
                    msgValue = message.arg1;
                    AppLogger.info(true, TAG, new Object[]{ " setNumber() number = ", msgValue });
                    self.currentNumber = msgValue;
                    self.digits.clear();
                    self.wheelViews.clear();
                    self.removeAllViews();
                    // Zero gets a single column. Other values add columns from the least
                    // significant digit, each inserted leftmost, so 305 adds 5, then 0, then 3 and
                    // shows 3 0 5.
                    if (msgValue == 0) {
                        self.addDigitView(msgValue);
                    } else {
                        while (msgValue > 0) {
                            int temp = msgValue % 10;
                            msgValue /= 10;
                            self.addDigitView(temp);
                        }
                        // The listener is told when the roll ends; it is not called for 0.
                        if (self.listener != null) {
                            self.listener.onScrollEnd();
                        }
                    }
                    break;
                case MessageHandler.MessageType.MSG_CHECK_ADD_VALUE:
                    msgValue = message.arg1;
                    boolean isScrollFinished = true;
                    // Stops at the first column still rolling; null entries are skipped.
                    for (DigitView numberScrollWheelView : self.wheelViews) {
                        if (numberScrollWheelView != null) {
                            isScrollFinished = numberScrollWheelView.scrollFinished;
                            if (!isScrollFinished) {
                                break;
                            }
                        }
                    }
                    // A pending MSG_REMOVE_EXCESSIVE_TEXT means an add was sent less than a second
                    // ago, so the check is delayed in that case too.
                    if (isScrollFinished && !self.handler.hasMessages(MessageHandler.MessageType.MSG_REMOVE_EXCESSIVE_TEXT)) {
                        AppLogger.info(true, TAG, new Object[]{ " msgCheckAddValue() send MSG_ADD_VALUE" });
                        Message msg = self.handler.obtainMessage(MessageHandler.MessageType.MSG_ADD_VALUE);
                        msg.arg1 = msgValue;
                        self.handler.sendMessage(msg);
                        self.handler.removeMessages(MessageHandler.MessageType.MSG_REMOVE_EXCESSIVE_TEXT);
                        self.handler.sendEmptyMessageDelayed(MessageHandler.MessageType.MSG_REMOVE_EXCESSIVE_TEXT, 1000);
                    } else {
                        AppLogger.info(true, TAG,
                                new Object[]{ " msgCheckAddValue() delay isScrollFinished = ", isScrollFinished });
                        Message msg = self.handler.obtainMessage(MessageHandler.MessageType.MSG_CHECK_ADD_VALUE);
                        msg.arg1 = msgValue;
                        // Retried every second until all columns are done. A newer setNumber
                        // removes this retry.
                        self.handler.sendMessageDelayed(msg, 1000);
                    }
                    break;
                case MessageHandler.MessageType.MSG_ADD_VALUE:
                    msgValue = message.arg1;
                    self.previousDigits.clear();
                    // Copying before clearing keeps the shown digits for the step calculation.
                    self.previousDigits.addAll(self.digits);
                    self.digits.clear();
                    // Rebuilds digits most significant first. msgValue is positive here because
                    // only increases reach this case.
                    while (msgValue > 0) {
                        int temp = msgValue % 10;
                        msgValue /= 10;
                        self.digits.add(0, temp);
                    }
                    ArrayList<Integer> previousDigitArray = self.previousDigits;
                    ArrayList<Integer> digitArray = self.digits;
                    List<Integer> stepList = new ArrayList<>(digitArray.size());
                    int previousDigitSize = previousDigitArray.size();
                    int size = digitArray.size();
                    int differenceValue = size - previousDigitSize;
                    // Leading zeros pad the old digits to the new length, so 99 to 100 compares
                    // 099 with 100.
                    if (differenceValue > 0) {
                        for (int index = 0; index < differenceValue; index++) {
                            previousDigitArray.add(0, 0);
                        }
                    }
                    for (int i = 0; i < size; i++) {
                        int previousDigit = previousDigitArray.get(i);
                        int counts = 0;
                        int digit = digitArray.get(i);
                        // Columns only roll upward. A larger digit takes digit - previous steps;
                        // otherwise it takes (9 - previous) + (digit + 1). So 7 to 2 takes 5, and
                        // an unchanged digit takes a full turn of 10.
                        if (previousDigit < digit) {
                            int j = previousDigit;
                            while (j < digit) {
                                j++;
                                counts++;
                            }
                        } else {
                            int j = previousDigit;
                            while (j < 9) {
                                j++;
                                counts++;
                            }
                            for (int k = 0; k <= digit; k++) {
                                counts++;
                            }
                        }
                        stepList.add(counts);
                    }
                    // WheelAccessor runs with this view after scrollDuration, the length of each
                    // column's roll.
                    self.handler.postDelayed(new WheelAccessor(self), self.scrollDuration);
                    size = self.wheelViews.size();
                    int extraCount = stepList.size() - size;
                    // New leftmost columns start at index 0, matching the zero padding, and a
                    // one-second MSG_REMOVE_EXCESSIVE_TEXT is queued again.
                    if (extraCount > 0) {
                        for (int k = 0; k < extraCount; k++) {
                            DigitView wheelView = self.createDigitView();
                            wheelView.setCurrentIndex(0, false);
                            self.addView(wheelView, 0);
                            self.wheelViews.add(0, wheelView);
                        }
                        self.handler.sendEmptyMessageDelayed(MessageHandler.MessageType.MSG_REMOVE_EXCESSIVE_TEXT, 1000);
                    }
                    size = self.wheelViews.size();
                    boolean isValid = false;
                    // Leading columns with a full turn of 10 are left still. From the first column
                    // that changes onward, every column rolls, including full turns. For example,
                    // 1234 to 1240 gives steps 10, 10, 1, 6, so only the last two columns roll.
                    for (int i = 0; i < size; i++) {
                        DigitView numberScrollWheelView = self.wheelViews.get(i);
                        if (numberScrollWheelView == null) {
                            AppLogger.error(true, TAG, new Object[]{ "verticalWheelView = null, index = ", i });
                        } else {
                            int step = stepList.get(i);
                            if (!isValid) {
                                if (step == 10) {
                                    continue;
                                }
                                isValid = true;
                            }
                            // The step count is the roll distance in items, run over
                            // scrollDuration.
                            DigitView.animateToFraction(numberScrollWheelView, step, self.scrollDuration);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
