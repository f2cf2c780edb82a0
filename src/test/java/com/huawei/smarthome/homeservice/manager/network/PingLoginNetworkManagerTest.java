package com.huawei.smarthome.homeservice.manager.network;

import static org.junit.Assert.assertFalse;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PingLoginNetworkManagerTest {
    @Test
    public void theSecondFailedRetryEndsTheProbe() {
        // a login probe whose first retry did not reach the cloud either
        PingLoginNetworkManager manager = new PingLoginNetworkManager();
        manager.mRefreshRequest.add(PingLoginNetworkManager.STATE_IS_PING_NETWORK);
        manager.mFlag = "login";
        manager.mCheckNetworkNum = 1;

        manager.mHandler.handleMessage(
            manager.mHandler.obtainMessage(PingLoginNetworkManager.MSG_NETWORK_CHECK_RETRY));

        // failure is the verdict, and no new probe is under way
        assertFalse(manager.mRefreshRequest.contains(PingLoginNetworkManager.STATE_IS_PING_NETWORK));
        assertFalse(manager.mHandler.hasMessages(PingLoginNetworkManager.MSG_NETWORK_CHECK_START));
    }
}
