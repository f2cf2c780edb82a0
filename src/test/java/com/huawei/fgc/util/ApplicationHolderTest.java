/*
 * Tests how ApplicationHolder resolves and keeps the process Application. When nothing is held, it
 * is expected to find the running application and store it in sApplication. init replaces the held
 * value only when the context's application context is an Application. tearDown clears the static
 * after each test, so no held value leaks into the next one.
 */
package com.huawei.fgc.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ApplicationHolderTest {
    @After
    public void tearDown() {
        ApplicationHolder.setApplication(null);
    }

    @Test
    public void getApplicationFallsBackToCurrentActivityThreadAndCachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHolder.setApplication(null);

        assertSame(app, ApplicationHolder.getApplication());
        assertSame(app, ApplicationHolder.sApplication);
    }

    @Test
    public void initKeepsHeldValueWhenAppContextIsNotAnApplication() {
        Application app = RuntimeEnvironment.getApplication();
        Application other = new Application();
        ApplicationHolder.setApplication(other);
        // This wrapper returns itself as its application context, so it is a Context but not an
        // Application, and init has nothing to take.
        Context plain = new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };

        ApplicationHolder.init(plain);
        assertSame(other, ApplicationHolder.getApplication());

        // Here the application context resolves through the wrapped Robolectric application, which
        // is an Application, so init replaces other with it.
        ApplicationHolder.init(new ContextWrapper(app));
        assertSame(app, ApplicationHolder.getApplication());
    }
}
