/*
 * Lays out and paints text in which character ranges, given as BubbleBean objects, appear as
 * tinted bubbles, and reports taps on those bubbles. onMeasure splits content into segments and
 * measures them. A segment is either a run of ASCII letters and digits or a single other
 * character, and any segment wider than a line is split. It then walks the segments against a
 * working copy of the bubbles, moving a shared cursor (textX, textY, textWidth, currentLineWidth,
 * lineCount, bubbleSegmentCount, continuesBubble). As it goes, it records positioned text in
 * textBeans and background rectangles in bubbleBackgrounds. onDraw only replays those two lists,
 * and onTouchEvent hit-tests the same rectangles to notify the listener and recolor the tapped
 * bubble. Positions are stored left-to-right and mirrored against measuredWidth for right-to-left
 * locales; setBubbles must supply the bubble list before text is measured.
 */
package com.huawei.hiscenario.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;


import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.LocaleUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.BubbleBgBean;
import com.huawei.hiscenario.ui.bean.BubbleTextBean;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.slf4j.LoggerFactory;
import cafebabe.StringUtils2;

/**
 * Custom {@link android.widget.TextView} that supports bubble.
 */
public class BubbleTextView extends HwTextView {
    /**
     * Shared by every instance: once set, each ACTION_UP in any BubbleTextView is consumed without
     * hit-testing until setClickFlag(false) clears it. onTouchEvent sets it whenever a listener is
     * notified.
     */
    public static boolean clickFlag = false;

    static {
        LoggerFactory.getLogger(BubbleTextView.class);
    }

    /**
     * Scratch radii for Path.addRoundRect, as x/y pairs for top-left, top-right, bottom-right and
     * bottom-left. setRadii rewrites it before each rounded shape, so its contents only matter
     * right after that call.
     */
    public final float[] cornerRadiiPort = new float[8];
    /**
     * bubble points
     */
    public List<BubbleBean> bubbleBeans;
    /**
     * Working copy of bubbleBeans used during one layout pass. A bubble is removed once its last
     * character has been placed, so the first remaining entry is the next bubble to handle.
     */
    public List<BubbleBean> uiBubbles;
    /**
     * bubble backgrounds
     */
    public List<BubbleBgBean> bubbleBackgrounds;
    /**
     * bubble text
     */
    public List<BubbleTextBean> textBeans;
    /**
     * When true, all text is sized and measured at bubbleTextSize, and bubbles without an explicit
     * color use disabledColor. It also changes how taps recolor backgrounds.
     */
    public boolean actionMode = false;
    /**
     * Has the same effect as actionMode on text size, default bubble color and tap recoloring.
     */
    public boolean createFragment;
    /**
     * Text split into segments
     */
    public List<String> textSegments;
    /**
     * Left edge of the bubble currently being laid out
     */
    public float currentLineWidth = 0.0F;
    /**
     * Height of one line box in px: 28 dp, plus 16 dp when the font scale is large. It sets the
     * first baseline, each line advance and the measured height.
     */
    public int lineHeight;
    /**
     * Line spacing between lines
     */
    public final int lineSpacing;
    /**
     * Position recorded in the next text bean. textX is a left-to-right x, and textY is a baseline
     * that grows by lineHeight + lineSpacing for each new line.
     */
    public float textX;
    public float textY;
    /**
     * Width already used on the current line
     */
    public float textWidth;
    /**
     * Number of lines used so far; each layout pass starts at 1 and setText sets 0. createBubbleBg
     * reads it to put a rectangle on the current line, so it is incremented after adding the old
     * line's rectangle and before adding one for the new line.
     */
    public int lineCount;
    /**
     * Width available for layout, taken from the measure spec; a zero spec width leaves the
     * previous value. Wrapping decisions and right-to-left mirroring both use it.
     */
    public int measuredWidth;
    /**
     * Space of 14 dp kept between a wrapped bubble's text and the line edge. getMeasureList
     * subtracts it twice from measuredWidth to get the widest allowed segment.
     */
    public final int horizontalPadding = ScenarioUtils.dpToPx(14.0F);
    /**
     * Inner space of 14 dp between bubble text and each bubble edge. The draw helpers also use it
     * as the width of the fading strips on split bubble pieces.
     */
    public final int bubblePadding = ScenarioUtils.dpToPx(14.0F);
    /**
     * True while a bubble has been opened by one segment and not yet closed, so that following
     * segments are placed inside it rather than as plain text.
     */
    public boolean continuesBubble = false;
    /**
     * Spacing before or after a bubble
     */
    public final int gapWidth = ScenarioUtils.dpToPx(8.0F);
    /**
     * Radius of the dot drawn for color-circle text beans.
     */
    public final int dotRadius = ScenarioUtils.dpToPx(6.0F);
    /**
     * In px, converted from 14 sp here and 16 sp below. Bubble text always uses bubbleTextSize;
     * plain text uses textSize unless actionMode or createFragment is set.
     */
    public int bubbleTextSize;
    public int textSize;
    /**
     * Corner radius of rounded bubble ends: 14 dp in px.
     */
    public final int mRadius;
    /**
     * Background color of bubbles in actionMode or createFragment, both as the default fill and
     * after a tap.
     */
    public final int disabledColor;
    public final int transparentColor;
    /**
     * Background color given to bubbles that were not tapped when a tap recolors them.
     */
    public final int whiteColor;
    /**
     * Background color for every piece of the tapped bubble.
     */
    public final int selectedColor;
    /**
     * Text color for the tapped bubble's text beans.
     */
    public final int linkColor;
    /**
     * Shared paint whose shader is replaced by a new LinearGradient before each fade strip is
     * drawn.
     */
    public Paint gradientPaint;
    /**
     * When true, a tap on a bubble still notifies the listener but skips the recoloring and
     * redraw.
     */
    public boolean clickDisabled;
    /**
     * Counts the lines a multi-line bubble has reached: 1 when it opens, plus one for each wrap.
     * It picks each piece's tag (1 for the first line, 3 for middle lines, 2 for the last, 0 when
     * the bubble stays on one line) and is set to 0 when the bubble closes.
     */
    public int bubbleSegmentCount;
    /**
     * Text laid out by onMeasure; setText replaces it.
     */
    public String content;
    public BubbleClickListener clickListener;
    /**
     * Color of plain text beans; onTouchEvent also uses it to tell plain beans from bubble beans.
     * applyLightTheme changes it only for beans created afterwards.
     */
    public int textColor;

    /**
     * Uses no attributes and -1 as defStyleAttr.
     */
    public BubbleTextView(@NonNull Context context) {
        this(context, null, -1);
    }

