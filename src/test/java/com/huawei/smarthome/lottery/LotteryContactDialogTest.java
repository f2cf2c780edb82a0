/*
 * Opens the award order page with the extras a physical award request carries, taps the contact
 * row and reads back the dialog it shows. The name, a five-digit phone and an address are filled
 * in, and submit is tapped with no location chosen. After the submit, the dialog must still be
 * showing with the submit error toast, red phone and location dividers, and a name divider whose
 * background is not a plain colour. Taps go through a shared touch helper, with the main looper
 * advanced 700 ms before each one.
 */
package com.huawei.smarthome.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The award order page's contact row opens the contact dialog, whose fields take the winner's
 * name, phone and address; submitting with no location and a wrong phone marks those fields, shows
 * the error and keeps the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LotteryContactDialogTest {
    @Test
    public void theContactDialogTakesTheAddressAndMarksAWrongPhone() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // the request that the award list builds for a physical award
        Intent request = new Intent(app, LotteryOrderEnsureActivity.class)
            .putExtra("extra_key_award_special_id", "spec-1").putExtra("extra_key_award_id", "award-1")
            .putExtra("extra_key_award_name", "Lamp").putExtra("award_exchanged_award_type", "1");
        // windowFocusChanged(true) gives the page window focus after setup, as a shown screen has.
        LotteryOrderEnsureActivity page = Robolectric.buildActivity(LotteryOrderEnsureActivity.class, request)
            .setup().windowFocusChanged(true).get();

        // Moving the looper clock 700 ms forward runs any work posted with a delay up to that long
        // before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(page.findViewById(R.id.lottery_contact));
        // getLatestDialog returns the most recently shown dialog, which here is the one the tap
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.lottery_item_name)).setText("Li Lei");
        ((EditText) dialog.findViewById(R.id.lottery_item_phone)).setText("12345");
        ((EditText) dialog.findViewById(R.id.lottery_item_address)).setText("1 Main Street");
        // Resetting the toast record means the toast read below can only come from the submit.
        ShadowToast.reset();
        // The clock moves another 700 ms between the two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(dialog.findViewById(R.id.lottery_ensure_order_submit));

        // The red is resolved from resources, so the check follows the resource value instead of a
        // fixed number.
        int red = app.getResources().getColor(R.color.emui_functional_red);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.sign_lottery_submit_error_msg), ShadowToast.getTextOfLatestToast());
        // Each marked divider must have a plain ColorDrawable background. The cast throws if it
        // has any other kind.
        assertEquals(red, ((ColorDrawable) dialog.findViewById(R.id.divider_lottery_item_phone).getBackground()).getColor());
        assertEquals(red, ((ColorDrawable) dialog.findViewById(R.id.divider_lottery_item_location).getBackground())
            .getColor());
        // The name divider keeps a non-colour background, so the name field is not marked.
        assertTrue(!(dialog.findViewById(R.id.divider_lottery_item_name).getBackground() instanceof ColorDrawable));
    }
}
