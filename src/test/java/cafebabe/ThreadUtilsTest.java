/*
 * Checks that ThreadUtils' main executor posts tasks to the main looper rather than running them
 * at once. Also checks that newThreadPool sizes the pool from the processor count and lets idle
 * core threads time out.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ThreadUtilsTest {
    @Test
    public void mainExecutorRunsTasksLaterOnTheMainLooperAndThePoolLetsIdleCoreThreadsGo() {
        List<Looper> ranOn = new ArrayList<>();
        ThreadUtils.INSTANCE.mainExecutor.execute(() -> ranOn.add(Looper.myLooper()));
        // The task has only been posted; Robolectric's main looper runs it once idled.
        assertTrue(ranOn.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ranOn.size());
        assertEquals(Looper.getMainLooper(), ranOn.get(0));

        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadUtils.newThreadPool();
        try {
            int processors = Runtime.getRuntime().availableProcessors();
            // With, for example, 8 processors this means a core size of 9 and a maximum of 17.
            assertEquals(processors + 1, pool.getCorePoolSize());
            assertEquals(processors * 2 + 1, pool.getMaximumPoolSize());
            assertTrue(pool.allowsCoreThreadTimeOut());
        } finally {
            // Placed in finally so the pool's threads are stopped even when an assertion fails.
            pool.shutdownNow();
        }
    }
}
