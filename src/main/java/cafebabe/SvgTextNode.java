/*
 * Draws a text element for a React Native SVG view. React sets alignment and frame through the
 * ReactProp setters. draw reads the frame's lines and joins them, then paints the text once with
 * the fill paint and once with the stroke paint. Each pass goes through applyTextPropertiesToPaint
 * for alignment, size and typeface. Text follows mPath when one is set, otherwise it starts at the
 * node's origin.
 */
package cafebabe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

public class SvgTextNode extends SvgRenderNode {
    /**
     * 0 means left, 1 right and 2 center; any other value leaves the paint's alignment as it was.
     */
    public int alignment = 0;
    @Nullable
    public ReadableMap frame;

    @Override
    public void draw(Canvas canvas, Paint paint, float opacity) {
        ReadableArray readableArray;
        ReadableMap readableMap = this.frame;
        if (readableMap != null) {
            float combinedOpacity = mOpacity * opacity;
            // Nothing is drawn when the combined opacity is 0.01 or less or the frame has no
            // lines. Example: node opacity 0.5 times parent opacity 0.01 gives 0.005, so the text
            // is skipped.
            if (combinedOpacity > 0.01f && readableMap.hasKey("lines") && (readableArray = this.frame.getArray("lines")) != null) {
                if (readableArray.size() != 0) {
                    // Every path from here reaches the canvas.restore below, which keeps save and
                    // restore balanced.
                    saveAndSetupCanvas(canvas);
                    String[] lines = new String[readableArray.size()];
                    for (int i = 0; i < lines.length; i++) {
                        lines[i] = readableArray.getString(i);
                    }
                    String join = TextUtils.join("\n", lines);
                    if (setupFillPaint(paint)) {
                        applyTextPropertiesToPaint(paint);
                        // The shadow goes on the fill before it is drawn; setupStrokePaint sets its own.
                        if (mShadowOpacity > 0.0f) {
                            paint.setShadowLayer(mShadowRadius, mShadowOffsetX, mShadowOffsetY, mShadowColor);
                        }
                        if (mPath == null) {
                            // Ascent is negative, so -ascent moves the baseline down and puts the
                            // top of the text at y 0. An ascent of -9 puts the baseline at 9.
                            canvas.drawText(join, 0.0f, -paint.ascent(), paint);
                        } else {
                            canvas.drawTextOnPath(join, mPath, 0.0f, 0.0f, paint);
                        }
                    }
                    if (setupStrokePaint(paint, combinedOpacity)) {
                        applyTextPropertiesToPaint(paint);
                        if (mPath == null) {
                            canvas.drawText(join, 0.0f, -paint.ascent(), paint);
                        } else {
                            canvas.drawTextOnPath(join, mPath, 0.0f, 0.0f, paint);
                        }
                    }
                    canvas.restore();
                    // Reached only when there was text to draw; the early exits above leave the
                    // update unmarked.
                    markUpdateSeen();
                }
            }
        }
    }

    public final void applyTextPropertiesToPaint(Paint paint) {
        float fontSize;
        int align = this.alignment;
        if (align == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if (align == 1) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else if (align == 2) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        // Without a font map only the alignment changes, and size and typeface stay as they were.
        if (this.frame != null && this.frame.hasKey("font")) {
            ReadableMap readableMap = this.frame.getMap("font");
            if (readableMap != null) {
                if (readableMap.hasKey("fontSize")) {
                    fontSize = (float) readableMap.getDouble("fontSize");
                } else {
                    fontSize = 12.0f;
                }
                // Example: fontSize 14 with mScale 2 gives 28 pixels. A missing size uses 12
                // before scaling.
                paint.setTextSize(fontSize * mScale);
                // Only the exact strings bold and italic count; any other weight or style falls
                // back to normal.
                boolean isBold = readableMap.hasKey("fontWeight") && "bold".equals(readableMap.getString("fontWeight"));
                boolean isItalic = readableMap.hasKey("fontStyle") && "italic".equals(readableMap.getString("fontStyle"));
                // Typeface styles: 0 normal, 1 bold, 2 italic, 3 bold italic
                int style;
                if (isBold && isItalic) {
                    style = 3;
                } else if (isBold) {
                    style = 1;
                } else if (isItalic) {
                    style = 2;
                } else {
                    style = 0;
                }
                paint.setTypeface(Typeface.create(readableMap.getString("fontFamily"), style));
            }
        }
    }

    /**
     * When React drops the prop, the default 0 restores left alignment.
     */
    @ReactProp(defaultInt = 0, name = "alignment")
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    @ReactProp(name = "frame")
    public void setFrame(@Nullable ReadableMap frame) {
        this.frame = frame;
    }
}
