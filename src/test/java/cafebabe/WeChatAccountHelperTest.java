/*
 * Checks how WeChatAccountHelper looks up WeChat subscriptions, both in a stored switch row and in
 * an account's own subscribe list, and how it reads a stored binding. Rows go in through
 * SocialSwitchManager and SocialBindManager. setUp and tearDown bracket each test, so no row or
 * key outlives it.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialSwitchManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialSwitchTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WeChatAccountHelperTest {
    @Before
    public void setUp() {
        // A fresh random 32-byte key goes into the static AesCryptUtils.sKeys before each test,
        // and tearDown removes it with cleanKey, so no test reuses another's key.
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        AesCryptUtils.sKeys = key;
    }

    @After
    public void tearDown() {
        // Both tables are emptied after each test, so rows inserted here are not seen by later
        // tests.
        SocialSwitchManager.delete();
        SocialBindManager.delete();
        AesCryptUtils.cleanKey();
    }

    @Test
    public void theSubscriptionWithTheAskedIdIsFound() {
        // The ids are listed 2 then 1, so finding id 1 needs a search past the first entry.
        String subscriptions = "[{\"subscribeId\":2},{\"subscribeId\":1}]";
        SocialSwitchTable switchTable = new SocialSwitchTable();
        switchTable.setSocialType("wechat");
        switchTable.setSubscribeSwitchList(subscriptions);
        SocialSwitchManager.insert(switchTable);
        SocialAccount account = new SocialAccount();
        account.socialType = "wechat";
        account.subscribeList = JsonUtils.parseArray(subscriptions, SocialAccount.SubscribeInfo2.class);

        // Id 1 is found in the stored row although it comes second; id 0 is in no entry and gives
        // null.
        assertEquals(1, WeChatAccountHelper.findSubscribe("wechat", 1).subscribeId);
        assertNull(WeChatAccountHelper.findSubscribe("wechat", 0));
        // isSubscribed is answered from the account's parsed list, where 1 is present and 3 is
        // not.
        assertTrue(WeChatAccountHelper.isSubscribed(account, "wechat", 1));
        assertFalse(WeChatAccountHelper.isSubscribed(account, "wechat", 3));
    }

    @Test
    public void aStoredBindingSubscribedToTheIdReportsSubscribed() {
        SocialBindTable bindTable = new SocialBindTable();
        bindTable.setSocialType("wechat");
        bindTable.setSocialOpenId("open-id");
        bindTable.setSubscribeList("[{\"subscribeId\":1}]");
        SocialBindManager.insert(bindTable);

        // Only a bind row is stored here; its list holds id 1, so the preload reports subscribed.
        assertTrue(WeChatAccountHelper.preloadBindStatus("wechat", 1));
    }
}
