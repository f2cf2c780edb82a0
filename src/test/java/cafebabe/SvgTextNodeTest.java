/*
 * Exercises SvgTextNode's text drawing and paint setup, with React Native props supplied by
 * dynamic proxies instead of real bridge objects. RecordingCanvas logs every text draw with the
 * paint's style and alpha. From that log the tests see the fill pass before the stroke pass, the
 * opacity applied and whether saves balance restores. Further tests cover the skipping of
 * near-invisible or missing text, the shadow placed on the paint, and how alignment and font props
 * are mapped onto a Paint.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SvgTextNodeTest {
    /** Records text draws and save/restore calls, with the paint style and alpha at each draw. */
    private static final class RecordingCanvas extends Canvas {
        /**
         * One entry per text draw, as STYLE:alpha:text@x,y; draws along a path are prefixed
         * "path".
         */
        final List<String> draws = new ArrayList<>();
        int saves;
        int restores;

        @Override
        public int save() {
            saves++;
            return super.save();
        }

        @Override
        public void restore() {
            // Only counts; the tests compare this number with saves.
            restores++;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            draws.add(paint.getStyle() + ":" + Color.alpha(paint.getColor()) + ":" + text + "@" + x + "," + y);
        }

        @Override
        public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
            draws.add("path " + paint.getStyle() + ":" + text);
        }
    }

    /**
     * Keys and values alternate, so the argument count must be even. getDouble converts any
     * Number, so the Integer 20 reads as 20.0, and every other method returns the raw value stored
     * for its first argument.
     */
    private static ReadableMap map(Object... keysAndValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return (ReadableMap) Proxy.newProxyInstance(ReadableMap.class.getClassLoader(),
            new Class<?>[] {ReadableMap.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "hasKey":
                        return values.containsKey(args[0]);
                    case "getDouble":
                        return ((Number) values.get(args[0])).doubleValue();
                    default:
                        return values.get(args[0]);
                }
            });
    }

    /**
     * size and getDouble are answered from the list; getDouble converts Integer items such as 1
     * and 0 to doubles, and every other getter returns the raw item at the given index.
     */
    private static ReadableArray array(Object... items) {
        List<Object> list = Arrays.asList(items);
        return (ReadableArray) Proxy.newProxyInstance(ReadableArray.class.getClassLoader(),
            new Class<?>[] {ReadableArray.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "size":
                        return list.size();
                    case "getDouble":
                        return ((Number) list.get((Integer) args[0])).doubleValue();
                    default:
                        return list.get((Integer) args[0]);
                }
            });
    }

    @Test
    public void linesAreJoinedAndDrawnFilledThenStrokedBelowTheTopAndFaintOrEmptyTextDrawsNothing() {
        SvgTextNode node = new SvgTextNode();
        node.setFrame(map("lines", array("Living", "Room")));
        node.setFill(array(1, 0, 0, 1));
        node.setStroke(array(0, 0, 1, 1));
        RecordingCanvas canvas = new RecordingCanvas();
        // An ascent of -9 moves the baseline to y = 9, so the top of the text lies at y = 0.
        Paint paint = new Paint() {
            @Override
            public float ascent() {
                return -9f;
            }
        };

        // Opacity 0.5 scales the stroke alpha: a fourth component of 1 gives 255 × 0.5 = 127.5,
        // which comes out as 127.
        node.draw(canvas, paint, 0.5f);

        assertEquals(2, canvas.draws.size());
        assertTrue(canvas.draws.get(0).startsWith("FILL:"));
        // Both lines are joined with a newline into one draw call at x 0, y 9.
        assertTrue(canvas.draws.get(0).endsWith(":Living\nRoom@0.0,9.0"));
        assertEquals("STROKE:127:Living\nRoom@0.0,9.0", canvas.draws.get(1));
        // Every save made during the draw is matched by a restore.
        assertEquals(canvas.saves, canvas.restores);
        // A completed draw clears the unseen-updates flag.
        assertFalse(node.hasUnseenUpdates);

        RecordingCanvas faint = new RecordingCanvas();
        // Opacity 0.01 draws nothing. The next two frames, with an empty lines array and with no
        // lines key at all, draw nothing either.
        node.draw(faint, paint, 0.01f);
        node.setFrame(map("lines", array()));
        node.hasUnseenUpdates = true;
        node.draw(faint, paint, 1f);
        node.setFrame(map());
        node.draw(faint, paint, 1f);
        assertTrue(faint.draws.isEmpty());
        assertEquals(0, faint.saves);
        // None of these draws saved the canvas or cleared the flag set true above, so they return
        // before doing any work.
        assertTrue(node.hasUnseenUpdates);
    }

    @Test
    public void aShadowedTextIsDrawnWithItsShadow() {
        SvgTextNode node = new SvgTextNode();
        node.setFrame(map("lines", array("Hall")));
        node.setFill(array(1, 1, 1, 1));
        node.setShadowOpacity(0.5f);
        node.setShadowRadius(3f);
        node.setShadowColor(Color.BLACK);
        List<Float> shadowRadii = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Robolectric's shadow paint exposes the shadow radius that was set on the paint
                // at draw time.
                shadowRadii.add(Shadows.shadowOf(paint).getShadowRadius());
            }
        };

        node.draw(canvas, new Paint(), 1f);

        // Only one draw, since no stroke is set, and it carries the radius of 3.
        assertEquals(Arrays.asList(3f), shadowRadii);
    }

    @Test
    public void alignmentAndFontPropsSetThePaintAndUnknownAlignmentKeepsThePrevious() {
        SvgTextNode node = new SvgTextNode();
        Paint paint = new Paint();
        // In this test alignment 2 gives CENTER, 1 gives RIGHT and 0 gives LEFT.
        node.setAlignment(2);
        node.setFrame(map("font", map("fontSize", 20, "fontWeight", "bold", "fontStyle", "italic")));
        node.applyTextPropertiesToPaint(paint);
        assertEquals(Paint.Align.CENTER, paint.getTextAlign());
        // The font size is multiplied by the node's scale.
        assertEquals(20f * node.mScale, paint.getTextSize(), 1e-4f);
        // Bold together with italic gives BOLD_ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, paint.getTypeface().getStyle());

        node.setAlignment(1);
        node.setFrame(map("font", map("fontStyle", "italic")));
        node.applyTextPropertiesToPaint(paint);
        assertEquals(Paint.Align.RIGHT, paint.getTextAlign());
        // With no fontSize given, the size falls back to 12, scaled.
        assertEquals(12f * node.mScale, paint.getTextSize(), 1e-4f);
        // Only italic is asked for, and bold does not carry over from the previous apply.
        assertEquals(Typeface.ITALIC, paint.getTypeface().getStyle());

        // The unknown value 7 leaves the earlier RIGHT in place.
        node.setAlignment(7);
        node.setFrame(map("font", map("fontWeight", "bold")));
        node.applyTextPropertiesToPaint(paint);
        assertEquals(Paint.Align.RIGHT, paint.getTextAlign());
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());

        node.setAlignment(0);
        // The frame from before, asking for bold, is still set; only the alignment changes.
        node.applyTextPropertiesToPaint(paint);
        assertEquals(Paint.Align.LEFT, paint.getTextAlign());
    }
}
