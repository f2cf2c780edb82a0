/*
 * Draws a vertical picker wheel that shows an odd number of rows, or two, from an
 * ItemListProvider. The centre row is drawn in a larger paint between two divider lines. The wheel
 * can be dragged, flung or set from code. Drags reach scrollByPixels through the GestureDetector;
 * it adds to scrollingOffset and turns each whole row height of it into a change of currentItem.
 * Flings and animated moves run a Scroller that scrollHandler steps one message at a time into the
 * same method, and they end in snapToNearestItem and notifyScrollFinished, which clear the offset
 * and the two cached StaticLayouts that onDraw paints.
 */
package com.huawei.smarthome.homecommon.ui.view.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.FeedbackPlayer;
import cafebabe.HomeAppUtils;
import cafebabe.ItemListProvider;
import cafebabe.AppLogger;
import cafebabe.OnWheelChangedListener;
import cafebabe.OnWheelScrollListener;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.homecommon.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 纵向滚轮VIEW
 */
public class VerticalWheelView extends View {
    /**
     * Log tag used when the centre item text is null in updateLayouts.
     */
    public static final String TAG = VerticalWheelView.class.getSimpleName();

    /** 中间选中行字体色 */
    public static final int SELECTED_TEXT_COLOR_ID;

    /** 选中行两边的未选中行字体色 */
    public static final int NORMAL_TEXT_COLOR_ID;

    static {
        // Resource ids that the colour field initialisers resolve; the constructor gives the
        // resolved colours to the paints.
        SELECTED_TEXT_COLOR_ID = R.color.common_emui_text_primary_activated_color;
        NORMAL_TEXT_COLOR_ID = R.color.common_emui_text_primary_normal_color;
    }

    /** 用于控制滚轮抛动变化的过渡动画 */
    public Scroller scroller;

    /** VIEW控件高度 */
    public int viewHeight;

    /** VIEW控件宽度 */
    public int viewWidth;

    /** 滚轮资源数据获取提供类 */
    public ItemListProvider wheelAdapter = null;

    /** 滚轮显示的选项数，要求为奇数或2，默认为5 */
    public int visibleItemsCount = 5;

    /** 滚轮子项目高度，按照实际测量值计算 */
    public int itemHeightScale = 0;

    /** 中间选中栏的文本尺寸（px） */
    public float selectedItemTextSize;

    /** 滚轮两边未点击的子项目的文本尺寸（px） */
    public float normalItemsTextSize;

    /** 滚轮每一项子项目之间的高度额外补充值 */
    public float additionalItemHeight;

    /** 选中栏与非选中栏文字尺寸差的一半，用于选中栏的纵向偏移 */
    public int textSizeOffset;

    /** 分割线左右留白数值 */
    public float marginLeftAndRight = 0;

    /** 字体设置属性 */
    public Typeface typeface = null;

    /** 中间选中栏，文字画笔 */
    public TextPaint selectedItemPaint;

    /** 两边非选中栏，文字画笔 */
    public TextPaint normalItemsPaint;

    /** 中间选中栏分割线画笔 */
    public Paint dividerPaint;

    /** 中间选中栏文字颜色 */
    public int selectedItemColor = ContextCompat.getColor(getContext(), SELECTED_TEXT_COLOR_ID);

    /** 两边非选中栏文字颜色 */
    public int normalItemsColor = ContextCompat.getColor(getContext(), NORMAL_TEXT_COLOR_ID);

    /** 分割线颜色 */
    public int dividerColor = ContextCompat.getColor(getContext(), R.color.dialog_add_device_line);

    /** 中间选中栏文字布局 */
    public StaticLayout selectedLayout;

    /** 两边非选中栏文字布局 */
    public StaticLayout itemsLayout;

    /** 是否使用汉字样式，为false时使用细体字体 */
    public boolean isChineseCharactersStyle = true;

    /** 是否循环显示  */
    public boolean isCircularScroll = true;

    /** 当前选中的项目 */
    public int currentItem = 0;

    /** 滚轮是否正在滚动 */
    public boolean isScrolling;

    /** 当前滑动偏移量 */
    public int scrollingOffset;

    /** 过渡效果历史位移量 */
    public int lastScrollY;

    /** 滚轮选中项变化的监听器 */
    public List<OnWheelChangedListener> changedListeners = new LinkedList<OnWheelChangedListener>();

    /** 滚轮开始和结束滚动监听 */
    public List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();

    /** 单位文本，显示在选中项之后，并用于无障碍描述 */
    public String scaleUnit = "";

    /** 是否显示分割线 */
    public boolean isDividerVisible = true;

    /** SDK等级 */
    public int sdkVersion = Build.VERSION.SDK_INT;

    /** ScrollEnable 是否响应滚动操作 */
    public boolean isScrollEnable = true;

    /** SoundEnable 是否播放滚动反馈 */
    public boolean isSoundEnable = true;

    /** 一次滚轮滚动完成的情况 */
    public boolean scrollFinished = true;

