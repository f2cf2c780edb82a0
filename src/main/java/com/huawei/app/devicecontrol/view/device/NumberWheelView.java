/*
 * Draws a vertical picker that shows one selected string between two divider lines, with up to two
 * neighbouring strings above and below it and an optional fixed unit label beside it, and lets the
 * user drag it to change the selection. onMeasure must run first. It derives the vertical centre,
 * the divider bounds, the resting baseline anchorY, the neighbours' rest baselines and the scale
 * factors that later draw and scroll steps read. Touch moves, fling steps and settle steps all go
 * through moveByOffset. That method shifts scrollOffset, lets normalizeOffset step currentIndex
 * one item at a time whenever the selected text leaves the divider band, then repositions the
 * neighbours and invalidates. On release, a large last move delta starts FlingRunnable, whose
 * decaying steps hand over to SettleRunnable, which walks the selection back onto anchorY and
 * reports onScrollStop.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AppLogger;
import cafebabe.WindowUtils;

import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;

/**
 * 滚轮数值选择器
 */
public class NumberWheelView extends View {
    public static final String TAG = NumberWheelView.class.getSimpleName();

    // 普通项文字是否使用渐变色
    public boolean normalTextColorGradient = true;
    // 相邻项随滚动的位移比例
    public float upScale = 1.0f;
    // 外侧项随滚动的位移比例
    public float downScale = 1.0f;
    // 中心线——两条分隔横线之间的距离
    public float selectItemHeight;
    // 选中项文字大小
    public float selectTextSize;
    // 普通项文字大小
    public float normalTextSize;
    // 普通项文字相对选中项的偏移量
    public float normalTextOffset;
    // 间隔线宽度
    public float dividerLineWidth;

    // 选中项的颜色
    public int selectTextColor;
    // 普通项文本的颜色
    public int normalTextColor;
    // 渐变色的边缘颜色
    public int normalTextEdgeColor;
    // 数据分隔线颜色
    public int dividerLineColor;

    /**
     * Bold paint for the selected item; its font metrics also fix anchorY, the unit baseline and
     * the ascent/descent used to test divider crossings.
     */
    public Paint selectTextPaint;
    /**
     * Paint for the four neighbouring items; onMeasure may give it a vertical gradient shader
     * spanning the whole content height.
     */
    public Paint normalTextPaint;
    // 选择项文本的位置
    public float scrollOffset;
    // 选中的项位置（int）
    public int currentIndex;
    /**
     * Empty means no unit: the number is centred alone and unitTextWidth is forced to 0.
     */
    public String unitText = "";
    // 单位文本的宽度
    public int unitTextWidth;
    // 单位文本的绘制横坐标
    public float unitTextX;
    // 控件宽度
    public int viewWidth;
    // 单位文本的颜色
    public int unitTextColor;
    // 单位文本的大小
    public float unitTextSize;
    // 数字与单位的左侧间隔
    public float unitMarginLeft;
    /**
     * Paint for the unit label, built from unitTextColor and unitTextSize in initAttributes.
     */
    public Paint unitTextPaint;
    // 单位绘制的基线
    public float unitTextY;
    // 指示线画笔
    public Paint dividerPaint;
    // 数据列表
    public ArrayList<String> dataList = new ArrayList<>(10);
    // 选中项静止时的基线
    public float anchorY;
    // 控件高度
    public float contentHeight;
    // 数字文本的水平中心
    public float textCenterX;
    // 上方数据基线
    public float prevTextY;
    /**
     * Rest baseline of the item directly above; moveByOffset derives prevTextY from it by adding
     * the scaled scroll displacement.
     */
    public float prevBaseY;
    // 上方第二项的基线
    public float prevPrevTextY;
    /**
     * Rest baseline two items above, the start point for prevPrevTextY.
     */
    public float prevPrevBaseY;
    // 下方数据基线
    public float nextTextY;
    /**
     * Rest baseline of the item directly below, the start point for nextTextY.
     */
    public float nextBaseY;
    // 下方第二项的基线
    public float nextNextTextY;
    /**
     * Rest baseline two items below, the start point for nextNextTextY.
     */
    public float nextNextBaseY;
    /**
     * Minimum width from padding and the widest item, plus unit width and margin when a unit is
     * set; used only when the width spec is not EXACTLY.
     */
    public float contentWidth;
    // 上方线条
    public float upperBound;
    // 下方线条
    public float lowerBound;
    // 垂直中心点
    public float centerY;
    // 数据文本的最大宽度
    public int maxItemWidth;
    // 选中项字体的ascent
    public float ascent;
    // 选中项字体的descent
    public float descent;
    // 滑动偏移量（滑动速度阈值）
    public float flingMinSpeed;
    // 归位滚动的单步距离
    public float settleThreshold;
    // 惯性滚动任务
    public FlingRunnable flingRunnable;
    // 归位滚动任务
    public SettleRunnable settleRunnable;
    // 当前正在进行滚动
    public boolean isFlinging;
    // 滚轮改变监控器
    public OnItemChangeListener onItemChangeListener;
    // 滚动结束监听器
    public OnScrollStopListener onScrollStopListener;
    /**
     * Y of the previous touch event, so each ACTION_MOVE scrolls by the distance since the last
     * event rather than since the down.
     */
    public float lastTouchY;
    /**
     * Delta of the latest move only, not of the whole drag; on ACTION_UP it doubles as the fling
     * speed in pixels per event.
     */
    public float touchDeltaY;

