/*
 * Checks that ThreadPoolFactory.Builder passes its sizes to the executor it builds. The defaults
 * are 5 core threads, 20 maximum and a keep-alive of 30 seconds. Worker threads carry the pool's
 * name prefix, and a task handed in after shutdown is dropped without an exception.
 */
package com.huawei.smarthome.content.speaker.utils.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ThreadPoolFactoryTest {
    @Test
    public void builtPoolsTakeTheBuilderSizesNameTheirThreadsAndDropTasksQuietlyOnceShutDown() throws Exception {
        ThreadPoolExecutor defaults = new ThreadPoolFactory.Builder().build().createThreadPool();
        assertEquals(5, defaults.getCorePoolSize());
        assertEquals(20, defaults.getMaximumPoolSize());
        assertEquals(30, defaults.getKeepAliveTime(TimeUnit.SECONDS));
        defaults.shutdown();

        ThreadPoolExecutor pool = new ThreadPoolFactory.Builder().corePoolSize(1).maxPoolSize(2)
            .keepAliveTimeSeconds(7).build().createThreadPool();
        assertEquals(1, pool.getCorePoolSize());
        assertEquals(2, pool.getMaximumPoolSize());
        assertEquals(7, pool.getKeepAliveTime(TimeUnit.SECONDS));

        AtomicReference<String> worker = new AtomicReference<>();
        // The timed get waits for the task to finish, so the thread name is read only after the
        // task has run.
        pool.submit(() -> worker.set(Thread.currentThread().getName())).get(5, TimeUnit.SECONDS);
        assertTrue(worker.get().startsWith("HW ThreadPool thread:"));

        pool.shutdown();
        AtomicReference<Thread> lateRunner = new AtomicReference<>();
        // Execute after shutdown must neither throw nor run the task, so lateRunner stays null;
        // awaitTermination then confirms that the pool finishes.
        pool.execute(() -> lateRunner.set(Thread.currentThread()));
        assertNull(lateRunner.get());
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
    }
}
