/*
 * Builds the title view from attribute sets and checks the defaults it applies when no attributes
 * are given. It then checks what the function-button and title attributes change, and how a null
 * title and a null back listener are handled.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.huawei.smarthome.homecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NewTitleViewTest {
    @Test
    public void aTitleFromAPlainLayoutHidesTheFunctionButtonAndKeepsItsFirstBackListener() {
        Application app = RuntimeEnvironment.getApplication();
        // With an empty attribute set, the function button is hidden but already carries the more
        // icon, and the title uses 18sp text in #FF333333.
        NewTitleView title = new NewTitleView(app, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, title.funcButton.getVisibility());
        assertEquals(R.drawable.common_appbar_more, shadowOf(title.funcButton.getDrawable()).getCreatedFromResId());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
            app.getResources().getDisplayMetrics()), title.titleView.getTextSize(), 0.5f);
        assertEquals(Color.parseColor("#FF333333"), title.titleView.getCurrentTextColor());

        title.setTitleName("Sweep records");
        // A null name clears the title to empty text rather than keeping the earlier name.
        title.setTitleName(null);
        assertEquals("", title.titleView.getText().toString());

        int[] backTaps = new int[1];
        title.setBackClickListener(v -> backTaps[0]++);
        // A null listener is ignored, so the first listener stays and one tap counts exactly once.
        title.setBackClickListener(null);
        title.backLayout.performClick();
        assertEquals(1, backTaps[0]);
    }

    @Test
    public void attributesShowTheFunctionButtonWithItsOwnIconNameAndSize() {
        // A funcVisible of 0 shows the button. The icon, the title text and a 30px size come from
        // the other attributes, and the size is taken as raw pixels.
        NewTitleView title = new NewTitleView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
            .addAttribute(R.attr.funcVisible, "0")
            .addAttribute(R.attr.funcDrawable, "@drawable/common_appbar_back")
            .addAttribute(R.attr.titleName, "Consumables")
            .addAttribute(R.attr.titleSize, "30px")
            .build());
        assertEquals(View.VISIBLE, title.funcButton.getVisibility());
        assertEquals(R.drawable.common_appbar_back, shadowOf(title.funcButton.getDrawable()).getCreatedFromResId());
        assertEquals("Consumables", title.titleView.getText().toString());
        assertEquals(30f, title.titleView.getTextSize(), 0f);
    }
}
