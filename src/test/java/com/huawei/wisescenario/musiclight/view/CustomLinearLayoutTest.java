package com.huawei.wisescenario.musiclight.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomLinearLayoutTest {
    /**
     * Builds a fresh layout with three 50 px children that log their names when drawn. It lays the
     * layout out at 150 by 50, draws it into a bitmap and returns the logged order.
     */
    private static List<String> drawOrder(boolean left2Right) {
        Context context = RuntimeEnvironment.getApplication();
        List<String> drawn = new ArrayList<>();
        CustomLinearLayout layout = new CustomLinearLayout(context);
        for (String name : new String[] {"a", "b", "c"}) {
            View child = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    drawn.add(name);
                }
            };
            // A view flagged will-not-draw skips onDraw, so the flag is cleared to make sure each
            // child logs its name.
            child.setWillNotDraw(false);
            layout.addView(child, new LinearLayout.LayoutParams(50, 50));
        }
        layout.setLeft2Right(left2Right);
        // Measure and layout run first so each child has its 50 by 50 bounds before draw
        // dispatches to them.
        layout.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 150, 50);
        layout.draw(new Canvas(Bitmap.createBitmap(150, 50, Bitmap.Config.ARGB_8888)));
        return drawn;
    }

    @Test
    public void childrenAreDrawnInReverseOnlyWhenLeftToRightIsSet() {
        // With left2Right false the children draw in the order they were added. With it true the
        // order is reversed.
        assertEquals(Arrays.asList("a", "b", "c"), drawOrder(false));
        assertEquals(Arrays.asList("c", "b", "a"), drawOrder(true));
    }
}
