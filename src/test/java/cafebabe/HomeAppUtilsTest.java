package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.huawei.hiscenario.smarthome.LoginInfoEntity;
import com.huawei.hwidauth.api.SignInResult;
import com.huawei.hwidauth.api.Status;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The web sign-in and token refresh of the account (HomeAppUtils with LiteAccountManager,
 * HmsTokenRequest and RefreshTokenCallback): a sign-in that signs no one in ends as a failed one
 * and frees the next; a refresh always ends. (A sign-in with network reads the account scopes
 * from string resources that res/ does not hold yet, so it is taken here from its answer on.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeAppUtilsTest {
    private final List<String> events = new ArrayList<>();

    private final EventBus.EventListener2 listener = event -> events.add(event.name);

    private final LiteAccountManager accountManager = LiteAccountManager.getInstance();

    @Before
    public void setUp() throws ReflectiveOperationException {
        EventBus.register(listener, 2, "hms_get_sign_in_result_fail");
        // Sign-ins within a second of the last one (or of the clock's start) are refused; the
        // last one of an earlier test, at a later time of its own clock, goes with its process.
        Field lastSignTime = SignFrequencyChecker.class.getDeclaredField("lastSignTime");
        lastSignTime.setAccessible(true);
        lastSignTime.setLong(null, -1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        EventBus.unregister(listener);
        accountManager.isSigning = false;
        accountManager.isRefreshing = false;
        accountManager.tokenRefreshListener = null;
        accountManager.currentActivity = null;
    }

    @Test
    public void everySignInAnswerEndsTheSignInAsFailedAndFreesTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        accountManager.currentActivity = activity;
        Status refused = new Status(404, "not available");
        refused.setSuccessFlag(false);
        Status granted = new Status(0, "ok");
        granted.setSuccessFlag(true);
        SignInResult[] answers = {null, new SignInResult(null, refused), new SignInResult("", granted),
            new SignInResult("auth-code", granted)};
        for (SignInResult answer : answers) {
            accountManager.isSigning = true;
            accountManager.needAuthCode.onResult(answer);
            assertFalse(accountManager.isSigning);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answers.length, events.size());
        assertTrue(events.stream().allMatch("hms_get_sign_in_result_fail"::equals));
        // No answer shows a notice of its own.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutNetworkTheSignInFailsAtOnceWithItsNoticeAndNoRefreshStarts() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHelper.getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        HomeAppUtils.signInHuaweiId(activity);
        assertFalse(accountManager.isSigning);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("hms_get_sign_in_result_fail"), events);
        assertEquals(activity.getString(com.huawei.smarthome.R.string.feedback_no_network_connection_prompt),
            ShadowToast.getTextOfLatestToast());

        HomeAppUtils.refreshAccessToken();
        assertFalse(accountManager.isRefreshing);
    }

    @Test
    public void aRefreshEndsEitherWayAndNewTokensReachTheListener() {
        List<LoginInfoEntity> refreshed = new ArrayList<>();
        accountManager.tokenRefreshListener = (statusCode, info) -> refreshed.add(info);

        // No refresh token stored: the request answers its failure and the refresh is over.
        HomeAppUtils.refreshAccessToken();
        assertFalse(accountManager.isRefreshing);
        assertTrue(refreshed.isEmpty());

        // A refresh on its way is not started twice.
        accountManager.isRefreshing = true;
        HomeAppUtils.refreshAccessToken();
        assertTrue(accountManager.isRefreshing);

        // The server's answer ends it: the new tokens are handed on; a failed answer
        // ends it without tokens.
        RefreshTokenCallback callback = new RefreshTokenCallback(accountManager);
        callback.onResult(0, "", "{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\",\"token_type\":\"Bearer\"}");
        assertFalse(accountManager.isRefreshing);
        assertEquals(1, refreshed.size());
        LoginInfoEntity info = refreshed.get(0);
        assertNotNull(info);
        assertEquals("at-1", info.getAccessToken());
        assertEquals("rt-1", info.getRefreshToken());
        assertEquals("Bearer", info.getTokenType());

        accountManager.isRefreshing = true;
        callback.onResult(-1, "failed", null);
        callback.onResult(0, "", "not json");
        assertFalse(accountManager.isRefreshing);
        assertEquals(1, refreshed.size());
    }
}
