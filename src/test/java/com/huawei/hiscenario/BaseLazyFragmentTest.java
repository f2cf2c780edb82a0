/*
 * Pins the lazy build rule of BaseLazyFragment. The UI is built only after onViewCreated, on the
 * first show or on preloadUi, and only once per fragment. Lazy counts calls to initUi so the test
 * can assert how many builds happened.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseLazyFragmentTest {
    private static final class Lazy extends BaseLazyFragment {
        /**
         * Number of times initUi has run on this instance.
         */
        int inits;

        @Override
        public void initUi() {
            inits++;
        }
    }

    @Test
    public void theUiIsBuiltOnceOnTheFirstShowAfterTheViewExistsOrOnPreload() {
        Lazy lazy = new Lazy();
        // Being shown before any view exists builds nothing.
        lazy.onHiddenChanged(false);
        assertEquals(0, lazy.inits);

        lazy.onViewCreated(new FrameLayout(RuntimeEnvironment.getApplication()), null);
        // Once the view exists, being hidden still builds nothing.
        lazy.onHiddenChanged(true);
        assertEquals(0, lazy.inits);
        // The first show builds the UI; the second show and the preload that follow must not build
        // it again.
        lazy.onHiddenChanged(false);
        lazy.onHiddenChanged(false);
        lazy.preloadUi();
        assertEquals(1, lazy.inits);

        Lazy preloaded = new Lazy();
        // A preload before the view exists ends with exactly one build after view creation and
        // show. Only the final count is checked, not which call did the build.
        preloaded.preloadUi();
        preloaded.onViewCreated(new FrameLayout(RuntimeEnvironment.getApplication()), null);
        preloaded.onHiddenChanged(false);
        assertEquals(1, preloaded.inits);
    }
}