    /**
     * Passes null attrs, so every value comes from the defaults in initAttributes.
     */
    public NumberWheelView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NumberWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 中心横线之间的距离
     *
     * @param selectItemHeight 中心横线之间的距离
     */
    public void setSelectItemHeight(float selectItemHeight) {
        // Read by the next onMeasure, which derives the bounds, baselines and scales from it;
        // nothing here requests a new layout.
        this.selectItemHeight = selectItemHeight;
    }

    /**
     * 普通文字距离选中项的距离
     *
     * @param normalTextOffset 普通文字距离选中项的距离
     */
    public void setNormalOffset(float normalTextOffset) {
        // Like the item height, this only takes effect when onMeasure runs again.
        this.normalTextOffset = normalTextOffset;
    }

    /**
     * 选中文字的颜色，不具备渐变
     *
     * @param selectTextColor 选中文字的颜色
     */
    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        // The paint is updated at once because onDraw and onMeasure read colour and size from the
        // paint, not from the field.
        selectTextPaint.setColor(selectTextColor);
    }

    /**
     * 选中项文字的大小,单位px
     *
     * @param selectTextSize 选中项文字的大小,单位px
     */
    public void setSelectTextSize(float selectTextSize) {
        this.selectTextSize = selectTextSize;
        // The new size changes ascent, descent and anchorY only after the next onMeasure.
        selectTextPaint.setTextSize(selectTextSize);
    }

    /**
     * 没有选中的文字大小,单位px
     *
     * @param normalTextSize 没有选中的文字大小,单位px
     */
    public void setNormalTextSize(float normalTextSize) {
        // Stores the field only; normalTextPaint keeps the size it was given in initAttributes.
        this.normalTextSize = normalTextSize;
    }

    /**
     * 非选中的文字颜色
     *
     * @param normalTextColor 非选中的文字颜色
     */
    public void setNormalTextColor(int normalTextColor) {
        // Stores the field only; normalTextPaint's own colour is not changed, but the gradient
        // rebuilt in onMeasure reads this field when normalTextColorGradient is true.
        this.normalTextColor = normalTextColor;
    }

    /**
     * 分隔线颜色
     *
     * @param dividerLineColor 分隔线颜色
     */
    public void setDividerLineColor(int dividerLineColor) {
        this.dividerLineColor = dividerLineColor;
        // Applied to the paint immediately so the next onDraw uses it.
        dividerPaint.setColor(dividerLineColor);
    }

    /**
     * 分割线的宽度
     *
     * @param dividerLineWidth 分割线的宽度
     */
    public void setDividerLineWidth(float dividerLineWidth) {
        this.dividerLineWidth = dividerLineWidth;
        dividerPaint.setStrokeWidth(dividerLineWidth);
    }

    /**
     * 单位
     *
     * @param unitText 单位
     */
    public void setUnitText(String unitText) {
        // unitTextWidth and the centring in onDraw pick up the new text only after the next
        // onMeasure, which this setter does not request.
        this.unitText = unitText;
    }

    /**
     * 单位颜色，不允许渐变
     *
     * @param unitTextColor 单位颜色，不允许渐变
     */
    public void setUnitTextColorColor(int unitTextColor) {
        // Stores the field only; unitTextPaint keeps the colour it was created with.
        this.unitTextColor = unitTextColor;
    }

    /**
     * 单位文本大小，单位px
     *
     * @param unitTextSize 单位文本大小，单位px
     */
    public void setUnitTextSize(float unitTextSize) {
        // Stores the field only; unitTextPaint keeps the size it was created with.
        this.unitTextSize = unitTextSize;
    }

    /**
     * 单位左侧间隔（与数字）
     *
     * @param unitMarginLeft 单位左侧间隔（与数字）
     */
    public void setUnitMarginLeft(float unitMarginLeft) {
        this.unitMarginLeft = unitMarginLeft;
    }

    /**
     * 设置数据列表
     *
     * @param arrayList 数据
     */
    public void setDataList(ArrayList<String> arrayList) {
        // The wheel keeps its own list, cleared and refilled, so later adds or removals on the
        // caller's list do not reach it; a null or empty argument leaves the wheel empty.
        this.dataList.clear();
        if (arrayList != null && !arrayList.isEmpty()) {
            this.dataList.addAll(arrayList);
        }
        // requestLayout makes onMeasure recompute maxItemWidth for the new strings and put
        // scrollOffset back at anchorY; currentIndex itself is not clamped to the new size.
        requestLayout();
    }

    /**
     * 快速选中滚动的最小速度
     *
     * @param speed 快速选中滚动的最小速度
     */
    public void setFlingMinSpeed(float speed) {
        // The same value is compared with the last move delta on release and with the decaying
        // fling velocity, so it both starts and ends a fling.
        this.flingMinSpeed = speed;
    }

    /**
     * 设置选中项变化监听
     *
     * @param listener 选中项变化监听
     */
    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.onItemChangeListener = listener;
    }

    /**
     * 设置滚动停止回调
     *
     * @param listener 回调
     */
    public void setOnScrollStopListener(OnScrollStopListener listener) {
        this.onScrollStopListener = listener;
    }

    /**
     * 设置当前选中位置
     *
     * @param currentIndex 当前选中位置
     */
    public void setCurrentIndex(int currentIndex) {
        // No range check or redraw here; getItem and getCurrentSelectedItem accept an index
        // outside the list.
        this.currentIndex = currentIndex;
    }

    /**
     * 数据列表，手动选定中间项
     *
     * @param arrayList     数据
     * @param defaultNumber 默认选择
     */
    public void setDataList(ArrayList<String> arrayList, int defaultNumber) {
        // The index is set before the list so the layout pass started by setDataList already shows
        // that item; it is not checked against the list size.
        this.currentIndex = defaultNumber;
        setDataList(arrayList);
    }

    /**
     * 数据列表，手动选定默认选中项
     *
     * @param arrayList     数据
     * @param defaultSelect 默认选中项
     */
    public void setDataList(ArrayList<String> arrayList, String defaultSelect) {
        // Falls back to 0 when the list or defaultSelect is empty or nothing matches; with
        // duplicates the first match wins.
        currentIndex = 0;
        if (arrayList != null && !arrayList.isEmpty() && !TextUtils.isEmpty(defaultSelect)) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (TextUtils.equals(arrayList.get(i), defaultSelect)) {
                    currentIndex = i;
                    break;
                }
            }
        }
        setDataList(arrayList);
    }

    /**
     * 初始化控件属性
     *
     * @param context 上下文
     * @param attrs   属性控件attrs
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // If a lookup throws, fields read before it keep their values and the rest keep their
        // initial values, zero for most; recycle in finally runs either way.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberWheelView);
        try {
            selectItemHeight = typedArray.getDimension(R.styleable.NumberWheelView_selectItemHeight,
                    WindowUtils.dpToPxWithContext(context, 56.0f));
            selectTextSize = typedArray.getDimension(R.styleable.NumberWheelView_selectTextSize,
                    WindowUtils.spToPx(context, 18f));
            normalTextSize = typedArray.getDimension(R.styleable.NumberWheelView_normalTextSize,
                    WindowUtils.spToPx(context, 15f));
            normalTextOffset = typedArray.getDimension(R.styleable.NumberWheelView_normalTextOffset,
                    WindowUtils.spToPx(context, 16f));
            unitTextSize = typedArray.getDimension(R.styleable.NumberWheelView_unitTextSize,
                    WindowUtils.spToPx(context, 16f));
            unitMarginLeft = typedArray.getDimension(R.styleable.NumberWheelView_unitMarginLeft,
                    WindowUtils.dpToPxWithContext(context, 6f));
            dividerLineWidth = typedArray.getDimension(R.styleable.NumberWheelView_dividerLineWidth,
                    WindowUtils.dpToPxWithContext(context, 0.25f));
            selectTextColor = typedArray.getColor(R.styleable.NumberWheelView_selectTextColor,
                    ContextCompat.getColor(context, R.color.select_text_color));
            normalTextColor = typedArray.getColor(R.styleable.NumberWheelView_normalTextColor,
                    ContextCompat.getColor(context, R.color.normal_text_color));
            normalTextEdgeColor = typedArray.getColor(R.styleable.NumberWheelView_normalTextEdgeColor,
                    ContextCompat.getColor(context, R.color.normal_text_edge_color));
            unitTextColor = typedArray.getColor(R.styleable.NumberWheelView_unitTextColor,
                    ContextCompat.getColor(context, R.color.unit_text_color));
            dividerLineColor = typedArray.getColor(R.styleable.NumberWheelView_dividerLineColor,
                    ContextCompat.getColor(context, R.color.divider_line_color));

            normalTextColorGradient = typedArray
                    .getBoolean(R.styleable.NumberWheelView_isNormalTextColorGradient, true);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            // Logs only; the paints below are still built from whatever values were read.
            AppLogger.error(true, TAG,
                    new Object[]{"init() UnsupportedOperationException or NotFoundException"});
        } finally {
            typedArray.recycle();
        }

        // Step size of SettleRunnable in pixels, fixed at 10 dp and not read from XML.
        settleThreshold = WindowUtils.dpToPxWithContext(getContext(), 10.0f);
        // Set after the attributes, so every instance starts with 6 sp until setFlingMinSpeed is
        // called.
        flingMinSpeed = WindowUtils.spToPx(context, 6f);
        // 分隔绘制
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setDither(true);
        dividerPaint.setColor(dividerLineColor);
        dividerPaint.setStrokeWidth(dividerLineWidth);

        // Paints are built only after all fields are read, so they take the XML or default colours
        // and sizes.
        selectTextPaint = createPaint(selectTextColor, selectTextSize);
        selectTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        unitTextPaint = createPaint(unitTextColor, unitTextSize);

        normalTextPaint = createPaint(normalTextColor, normalTextSize);
    }

    /**
     * Every text paint is centre-aligned, so the x passed to drawText is the horizontal centre of
     * the string, as textCenterX and unitTextX expect.
     */
    public final Paint createPaint(int paintColor, float textSize) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(paintColor);
        paint.setTextSize(textSize);
        return paint;
    }

    /**
     * Caches the unit width and baseline; it reads centerY, so onMeasure calls it after centerY is
     * set.
     */
    public final void updateUnitLayout() {
        if (TextUtils.isEmpty(unitText)) {
            unitTextWidth = 0;
            return;
        }
        Rect rect = new Rect();
        unitTextPaint.getTextBounds(unitText, 0, unitText.length(), rect);
        unitTextWidth = rect.width();
        Paint.FontMetrics fontMetrics = selectTextPaint.getFontMetrics();
        // Same formula as anchorY: with ascent negative, centerY minus half of ascent plus descent
        // centres the selected font's ascent-descent box on centerY, so the unit shares the
        // selected number's baseline at rest.
        unitTextY = centerY + (Math.abs(fontMetrics.descent + fontMetrics.ascent) * 0.5f);
    }

    /**
     * 校准滚动位置，防止位置越界
     * 选中项文字越过分隔线时，逐项过渡到待选中项目
     */
    public final void normalizeOffset() {
        // 选中项文字整体越过上方分隔线
        if (ascent + scrollOffset < upperBound && descent + scrollOffset < upperBound) {
            // 把选中项目变换为下一项，同时修正新选中项目的绘制偏移
            currentIndex = currentIndex + 1;
            // Moving the baseline down by one item height keeps the new selection drawn where the
            // old one was, so nothing jumps; e.g. item height 56 turns a hidden baseline at 60
            // into 116. Each pass shifts by a whole item, and the recursion below stops once the
            // text overlaps the band again.
            scrollOffset += selectItemHeight;
            if (onItemChangeListener != null) {
                // 仅在选中位置处于数据范围内时回调，选中值不大于0时按0回调
                int newNumber = currentIndex;
                // The listener hears only about indices 0..size-1, so scrolling into the blank
                // slots past either end is silent.
                if (newNumber >= 0 && newNumber < getDataSize()) {
                    // Within the range test this branch is taken only when the new index is 0, and
                    // it reports 0 as new and 1 as old.
                    if (currentIndex <= 0) {
                        onItemChangeListener.onItemChanged(this, 0, 1);
                    } else {
                        // Reports the new index and the one it came from, currentIndex - 1.
                        onItemChangeListener.onItemChanged(this, currentIndex, currentIndex - 1);
                    }
                }
            }
            // 继续判定是否还需要变换
            normalizeOffset();
        } else if (ascent + scrollOffset > lowerBound && descent + scrollOffset > lowerBound) {
            // 选中项文字整体越过下方分隔线，把选中项目变更为上一项
            // 同时变换现在绘制的偏移位置
            currentIndex = currentIndex - 1;
            // Mirror of the upward step: the baseline moves up by one item height to keep the
            // drawing in place.
            scrollOffset -= selectItemHeight;
            if (onItemChangeListener != null) {
                // 仅在选中位置处于数据范围内时回调，当前选中值不小于最大值时，按最大值回调
                int newNumber = currentIndex;
                if (newNumber >= 0 && newNumber < getDataSize()) {
                    // Within the range test this is taken only at the last index, reporting size-1
                    // as new and size-2 as old.
                    if (currentIndex >= getDataSize() - 1) {
                        onItemChangeListener.onItemChanged(this, getDataSize() - 1, getDataSize() - 2);
                    } else {
                        // Reports the new index and the one it came from, currentIndex + 1.
                        onItemChangeListener.onItemChanged(this, currentIndex, currentIndex + 1);
                    }
                }
            }
            // 变换成功后，判断下一个数据是否满足判定条件
            normalizeOffset();
        }
    }

    /**
     * 判断当前选择位置是否超出数据两端两项以上
     *
     * @return true-超出范围
     */
    public final boolean isScrollOutOfRange() {
        // Allows two blank slots past each end, so with 10 items indices -2..11 count as in range;
        // touch moves and the fling stop once outside it.
        if (currentIndex < -2) {
            return true;
        }
        return currentIndex > getDataSize() - 1 + 2;
    }

    /**
     * 获取选中的数据值
     *
     * @return 数据对象
     */
    public String getCurrentSelectedItem() {
        // Clamps instead of returning blank, so while the wheel rests past an end the nearest end
        // item is reported.
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        if (currentIndex < 0) {
            return dataList.get(0);
        } else if (currentIndex > dataList.size() - 1) {
            return dataList.get(dataList.size() - 1);
        } else {
            return getItem(currentIndex);
        }
    }

    /**
     * 获得某个角标的字符串
     *
     * @param position 角标
     * @return 数据
     */
    public String getItem(int position) {
        // Positions outside the list yield an empty string, which onDraw draws as nothing in the
        // slots beyond either end.
        if (dataList == null || dataList.isEmpty() || position < 0 || position >= dataList.size()) {
            return "";
        }
        return dataList.get(position);
    }

    /**
     * 获取数据长度
     *
     * @return 数据长度
     */
    public int getDataSize() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    /**
     * Touches are handled here rather than in onTouchEvent, and true is returned for every event,
     * a null one included, so the gesture always stays with this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch removes any pending settle and fling so the finger takes over at the
                // current position; an interrupted fling still reports onScrollStop with the index
                // it reached.
                lastTouchY = event.getY();
                touchDeltaY = 0;
                removeCallbacks(settleRunnable);
                if (isFlinging) {
                    isFlinging = false;
                    if (flingRunnable != null) {
                        removeCallbacks(flingRunnable);
                    }
                    if (onScrollStopListener != null) {
                        onScrollStopListener.onScrollStop(this, currentIndex);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While the index is beyond the allowed range, moves are ignored and lastTouchY is
                // not updated, so only the settle started on release brings the wheel back.
                if (!isScrollOutOfRange()) {
                    float newY = event.getY();
                    touchDeltaY = newY - lastTouchY;
                    moveByOffset(touchDeltaY);
                    lastTouchY = newY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only the last move's delta is compared, so a slow drag that ends with one fast
                // step still flings; e.g. a final step of 40 px against an 18 px minimum starts
                // one. One runnable is reused, and the down handler has already removed any
                // pending post.
                if (Math.abs(touchDeltaY) > flingMinSpeed) {
                    isFlinging = true;
                    if (flingRunnable == null) {
                        flingRunnable = new FlingRunnable(touchDeltaY);
                    } else {
                        flingRunnable.velocity = touchDeltaY;
                    }
                    post(flingRunnable);
                } else {
                    // 快速选定
                    startSettleScroll();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The settle task removed at the down is started again, so the wheel comes to rest.
                startSettleScroll();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 开始收尾滑动，将选中项归位回基准线
     */
    public final void startSettleScroll() {
        // 获取文本基线与当前选中项基线之间的距离偏移
        float adjustDistance = anchorY - scrollOffset;

        // 选中位置越界时，补上回到边界项所需的距离
        if (currentIndex < 0) {
            // currentIndex is negative here, so the added distance is negative: at index -2 with
            // item height 56 and scrollOffset at anchorY it is -112, and moving up 112 px lets
            // normalizeOffset step twice to index 0.
            adjustDistance += currentIndex * selectItemHeight;
        }
        int lastPosition = getDataSize() - 1;
        if (currentIndex > lastPosition) {
            // The symmetric case past the last item: a positive distance moves the text down until
            // normalizeOffset steps back to lastPosition.
            adjustDistance += (currentIndex - lastPosition) * selectItemHeight;
        }

        if (settleRunnable == null) {
            settleRunnable = new SettleRunnable(adjustDistance);
        } else {
            // A pending settle is removed before its distance is replaced, so only one settle runs
            // at a time.
            removeCallbacks(settleRunnable);
            settleRunnable.velocity = adjustDistance;
        }
        post(settleRunnable);
    }

    /**
     * 绘制选择项目
     *
     * @param canvas 绘制空间
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // textCenterX and unitTextX are recomputed on every draw from the current width and the
        // sizes cached by onMeasure.
        viewWidth = getWidth();
        if (!TextUtils.isEmpty(unitText)) {
            // 计算数字与单位整体居中时的位置
            float numberWidth = (viewWidth - unitTextWidth - maxItemWidth - unitMarginLeft) * 0.5f;
            unitTextX = viewWidth - numberWidth - unitTextWidth * 0.5f;
            textCenterX = numberWidth + maxItemWidth * 0.5f;
        } else {
            // 没有右侧文本则表示当前已经居中
            textCenterX = viewWidth * 0.5f;
        }

        // 绘制线条
        canvas.drawLine(getPaddingLeft(), upperBound, viewWidth - getPaddingRight(), upperBound, dividerPaint);
        canvas.drawLine(getPaddingLeft(), lowerBound, viewWidth - getPaddingRight(), lowerBound, dividerPaint);

        // 绘制右侧的文本，在选择控件的右侧
        if (!TextUtils.isEmpty(unitText)) {
            // unitTextY is fixed by onMeasure, so the unit does not scroll with the numbers.
            canvas.drawText(unitText, unitTextX, unitTextY, unitTextPaint);
        }
        // 绘制中心选择文本
        canvas.drawText(getItem(currentIndex), textCenterX, scrollOffset, selectTextPaint);
        // 绘制上下方4个普通的文本
        canvas.drawText(getItem(currentIndex - 1), textCenterX, prevTextY, normalTextPaint);
        canvas.drawText(getItem(currentIndex - 2), textCenterX, prevPrevTextY, normalTextPaint);
        canvas.drawText(getItem(currentIndex + 1), textCenterX, nextTextY, normalTextPaint);
        canvas.drawText(getItem(currentIndex + 2), textCenterX, nextNextTextY, normalTextPaint);
    }

    /**
     * 计算控件的大小以及所需要的空间
     *
     * @param widthMeasureSpec  控件宽度属性配置
     * @param heightMeasureSpec 控件高度属性配置
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of super is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 数据文本的最大宽度
        maxItemWidth = 0;
        if (dataList != null && !dataList.isEmpty()) {
            Rect rect = new Rect();
            // 以选中项画笔测量数据文本宽度
            for (String s : dataList) {
                // Widths are taken with the selected paint, so the reserved width fits each string
                // at the selected size and weight.
                selectTextPaint.getTextBounds(s, 0, s.length(), rect);
                // 获得显示数据的最大宽度
                int width = rect.width();
                if (width > maxItemWidth) {
                    maxItemWidth = width;
                }
            }

            // 更新单位长度
            updateUnitLayout();

            // 计算当前的最小宽度
            contentWidth = getPaddingLeft() + maxItemWidth + getPaddingRight();
            if (!TextUtils.isEmpty(unitText)) {
                contentWidth = contentWidth + unitTextWidth + unitMarginLeft;
            }
        }

        // 按mode设置滚动控件宽度
        int width;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            // Any other mode takes the rounded content width.
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = Math.round(contentWidth);
        }

        // 垂直中心点需在计算基线前确定
        Paint.FontMetrics normalMetrics = normalTextPaint.getFontMetrics();
        // This equals half of contentHeight computed below and is needed this early because
        // updateUnitLayout and anchorY read it; e.g. item height 56, offset 16, line height 20 and
        // no padding give (56 + 36 * 4) / 2 = 100.
        centerY = (selectItemHeight + (normalTextOffset + Math.abs(normalMetrics.bottom - normalMetrics.top)) * 4
                + getPaddingTop() + getPaddingBottom()) * 0.5f;
        // 重新计算单位数据，更新到最新的
        updateUnitLayout();

        Paint.FontMetrics metrics = selectTextPaint.getFontMetrics();
        float singleFontHeight = Math.abs(metrics.descent + metrics.ascent);

        // 选中项目的垂直基线
        ascent = metrics.ascent;
        descent = metrics.descent;
        // Baseline that centres the selected text's ascent-descent box on centerY.
        anchorY = centerY + singleFontHeight * 0.5f;
        // Every measure pass puts the selected text back at rest, dropping any partial scroll.
        scrollOffset = anchorY;

        // 非选中项目的基线，根据选中项目的基线和指示横线确定
        // 这里计算的是普通项目的基线绘制高度
        metrics = normalTextPaint.getFontMetrics();
        // Half the ascent-descent height, added to a line-box centre to get a centred baseline.
        float normalFontHeight = Math.abs(metrics.descent + metrics.ascent) * 0.5f;
        float normalFontTextHeight = Math.abs(metrics.bottom - metrics.top);
        float anchorUpperY = centerY - selectItemHeight * 0.5f;
        // The centre of the item above sits normalTextOffset plus half a line above the upper
        // divider; with the numbers above and the divider at 72 that is 46, and the item two above
        // sits one more offset and line higher, at 10.
        prevBaseY = anchorUpperY - normalTextOffset - normalFontTextHeight * 0.5f + normalFontHeight;
        prevTextY = prevBaseY;
        prevPrevBaseY = anchorUpperY - 2 * normalTextOffset - normalFontTextHeight * 1.5f + normalFontHeight;
        prevPrevTextY = prevPrevBaseY;
        float anchorLowerY = centerY + selectItemHeight * 0.5f;
        // Mirrors the items above: with the same numbers the centres below are 154 and 190.
        nextBaseY = anchorLowerY + normalTextOffset + normalFontTextHeight * 0.5f + normalFontHeight;
        nextTextY = nextBaseY;
        nextNextBaseY = anchorLowerY + 2 * normalTextOffset + normalFontTextHeight * 1.5f + normalFontHeight;
        nextNextTextY = nextNextBaseY;

        // 计算滚动时上下普通项的位移比例
        if (selectItemHeight != 0) {
            // Ratio for the neighbour moving towards the centre: while the selection travels half
            // an item to a divider, this neighbour travels offset plus half a line to the other
            // divider, e.g. 26 / 28 ≈ 0.93.
            upScale = (normalTextOffset + normalFontTextHeight * 0.5f) / (selectItemHeight * 0.5f);
        }
        if ((selectItemHeight * 0.5f + normalTextOffset + normalFontTextHeight * 0.5f) != 0) {
            // Ratio for the other three items: spacing between outer and adjacent neighbours over
            // spacing from the centre to an adjacent item, e.g. 36 / 54 ≈ 0.67. Both guards keep
            // the previous scale when the divisor is zero.
            downScale = (normalTextOffset + normalFontTextHeight)
                    / (selectItemHeight * 0.5f + normalTextOffset + normalFontTextHeight * 0.5f);
        }

        // 控件高度为选中项高度加上上下4个普通项
        contentHeight = selectItemHeight + (normalTextOffset + normalFontTextHeight) * 4 + getPaddingTop()
                + getPaddingBottom();

        // 高度设置
        int height;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = Math.round(contentHeight);
        }

        // 垂直中心点，用来绘制中心横向的边界线
        centerY = contentHeight * 0.5f;
        // The divider lines and the crossing tests in normalizeOffset use these bounds, taken from
        // contentHeight rather than from the measured height.
        upperBound = centerY - 0.5f * selectItemHeight;
        lowerBound = centerY + 0.5f * selectItemHeight;

        // 普通项文字在控件上下边缘处渐变
        if (normalTextColorGradient && contentHeight != 0) {
            // The edge colour fades to the normal colour over the padding plus one line height; a
            // 20 px line and 200 px content height with no padding put the inner stops at 0.1 and
            // 0.9.
            float offsetScaleUpper = (getPaddingTop() + normalFontTextHeight) / contentHeight;
            float offsetScaleLower = 1 - (normalFontTextHeight + getPaddingBottom()) / contentHeight;
            int[] colorArray = new int[]{normalTextEdgeColor, normalTextColor, normalTextColor, normalTextEdgeColor};
            float[] locationArray = new float[]{0f, offsetScaleUpper, offsetScaleLower, 1f};
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, contentHeight, colorArray, locationArray,
                    Shader.TileMode.REPEAT);
            // The shader spans 0..contentHeight in view coordinates, so text nearer the top or
            // bottom takes more of the edge colour as it scrolls.
            normalTextPaint.setShader(linearGradient);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 标准滚动的监听器
     */
    public interface OnItemChangeListener {
        /**
         * 滚动item
         *
         * @param view           滚动控件对象
         * @param positionActive 滚动到的新位置
         * @param positionOld    滚动前的位置
         */
        void onItemChanged(NumberWheelView view, int positionActive, int positionOld);
    }

    /**
     * 目标值滚动结束事件回调
     */
    public interface OnScrollStopListener {
        /**
         * 滚动位置停止时回调
         *
         * @param view   滚动控件对象
         * @param number 当前停止位置
         */
        void onScrollStop(NumberWheelView view, int number);
    }

    /**
     * 惯性滑动的任务，由滑动唤醒
     * 每次执行时速度按固定比例衰减
     */
    public class FlingRunnable implements Runnable {
        /**
         * Pixels moved per step; positive moves the text down.
         */
        public float velocity;

        /**
         * 构造输入数据结构
         *
         * @param velocity 初始速度
         */
        public FlingRunnable(float velocity) {
            this.velocity = velocity;
        }

        /**
         * Speed is checked before it decays, so a run below flingMinSpeed ends the fling without
         * moving; starting at 40 px with an 18 px minimum gives nine shrinking moves, one every 20
         * ms, before the settle starts.
         */
        @Override
        public void run() {
            // 当滚动速度低于默认最小滚动速度时，结束继续滚动
            if (Math.abs(velocity) < flingMinSpeed) {
                // 设置为停止滑动状态
                isFlinging = false;
                // 归位到选中项
                startSettleScroll();
                return;
            }
            // 速度衰减
            velocity /= 1.1f;
            moveByOffset(velocity);
            // Zeroing the speed makes the next run take the stop branch and settle back into
            // range.
            if (isScrollOutOfRange()) {
                // 超出滚动范围则结束后续的跟随
                velocity = 0;
            }
            // Reposts even after the speed is zeroed; the stop branch on the next run is what ends
            // the loop.
            postDelayed(this, 20);
        }
    }

    /**
     * 归位滚动的任务，按固定步长移动到选中项的基线
     */
    public class SettleRunnable implements Runnable {
        /**
         * Remaining distance in pixels, signed like moveByOffset's delta.
         */
        public float velocity;

        /**
         * 构造归位任务
         *
         * @param velocity 剩余的归位距离
         */
        public SettleRunnable(float velocity) {
            this.velocity = velocity;
        }

        /**
         * Moves settleThreshold every 10 ms and finishes with the remainder; e.g. at 30 px per
         * step, 75 px is covered as 30, 30 and 15.
         */
        @Override
        public void run() {
            // 剩余距离小于单步距离时，直接滑动到回归的位置
            if (Math.abs(velocity) < settleThreshold) {
                moveByOffset(velocity);
                // 滚动定位结束，回调对象
                if (onScrollStopListener != null) {
                    // Reports whatever index normalizeOffset left after the final move.
                    onScrollStopListener.onScrollStop(NumberWheelView.this, NumberWheelView.this.currentIndex);
                }
                return;
            }
            // 按单步距离移动，并记录剩余距离
            if (velocity > 0) {
                velocity = velocity - settleThreshold;
                moveByOffset(settleThreshold);
            } else {
                velocity = velocity + settleThreshold;
                moveByOffset(-settleThreshold);
            }
            postDelayed(this, 10);
        }
    }

    /**
     * 整体偏移项目位置
     *
     * @param delta 偏移值,正值代表下滑,负值代表上滑
     */
    public final void moveByOffset(float delta) {
        // 更新选中项的绘制位置
        scrollOffset = scrollOffset + delta;

        // 以中间为基准进行判定，若超过了指定区域，则在此处进行选中项变换
        normalizeOffset();
        // 获取基准线和当前绘制的位移偏移值
        float dis = anchorY - scrollOffset;
        // 根据偏移方向按比例移动上下普通项
        if (dis > 0) {
            // dis > 0 means the selection sits above its rest line, so the next item, approaching
            // the centre, takes upScale and the other three take downScale; dis 28 with upScale
            // 0.93 lifts the next item 26 px, from 154 to 128, onto the lower divider.
            prevTextY = prevBaseY - downScale * dis;
            prevPrevTextY = prevPrevBaseY - downScale * dis;
            nextTextY = nextBaseY - upScale * dis;
            nextNextTextY = nextNextBaseY - downScale * dis;
        } else {
            // The mirror case when moving down: the previous item approaches the centre and takes
            // upScale.
            prevTextY = prevBaseY - upScale * dis;
            prevPrevTextY = prevPrevBaseY - downScale * dis;
            nextTextY = nextBaseY - downScale * dis;
            nextNextTextY = nextNextBaseY - downScale * dis;
        }
        // Only invalidates; the next onDraw reads the positions set here.
        invalidate();
    }
}
