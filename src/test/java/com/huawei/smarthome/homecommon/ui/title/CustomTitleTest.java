/*
 * Builds a custom title in code on a context-wrapper host. It checks that tapping the back button
 * calls the host method whose name is stored in the button's tag, passing the tapped view.
 */
package com.huawei.smarthome.homecommon.ui.title;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CustomTitleTest {
    /**
     * The host is the context the title is built with; its public one-View method records the view
     * it receives, so the test can see which button made the call.
     */
    public static class TitleHost extends ContextWrapper {
        public View clicked;

        public TitleHost(Context base) {
            super(base);
        }

        public void onTitleBack(View view) {
            clicked = view;
        }
    }

    @Test
    public void aTitleBuiltInCodeCallsTheHostMethodNamedByTheTappedButton() {
        TitleHost host = new TitleHost(RuntimeEnvironment.getApplication());
        CustomTitle title = new CustomTitle(host);
        title.getBackButton().setTag("onTitleBack");

        title.getBackButton().performClick();

        assertSame(title.getBackButton(), host.clicked);
    }
}