    public BubbleTextView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    /**
     * Sizes are converted to px once here. The shared text paint is set to fill, anti-alias and
     * bubbleTextSize.
     */
    public BubbleTextView(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ScenarioUtils.dpToPx(2.0f);
        ScenarioUtils.dpToPx(3.0f);
        ScenarioUtils.dpToPx(4.0f);
        /**
         * line height: 28 dp
         */
        lineHeight = ScenarioUtils.dpToPx(28.0f);
        Resources resources = getResources();
        /**
         * line interval
         */
        lineSpacing = ScenarioUtils.dpToPx(12.0F);
        mRadius = ScenarioUtils.dpToPx(14.0f);
        disabledColor = resources.getColor(R.color.hiscenario_black5);
        transparentColor = resources.getColor(R.color.hiscenario_transparent);
        whiteColor = resources.getColor(R.color.hiscenario_buble_textview_white);
        selectedColor = resources.getColor(R.color.hiscenario_bubbleColor);
        textColor = resources.getColor(R.color.hiscenario_black90);
        linkColor = resources.getColor(R.color.hiscenario_colorPrimary);
        gradientPaint = new Paint();
        bubbleTextSize = DensityUtils.spToPx(context, 14.0F);
        textSize = DensityUtils.spToPx(context, 16.0F);
        bubbleBackgrounds = new ArrayList<>();
        textBeans = new ArrayList<>();
        // Starts from text given through inflated attributes, so that text is laid out on the
        // first measure.
        content = getText().toString();
        getPaint().setTextSize(bubbleTextSize);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setAntiAlias(true);
        // With right alignment, the x passed to drawText is the text's right end. Drawing at
        // measuredWidth - x then mirrors the left-to-right span exactly.
        if (LocaleUtils.isRtlLanguage()) {
            getPaint().setTextAlign(Paint.Align.RIGHT);
        }
        /**
         * if the font scale is large, then redefine lineHeight
         */
        if (AppSignatureUtils.isLargeFontScale()) {
            lineHeight += ScenarioUtils.dpToPx(16.0F);
        }
    }

    /**
     * Static, so it affects every instance at once.
     */
    public static void setClickFlag(boolean flag) {
        clickFlag = flag;
    }

    /**
     * Sets the paint size used to measure one segment. size is the offset of the segment's first
     * character and linkOffset of its last. If the segment lies wholly in some bubble's [start,
     * end) range from bubbleBeans, it gets bubbleTextSize. For example, with segments "ab", "c"
     * and a bubble [2,3), index 1 gives size 2 and linkOffset 2, which fits. A segment only partly
     * inside a bubble is measured as plain text. An index past the end leaves the size unchanged.
     */
    private void setMeasureTextSize(int index) {
        if (index >= textSegments.size()) {
            return;
        }
        int size = 0;
        for (int i = 0; i < index; i++) {
            size = size + textSegments.get(i).length();
        }
        int linkOffset = size;
        if (textSegments.get(index).length() != 1) {
            linkOffset = size + textSegments.get(index).length() - 1;
        }
        boolean findBubble = false;
        for (BubbleBean beans : bubbleBeans) {
            int bubbleStart = beans.getUIStartIndex();
            int bubbleEnd = beans.getUIEndIndex();
            if (bubbleStart <= size && linkOffset < bubbleEnd) {
                findBubble = true;
                getPaint().setTextSize(bubbleTextSize);
                break;
            }
        }
        // Plain segments use textSize, but in actionMode or createFragment all text shares
        // bubbleTextSize, matching the size onDraw uses.
        if (!findBubble) {
            getPaint().setTextSize((createFragment || actionMode) ? bubbleTextSize : textSize);
        }
    }

    /**
     * Takes effect for text beans created by the next layout; beans already laid out keep their
     * color.
     */
    public void applyLightTheme() {
        textColor = getResources().getColor(R.color.hiscenario_light_grey);
    }

    /**
     * Measure and record character order
     *
     * @return Width list (px)
     */
    private float[] getMeasureList() {
        // Widths are indexed like textSegments. A segment wider than a line is cut at its longest
        // prefix narrower than the line, and the rest is inserted as the next segment. The check
        // then restarts through a recursive call, which handles a remainder that is still too
        // wide. For example, "abcdefghij" that only fits up to "abcd" becomes "abcd" and "efghij".
        float[] textWidthArray = new float[textSegments.size()];
        // Measure each segment
        measureSegments(textSegments, textWidthArray);
        // Maximum width of a single line
        int maxSingleLineWidth = measuredWidth - horizontalPadding * 2;
        boolean hasReSplit = false;
        if (maxSingleLineWidth > 0) {
            ListIterator<String> stringListIterator = textSegments.listIterator();
            reSplit:
            while (stringListIterator.hasNext()) {
                int index = stringListIterator.nextIndex();
                String text = stringListIterator.next();
                // TEXT's width
                float textWidth = widthAt(textWidthArray, index);
                if (textWidth > maxSingleLineWidth) {
                    // Prefixes are measured at the same size as the segment they come from.
                    setMeasureTextSize(index);
                    // Tries prefixes from longest to shortest. i reaching 0 yields an empty
                    // prefix, so a segment whose first character alone is too wide is left whole
                    // and splitting stops.
                    for (int i = text.length() - 1; i >= 0; i--) {
                        String leftText = StringUtils2.safeSubstring(text, 0, i);
                        // Abnormal string
                        if (TextUtils.isEmpty(leftText)) {
                            break reSplit;
                        } else {
                            float leftTextWidth = getPaint().measureText(leftText);
                            if (leftTextWidth < maxSingleLineWidth) {
                                // Gets the string to the left of the current segment
                                textSegments.set(index, leftText);
                                // Gets the string to the right of the current segment
                                textSegments.add(index + 1, StringUtils2.substringFrom(text, i));
                                hasReSplit = true;
                                // The recursive call's widths are discarded, but its splits remain
                                // in textSegments; widths are measured again below.
                                getMeasureList();
                                // Leaves the outer iterator at once, since the list it walks has
                                // just been changed.
                                break reSplit;
                            }
                        }
                    }
                }
            }
        }
        // After segmentation has completed, measure again
        if (hasReSplit) {
            textWidthArray = new float[textSegments.size()];
            measureSegments(textSegments, textWidthArray);
        }
        return textWidthArray;
    }

    /**
     * In right-to-left locales, a parenthesis segment (ASCII or full-width, optionally followed by
     * one space) becomes the opposite bracket without the space. Any other text, and any text in
     * left-to-right locales, is returned as given.
     */
    public final String mirrorBracket(String text) {
        if (LocaleUtils.isRtlLanguage()) {
            switch (text) {
                case "(":
                case "( ":
                    return ")";
                case ")":
                case ") ":
                    return "(";
                case "）":
                case "） ":
                    return "（";
                case "（":
                case "（ ":
                    return "）";
                default:
                    break;
            }
        }
        return text;
    }

    /**
     * Background rectangles are stored left-to-right; in right-to-left locales the edges are
     * mirrored against measuredWidth. For example, with width 300 a bubble at 20..80 becomes
     * 220..280; getBubbleRight mirrors the other edge the same way.
     */
    public final float getBubbleLeft(BubbleBgBean bean) {
        return LocaleUtils.isRtlLanguage() ? (float) measuredWidth - bean.getRight() : bean.getLeft();
    }

    public final float getBubbleRight(BubbleBgBean bean) {
        return LocaleUtils.isRtlLanguage() ? (float) measuredWidth - bean.getLeft() : bean.getRight();
    }

