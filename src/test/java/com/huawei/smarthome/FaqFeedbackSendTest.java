/*
 * Checks two ways into the feedback page and one way out of it. The first test goes from the FAQ
 * main page's feedback button to the feedback page, fills the content and contact fields and
 * sends. It then scans the started services for the log upload service and checks its action, the
 * typed text in its feedbackData extra, and that the page is finishing. The second test sets the
 * region to "OVERSEA", builds the FAQ article page alone, and checks that its feedback button
 * still starts the feedback page.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.local.faq.ui.FaqDetailActivity;
import com.huawei.smarthome.local.faq.ui.FaqMainActivity;
import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;
import com.huawei.smarthome.local.upload.LogUploadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A feedback written from the FAQ page's feedback button leaves: the feedback page hands it to the
 * app's log upload service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FaqFeedbackSendTest {
    /**
     * Null while the second test runs, since that test builds its page without the Start helper;
     * the teardown checks for this.
     */
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void aFeedbackFromTheFaqPageIsHandedToTheUpload() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        // the Me tab's FAQ row opens the page by its class name alone
        start.open(new Intent().setClassName(start.app, FaqMainActivity.class.getName()));
        // Gives the newest opened activity window focus, as a shown window would have, before its
        // button is touched.
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        StartTest.Start.touch(start.current().findViewById(R.id.btn_faq_feedback));
        Intent feedback = shadowOf(start.app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        start.open(feedback);
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        FeedbackActivity page = (FeedbackActivity) start.current();
        ((EditText) page.findViewById(R.id.feedback_edit_activity_content_edittext))
            .setText("The living room light does not turn on");
        ((EditText) page.findViewById(R.id.feedback_edit_activity_contact_edittext)).setText("13812345678");
        // Lets one second of main-looper time pass after typing, so delayed work queued by the
        // text changes runs before Send is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartTest.Start.touch(page.findViewById(R.id.feedback_edit_activity_send_btn));
        shadowOf(Looper.getMainLooper()).idle();
        // the form passed its checks: the page says it is submitting
        assertEquals(page.getText(R.string.IDS_plugin_feedback_submit_loading).toString(),
            ShadowToast.getTextOfLatestToast());
        // The send may start more than one service. Started services are taken in order until the
        // upload service's appears, and the test fails if the queue runs empty first.
        Intent upload;
        do {
            upload = shadowOf(start.app).getNextStartedService();
            assertNotNull("the feedback was handed to no upload", upload);
        } while (!LogUploadService.class.getName().equals(upload.getComponent().getClassName()));
        // The action string is checked exactly, and the typed content must appear somewhere inside
        // the feedbackData extra.
        assertEquals("com.huawei.lcagent.UPLOAD_REQUEST", upload.getAction());
        assertTrue(upload.getStringExtra("feedbackData").contains("The living room light does not turn on"));
        // Shows that the page closed itself after handing the feedback on.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theFaqArticlePageOfTheGlobalRegionLeadsToTheFeedbackPage() {
        // a phone of the global cloud: the article page shows no article, and its feedback button
        // still opens the feedback page
        CustCommUtil.setRegion(RuntimeEnvironment.getApplication(), "OVERSEA");
        // The region is a global setting, so the finally block resets it to empty even when an
        // assertion fails, keeping it out of later tests.
        try {
            // setup() takes the article page through create, start and resume with no main page
            // and no signed-in user behind it.
            ActivityController<FaqDetailActivity> page = Robolectric.buildActivity(FaqDetailActivity.class).setup();
            page.windowFocusChanged(true);
            StartTest.Start.touch(page.get().findViewById(R.id.btn_faq_feedback));
            // No Start helper is used here, so the started activity is read from the application's
            // shadow.
            Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        } finally {
            CustCommUtil.setRegion(RuntimeEnvironment.getApplication(), "");
        }
    }
}
