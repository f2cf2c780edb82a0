/*
 * Covers the agree step of a third-party account bind. Each test syncs one third-party record,
 * opens the bind page for its id, and touches the bind button and then the notice's agree button.
 * The first test checks that the partner SDK's authorize activity starts with the record's client
 * id and redirect address. The second checks that when the provider class cannot be found, no
 * loading dialog is left behind.
 */
package com.huawei.smarthome.mine.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cafebabe.ThirdPartyManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The JD entry of the third-party list: agreeing to the bind notice starts the authorisation, which
 * opens the partner SDK's sign-in page with the platform's client id and redirect address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ThirdAccountBindAgreeTest {
    @Test
    public void agreeingOpensThePartnerSignInPage() {
        // the third-party list as the cloud sync stores it
        ThirdPartyInfoTable jd = new ThirdPartyInfoTable();
        jd.setThirdPartyId("jd-1");
        jd.setThirdPartyStatus(1);
        jd.setPlatform("JDEco");
        jd.setAuthComType(1);
        jd.setBrandName("JD");
        jd.setAppName("JD home");
        jd.setLogo("logo.png");
        jd.setClientId("client-1");
        jd.setRedirectUrl("https://redirect.example/back");
        // The bind page below is opened with this record's id through the thirdPartyId extra.
        ThirdPartyManager.syncThirdPartyInfo(Collections.singletonList(jd));

        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ThirdAccountBindActivity.class).putExtra("thirdPartyId", "jd-1");
        ThirdAccountBindActivity page = Robolectric.buildActivity(ThirdAccountBindActivity.class, intent).setup().get();
        // the bind button and the notice's agree read their words and take a touch
        TextView bind = page.findViewById(R.id.mine_third_device_bind_button);
        // Non-empty labels show that the views were inflated with their strings before they are
        // touched.
        assertFalse(bind.getText().toString().isEmpty());
        StartTest.Start.touch(bind);
        assertFalse(page.mBindDialog.agreeButton.getText().toString().isEmpty());
        StartTest.Start.touch(page.mBindDialog.agreeButton);
        // Idling the main looper runs any queued work of the authorisation before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The started intent is taken from the application's record of started activities, not
        // from the page's.
        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthorizeActivity.class.getName(), signIn.getComponent().getClassName());
        // appKey and redirectUri must carry the synced record's client id and redirect address
        // unchanged.
        assertEquals("client-1", signIn.getStringExtra("appKey"));
        assertEquals("https://redirect.example/back", signIn.getStringExtra("redirectUri"));
    }

    @Test
    public void agreeingWithAProviderThatCannotBeLoadedClosesTheLoadingDialog() {
        ThirdPartyInfoTable jd = new ThirdPartyInfoTable();
        jd.setThirdPartyId("jd-1");
        jd.setThirdPartyStatus(1);
        jd.setPlatform("JDEco");
        jd.setAuthComType(1);
        jd.setBrandName("JD");
        jd.setAppName("JD home");
        jd.setLogo("logo.png");
        // Unlike the record in the first test, this one has no client id or redirect address.
        ThirdPartyManager.syncThirdPartyInfo(Collections.singletonList(jd));

        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ThirdAccountBindActivity.class).putExtra("thirdPartyId", "jd-1");
        ThirdAccountBindActivity page = Robolectric.buildActivity(ThirdAccountBindActivity.class, intent).setup().get();
        // the configured provider class is not in this build
        page.mThirdPartyInfo.authActionClassName = "com.example.MissingAuthProvider";
        StartTest.Start.touch(page.findViewById(R.id.mine_third_device_bind_button));
        StartTest.Start.touch(page.mBindDialog.agreeButton);
        shadowOf(Looper.getMainLooper()).idle();

        // The page holds no loading dialog once that failure has been handled.
        assertNull(page.mLoadingDialog);
    }
}