    /**
     * Backgrounds are drawn first so the text lies on top. Tag 1 is a multi-line bubble's piece
     * running to the end of its line, 2 its closing piece at the start of a line, and 3 a piece on
     * a line fully inside the bubble. Any other tag (0 from layout) is a bubble on a single line.
     * In right-to-left locales tags 1 and 2 swap shapes because the line is mirrored.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BubbleBgBean bean : bubbleBackgrounds) {
            switch (bean.getBubbleTag()) {
                case 1: // start
                    if (LocaleUtils.isRtlLanguage()) {
                        drawBubbleRound(canvas, bean);
                    } else {
                        drawBubble(canvas, bean);
                    }
                    break;
                case 2: // end
                    if (LocaleUtils.isRtlLanguage()) {
                        drawBubble(canvas, bean);
                    } else {
                        drawBubbleRound(canvas, bean);
                    }
                    break;
                case 3: // middle, faded on both sides
                    float left = getBubbleLeft(bean);
                    float right = getBubbleRight(bean);
                    // Tag 3: a square solid core inset by bubblePadding on both sides, with a
                    // fading strip on each side.
                    Path midPath = new Path();
                    Paint paint = new Paint();
                    paint.setColor(bean.getColor());
                    setRadii(0, 0, 0, 0);
                    midPath.addRoundRect(left + bubblePadding, bean.getTop(),
                            right - bubblePadding, bean.getBottom(), cornerRadiiPort,
                            Path.Direction.CW);
                    canvas.drawPath(midPath, paint);

                    setRadii(0, 0, 0, 0);
                    // The gradient spans exactly the strip width, so the REPEAT tile mode never
                    // shows a second tile.
                    LinearGradient gradientPaint1 = new LinearGradient(
                                    left, bean.getTop(),
                                    left + bubblePadding, bean.getTop(),
                                    transparentColor, bean.getColor(), Shader.TileMode.REPEAT);
                    this.gradientPaint.setShader(gradientPaint1);
                    canvas.drawRect(new RectF(left, bean.getTop(),
                            left + bubblePadding, bean.getBottom()),
                            this.gradientPaint);

                    setRadii(0, 0, 0, 0);
                    LinearGradient gradientPaint2 = new LinearGradient(
                                    right - bubblePadding, bean.getTop(),
                                    right, bean.getTop(),
                                    bean.getColor(), transparentColor, Shader.TileMode.REPEAT);
                    this.gradientPaint.setShader(gradientPaint2);
                    canvas.drawRect(new RectF(right - bubblePadding, bean.getTop(),
                            right, bean.getBottom()),
                            this.gradientPaint);
                    break;
                default:
                    // Tag 0 and any other tag: a single rectangle with all four corners rounded by
                    // mRadius.
                    left = getBubbleLeft(bean);
                    right = getBubbleRight(bean);
                    setRadii(mRadius, mRadius, mRadius, mRadius);
                    paint = new Paint();
                    paint.setColor(bean.getColor());
                    RectF bubbleRect = new RectF(left, bean.getTop(),
                            right, bean.getBottom());
                    Path path = new Path();
                    path.addRoundRect(bubbleRect, cornerRadiiPort, Path.Direction.CW);
                    canvas.drawPath(path, paint);
            }
        }

        // Text beans are drawn in layout order with the shared paint. Each text branch sets its
        // own typeface, size and color, since these otherwise carry over from the previous bean.
        for (BubbleTextBean bean : textBeans) {
            // Color-circle beans become a dot of dotRadius centred on the bean's point, with no
            // right-to-left mirroring.
            if (bean.isColorCircle()) {
                getPaint().setColor(bean.getColor());
                canvas.drawCircle(bean.getTextX(), bean.getTextY(), dotRadius, getPaint());
            } else if (bean.isBubble()) {
                // Bubble text uses the medium font family named in resources; plain text below
                // uses the regular one.
                Typeface typeface = Typeface.create(getContext().getString(R.string.emui_text_font_family_medium), Typeface.NORMAL);
                getPaint().setTypeface(typeface);
                if (!actionMode) {
                    getPaint().setTextSize(bubbleTextSize);
                    getPaint().setColor(bean.getColor());
                    drawText(canvas, bean);
                    getPaint().setTextSize(textSize);
                } else {
                    getPaint().setTextSize(bubbleTextSize);
                    getPaint().setColor(bean.getColor());
                    drawText(canvas, bean);
                }
            } else {
                Typeface typeface = Typeface.create(getContext().getString(R.string.emui_text_font_family_regular), Typeface.NORMAL);
                getPaint().setTypeface(typeface);
                getPaint().setTextSize((createFragment || actionMode) ? bubbleTextSize : textSize);
                getPaint().setColor(bean.getColor());
                drawText(canvas, bean);
            }
        }
    }

    /**
     * For right-to-left locales, both the bracket glyph and the x position are mirrored; y is the
     * baseline recorded at layout.
     */
    public final void drawText(Canvas canvas, BubbleTextBean bean) {
        String text = bean.getText();
        String textTmp = mirrorBracket(text);
        float x = bean.getTextX();
        boolean isRtlLanguage = LocaleUtils.isRtlLanguage();
        if (isRtlLanguage) {
            x = measuredWidth - x;
        }
        canvas.drawText(textTmp, x, bean.getTextY(), getPaint());
    }

    /**
     * Fills widths only when the list is non-empty and the array has exactly one slot per segment;
     * otherwise the array is left untouched. Each segment is measured at the size
     * setMeasureTextSize picks for it, so afterwards the paint keeps the last segment's size.
     */
    public final void measureSegments(List<String> segments, float[] widths) {
        if (!ScenarioUtils.isEmpty(segments) && widths.length == segments.size()) {
            for (int i = 0; i < segments.size(); i++) {
                setMeasureTextSize(i);
                widths[i] = getPaint().measureText(segments.get(i));
            }
        }
    }

    /**
     * Out-of-range indexes count as zero width instead of throwing.
     */
    public final float widthAt(float[] widths, int index) {
        if (index >= 0 && index < widths.length) {
            return widths[index];
        }
        return 0.0F;
    }

