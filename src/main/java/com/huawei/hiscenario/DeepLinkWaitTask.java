/*
 * Defers a deep-link action until the target page's fragment instance exists, the account is
 * logged in when required, and the network is initialised, polling every 100 ms on the UI handler.
 * The static mInstance holds the one pending task, and start cancels whatever task was posted
 * before it checks, so a newer link replaces an older one. start and run make the same checks in
 * the same order and run the action once, on the thread doing the check. After 60 failed checks
 * the task stops reposting and the action is dropped.
 */
package com.huawei.hiscenario;

import android.os.Handler;

import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLinkWaitTask implements Runnable {
    public static final Logger LOG = LoggerFactory.getLogger(DeepLinkWaitTask.class);
    public static DeepLinkWaitTask mInstance;

    /**
     * Returns true while the target page is not ready, meaning wait. Targets other than myScenes
     * and discover never wait.
     */
    public final BooleanProvider readyCheck;
    public Runnable task;
    public boolean requireLogin;
    /**
     * Per-instance count of failed checks. It is pre-incremented, so checks 1 to 59 repost and the
     * 60th stops, giving at most 59 delays of 100 ms, about 5.9 s.
     */
    public int retryCount;

    public DeepLinkWaitTask(String targetPage) {
        if ("myScenes".equals(targetPage)) {
            this.readyCheck = () -> {
                if (MineFragment.mInstance == null) {
                    LOG.info("DEEP_LINK MineFragment.mInstance == null, try later");
                    return true;
                }
                return false;
            };
        } else if ("discover".equals(targetPage)) {
            this.readyCheck = () -> {
                if (DiscoveryFragment.mInstance == null) {
                    LOG.info("DEEP_LINK DiscoveryFragment.mInstance == null, try later");
                    return true;
                }
                return false;
            };
        } else {
            this.readyCheck = () -> false;
            LOG.info("DEEP_LINK No need to wait myScenes/discover page ready");
        }
    }
    
    /**
     * task must be non-null by the time a check passes, since start and run call it directly.
     */
    public DeepLinkWaitTask(String targetPage, boolean requireLogin, Runnable task) {
        this(targetPage);
        this.requireLogin = requireLogin;
        this.task = task;
    }

    public static void setInstance(DeepLinkWaitTask instance) {
        mInstance = instance;
    }

    public final void start() {
        // Without a UI handler nothing is checked, posted or run.
        Handler handler = HiScenario.INSTANCE.getUIHandler();
        if (handler == null) {
            LOG.error("DEEP_LINK HiScenario.INSTANCE.getUIHandler() == null");
            return;
        }
        if (mInstance != null) {
            LOG.error("DEEP_LINK remove previous HandleTemplate.mInstance");
            handler.removeCallbacks(mInstance);
        }
        setInstance(null);
        final boolean retry;
        if (readyCheck.getAsBoolean()) {
            retry = true;
        } else if (requireLogin && !HiScenario.INSTANCE.isAccountLoggedIn()) {
            LOG.info("DEEP_LINK HiScenario.INSTANCE.isAccountLoggedIn() == false, try later");
            retry = true;
        } else if (!HiScenario.INSTANCE.isNetworkInit()) {
            LOG.info("DEEP_LINK HiScenario.INSTANCE.isNetworkInit() == false, try later");
            retry = true;
        } else {
            retry = false;
            task.run();
        }
        if (retry && ++retryCount < 60) {
            setInstance(this);
            HiScenario.INSTANCE.getUIHandler().postDelayed(this, 100L);
        }
    }

    /**
     * Always requires login before running.
     */
    public static void scheduleAfterReady(String targetPage, Runnable run) {
        new DeepLinkWaitTask(targetPage, true, run).start();
    }

    public static void scheduleWithLogin(String targetPage, boolean requireLogin, Runnable run) {
        new DeepLinkWaitTask(targetPage, requireLogin, run).start();
    }

    @Override
    public final void run() {
        // Clears the pending marker before rechecking. Unlike start, it removes no other
        // callbacks, since this task is the one that was posted.
        setInstance(null);
        final boolean retry;
        if (readyCheck.getAsBoolean()) {
            retry = true;
        } else if (requireLogin && !HiScenario.INSTANCE.isAccountLoggedIn()) {
            LOG.info("DEEP_LINK HiScenario.INSTANCE.isAccountLoggedIn() == false, try later");
            retry = true;
        } else if (!HiScenario.INSTANCE.isNetworkInit()) {
            LOG.info("DEEP_LINK HiScenario.INSTANCE.isNetworkInit() == false, try later");
            retry = true;
        } else {
            retry = false;
            task.run();
        }
        if (retry && ++retryCount < 60) {
            setInstance(this);
            HiScenario.INSTANCE.getUIHandler().postDelayed(this, 100L);
        }
    }
}