    /** 滚动结束后忽略后续的位移 */
    public boolean scrollStopped;

    /** 子项目高度，在无法计算子项目高度时使用 */
    public int itemHeight;

    /** 行距倍数 */
    public float fontSpacingMultiplier = 1.0f;

    /** 滑动监听 */
    public GestureDetector.SimpleOnGestureListener gestureListener
        = new GestureDetector.SimpleOnGestureListener() {
            // Touching a moving wheel stops it: the Scroller is forced to finish and both kinds of
            // pending step message are dropped, so scrollHandler stops. It returns true only in
            // that case, and onTouchEvent consumes the event either way.
            @Override
            public boolean onDown(MotionEvent event) {
                boolean bool;
                if (VerticalWheelView.this.isScrolling) {
                    if (VerticalWheelView.this.scroller != null) {
                        VerticalWheelView.this.scroller.forceFinished(true);
                    }
                    VerticalWheelView.this.scrollHandler.removeMessages(0);
                    VerticalWheelView.this.scrollHandler.removeMessages(1);
                    bool = true;
                } else {
                    bool = false;
                }
                return bool;
            }

            @Override
            public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent,
                float velocityX, float velocityY) {
                // The fling starts from the absolute pixel position of the wheel, which is row
                // index times row height plus the partial offset. For example, row 4 at 60 px with
                // offset 15 gives 255, and scrollHandler later feeds differences from this value
                // into scrollByPixels.
                int i = VerticalWheelView.this.currentItem * VerticalWheelView.this.getItemHeightScale();
                VerticalWheelView.this.lastScrollY = (i + VerticalWheelView.this.scrollingOffset);
                int maxY;
                int minY;
                // Circular wheels fling without limits; otherwise the position stays between row 0
                // and itemsCount row heights.
                if (VerticalWheelView.this.isCircularScroll) {
                    maxY = Integer.MAX_VALUE;
                    minY = -maxY;
                } else {
                    minY = 0;
                    maxY = VerticalWheelView.this.wheelAdapter.getItemsCount()
                        * VerticalWheelView.this.getItemHeightScale();
                }
                // The velocity is halved and negated, so a downward fling lowers the scroller Y,
                // which scrollHandler turns into a positive delta that moves toward earlier items.
                VerticalWheelView.this.scroller.fling(0, VerticalWheelView.this.lastScrollY, 0, (int)-velocityY / 2,
                    0, 0, minY, maxY);
                // Message 0 makes the step loop end in snapToNearestItem.
                VerticalWheelView.sendNextMessage(VerticalWheelView.this, 0);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent,
                float distanceX, float distanceY) {
                // notifyScrollStarted must run first because it clears scrollStopped; while that
                // flag is set, scrollByPixels ignores movement. distanceY is the reverse of the
                // finger movement, so it is negated back.
                VerticalWheelView.beginScroll(VerticalWheelView.this);
                VerticalWheelView.scrollByPixels(VerticalWheelView.this, (int)-distanceY);
                return true;
            }
        };

    /** 手势检测 */
    public GestureDetector gestureDetector;

    /** 驱动滚动过渡动画的消息处理，消息0结束后对齐选中项，消息1结束后完成滚动 */
    public Handler scrollHandler = new Handler() {
        // Each message advances the Scroller one step and scrolls by the change in Y since
        // lastScrollY, with the opposite sign. It re-posts the same message kind until the
        // Scroller is finished. Ending within 1 px of the final Y counts as finished. A null
        // message or a missing scroller does nothing.
        @Override
        public void handleMessage(Message message) {
            if ((message != null) && (VerticalWheelView.this.scroller != null)) {
                VerticalWheelView.this.scroller.computeScrollOffset();
                int currentY = VerticalWheelView.this.scroller.getCurrY();
                int delta = VerticalWheelView.this.lastScrollY - currentY;
                VerticalWheelView.this.lastScrollY = currentY;
                if (delta != 0) {
                    VerticalWheelView.scrollByPixels(VerticalWheelView.this, delta);
                }
                if (Math.abs(currentY - VerticalWheelView.this.scroller.getFinalY()) < 1) {
                    VerticalWheelView.this.scroller.forceFinished(true);
                }
                if (!VerticalWheelView.this.scroller.isFinished()) {
                    VerticalWheelView.this.scrollHandler.sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    VerticalWheelView.this.snapToNearestItem();
                } else {
                    VerticalWheelView.this.notifyScrollFinished();
                }
            }
        }
    };

    public VerticalWheelView(Context context) {
        this(context, null);
    }

    public VerticalWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static entry used by the gesture listener; see setNextMessage.
     */
    public static void sendNextMessage(VerticalWheelView view, int message) {
        view.setNextMessage(message);
    }

    /**
     * Drops any pending step of either kind before posting, so only one step loop runs; its kind
     * decides whether it ends in a snap (0) or a finish (1).
     */
    private void setNextMessage(int message) {
        this.scrollHandler.removeMessages(0);
        this.scrollHandler.removeMessages(1);
        this.scrollHandler.sendEmptyMessage(message);
    }

    /**
     * Stores the size in pixels and applies it to the paint if the paint exists.
     */
    private void setNormalItemsTextSizePx(int textSize) {
        this.normalItemsTextSize = textSize;
        if (this.normalItemsPaint != null) {
            this.normalItemsPaint.setTextSize(this.normalItemsTextSize);
        }
    }

    private void setSelectedItemTextSizePx(int textSize) {
        this.selectedItemTextSize = textSize;
        if (this.selectedItemPaint != null) {
            this.selectedItemPaint.setTextSize(this.selectedItemTextSize);
        }
    }

    /**
     * Dropping both layouts makes the next onDraw rebuild them around currentItem, and zeroing the
     * offset puts that row exactly between the dividers.
     */
    public final void clearLayouts() {
        this.itemsLayout = null;
        this.selectedLayout = null;
        this.scrollingOffset = 0;
    }

    public int getCurrScrollItem() {
        return this.currentItem;
    }

    public boolean getScrollFinished() {
        return this.scrollFinished;
    }

    public int getVisibleItemsCount() {
        return this.visibleItemsCount;
    }

    /**
     * Reads three sizes from the VerticalWheelView styleable, defaulting to 22 dp for centre text,
     * 17 dp for other text and 25 dp of extra row spacing. It recycles the TypedArray even if
     * reading throws. A null context leaves the view without gesture detector, scroller or paints.
     */
    public VerticalWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            return;
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerticalWheelView,
            defStyle, 0);
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        try {
            this.selectedItemTextSize = typedArray.getDimension(R.styleable.VerticalWheelView_selectedItemTextSize,
                DeviceLayoutUtils.dpToPxWithContext(context, 22.0F));
            this.normalItemsTextSize = typedArray.getDimension(R.styleable.VerticalWheelView_normalItemsTextSize,
                DeviceLayoutUtils.dpToPxWithContext(context, 17.0F));
            this.additionalItemHeight = typedArray.getDimension(R.styleable.VerticalWheelView_additionalItemHeight,
                DeviceLayoutUtils.dpToPxWithContext(context, 25.0F));
        } finally {
            typedArray.recycle();
        }
        // Half the difference of the two text sizes, truncated to int. For example, 66 px and 51
        // px give 7, which onDraw uses to lift the larger centre text.
        this.textSizeOffset = ((int)((this.selectedItemTextSize - this.normalItemsTextSize) / 2.0F));
        // The paints choose their style from isChineseCharactersStyle at this point;
        // setChineseCharactersStyle only stores the flag.
        if (this.typeface == null) {
            this.typeface = Typeface.create("sans-serif-thin", 0);
        }
        if (this.normalItemsPaint == null) {
            if (this.isChineseCharactersStyle) {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                this.normalItemsPaint = new TextPaint(1);
            } else {
                this.normalItemsPaint = new TextPaint(1);
                this.normalItemsPaint.setTypeface(this.typeface);
            }
            this.normalItemsPaint.density = getResources().getDisplayMetrics().density;
            this.normalItemsPaint.setTextSize(this.normalItemsTextSize);
            this.normalItemsPaint.setColor(this.normalItemsColor);
        }
        if (this.selectedItemPaint == null) {
            if (this.isChineseCharactersStyle) {
                this.selectedItemPaint = new TextPaint(1);
            } else {
                // Flags 5 combine anti-aliasing and dithering; this style also adds a slight
                // shadow.
                this.selectedItemPaint = new TextPaint(5);
                this.selectedItemPaint.setShadowLayer(0.1F, 0.0F, 0.1F, -4144960);
                this.selectedItemPaint.setTypeface(this.typeface);
            }
            this.selectedItemPaint.density = getResources().getDisplayMetrics().density;
            this.selectedItemPaint.setTextSize(this.selectedItemTextSize);
            this.selectedItemPaint.setColor(this.selectedItemColor);
        }
        if (this.dividerPaint == null) {
            this.dividerPaint = new Paint();
            // Half-dp stroke with round caps for both divider lines.
            this.dividerPaint.setStrokeWidth(DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.5F));
            this.dividerPaint.setStrokeCap(Paint.Cap.ROUND);
            this.dividerPaint.setColor(this.dividerColor);
        }
        // Sets the volume on the instance returned by FeedbackPlayer.getInstance(), the same one
        // scrollByPixels uses for its tick.
        FeedbackPlayer.getInstance().mVolume = 0.5F;
    }

    /**
     * Builds or widens the two cached layouts for the given width. The row layout is rebuilt only
     * when it is missing or wider than width; otherwise it is widened in place. While scrolling,
     * the row layout carries every row including the centre one and the selected layout is
     * dropped. When idle, the centre line of the row layout is blank and the selected layout draws
     * that row instead.
     */
    public final void updateLayouts(int width) {
        String text;
        if ((this.itemsLayout == null) || (this.itemsLayout.getWidth() > width)) {
            String str = buildItemsText(this.isScrolling);
            this.itemsLayout = createStaticLayout(str, Layout.Alignment.ALIGN_CENTER, this.normalItemsPaint, width);
        } else {
            this.itemsLayout.increaseWidthTo(width);
        }
        if (this.isScrolling) {
            this.selectedLayout = null;
        } else if ((this.selectedLayout == null) || (this.selectedLayout.getWidth() > width)) {
            if (getWheelAdapter() != null) {
                text = getWheelAdapter().getItem(this.currentItem);
            } else {
                text = null;
            }
            SpannableString spannable;
            if (text != null) {
                // The unit after the item is drawn at a fixed 12 sp through an AbsoluteSizeSpan.
                // For example, item "25" with unit "min" becomes "25min", with the span on the
                // last three characters.
                int unitSize = HomeAppUtils.spToPx(getContext(), 12.0F);
                AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(unitSize);
                String fullText = SharedHelpers.newBuilderFrom(text).append(this.scaleUnit).toString();
                int length = fullText.length();
                // 文字超出控件宽度时逐字截断
                while (true) {
                    spannable = new SpannableString(fullText);
                    if (length > text.length()) {
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span is set only while
                        // length still exceeds the item text length.
                        spannable.setSpan(unitSpan, text.length(), fullText.length(), 33);
                    }
                    // The loop stops once the text is narrower than viewWidth or nothing is left
                    // to cut.
                    if (Layout.getDesiredWidth(spannable, this.selectedItemPaint) < this.viewWidth || length <= 0) {
                        break;
                    }
                    fullText = fullText.substring(0, length);
                    length--;
                }
            } else {
                // With no adapter or a null item, the centre row is drawn empty.
                AppLogger.warn(false, TAG, new Object[]{"constructSpannableStr(),text=null"});
                spannable = new SpannableString("");
            }
            this.selectedLayout = createStaticLayout(spannable, Layout.Alignment.ALIGN_CENTER, this.selectedItemPaint,
                width);
        } else {
            this.selectedLayout.increaseWidthTo(width);
        }
    }

    /**
     * Static entry used by the gesture listener; see notifyScrollStarted.
     */
    public static void beginScroll(VerticalWheelView view) {
        view.notifyScrollStarted();
    }

    /**
     * Adds delta to scrollingOffset and turns each whole row height of it into a move of
     * currentItem; positive offsets go to earlier items. Integer division truncates toward zero,
     * so with 60 px rows an offset of 59 moves nothing and -61 moves one row forward. Calls are
     * ignored after notifyScrollFinished until notifyScrollStarted runs, and when there is no
     * adapter. With a zero row height only the offset changes.
     */
    public static void scrollByPixels(VerticalWheelView view, int delta) {
        if ((view.scrollStopped) || (view.wheelAdapter == null)) {
            return;
        }
        view.scrollingOffset += delta;
        int heightScale = view.getItemHeightScale();
        int steps;
        if (heightScale != 0) {
            steps = view.scrollingOffset / heightScale;
            int newItem = view.currentItem - steps;
            // Circular mode wraps the target into range. For example, with 10 items, current 1 and
            // offset 190 at 60 px, steps is 3 and newItem -2 becomes 8.
            if ((view.isCircularScroll) && (view.wheelAdapter.getItemsCount() > 0)) {
                while (newItem < 0) {
                    newItem += view.wheelAdapter.getItemsCount();
                }
                int count = view.wheelAdapter.getItemsCount();
                if (count != 0) {
                    newItem %= count;
                }
            } else if (view.isScrolling) {
                // Outside circular mode a drag stops at the ends; steps is reset to those actually
                // taken so the leftover offset is kept as overscroll.
                if (newItem < 0) {
                    // For example, current 1 and newItem -2 become 0 with steps 1, so of an offset
                    // of 190 at 60 px, 130 px remains.
                    newItem = 0;
                    steps = view.currentItem;
                } else if (newItem >= view.wheelAdapter.getItemsCount()) {
                    int current = view.currentItem;
                    int last = view.wheelAdapter.getItemsCount() - 1;
                    steps = current - last;
                    newItem = view.wheelAdapter.getItemsCount() - 1;
                }
            } else {
                // When not scrolling, the target is clamped into 0..count-1 and steps is left as
                // computed.
                int last = view.wheelAdapter.getItemsCount() - 1;
                int lowerBounded = Math.max(newItem, 0);
                newItem = Math.min(lowerBounded, last);
            }
            // setCurrentItem会清零偏移量，需要先保存
            int offset = view.scrollingOffset;
            if (newItem != view.currentItem) {
                // Moving without animation notifies change listeners and zeroes the offset, which
                // is restored from the saved value below. One feedback tick plays per call when
                // sound is on, however many rows were crossed.
                view.setCurrentItem(newItem, false);
                if (view.isSoundEnable) {
                    FeedbackPlayer.getInstance().playFeedback(true, 2);
                }
            } else {
                // No row change: only the offset moved, so a redraw is enough.
                view.invalidate();
            }
            int scale = view.getItemHeightScale();
            // Removes the part of the offset already used by the item change, e.g. offset 130,
            // steps = 2, height 60 leaves 10 px.
            view.scrollingOffset = (offset - scale * steps);
            int height = view.getHeight();
            int newOffset = view.scrollingOffset;
            // Offsets above the view height are folded into the range height..2*height. For
            // example, height 300 and offset 700 give 400; an offset at or below height is left as
            // it is.
            if ((newOffset > height) && (height != 0)) {
                view.scrollingOffset = newOffset % height + height;
            }
        }
    }

    /**
     * Turns the leftover scrollingOffset into a 400 ms scroll that lands on a row boundary and
     * then finishes through message 1. When the distance is 1 px or less, it finishes at once.
     */
    public final void snapToNearestItem() {
        int hasNeighbour;
        if (this.wheelAdapter == null) {
            return;
        }
        // The snap scroll starts at Y 0, so with lastScrollY at 0 the handler applies exactly
        // -distance to the offset in total.
        this.lastScrollY = 0;
        int distance = this.scrollingOffset;
        int heightScale = getItemHeightScale();
        int current = this.currentItem;
        int itemCount;
        // Records whether a row exists in the direction of the offset: positive offsets compare
        // current with the item count, others check current > 0.
        if (distance > 0) {
            itemCount = this.wheelAdapter.getItemsCount();
            if (current < itemCount) {
                hasNeighbour = 1;
            } else {
                hasNeighbour = 0;
            }
        } else if (current > 0) {
            hasNeighbour = 1;
        } else {
            hasNeighbour = 0;
        }
        // 偏移超过半个子项目高度时滚动到相邻项
        if ((this.isCircularScroll) || (hasNeighbour != 0)) {
            float length = Math.abs(distance);
            // For example, with 60 px rows and offset 40: 40 > 30, so distance becomes 40 - 61 =
            // -21. The scroll adds 21 to reach 61, scrollByPixels moves one row back with 1 px
            // left, and notifyScrollFinished clears that. An offset of 20 stays 20 and scrolls
            // back to 0.
            if (length > heightScale / 2.0F) {
                if (distance < 0) {
                    distance += heightScale + 1;
                } else {
                    distance -= heightScale + 1;
                }
            }
        }
        boolean shouldAnimate;
        // With scrolling disabled, only a positive distance above 1 px animates; otherwise the
        // absolute value is compared.
        if (!this.isScrollEnable) {
            shouldAnimate = distance > 1;
        } else {
            shouldAnimate = Math.abs(distance) > 1;
        }
        if (shouldAnimate) {
            Scroller currentScroller = this.scroller;
            if (currentScroller != null) {
                // Message 1 ends the loop in notifyScrollFinished rather than in another snap.
                currentScroller.startScroll(0, 0, 0, distance, 400);
                setNextMessage(1);
                return;
            }
        }
        // Finishing here discards any remaining offset through clearLayouts.
        notifyScrollFinished();
    }

    /**
     * Re-enables scrollByPixels and marks the scroll unfinished on every call. Scroll listeners
     * hear only of the change from idle to scrolling, so a drag that calls this for each move
     * reports one start. Null listeners are skipped.
     */
    public final void notifyScrollStarted() {
        this.scrollStopped = false;
        this.scrollFinished = false;
        if (this.isScrolling) {
            return;
        } else {
            this.isScrolling = true;
            Iterator<OnWheelScrollListener> iterator = this.scrollListeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                OnWheelScrollListener listener = iterator.next();
                if (listener != null) {
                    listener.onScrollingStarted(this);
                }
            }
        }
    }

    /**
     * Jumps to the index without animation.
     */
    public void setCurrScrollItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 设置当前选中项
     *
     * @param index 选中项的位置
     * @param animated 是否有动画过渡效果
     */
    public void setCurrentItem(int index, boolean animated) {
        // Does nothing without an adapter or items. Out-of-range indexes are ignored on a
        // non-circular wheel and wrapped on a circular one; for example, with 10 items -3 becomes
        // 7 and 12 becomes 2. Choosing the current item does nothing and notifies nobody.
        if ((this.wheelAdapter == null) || (this.wheelAdapter.getItemsCount() == 0)) {
            return;
        }
        int m = this.wheelAdapter.getItemsCount();
        if ((index < 0) || (index >= m)) {
            if (!this.isCircularScroll) {
                return;
            }
            while (index < 0) {
                index += m;
            }
            index %= m;
        }
        int j = this.currentItem;
        if (index != j) {
            // Animated: scrolls from the current offset to the target row's distance. For example,
            // from item 2 to 5 at 60 px with offset 0, the Scroller runs Y 0 to 180, the handler
            // turns that into -180 px, and scrollByPixels advances three rows; message 0 then
            // snaps. itemHeight is used while the row height is still 0.
            if (animated) {
                this.scroller.forceFinished(true);
                this.lastScrollY = this.scrollingOffset;
                int i = getItemHeightScale();
                if (i == 0) {
                    i = getItemHeight();
                }
                int k = index - this.currentItem;
                m = k * i;
                Scroller currentScroller = this.scroller;
                int n = this.lastScrollY;
                currentScroller.startScroll(0, n, 0, m - n, 400);
                setNextMessage(0);
                // Clears scrollStopped so the queued steps are applied.
                notifyScrollStarted();
            } else {
                // Immediate: layouts and offset are reset before listeners receive (old, new). The
                // view then redraws and sets item plus unit as its content description; 16 is
                // AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED.
                clearLayouts();
                int n = this.currentItem;
                this.currentItem = index;
                Iterator<OnWheelChangedListener> iterator = this.changedListeners.iterator();
                while (true) {
                    if (!iterator.hasNext()) {

                        invalidate();
                        String item = this.wheelAdapter.getItem(this.currentItem);
                        setContentDescription(item + this.scaleUnit);
                        sendAccessibilityEvent(16);
                        return;
                    }
                    OnWheelChangedListener listener = iterator.next();
                    if (listener != null) {
                        listener.onChanged(this, n, index);
                    }
                }
            }
        }
    }

    /**
     * Takes sp and converts it to pixels. The value is the extra line spacing of layouts built
     * afterwards and half of it is onDraw's vertical shift.
     */
    public void setAdditionalItemHeight(float height) {
        float f = DeviceLayoutUtils.spToPx(getContext(), height);
        this.additionalItemHeight = f;
    }

    /**
     * Same as setAdditionalItemHeight, but the value is already in pixels.
     */
    public void setAdditionalItemHeightPx(float height) {
        this.additionalItemHeight = height;
    }

    public void setChineseCharactersStyle(boolean chineseCharactersStyle) {
        this.isChineseCharactersStyle = chineseCharactersStyle;
    }

    /**
     * Clearing layouts rebuilds the row text, since out-of-range rows are filled only in circular
     * mode.
     */
    public void setCircularScroll(boolean circularScroll) {
        this.isCircularScroll = circularScroll;
        invalidate();
        clearLayouts();
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.isDividerVisible = dividerVisible;
    }

    /**
     * Line-spacing multiplier for layouts built afterwards.
     */
    public void setFontSpacingMultiplier(float multiplier) {
        this.fontSpacingMultiplier = multiplier;
    }

    /**
     * Null is ignored. Unlike setTypeface, this does not store the typeface; it only changes both
     * paints and redraws.
     */
    public void setFontTypeface(Typeface fontTypeface) {
        if (fontTypeface == null) {
            return;
        }
        if (this.normalItemsPaint != null) {
            this.normalItemsPaint.setTypeface(fontTypeface);
        }
        if (this.selectedItemPaint != null) {
            this.selectedItemPaint.setTypeface(fontTypeface);
        }
        invalidate();
    }

    /**
     * Stops the running scroller and replaces it with one that uses the given interpolator for
     * later flings and snaps.
     */
    public void setInterpolator(Interpolator interpolator) {
        Scroller currentScroller = this.scroller;
        if (currentScroller != null) {
            currentScroller.forceFinished(true);
        }
        this.scroller = new Scroller(getContext(), interpolator);
    }

    /**
     * Row height used only by an animated setCurrentItem while the measured row height is 0.
     */
    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    /**
     * Horizontal inset of both divider lines, in pixels.
     */
    public void setMarginLeftAndRight(float margin) {
        this.marginLeftAndRight = margin;
    }

    public void setNormalItemsPaintColor(int color) {
        this.normalItemsColor = color;
        if (this.normalItemsPaint != null) {
            this.normalItemsPaint.setColor(color);
        }
    }

    /**
     * The argument is in sp and is converted to pixels.
     */
    public void setNormalItemsTextSize(int textSize) {
        setNormalItemsTextSizePx(DeviceLayoutUtils.spToPx(getContext(), (float) textSize));
    }

    /**
     * Appended to the centre row at 12 sp and to the content description.
     */
    public void setScaleUnit(String unit) {
        this.scaleUnit = unit;
    }

    /**
     * When false, onTouchEvent consumes touches without scrolling, and snapToNearestItem animates
     * only positive distances.
     */
    public void setScrollEnable(boolean scrollEnable) {
        this.isScrollEnable = scrollEnable;
    }

    public void setSelectedItemPaintColor(int color) {
        this.selectedItemColor = color;
        if (this.selectedItemPaint != null) {
            this.selectedItemPaint.setColor(color);
        }
    }

    public void setSelectedItemTextSize(int textSize) {
        setSelectedItemTextSizePx(DeviceLayoutUtils.spToPx(getContext(), (float) textSize));
    }

    public void setSoundEnable(boolean soundEnable) {
        this.isSoundEnable = soundEnable;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (this.normalItemsPaint != null) {
            this.normalItemsPaint.setTypeface(this.typeface);
        }
        if (this.selectedItemPaint != null) {
            this.selectedItemPaint.setTypeface(this.typeface);
        }
    }

    /**
     * Adds to the list rather than replacing; null is accepted and skipped when listeners are
     * notified.
     */
    public void setVerticalWheelChangedListeners(OnWheelChangedListener listener) {
        if (this.changedListeners == null) {
            return;
        }
        this.changedListeners.add(listener);
    }

    /**
     * Accepts only positive odd counts or 2; any other value is ignored.
     */
    public void setVisibleItemsCount(int count) {
        if (count > 0) {
            if ((count % 2 != 1) && (count != 2)) {
                return;
            }
            this.visibleItemsCount = count;
            invalidate();
        }
    }

    /**
     * Clears layouts so the rows rebuild from the new provider; currentItem is kept as it is.
     */
    public void setWheelAdapter(ItemListProvider adapter) {
        this.wheelAdapter = adapter;
        clearLayouts();
        invalidate();
    }

    public ItemListProvider getWheelAdapter() {
        return this.wheelAdapter;
    }

    /**
     * Draws the dividers around the centre row, then the row layout shifted up one row height so
     * its extra first line sits above the view, then the selected layout at the centre row; both
     * layouts move by scrollingOffset. For example, with five 60 px rows the dividers are at 120
     * and 180, the fourth line lands at 120, and the selected text is at 120 minus textSizeOffset;
     * each layout is also shifted by half the extra spacing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        if (this.itemsLayout == null) {
            updateLayouts(this.viewWidth);
        }
        if (this.isDividerVisible) {
            int heightScale = this.itemHeightScale;
            int halfCount = this.visibleItemsCount / 2;
            int upperLineY = halfCount * heightScale;
            int lowerLineY;
            if (this.visibleItemsCount == 2) {
                // With two rows, the lower divider is raised by 1 dp.
                lowerLineY = upperLineY + heightScale - DeviceLayoutUtils.dpToPxWithContext(getContext(), 1.0F);
            } else {
                lowerLineY = upperLineY + heightScale;
            }
            float top = upperLineY;
            canvas.drawLine(this.marginLeftAndRight, top, getWidth() - this.marginLeftAndRight, top,
                this.dividerPaint);
            float bottom = lowerLineY;
            canvas.drawLine(this.marginLeftAndRight, bottom, getWidth() - this.marginLeftAndRight, bottom,
                this.dividerPaint);
        }
        canvas.save();
        canvas.save();
        float upShift = -this.itemHeightScale;
        canvas.translate(0.0F, this.additionalItemHeight / 2.0F + upShift + this.scrollingOffset);
        StaticLayout layout = this.itemsLayout;
        if (layout != null) {
            layout.draw(canvas);
        }
        canvas.restore();
        if (this.selectedLayout != null) {
            canvas.save();
            float selectedTop = this.visibleItemsCount / 2 * this.itemHeightScale;
            canvas.translate(0.0F,
                this.additionalItemHeight / 2.0F + selectedTop + -this.textSizeOffset + this.scrollingOffset);
            this.selectedLayout.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Width always follows the spec. 1073741824 is MeasureSpec.EXACTLY, which uses the given
     * height. Otherwise, a positive viewHeight from before is kept; failing that, the height is
     * row height times visibleItemsCount, but not below the suggested minimum, e.g. 60 × 5 = 300.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mode == 1073741824) {
            this.viewHeight = size;
        } else {
            int i = this.viewHeight;
            if (i <= 0) {
                int m;
                int k;
                // Without layouts, the row height comes from a trial layout 420 px wide, as the
                // distance between its second and third line tops, and is cached.
                if (this.itemsLayout == null) {
                    String text = buildItemsText(this.isScrolling);
                    StaticLayout layout = createStaticLayout(text, Layout.Alignment.ALIGN_CENTER,
                        this.normalItemsPaint, 420);
                    k = this.itemHeightScale;
                    if (k == 0) {
                        if ((layout != null) && (layout.getLineCount() >= 2)) {
                            k = layout.getLineTop(2) - layout.getLineTop(1);
                            this.itemHeightScale = k;
                        } else if (this.visibleItemsCount != 0) {
                            k = getHeight() / this.visibleItemsCount;
                        } else {
                            k = 0;
                        }
                    }
                    m = this.visibleItemsCount;
                } else {
                    k = getItemHeightScale();
                    m = this.visibleItemsCount;
                }
                i = Math.max(k * m, getSuggestedMinimumHeight());
            }
            this.viewHeight = i;
        }
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Keeps the layouts in step with the new width; a width of 0 leaves them untouched.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        if (width > 0) {
            updateLayouts(this.viewWidth);
        }
    }

    /**
     * Every event is consumed. Events go to the gesture detector first. An up event it does not
     * handle, such as the end of a slow drag, snaps the wheel at once. A fling returns true and
     * snaps later through scrollHandler. Action 1 is MotionEvent.ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if ((!this.isScrollEnable) || (motionEvent == null)) {
            return true;
        }
        ItemListProvider adapter = getWheelAdapter();
        if (adapter == null) {
            return true;
        }
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        if (motionEvent.getAction() == 1) {
            snapToNearestItem();
            return true;
        } else {
            return true;
        }
    }

    /**
     * Builds visibleItemsCount + 2 lines separated by line separators, one for each row from
     * currentItem - (visibleItemsCount/2 + 1) to currentItem plus the same amount. For example,
     * five visible rows around item 4 cover items 1 to 7, with item 4 on the fourth line. The
     * current row's line is empty unless includeCurrent is true.
     */
    public final String buildItemsText(boolean includeCurrent) {
        StringBuilder builder = new StringBuilder();
        int i = this.visibleItemsCount / 2 + 1;
        int current = this.currentItem;
        int end = current + i;
        for (int k = current - i; k <= end; k++) {
            if (includeCurrent || k != this.currentItem) {
                String itemText = "";
                if ((this.wheelAdapter != null) && (this.wheelAdapter.getItemsCount() != 0)) {
                    int count = this.wheelAdapter.getItemsCount();
                    // Rows outside 0..count-1 are wrapped in circular mode and left empty
                    // otherwise, so each row keeps its line position.
                    if (((k >= 0) && (k < count)) || (this.isCircularScroll)) {
                        int index = k;
                        while (index < 0) {
                            index += count;
                        }
                        if (count != 0) {
                            itemText = this.wheelAdapter.getItem(index % count);
                        }
                    }
                }
                // A null item leaves its line empty. Long items are cut one character at a time,
                // measured with the selected-item paint, until they are narrower than viewWidth.
                if (itemText != null) {
                    float desiredWidth = Layout.getDesiredWidth(itemText, this.selectedItemPaint);
                    int length = itemText.length();
                    String shown = itemText;
                    // 文字超出控件宽度时逐字截断
                    for (; !(desiredWidth < this.viewWidth) && length > 0;
                        desiredWidth = Layout.getDesiredWidth(shown, this.selectedItemPaint), length--) {
                        shown = itemText.substring(0, length);
                    }
                    builder.append(shown);
                }
            }
            if (k < end) {
                builder.append(System.lineSeparator());
            }
        }
        return builder.toString();
    }

    /**
     * 按SDK版本创建StaticLayout
     */
    public final StaticLayout createStaticLayout(
        CharSequence text, Layout.Alignment alignment, TextPaint paint, int maxWidth) {
        // Both paths use additionalItemHeight as added line spacing, fontSpacingMultiplier as the
        // multiplier, and no font padding, so the line pitch read by getItemHeightScale includes
        // the extra spacing. 23 is the API level where StaticLayout.Builder became available.
        if (this.sdkVersion >= 23) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, maxWidth)
                .setAlignment(alignment).setLineSpacing(this.additionalItemHeight, this.fontSpacingMultiplier)
                .setIncludePad(false).build();
        } else {
            return new StaticLayout(text, paint, maxWidth, alignment, this.fontSpacingMultiplier,
                this.additionalItemHeight, false);
        }
    }

    /**
     * Fallback row height set through setItemHeight.
     */
    public int getItemHeight() {
        return this.itemHeight;
    }

    /**
     * Returns the cached row height, or derives it from the row layout as the difference between
     * the tops of its third and second lines and caches it. Without a layout of at least two
     * lines, it returns view height divided by visibleItemsCount without caching, e.g. 300 / 5 =
     * 60, or 0 before layout.
     */
    public int getItemHeightScale() {
        if (this.itemHeightScale != 0) {
            return this.itemHeightScale;
        }
        if ((this.itemsLayout == null) || (this.itemsLayout.getLineCount() < 2)) {
            if (this.visibleItemsCount != 0) {
                return getHeight() / this.visibleItemsCount;
            }
            return 0;
        }
        this.itemHeightScale = (this.itemsLayout.getLineTop(2) - this.itemsLayout.getLineTop(1));
        return this.itemHeightScale;
    }

    /**
     * Sets scrollStopped so any later scrollByPixels calls are ignored until the next start.
     * Scroll listeners are told once if a scroll was in progress. It then clears the layouts and
     * offset, so the wheel redraws with the current item in the selected layout.
     */
    public void notifyScrollFinished() {
        this.scrollStopped = true;
        this.scrollFinished = true;
        if (this.isScrolling) {
            Iterator<OnWheelScrollListener> iterator = this.scrollListeners.iterator();
            while (iterator.hasNext()) {
                OnWheelScrollListener listener = iterator.next();
                if (listener != null) {
                    listener.onScrollingFinished(this);
                }
            }
            this.isScrolling = false;
        }
        clearLayouts();
        invalidate();
    }
}