    /**
     * Layout runs only when textBeans is empty and content is not, so it happens once after
     * construction or setText. Later measure passes, even with a new width, keep the existing
     * beans and only report the height. bubbleBeans must be set before the first layout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getSize(widthMeasureSpec) != 0) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (textBeans.size() == 0 && !TextUtils.isEmpty(content)) {
            /**
             * Text segmentation: consecutive characters of matching type are joined into one segment
             */
            List<String> strings = new ArrayList<>();
            CharType lastType = CharType.NULL;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < content.length(); i++) {
                char charAt = content.charAt(i);
                CharType type = CharType.getType(charAt);
                // A segment ends when the new character cannot follow the previous one. For
                // example, "Hi 5pm!" gives "Hi", " ", "5pm" and "!".
                if (!type.follows(lastType) && builder.length() > 0) {
                    strings.add(builder.toString());
                    builder.delete(0, builder.length());
                }
                builder.append(charAt);
                lastType = type;
            }
            if (builder.length() > 0) {
                strings.add(builder.toString());
            }
            textSegments = strings;
            // Resets the layout cursor for a fresh pass. lineCount starts at 1 because the first
            // line counts before any text is placed.
            currentLineWidth = 0.0F;
            continuesBubble = false;
            lineCount = 1;
            bubbleSegmentCount = 1;
            textX = 0.0F;
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            // Baseline that centres the font box in the first line: half the font height plus half
            // the line height minus the descent. For ascent -40, descent 10 and lineHeight 84,
            // this is 25 + 42 - 10 = 57, so glyphs span 17..67 around the line's middle at 42. The
            // metrics come from the paint's current size.
            textY = (fontMetrics.descent - fontMetrics.ascent) / 2.0F + (lineHeight / 2.0F - fontMetrics.descent);
            textWidth = 0.0F;
            // Add all bubbles to UI bubble list
            uiBubbles = new ArrayList<>();
            // A copy, so bubbleBeans itself is not consumed. indexOf on the original list gives
            // each bubble's position for the click callback.
            uiBubbles.addAll(bubbleBeans);
            // Must follow the textSegments assignment, since it measures those segments and may
            // split them.
            float[] textWidthArray = getMeasureList();
            // Character offset of the current segment's first character; it advances by the
            // segment's length after each segment.
            int size = 0;
            for (int index = 0; index < textWidthArray.length; index++) {
                // Character offset of the last character of this segment
                int endIndex = size;
                if (textSegments.get(index).length() != 1) {
                    endIndex = size + textSegments.get(index).length() - 1;
                }
                ListIterator<BubbleBean> beanIterator = uiBubbles.listIterator();
                // Only the first non-null bubble left in uiBubbles is considered. If the segment
                // ends before that bubble starts, or no bubble is left, the segment is laid out as
                // plain text at the end of this loop.
                while (true) {
                    if (beanIterator.hasNext()) {
                        BubbleBean bean = beanIterator.next();
                        if (bean == null) {
                            continue;
                        }

                        int bubbleIndex = bubbleBeans.indexOf(bean);
                        int beanStartIndex = bean.getUIStartIndex();
                        // UI end indexes are exclusive, so beanEndIndex is the bubble's last
                        // character; a bubble [5,8) covers offsets 5..7.
                        int beanEndIndex = bean.getUIEndIndex() - 1;
                        if (size > beanEndIndex) {
                            break;
                        }
                        // From here on, the segment overlaps the bubble. The branches below are
                        // chosen by where the bubble starts and ends relative to the segment's
                        // first character (size) and last character (endIndex).
                        if (endIndex >= beanStartIndex) {
                            if (beanStartIndex == size) {
                                // Holds for a bubble longer than one character that does not end
                                // exactly at the segment's last character. A one-character bubble,
                                // or one ending with the segment, goes to the else branch and
                                // takes the whole segment.
                                if (beanStartIndex != beanEndIndex && endIndex != beanEndIndex) {
                                    // The bubble's last character lies past this segment. For
                                    // example, for segment "ab" at offset 5 and bubble [5,10),
                                    // beanEndIndex 9 exceeds endIndex 6. Only text is placed now;
                                    // this line's background is added when the bubble wraps or
                                    // closes, starting at currentLineWidth.
                                    if (size >= beanEndIndex || beanEndIndex >= endIndex) {
                                        // The bubble starts here and continues past this segment
                                        continuesBubble = true;
                                        bubbleSegmentCount = 1;
                                        int widthStep = getSpacingBefore(index);
                                        float width = widthAt(textWidthArray, index);
                                        float lineWidth = textWidth;
                                        float bubbleLeft = lineWidth + (float) widthStep;
                                        float textStart;
                                        // Wraps when the gap, inner padding, text and right margin
                                        // do not fit. For example, textWidth 250, gap 8, padding
                                        // 14, width 40 and margin 14 sum to 326, over a width of
                                        // 300, so the text starts the next line at bubblePadding.
                                        if (bubbleLeft + bubblePadding + width + horizontalPadding > measuredWidth) {
                                            currentLineWidth = 0.0F;
                                            textX = bubblePadding;
                                            textY += lineSpacing + lineHeight;
                                            lineCount++;
                                            addBubbleText(index, textSegments.get(index), width, bean);
                                            textStart = bubblePadding;
                                        } else {
                                            currentLineWidth = bubbleLeft;
                                            textX = lineWidth + bubblePadding + (float) widthStep;
                                            addBubbleText(index, textSegments.get(index), width, bean);
                                            textStart = textX;
                                        }
                                        // The cursor stops right after the text; the closing
                                        // bubblePadding is added when the bubble closes.
                                        textWidth = textStart + width;
                                        break;
                                    }
                                    // The bubble starts here and ends inside this segment
                                    int beanUiLength = beanEndIndex - size + 1;
                                    String segmentText = textSegments.get(index);
                                    if (segmentText.length() > 1) {
                                        setMeasureTextSize(index);
                                        String beanTextInBubble = StringUtils2.safeSubstring(segmentText, 0, beanUiLength);
                                        String beanTextAfterBubble = StringUtils2.substringFrom(segmentText, beanUiLength);
                                        float beforeWidth = getPaint().measureText(beanTextInBubble);
                                        float afterWidth = getPaint().measureText(beanTextAfterBubble);
                                        // A lone trailing space adds no width and is not drawn.
                                        if (" ".equals(beanTextAfterBubble)) {
                                            afterWidth = 0.0F;
                                        }
                                        int color = getBubbleColor(bean);
                                        int beanBeforeSpacing = getSpacingBefore(index);
                                        float lineWidth = textWidth;
                                        float paddings = bubblePadding * 2;
                                        float spacing = beanBeforeSpacing;
                                        // The bubble and the text after it stay on one line. If,
                                        // with both paddings and the spacing, they overflow, both
                                        // move to a new line.
                                        if (lineWidth + paddings + spacing + beforeWidth + afterWidth > measuredWidth) {
                                            // lineCount and currentLineWidth change before
                                            // createBubbleBg, which reads them for the rectangle's
                                            // line and left edge.
                                            lineCount++;
                                            currentLineWidth = 0.0F;
                                            float bubbleRight = paddings + beforeWidth;
                                            bubbleBackgrounds.add(createBubbleBg(bubbleRight, 0, color, bubbleIndex, bean));
                                            textX = bubblePadding;
                                            textY += lineSpacing + lineHeight;
                                            addBubbleText(index, textSegments.get(index), beforeWidth, bean);
                                            // The spacing used before the bubble is added again
                                            // after it.
                                            textWidth = bubbleRight + spacing;
                                        } else {
                                            currentLineWidth = lineWidth + spacing;
                                            float bubbleRight = currentLineWidth + paddings + beforeWidth;
                                            bubbleBackgrounds.add(createBubbleBg(bubbleRight, 0, color, bubbleIndex, bean));
                                            textX = textWidth + spacing + bubblePadding;
                                            addBubbleText(index, textSegments.get(index), beforeWidth, bean);
                                            textWidth = bubbleRight + spacing;
                                        }

                                        if (!" ".equals(beanTextAfterBubble)) {
                                            textX = textWidth;
                                            addPlainText(index, beanTextAfterBubble, afterWidth);
                                        }
                                    }
                                } else {
                                    // The bubble starts here and ends with this segment
                                    int color = getBubbleColor(bean);
                                    int spacing = getSpacingBefore(index);
                                    // lineWidth already includes both paddings. With textWidth 0,
                                    // spacing 0, width 50 and padding 14, the background spans
                                    // 0..78, the text starts at 14 and the cursor ends at 78.
                                    float lineWidth = textWidth + bubblePadding * 2;
                                    float spacingWidth = spacing;
                                    float bubbleRight;
                                    if (widthAt(textWidthArray, index) + (lineWidth + spacingWidth) > measuredWidth) {
                                        lineCount++;
                                        currentLineWidth = 0.0F;
                                        float paddings = bubblePadding * 2;
                                        bubbleRight = widthAt(textWidthArray, index) + paddings;
                                        bubbleBackgrounds.add(createBubbleBg(bubbleRight, 0, color, bubbleIndex, bean));
                                        textX = bubblePadding;
                                        textY += lineSpacing + lineHeight;
                                    } else {
                                        currentLineWidth = textWidth + spacingWidth;
                                        float paddings = currentLineWidth + bubblePadding * 2;
                                        bubbleRight = widthAt(textWidthArray, index) + paddings;
                                        bubbleBackgrounds.add(createBubbleBg(bubbleRight, 0, color, bubbleIndex, bean));
                                        textX = textWidth + spacingWidth + bubblePadding;
                                    }

                                    addBubbleText(index, textSegments.get(index), widthAt(textWidthArray, index), bean);
                                    textWidth = bubbleRight + spacingWidth;
                                }
                            } else {
                                // Bubble starts after this segment's first character; startOffset
                                // is the number of the segment's characters that come before the
                                // bubble.
                                if (size < beanStartIndex && beanStartIndex <= endIndex) {
                                    // The bubble starts inside this segment
                                    int startOffset = beanStartIndex - size;
                                    // On the last segment nothing later can close the bubble, so
                                    // the leading text is placed as plain text and the rest as a
                                    // closed one-line bubble (tag 0).
                                    if (index == textSegments.size() - 1) {
                                        String beanLeftCloseText = textSegments.get(index);
                                        if (beanLeftCloseText.length() <= 1) {
                                            break;
                                        }

                                        setMeasureTextSize(index);
                                        String beanTextBeforeBubble = StringUtils2.safeSubstring(beanLeftCloseText, 0, startOffset);
                                        String beanTextInBubble = StringUtils2.substringFrom(beanLeftCloseText, startOffset);
                                        float beanInBubbleWidth = getPaint().measureText(beanTextInBubble);
                                        float beanBeforeBubbleWidth = getPaint().measureText(beanTextBeforeBubble);
                                        if (" ".equals(beanTextBeforeBubble)) {
                                            beanBeforeBubbleWidth = 0.0F;
                                        }

                                        int color = getBubbleColor(bean);
                                        int spacing = getSpacingBefore(index);
                                        // addTextBean places the leading text and may wrap it to a
                                        // new line, moving textWidth before the bubble's fit test
                                        // below.
                                        addTextBean(beanBeforeBubbleWidth, beanTextBeforeBubble, index, textColor);
                                        float lineWidth = textWidth;
                                        float paddings = bubblePadding * 2;
                                        float spacingWidth = spacing;
                                        float beanBeforeBubbleRight;
                                        if (lineWidth + paddings + spacingWidth + beanInBubbleWidth > measuredWidth) {
                                            lineCount++;
                                            currentLineWidth = 0.0F;
                                            beanBeforeBubbleRight = paddings + beanInBubbleWidth;
                                            bubbleBackgrounds.add(createBubbleBg(beanBeforeBubbleRight, 0, color,
                                                    bubbleIndex, bean));
                                            textX = bubblePadding;
                                            textY += lineSpacing + lineHeight;
                                        } else {
                                            currentLineWidth = lineWidth + spacingWidth;
                                            beanBeforeBubbleRight = currentLineWidth + paddings + beanInBubbleWidth;
                                            bubbleBackgrounds.add(createBubbleBg(beanBeforeBubbleRight, 0, color,
                                                    bubbleIndex, bean));
                                            textX = textWidth + spacingWidth + bubblePadding;
                                        }
                                        addBubbleText(index, beanTextInBubble, beanInBubbleWidth, bean);
                                        textWidth = beanBeforeBubbleRight + spacingWidth;
                                        break;
                                    }
                                    // Not the last segment: the leading text is placed as plain
                                    // text, and the bubble opens to continue into later segments,
                                    // with a fixed gapWidth before it.
                                    String beanTextBeforeClose = textSegments.get(index);
                                    if (beanTextBeforeClose.length() <= 1) {
                                        break;
                                    }
                                    setMeasureTextSize(index);
                                    String full = StringUtils2.safeSubstring(beanTextBeforeClose, 0, startOffset);
                                    float beanWidthBeforeBubble = getPaint().measureText(full);
                                    if (" ".equals(full)) {
                                        beanWidthBeforeBubble = 0.0F;
                                    }
                                    addTextBean(beanWidthBeforeBubble, full, index, textColor);
                                    continuesBubble = true;
                                    bubbleSegmentCount = 1;
                                    int padding = gapWidth;
                                    String beanTextInBubble = StringUtils2.substringFrom(beanTextBeforeClose, startOffset);
                                    float beanInBubbleWidth = getPaint().measureText(beanTextInBubble);
                                    float lineWidth = textWidth;
                                    float bubbleLeft = lineWidth + (float) padding;
                                    float horizontal;
                                    // Same fit test as when a bubble opens at a segment's start.
                                    if (bubbleLeft + bubblePadding + beanInBubbleWidth + horizontalPadding > measuredWidth) {
                                        currentLineWidth = 0.0F;
                                        textX = bubblePadding;
                                        textY += lineSpacing + lineHeight;
                                        lineCount++;
                                        addBubbleText(index, beanTextInBubble, beanInBubbleWidth, bean);
                                        horizontal = bubblePadding;
                                    } else {
                                        currentLineWidth = bubbleLeft;
                                        textX = lineWidth + bubblePadding + (float) padding;
                                        addBubbleText(index, beanTextInBubble, beanInBubbleWidth, bean);
                                        horizontal = textX;
                                    }

                                    textWidth = horizontal + beanInBubbleWidth;
                                    break;
                                }
                                // The bubble started in an earlier segment and ends with this
                                // segment's last character, so it closes here.
                                if (beanEndIndex == endIndex) {
                                    // The bubble ends with this segment
                                    int color = getBubbleColor(bean);
                                    continuesBubble = false;
                                    float width = widthAt(textWidthArray, index);
                                    float lineWidth = textWidth;
                                    // Closes on this line when the text, the closing padding and
                                    // the gap after it fit. Otherwise this line's piece is closed
                                    // and the final piece goes on a new line.
                                    if (lineWidth + width + gapWidth + bubblePadding > measuredWidth) {
                                        // newBubbleLine ends this line's piece at textWidth +
                                        // horizontalPadding and moves lineCount and
                                        // currentLineWidth to the next line. The tag-2 piece
                                        // created next therefore spans 0 to horizontalPadding +
                                        // width + bubblePadding on the new line.
                                        newBubbleLine(color, bubbleIndex, bean);
                                        float bubbleRight = horizontalPadding + width + bubblePadding;
                                        bubbleBackgrounds.add(createBubbleBg(bubbleRight, 2, color, bubbleIndex, bean));

                                        textX = horizontalPadding;
                                        textY += lineSpacing + lineHeight;
                                        addBubbleText(index, textSegments.get(index), width, bean);
                                        textWidth = bubbleRight + gapWidth;
                                    } else {
                                        textX = lineWidth;
                                        addBubbleText(index, textSegments.get(index), width, bean);
                                        float bubbleRight = textWidth + width + bubblePadding;
                                        // Tag 0 when the bubble never wrapped, 2 when this is its
                                        // last line. The left edge is currentLineWidth, where the
                                        // bubble's piece on this line began.
                                        bubbleBackgrounds.add(createBubbleBg(bubbleRight, bubbleSegmentCount == 1 ? 0 : 2,
                                                color, bubbleIndex, bean));
                                        textWidth = bubbleRight + gapWidth;
                                    }

                                    // No bubble is now in progress; the next bubble opens with a
                                    // count of 1.
                                    bubbleSegmentCount = 0;
                                    // The bubble is complete, so the next segment looks at the
                                    // following bubble.
                                    beanIterator.remove();
                                    break;
                                }
                                // Given the earlier checks, this means the bubble covers the whole
                                // segment and goes on past it.
                                if (size > beanEndIndex || beanEndIndex >= endIndex) {
                                    // The whole segment lies inside a bubble
                                    if (continuesBubble) {
                                        float lineWidth = textWidth;
                                        float beanLeftWidth = widthAt(textWidthArray, index) + lineWidth;
                                        float padding = horizontalPadding;
                                        float textStart;
                                        if (beanLeftWidth + padding > measuredWidth) {
                                            float temple = textWidth + padding;
                                            bubbleBackgrounds.add(createBubbleBg(temple, bubbleSegmentCount > 1 ? 3 : 1,
                                                    getBubbleColor(bean), bubbleIndex, bean));
                                            textY += lineSpacing + lineHeight;
                                            textX = horizontalPadding;
                                            addBubbleText(index, textSegments.get(index), widthAt(textWidthArray, index), bean);
                                            currentLineWidth = 0.0F;
                                            // Incremented only after the closing piece above was
                                            // created, so that piece stays on the old line.
                                            lineCount++;
                                            bubbleSegmentCount++;
                                            textStart = horizontalPadding;
                                        } else {
                                            textX = textWidth;
                                            addBubbleText(index, textSegments.get(index),
                                                    widthAt(textWidthArray, index), bean);
                                            textStart = textWidth;
                                        }
                                        textWidth = widthAt(textWidthArray, index) + textStart;
                                        break;
                                    }
                                    // With no bubble open, the segment is laid out as ordinary
                                    // text.
                                    addBubbleSegment(textWidthArray, index, textColor);
                                    break;
                                }
                                // The bubble ends inside this segment
                                int beanUiLength = beanEndIndex - size + 1;
                                String beanTextBeforeClose = textSegments.get(index);
                                if (beanTextBeforeClose.length() > 1) {
                                    setMeasureTextSize(index);
                                    String beanTextInBubble = StringUtils2.safeSubstring(beanTextBeforeClose, 0, beanUiLength);
                                    String beanTextAfterBubble = StringUtils2.substringFrom(beanTextBeforeClose, beanUiLength);
                                    float beanWidthInBubble = getPaint().measureText(beanTextInBubble);
                                    float leftTextWidth = getPaint().measureText(beanTextAfterBubble);
                                    int color = getBubbleColor(bean);
                                    continuesBubble = false;
                                    float lineWidth = textWidth;
                                    // The wrap test also counts the plain text that follows,
                                    // keeping it on the bubble's closing line.
                                    if (lineWidth + beanWidthInBubble + gapWidth + bubblePadding + leftTextWidth > measuredWidth) {
                                        newBubbleLine(color, bubbleIndex, bean);
                                        float bubbleRight = horizontalPadding + beanWidthInBubble + bubblePadding;
                                        bubbleBackgrounds.add(createBubbleBg(bubbleRight, 2, color, bubbleIndex, bean));
                                        textX = horizontalPadding;
                                        textY += lineSpacing + lineHeight;
                                        addBubbleText(index, beanTextInBubble, beanWidthInBubble, bean);
                                        // The cursor moves past the closing padding and gapWidth,
                                        // where addPlainText puts the rest of the segment.
                                        textX = textWidth = bubbleRight + gapWidth;
                                    } else {
                                        textX = lineWidth;
                                        addBubbleText(index, beanTextInBubble, beanWidthInBubble, bean);
                                        float bubbleRight = textWidth + beanWidthInBubble + bubblePadding;
                                        bubbleBackgrounds.add(createBubbleBg(bubbleRight,
                                                bubbleSegmentCount == 1 ? 0 : 2, color, bubbleIndex, bean));
                                        textX = textWidth = bubbleRight + gapWidth;
                                    }

                                    addPlainText(index, beanTextAfterBubble, leftTextWidth);
                                    bubbleSegmentCount = 0;
                                }
                            }
                            // Reached after the cases that place the bubble's last character in
                            // this segment. Removing the bubble moves the next segment on to the
                            // following bubble.
                            beanIterator.remove();
                            break;
                        }
                    }
                    // Plain text outside any bubble
                    addBubbleSegment(textWidthArray, index, textColor);
                    break;
                }
                size += textSegments.get(index).length();
            }
        }
        // The height covers lineCount boxes and the gaps between them: 3 lines of 84 px with 36 px
        // spacing give 252 + 72 = 324. With lineCount 0, left by setText for empty text, the
        // formula is negative and Math.max reports 0.
        setMeasuredDimension(measuredWidth, Math.max(0, lineHeight * lineCount + (lineCount - 1) * lineSpacing));
    }

    /**
     * Closes an open bubble's piece on the current line, extending it by horizontalPadding past
     * textWidth so the fade strip follows the text. The count going from 1 to 2 gives tag 1 (first
     * line); any higher count gives tag 3 (middle line). It then moves rectangle placement to a
     * new line; callers still advance textY and textX themselves.
     */
    public final void newBubbleLine(int color, int bubbleIndex, BubbleBean bean) {
        List<BubbleBgBean> bubbleBgList;
        final float bubbleBgRight = textWidth + horizontalPadding;
        if (++bubbleSegmentCount > 2) {
            bubbleBgList = bubbleBackgrounds;
            bubbleBgList.add(createBubbleBg(bubbleBgRight, 3, color, bubbleIndex, bean));
        } else {
            bubbleBgList = bubbleBackgrounds;
            bubbleBgList.add(createBubbleBg(bubbleBgRight, 1, color, bubbleIndex, bean));
        }

        lineCount++;
        currentLineWidth = 0.0F;
    }

    /**
     * Places plain text in the given color at the cursor. If it would pass measuredWidth, it wraps
     * to x 0 on the next line, and the cursor always ends after the text. For example, textWidth
     * 280, width 40 and measuredWidth 300 put the text at 0 on a new line, with textWidth 40.
     */
    public final void addTextBean(float tmpWidth, String str, int index, int color) {
        BubbleTextBean beanBeforeBubble = new BubbleTextBean(index);
        textX = textWidth;
        if (textX + tmpWidth > (float) measuredWidth) {
            textX = 0.0F;
            textY += lineHeight + lineSpacing;
            textWidth = tmpWidth;
            lineCount++;
        } else {
            textWidth += tmpWidth;
        }
        beanBeforeBubble.setTextX(textX);
        beanBeforeBubble.setTextY(textY);
        beanBeforeBubble.setColor(color);
        beanBeforeBubble.setCharWidth(tmpWidth);
        beanBeforeBubble.setText(str);
        textBeans.add(beanBeforeBubble);
    }

    /**
     * Appends text in textColor at the current textX with no wrap check, then advances textWidth;
     * callers must set textX first.
     */
    public final void addPlainText(int index, String full, float beanBeforeBubbleWidth) {
        BubbleTextBean afterBubble = new BubbleTextBean(index);
        afterBubble.setTextX(textX);
        afterBubble.setTextY(textY);
        afterBubble.setColor(textColor);
        afterBubble.setText(full);
        afterBubble.setCharWidth(beanBeforeBubbleWidth);
        afterBubble.setBubble(false);
        textBeans.add(afterBubble);
        textWidth += beanBeforeBubbleWidth;
    }

    /**
     * Records bubble text at the current textX/textY in the bubble's own text color, with the
     * bubble's type and [start, end) range. It does not move the cursor; callers update textWidth.
     */
    public final void addBubbleText(int index, String text, float width, BubbleBean bean) {
        BubbleTextBean beanBeforeBubble = new BubbleTextBean(index);
        beanBeforeBubble.setTextX(textX);
        beanBeforeBubble.setTextY(textY);
        beanBeforeBubble.setColor(bean.getBubbleColorInt());

        beanBeforeBubble.setText(text);
        beanBeforeBubble.setCharWidth(width);
        beanBeforeBubble.setBubble(true);
        beanBeforeBubble.setBubbleType(bean.getBubbleType());
        beanBeforeBubble.setBubStartIndex(bean.getUIStartIndex());
        beanBeforeBubble.setBubEndIndex(bean.getUIEndIndex());
        textBeans.add(beanBeforeBubble);
    }

    /**
     * Same as addTextBean, but for a whole segment: the width comes from textWidthArray and the
     * text from textSegments.
     */
    public final void addBubbleSegment(float[] textWidthArray, int index, int color) {
        BubbleTextBean tmpTextBean = new BubbleTextBean(index);
        textX = textWidth;
        if (textX + widthAt(textWidthArray, index) > measuredWidth) {
            textX = 0.0F;
            this.textY += lineHeight + lineSpacing;
            textWidth = widthAt(textWidthArray, index);
            lineCount++;
        } else {
            textWidth += widthAt(textWidthArray, index);
        }
        tmpTextBean.setTextX(textX);
        tmpTextBean.setTextY(textY);
        tmpTextBean.setColor(color);
        tmpTextBean.setCharWidth(widthAt(textWidthArray, index));
        tmpTextBean.setText(textSegments.get(index));
        textBeans.add(tmpTextBean);
    }

    /**
     * Shape for a piece that opens its line: a solid body from left + bubblePadding to right with
     * the right corners rounded. A strip of bubblePadding on the left fades from transparent into
     * the bubble color.
     */
    public final void drawBubbleRound(@NonNull Canvas canvas, BubbleBgBean bean) {
        float left = getBubbleLeft(bean);
        float right = getBubbleRight(bean);
        Path path = new Path();
        setRadii(0.0F, 0.0F, mRadius, mRadius);
        Paint paint = new Paint();
        paint.setColor(bean.getColor());
        RectF bubbleRect = new RectF(left + bubblePadding, bean.getTop(), right, bean.getBottom());
        path.addRoundRect(bubbleRect, cornerRadiiPort, Path.Direction.CW);
        canvas.drawPath(path, paint);

        setRadii(0, 0, 0, 0);
        LinearGradient gradientPaint1 = new LinearGradient(left, bean.getTop(), left + bubblePadding, bean.getTop(),
                transparentColor, bean.getColor(), Shader.TileMode.REPEAT);
        this.gradientPaint.setShader(gradientPaint1);
        canvas.drawRect(new RectF(left, bean.getTop(), left + bubblePadding, bean.getBottom()), this.gradientPaint);
    }

    /**
     * Shape for a piece that runs to the end of its line: a solid body with rounded left corners
     * up to right - bubblePadding, then a strip fading from the bubble color to transparent.
     */
    public final void drawBubble(@NonNull Canvas canvas, BubbleBgBean bean) {
        float left = getBubbleLeft(bean);
        float right = getBubbleRight(bean);
        float bubbleRight = right - bubblePadding;
        setRadii(mRadius, mRadius, 0, 0);
        // draw rectangle
        Paint paint = new Paint();
        paint.setColor(bean.getColor());
        Path path = new Path();
        path.addRoundRect(left, bean.getTop(), bubbleRight, bean.getBottom(), cornerRadiiPort, Path.Direction.CW);
        canvas.drawPath(path, paint);

        setRadii(0, 0, 0, 0);
        LinearGradient gradientPaint1 = new LinearGradient(
                        bubbleRight, bean.getTop(),
                        right, bean.getTop(),
                        bean.getColor(), transparentColor, Shader.TileMode.REPEAT);
        this.gradientPaint.setShader(gradientPaint1);
        canvas.drawRect(new RectF(bubbleRight, bean.getTop(), right, bean.getBottom()), this.gradientPaint);
    }

    /**
     * Takes effect at the next layout and draw; it does not request either.
     */
    public void setAction(boolean select) {
        actionMode = select;
    }

    /**
     * Requests layout but keeps the existing beans, so the new bubbles are laid out only once
     * setText has emptied textBeans.
     */
    public void setBubbles(List<BubbleBean> bubbleBeans) {
        this.bubbleBeans = bubbleBeans;
        requestLayout();
    }

    /**
     * Like setAction, only read by later layout, drawing and taps.
     */
    public void setCreateFragment(boolean createFragment) {
        this.createFragment = createFragment;
    }

    /**
     * An explicit background color string on the bubble wins. Otherwise the default bubble color
     * resource is used in normal mode, and disabledColor in actionMode or createFragment.
     */
    public final int getBubbleColor(BubbleBean bean) {
        String bubbleBackgroundColor = bean.getBubbleBackgroundColor();
        if (bubbleBackgroundColor != null) {
            return SceneWindowStyleUtils.parseColor(bubbleBackgroundColor);
        }
        if (!actionMode && !createFragment) {
            return getResources().getColor(R.color.hiscenario_bubble_background_color);
        }
        return disabledColor;
    }

    public final BubbleBgBean createBubbleBg(float right, int tag, int color, int bubbleIndex, BubbleBean bean) {
        return new BubbleBgBean.Builder()
                .setLeft(currentLineWidth)
                .setTop((lineHeight + lineSpacing) * (lineCount - 1))
                .setRight(right)
                .setBottom((lineHeight + lineSpacing) * lineCount - lineSpacing)
                .setBubbleTag(tag)
                .setStartIndex(bean.getUIStartIndex())
                .setEndIndex(bean.getUIEndIndex() - 1)
                .setColor(color)
                .setBubbleIndex(bubbleIndex)
                .setBubbleBean(bean).build();
    }

    /**
     * Parameters come in left-top, left-bottom, right-top, right-bottom order but are written in
     * the path's clockwise order from top-left, with both radii of a corner equal. For example,
     * setRadii(r, r, 0, 0) rounds the two left corners.
     */
    public final void setRadii(float leftTop, float leftBottom, float rightTop, float rightBottom) {
        cornerRadiiPort[0] = leftTop;
        cornerRadiiPort[1] = leftTop;
        cornerRadiiPort[2] = rightTop;
        cornerRadiiPort[3] = rightTop;
        cornerRadiiPort[4] = rightBottom;
        cornerRadiiPort[5] = rightBottom;
        cornerRadiiPort[6] = leftBottom;
        cornerRadiiPort[7] = leftBottom;
    }

    /**
     * Returns gapWidth when the segment's first character offset is non-zero and equals a bubble's
     * start. Bubbles are checked in list order. The scan stops with 0 at the first bubble after
     * the first whose start is one past the previous bubble's UI end index. For example, with
     * bubbles [0,3) and [4,6), offset 4 gives 0, because the second bubble meets that rule before
     * it can match.
     */
    public final int getSpacingBefore(int index) {
        int res = 0;
        for (int i = 0; i < bubbleBeans.size(); i++) {
            int bubbleStartIndex = bubbleBeans.get(i).getUIStartIndex();
            int endIndex = getCharOffset(index);

            if (i > 0 && bubbleStartIndex - 1 == bubbleBeans.get(i - 1).getUIEndIndex()) {
                res = 0;
                break;
            }

            if (endIndex != 0 && endIndex == bubbleStartIndex) {
                res = gapWidth;
                break;
            }
        }
        return res;
    }

    /**
     * Character offset of a segment's first character: the summed lengths of the earlier segments,
     * or 0 for the first.
     */
    public final int getCharOffset(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += textSegments.get(i).length();
        }
        return offset;
    }

    /**
     * ACTION_DOWN is consumed so that the matching ACTION_UP is delivered; other actions go to the
     * superclass.
     */
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            // A pending click in any instance blocks hit-testing.
            if (clickFlag) {
                return true;
            }

            Iterator<BubbleBgBean> iterator = bubbleBackgrounds.iterator();
            BubbleBgBean bgBOld;
            boolean hasExist = false;
            // Backgrounds are tested in layout order in mirrored coordinates, edges included, and
            // only the first hit is handled.
            while (iterator.hasNext() && !hasExist) {
                bgBOld = iterator.next();

                float left = getBubbleLeft(bgBOld);
                float top = bgBOld.getTop();
                float right = getBubbleRight(bgBOld);
                float bottom = bgBOld.getBottom();
                int uiStartIndex = bgBOld.getStartIndex();
                int uiEndIndex = bgBOld.getEndIndex();

                if (left <= x && x <= right && top <= y && y <= bottom) {
                    hasExist = true;
                    // Notifying the listener also sets the shared clickFlag, blocking further taps
                    // until it is cleared.
                    if (clickListener != null) {
                        clickFlag = true;
                        clickListener.onBubbleClick(bgBOld.getBubbleBean(), bgBOld.getBubbleIndex());
                    }

                    // Returning false here skips the recoloring, although the listener has already
                    // been told.
                    if (clickDisabled) {
                        return false;
                    }

                    // Every background is reset first: light-ring bubbles without a purchase guide
                    // turn white, and the rest turn disabledColor in actionMode or createFragment
                    // and white otherwise. Each piece with the tapped piece's start and end,
                    // covering all lines of the same bubble, then takes selectedColor unless its
                    // bubble keeps its color.
                    for (int i = 0; i < bubbleBackgrounds.size(); i++) {
                        BubbleBgBean bgCur = bubbleBackgrounds.get(i);
                        BubbleBean curBubbleBean = bgCur.getBubbleBean();
                        if (BubbleDialogController.isLightRingBubble(curBubbleBean) && !curBubbleBean.isNeedPurchaseGuide()) {
                            bgCur.setColor(whiteColor);
                        } else {
                            bubbleBackgrounds.get(i).setColor(actionMode || createFragment ? disabledColor : whiteColor);
                        }

                        if (uiStartIndex == bgCur.getStartIndex() && uiEndIndex == bgCur.getEndIndex()) {
                            if (!bgCur.getBubbleBean().isNeedKeepWhenClick()) {
                                bubbleBackgrounds.get(i).setColor(selectedColor);
                            }
                        }
                    }

                    for (int i = 0; i < textBeans.size(); i++) {
                        BubbleTextBean bean = textBeans.get(i);
                        int bubbleStartIndex = bean.getBubStartIndex();
                        int bubbleEndIndex = bean.getBubEndIndex();
                        // Text beans hold an exclusive end and backgrounds an inclusive one, hence
                        // the - 1. Matching bubble text turns linkColor unless the tapped bubble
                        // keeps its color; the scan stops at the first matching bean still in
                        // textColor.
                        if (bubbleStartIndex == uiStartIndex && uiEndIndex == bubbleEndIndex - 1) {
                            if (!bgBOld.getBubbleBean().isNeedKeepWhenClick()) {
                                int color = textBeans.get(i).getColor();
                                if (color != textColor) {
                                    textBeans.get(i).setColor(linkColor);
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    invalidate();
                }
            }
            // Reports the event as handled only when a bubble was hit.
            return hasExist;
        }
        return super.onTouchEvent(event);
    }

    /**
     * disable suppresses recoloring on tap; the listener, when set, is still called.
     */
    public void setClickListener(boolean disable, BubbleClickListener listener) {
        clickDisabled = disable;
        clickListener = listener;
    }

    /**
     * Stores the text and empties both layout lists so the next onMeasure lays it out again.
     * lineCount 0 lets empty text measure to a height of 0.
     */
    public void setText(String text) {
        content = text;
        lineCount = 0;
        textBeans.clear();
        bubbleBackgrounds.clear();
        requestLayout();
    }

    public interface BubbleClickListener {
        /**
         * bubble click callback
         *
         * @param bean        {@link BubbleBean}
         * @param bubbleIndex index of the clicked bubble
         */
        void onBubbleClick(BubbleBean bean, int bubbleIndex);
    }

    /**
     * Character kinds for text segmentation: latin letters and digits join into one word segment;
     * every other character stands alone.
     */
    public enum CharType {
        /**
         * NULL only seeds segmentation, so that the first character always starts a segment.
         */
        NULL, WORD, OTHER;

        /**
         * Accented letters and letters of other scripts count as OTHER, so each forms a
         * one-character segment.
         */
        public static CharType getType(char ch) {
            boolean isWord = (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9');
            return isWord ? WORD : OTHER;
        }

        public boolean follows(CharType previous) {
            return this == WORD && previous == WORD;
        }
    }
}
