/*
 * Checks the item-touch drawing helper. On the first active draw it lifts the dragged row to one
 * above the highest sibling elevation and keeps the old value in a view tag. Later draws keep that
 * height. clearView restores the elevation, zeroes the translation and removes the tag.
 */
package com.huawei.wisescenario.fragment.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomItemTouchUIUtilImplTest {
    @Test
    public void aDraggedRowRisesAboveItsSiblingsOnceAndDropsBackWhenCleared() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        View dragged = new View(context);
        View low = new View(context);
        View high = new View(context);
        dragged.setElevation(1f);
        low.setElevation(2f);
        high.setElevation(4f);
        list.addView(low);
        list.addView(dragged);
        list.addView(high);
        // Casts the shared INSTANCE to the concrete class to call its methods.
        CustomItemTouchUIUtilImpl util = (CustomItemTouchUIUtilImpl) CustomItemTouchUIUtilImpl.INSTANCE;

        // Siblings reach at most 4, so the row rises to 4 + 1 = 5 and moves by 7 and -3. The final
        // true marks the row as active.
        util.onDraw(null, list, dragged, 7f, -3f, 2, true);
        assertEquals(5f, dragged.getElevation(), 0f);
        assertEquals(7f, dragged.getTranslationX(), 0f);
        assertEquals(-3f, dragged.getTranslationY(), 0f);
        // Raising a sibling to 9 after the first draw still leaves 5, so the height is worked out
        // once per drag.
        high.setElevation(9f);
        util.onDraw(null, list, dragged, 8f, 0f, 2, true);
        assertEquals(5f, dragged.getElevation(), 0f);

        util.clearView(dragged);
        // The elevation returns to the original 1 that the tag held.
        assertEquals(1f, dragged.getElevation(), 0f);
        assertEquals(0f, dragged.getTranslationX(), 0f);
        assertNull(dragged.getTag(com.huawei.hiscenario.core.R.id.item_touch_helper_previous_elevation));
    }
}
