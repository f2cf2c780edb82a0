/*
 * Draws a horizontally scrolling line chart on top of HornChartView. drawSeries writes one label
 * per column along the bottom. drawHighlight fills a half-transparent gradient area under the
 * values, strokes the line through them, and draws colored dots, with an image badge and value
 * text over the selected column. Every column's x is itemWidth * i plus the two offsets, so
 * labels, line points and dots line up. onTouchEvent and onDraw share two EdgeGlow objects: drags
 * made at either scroll end grow a glow offset, onDraw turns it into a clipped shaded circle at
 * that edge, and ACTION_UP or ACTION_CANCEL resets it.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.devicecontrol.R;

public class HornLineChartView extends HornChartView {
    public static final String TAG = HornLineChartView.class.getSimpleName();

    /**
     * Used twice: as the width of the glow strip built in getRect, and as the drag distance after
     * which scrollLocked stops the glow from growing.
     */
    public static final float SCROLL_THRESHOLD = DeviceLayoutUtils.dpToPx(18.0F);

    /**
     * Sum of the absolute getDistanceX() values over one gesture's ACTION_MOVE events, despite the
     * Y in its name; it is reset to 0 on ACTION_UP and ACTION_CANCEL.
     */
    public float totalScrollY;

    /**
     * Set once totalScrollY passes SCROLL_THRESHOLD; while true, further moves leave the glow
     * offset as it is until the gesture ends.
     */
    public boolean scrollLocked = false;

    public int lineColor;

    public float lineWidth;

    public int gradientStartColor;

    public int gradientEndColor;

    public EdgeGlow leftEdgeGlow;

    public EdgeGlow rightEdgeGlow;

    /**
     * State for one edge shade. onDraw fills bounds, mode, radius and maxOffset, and onTouchEvent
     * grows offset up to maxOffset. Mode 2 is the left edge and 3 the right; 4 is the bottom and
     * any other value the top.
     */
    public static class EdgeGlow {
        public final Rect bounds = new Rect();

        public final Paint paint = new Paint();

        public int mode;

        public float offset;

        public float maxOffset;

        public float radius;

        public EdgeGlow() {
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#19000000"));
            paint.setStyle(Paint.Style.FILL);
            // SRC_ATOP draws the shade only where the layer already has pixels, so the circle
            // tints the chart instead of covering empty areas.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * 空参构造
     *
     * @param context context
     */
    public HornLineChartView(Context context) {
        this(context, null);

        // Only this one-argument constructor switches to a software layer; views inflated from XML
        // go through the two-argument path and keep the default layer type.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * context
     *
     * @param context context
     * @param attr    attr
     */
    public HornLineChartView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * context
     *
     * @param context  context
     * @param attr     attr
     * @param defStyle defStyle
     */
    public HornLineChartView(Context context, @Nullable AttributeSet attr,
                             int defStyle) {
        super(context, attr, defStyle);

        // Line color, width and gradient colors are read once here and reused on every draw.
        lineColor = ContextCompat.getColor(context, R.color.line_color);
        lineWidth = DeviceLayoutUtils.dpToPx(2.0F);
        gradientStartColor = ContextCompat.getColor(context, R.color.line_gradient_start);
        gradientEndColor = ContextCompat.getColor(context, R.color.line_gradient_end);

        // One glow per side, created once and reused across gestures; only offset is cleared
        // between gestures.
        leftEdgeGlow = new EdgeGlow();
        rightEdgeGlow = new EdgeGlow();
    }

    @Override
    public void drawSeries(Canvas canvas, float offsetX) {
        // paint is the shared field from the base class, so the style, size and alignment set here
        // persist into later drawing until changed again.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(abscissaTextSize);
        // 文字居中
        paint.setTextAlign(Paint.Align.CENTER);

        // 底部文字
        if (abscissaList.isEmpty() || canvas == null) {
            return;
        }

        int listSize = abscissaList.size();
        for (int i = 0; i < listSize; i++) {
            // The label of the selected column uses selectedTextColor and all others use
            // abscissaTextColor.
            if (i == getSelectedIndex()) {
                // 主题色
                paint.setColor(selectedTextColor);
            } else {
                paint.setColor(abscissaTextColor);
            }

            // 第一个文字靠左对齐
            if (i == 0) {
                // With LEFT alignment the first label starts at its x, and with RIGHT alignment
                // the last label ends at its x, so neither runs past the chart's sides; a single
                // label takes the i == 0 branch and is left-aligned.
                paint.setTextAlign(Paint.Align.LEFT);
            } else if (i == listSize - 1) {
                // 最后一个文字靠右对齐
                paint.setTextAlign(Paint.Align.RIGHT);
            } else {
                // 文字居中对齐
                paint.setTextAlign(Paint.Align.CENTER);
            }
            // x坐标为：列宽*i+偏移的距离offsetX+滑动偏移
            float x = itemWidth * i + offsetX + this.offsetX;
            // Label x uses the same formula as the points in drawHighlight, so each label lines up
            // with its dot.
            canvas.drawText(abscissaList.get(i),
                    x, abscissaBaseline, paint);
        }
    }

    @Override
    public void drawHighlight(Canvas canvas, float offsetX) {
        // 温度折线图
        if (ordinateList.isEmpty() || canvas == null) {
            return;
        }

        int listSize = ordinateList.size();

        // The filled area and the line need at least two values; with one value only its dot and
        // badge are drawn below.
        if (listSize > 1) {
            // 绘制线条
            paint.setStrokeWidth(lineWidth);
            paint.setColor(lineColor);

            // linePath is the closed area filled with the gradient; it starts and ends on
            // axisY. gradientPath is only the polyline through the points and is stroked on
            // top.
            Path linePath = new Path();
            Path gradientPath = new Path();
            // 起点：x偏移半个线宽，y为图表底部
            linePath.moveTo(offsetX + lineWidth * 0.5f, axisY);

            for (int i = 0; i < listSize; i++) {
                // 只绘制大于阈值的数据
                if (ordinateList.get(i).floatValue() > minAbscissaValue) {
                    float dotX = itemWidth * i + offsetX + this.offsetX;
                    // 单位值的实际高度 = 值域总高度 / y轴总单位值
                    float unitHeight = gridHeight / (maxValue - minValue);
                    // Example: with minValue 0, maxValue 40, gridHeight 200 and a value of 10,
                    // unitHeight is 5 and dotY is 50px above axisY. If maxValue equals
                    // minValue, the division gives an infinite or NaN height.
                    float dotY = (ordinateList.get(i).floatValue() - minValue) * unitHeight;
                    // Raising small heights to half the line width keeps a value equal to minValue
                    // visible; for example, with a 6px line a height of 0 becomes 3px above axisY.
                    if (dotY < lineWidth * 0.5f) {
                        dotY = lineWidth * 0.5f;
                    }
                    // Canvas y grows downward, so the height above the axis is subtracted from
                    // axisY.
                    dotY = axisY - dotY;

                    linePath.lineTo(dotX, dotY);

                    // Starts the polyline at the first point that is drawn, whichever index it has.
                    if (gradientPath.isEmpty()) {
                        gradientPath.moveTo(dotX, dotY);
                    } else {
                        gradientPath.lineTo(dotX, dotY);
                    }
                }
            }

            // 绘制渐变
            linePath.lineTo(chartRight - lineWidth * 0.5f, axisY);
            // Both gradient ends share the same x, so the color changes only from chartTop down to
            // axisY and is clamped beyond that.
            Shader shader = new LinearGradient(offsetX, chartTop, offsetX, axisY, new int[]{
                    gradientStartColor,
                    gradientEndColor
            }, null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Alpha is set after the shader, and the half-transparent value applies to the
            // gradient fill; FILL_AND_STROKE also runs a lineWidth stroke around the area's
            // outline.
            paint.setAlpha(127);
            canvas.drawPath(linePath, paint);
            // Clearing the shader and restoring alpha 255 lets the polyline stroke use plain
            // lineColor at full opacity.
            paint.setShader(null);

            // 绘制线条
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawPath(gradientPath, paint);
        }

        // 绘制点
        // 点color
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This first color is always replaced inside the loop, because both the temperature and
        // humidity branches set a color for every value.
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_comfortable));
        dotPaint.setStyle(Paint.Style.FILL);

        // 外框
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 多余的大小
        float vagueSize = 4.0f;
        // A 4px stroke centered on the 12px ring radius covers radii 10 to 14, leaving a 1px
        // unpainted gap around the 9px dot.
        strokePaint.setStrokeWidth(vagueSize);
        // 点外框白色
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int i = 0; i < listSize; i++) {
            if (ordinateList.get(i).floatValue() > minAbscissaValue) {
                // 单位值的实际高度 = 值域总高度 / y轴总单位值
                float unitHeight = gridHeight / (maxValue - minValue);
                // 这次的值高于起始值高度
                float dotY = (ordinateList.get(i).floatValue() - minValue) * unitHeight;
                if (dotY < lineWidth * 0.5f) {
                    dotY = lineWidth * 0.5f;
                }
                dotY = axisY - dotY;

                // Temperature bands: up to 4 cold, up to 18 cool, up to 28 comfortable, up to 37
                // hot, otherwise hotter. intValue truncates a Float such as 28.9 to 28, so that
                // value counts as comfortable.
                if (temperatureType) {
                    int value = ordinateList.get(i).intValue();
                    if (value <= 4) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_cold));
                    } else if (value <= 18) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_cool));
                    } else if (value <= 28) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_comfortable));
                    } else if (value <= 37) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_hot));
                    } else {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_hotter));
                    }
                } else {
                    // Humidity bands: up to 20 uses the hot color, up to 40 little-dry, up to 65
                    // comfortable, otherwise cool.
                    int value = ordinateList.get(i).intValue();
                    if (value <= 20) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_hot));
                    } else if (value <= 40) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_litter_dry));
                    } else if (value <= 65) {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_comfortable));
                    } else {
                        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_cool));
                    }
                }
                // The dot and ring radii are raw pixels and are not scaled by screen density.
                float dotRadius = 9.0f;
                float dotX = itemWidth * i + offsetX + this.offsetX;
                canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);

                float dotPaintVague = 12.0f;

                // 圈住的白色框
                canvas.drawCircle(dotX, dotY, dotPaintVague, strokePaint);

                // Only the selected column gets the badge image and the value text, placed over
                // its dot.
                if (i == getSelectedIndex()) {
                    Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    touchPaint.setColor(Color.WHITE);
                    touchPaint.setStyle(Paint.Style.STROKE);
                    // touchPaint's CENTER alignment puts each text x at the middle of the badge in
                    // the drawText calls below; the size is 30 raw pixels.
                    touchPaint.setTextSize(30f);
                    touchPaint.setTextAlign(Paint.Align.CENTER);
                    // 根据滑动遍历获取对应图片
                    int bitmapId;
                    // The badge image follows the same value bands as the dot color, and
                    // pickByPosition picks the left, right or center variant to match where the
                    // badge is anchored.
                    if (temperatureType) {
                        int value = ordinateList.get(i).intValue();
                        if (value <= 4) {
                            // cold
                            bitmapId = pickByPosition(i, R.drawable.cold_left, R.drawable.cold_right,
                                    R.drawable.cold_center);
                        } else if (value <= 18) {
                            // cool
                            bitmapId = pickByPosition(i, R.drawable.cool_left, R.drawable.cool_right,
                                    R.drawable.cool_center);
                        } else if (value <= 28) {
                            // comfortable
                            bitmapId = pickByPosition(i, R.drawable.comfortable_left, R.drawable.comfortable_right,
                                    R.drawable.comfortable_center);
                        } else if (value <= 37) {
                            // hot
                            bitmapId = pickByPosition(i, R.drawable.hot_left,
                                    R.drawable.hot_right,
                                    R.drawable.hot_center);
                        } else {
                            // hotter
                            bitmapId = pickByPosition(i,
                                    R.drawable.hotter_left,
                                    R.drawable.hotter_right,
                                    R.drawable.hotter_center);
                        }
                    } else {
                        int value = ordinateList.get(i).intValue();
                        if (value <= 20) {
                            // hot
                            bitmapId = pickByPosition(i,
                                    R.drawable.hot_left,
                                    R.drawable.hot_right,
                                    R.drawable.hot_center);
                        } else if (value <= 40) {
                            // litter dry
                            bitmapId = pickByPosition(i,
                                    R.drawable.litter_dry_left,
                                    R.drawable.litter_dry_right,
                                    R.drawable.litter_dry_center);
                        } else if (value <= 65) {
                            // comfortable
                            bitmapId = pickByPosition(i,
                                    R.drawable.comfortable_left,
                                    R.drawable.comfortable_right,
                                    R.drawable.comfortable_center);
                        } else {
                            // cool
                            bitmapId = pickByPosition(i,
                                    R.drawable.cool_left,
                                    R.drawable.cool_right,
                                    R.drawable.cool_center);
                        }
                    }
                    // The badge is decoded from resources on every draw of the selected point.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
                    // The badge bottom sits 12px above the dot center. For the first column its
                    // left edge is at dotX, for the last its right edge, and otherwise it is
                    // centered on dotX.
                    if (i == 0) {
                        // 第一个显示点的上方
                        canvas.drawBitmap(bitmap, dotX, dotY - bitmap.getHeight() - dotPaintVague, touchPaint);
                    } else if (i == abscissaList.size() - 1) {
                        // 最后一个点的位置居右
                        canvas.drawBitmap(bitmap, dotX - bitmap.getWidth(), dotY - bitmap.getHeight() - dotPaintVague,
                                touchPaint);
                    } else {
                        // 中间的点的位置居中
                        canvas.drawBitmap(bitmap, dotX - 0.5f * bitmap.getWidth(),
                                dotY - bitmap.getHeight() - dotPaintVague,
                                touchPaint);
                    }

                    // 获取文字宽度，为绘制文字做居中
                    Rect rect = new Rect();
                    Context mContext = getContext();
                    // The text is the number's string form followed by the temperature or humidity
                    // unit string.
                    StringBuilder value = new StringBuilder(String.valueOf(ordinateList.get(i)));
                    if (temperatureType) {
                        value.append(mContext.getString(R.string.seven_tem_sign));
                    } else {
                        value.append(mContext.getString(R.string.seven_hum_precent));
                    }
                    touchPaint.getTextBounds(value.toString(), 0, value.length(), rect);
                    // 绘制文字到屏幕
                    if (i == 0) {
                        // 第一个显示点的上方
                        canvas.drawText(value.toString(), dotX + bitmap.getWidth() * 0.5f,
                                dotY - bitmap.getHeight() * 0.5f - 6, touchPaint);
                    } else if (i == abscissaList.size() - 1) {
                        // 最后一个点的位置居右
                        canvas.drawText(value.toString(), dotX - bitmap.getWidth() * 0.5f,
                                dotY - bitmap.getHeight() * 0.5f - 6, touchPaint);
                    } else {
                        // 中间的点的位置居中
                        canvas.drawText(value.toString(), dotX,
                                dotY - bitmap.getHeight() * 0.5f - 6, touchPaint);
                    }
                }
            }
        }
    }

    /**
     * 根据位置选择靠左、靠右或居中的资源
     */
    public final int pickByPosition(int i, int left, int right, int center) {
        // Returns left for index 0, right for the last label index, and center otherwise. It
        // compares against abscissaList, not ordinateList.
        return (i == 0) ? left : (i == abscissaList.size() - 1) ? right : center;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The chart is drawn first and the glow is painted over it.
        super.onDraw(canvas);
        // Skips the glow while this.offsetX is strictly between minOffsetX and 0. The glow is
        // drawn only at or beyond either scroll end.
        if (this.offsetX < 0 && this.offsetX > minOffsetX) {
            return;
        }

        // A positive getDistanceX() selects the left glow and mode 2; otherwise the right glow and
        // mode 3.
        EdgeGlow edge = getEdgeEffect();
        if (edge == null) {
            return;
        }

        Rect bounds = getRect();
        int mode = getMode();
        edge.bounds.set(bounds);
        edge.mode = mode;

        // For side glows the radius is 2.5 times the strip height and maxOffset is its width. With
        // the left mode, the circle's right edge lies at bounds.left + offset; for example, offset
        // 20 shows a 20px-deep curved shade inside the strip.
        if (edge.mode == 2 || edge.mode == 3) {
            edge.radius = (edge.bounds.bottom - edge.bounds.top) * 2.5f;
        } else {
            edge.radius = (edge.bounds.right - edge.bounds.left) * 2.5f;
        }
        if (edge.mode == 2 || edge.mode == 3) {
            edge.maxOffset = edge.bounds.right - edge.bounds.left;
        } else {
            edge.maxOffset = edge.bounds.bottom - edge.bounds.top;
        }

        float cx = 0F;
        float cy = 0F;
        switch (edge.mode) {
            case 2:
                cy = edge.bounds.centerY();
                cx = edge.bounds.left + edge.offset - edge.radius;
                break;
            case 3:
                cy = edge.bounds.centerY();
                cx = edge.bounds.right - edge.offset + edge.radius;
                break;
            case 4:
                cx = edge.bounds.centerX();
                cy = edge.bounds.bottom - edge.offset + edge.radius;
                break;
            default:
                cx = edge.bounds.centerX();
                cy = edge.bounds.top + edge.offset - edge.radius;
                break;
        }
        // Saving and restoring around clipRect keeps the clip from affecting later drawing on this
        // canvas.
        int save = canvas.save();
        canvas.clipRect(edge.bounds);
        canvas.drawCircle(cx, cy, edge.radius, edge.paint);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class handles scrolling first; its return value is ignored, and this method
        // returns true so the view keeps receiving the rest of the gesture.
        super.onTouchEvent(event);

        if (event == null) {
            return true;
        }
        // Mid-scroll touches other than the gesture end are ignored here, matching the condition
        // in onDraw. super.onTouchEvent has already handled the event.
        if (this.offsetX < 0 && this.offsetX > minOffsetX && event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once locked, ACTION_MOVE leaves the glow frozen until the gesture ends.
                if (scrollLocked) {
                    break;
                }

                // maxOffset comes from the latest onDraw; before any glow has been drawn it is 0,
                // which caps offset at 0.
                EdgeGlow edge = getEdgeEffect();
                float offset = getDistanceX();
                edge.offset += Math.abs(offset);
                if (edge.offset > edge.maxOffset) {
                    edge.offset = edge.maxOffset;
                }
                postInvalidateOnAnimation();
                totalScrollY += Math.abs(offset);
                // For example, if SCROLL_THRESHOLD is 54px, three moves of 20px bring the total to
                // 60px and lock the glow.
                if (totalScrollY > SCROLL_THRESHOLD) {
                    scrollLocked = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Both glows are cleared, whichever side was active, and the redraw removes the
                // shade.
                leftEdgeGlow.offset = 0.0f;
                rightEdgeGlow.offset = 0.0f;
                totalScrollY = 0.0f;
                scrollLocked = false;
                postInvalidateOnAnimation();
            default:
                break;
        }

        return true;
    }

    private EdgeGlow getEdgeEffect() {
        // Must agree with getMode and getRect, which test the same getDistanceX() sign to choose
        // the side.
        return getDistanceX() > 0 ? leftEdgeGlow : rightEdgeGlow;
    }

    private int getMode() {
        return getDistanceX() > 0 ? 2 : 3;
    }

    private Rect getRect() {
        // A strip SCROLL_THRESHOLD wide at the chart's left or right edge, running from y 0 down
        // to the grid bottom (chartTop + gridHeight).
        return getDistanceX() > 0 ? new Rect((int) chartLeft, 0, (int) (chartLeft + SCROLL_THRESHOLD),
                (int) (chartTop + gridHeight)) : new Rect((int) (chartLeft + chartWidth - SCROLL_THRESHOLD), 0,
                (int) (chartLeft + chartWidth), (int) (chartTop + gridHeight));
    }
}
