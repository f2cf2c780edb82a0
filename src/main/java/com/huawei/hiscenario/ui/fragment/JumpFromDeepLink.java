/*
 * A Runnable that moves the scenario screen's view pager to a target tab and then refreshes that
 * page once the fragment, the page, login and network are all ready. Subclasses supply the
 * readiness check and the callbacks. run() either calls prepareRefresh then refresh, or reposts
 * itself on the UI handler every 500 ms. retryCount is the only mutable state and carries over
 * between reposts of the same instance.
 */
package com.huawei.hiscenario.ui.fragment;

import android.os.Handler;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.ScenarioFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JumpFromDeepLink implements Runnable {
    public static final Logger LOG = LoggerFactory.getLogger(JumpFromDeepLink.class);

    /**
     * Gives the factory the UI handler to build the task with; if there is no handler, it only
     * logs and runs nothing.
     */
    public static void runWithUiHandler(ValueFunction<Handler, JumpFromDeepLink> jumpFromDeepLink) {
        Handler uiHandler = HiScenario.INSTANCE.getUIHandler();
        if (uiHandler == null) {
            LOG.error("DEEP_LINK HiScenario.INSTANCE.getUIHandler() == null");
            return;
        }
        jumpFromDeepLink.apply(uiHandler).run();
    }

    public final TargetPage targetPage;
    /**
     * Counts failed runs. run reposts only while the incremented count stays below 10.
     */
    public int retryCount;

    public JumpFromDeepLink(TargetPage targetPage) {
        this.targetPage = targetPage;
    }

    public abstract boolean isPageReady();

    public abstract void prepareRefresh();

    public abstract void refresh();

    public abstract void onPageNotReady();

    public abstract void onServiceNotReady();

    public abstract void onRetryFailed();

    @Override
    public void run() {
        boolean retry = false;

        if (ScenarioFragment.mInstance == null) {
            LOG.info("DEEP_LINK ScenarioFragment.mThisPtr == null, try later");
            retry = true;
        } else {
            // The tab is selected on every attempt, before page readiness is checked.
            ScenarioFragment.jumpToScenePage(targetPage.mIndex);
            if (!isPageReady()) {
                LOG.info("DEEP_LINK {}.mThisPtr == null, try later", targetPage.mName);
                onPageNotReady();
                retry = true;
            } else if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
                LOG.info("DEEP_LINK HiScenario.INSTANCE.isAccountLoggedIn() == false, try later");
                // Login and network failures call both callbacks, while a page that is not ready
                // calls only onPageNotReady.
                onPageNotReady();
                onServiceNotReady();
                retry = true;
            } else if (!HiScenario.INSTANCE.isNetworkInit()) {
                LOG.info("DEEP_LINK HiScenario.INSTANCE.isNetworkInit() == false, try later");
                onPageNotReady();
                onServiceNotReady();
                retry = true;
            } else {
                LOG.info("DEEP_LINK Refresh {}", targetPage.mName);
                prepareRefresh();
                refresh();
            }
        }

        if (retry) {
            // Example: the tenth failed run raises the count to 10, so nothing is reposted; the
            // nine reposts span about 4.5 s.
            if (++retryCount < 10) {
                HiScenario.INSTANCE.getUIHandler().postDelayed(this, 500L);
            } else {
                // Once retries are used up, prepareRefresh still runs. onRetryFailed fires only if
                // the page is ready by then; otherwise the task ends without it.
                prepareRefresh();
                if (isPageReady()) {
                    LOG.error("DEEP_LINK Retry failed");
                    onRetryFailed();
                }
            }
        }
    }

    public enum TargetPage {
        MY_SCENES("MineFragment", 0), DISCOVERY("DiscoveryFragment", 1);

        public final String mName;
        public final int mIndex;

        TargetPage(String fragmentName, int viewPagerIndex) {
            mName = fragmentName;
            mIndex = viewPagerIndex;
        }
    }
}
