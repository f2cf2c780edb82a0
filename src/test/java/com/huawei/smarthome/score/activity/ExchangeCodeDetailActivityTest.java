/*
 * Checks that the exchange code detail page, opened from the message center with an award item id,
 * shows the name of the award stored under that id. The award row is inserted before the intent is
 * built. The name is read from the page after setup and a main looper idle.
 */
package com.huawei.smarthome.score.activity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ExchangeCodeDetailActivityTest {
    @Test
    public void aMessageOpensTheStoredAwardItNames() {
        ScoreAwardTable award = new ScoreAwardTable();
        award.setAwardItemId("item-1");
        award.setAwardName("Desk lamp");
        new ScoreAwardManager().insert(award);
        // The award_item_id extra, item-1, matches the row stored above; the message-center origin
        // and the exchange code go in as extras alongside it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeCodeDetailActivity.class)
            .putExtra("exchange_code_detail_from", "from_message_center")
            .putExtra("award_item_id", "item-1")
            .putExtra("award_coupon_rights_exchange_code", "CODE-1");
        ExchangeCodeDetailActivity page = Robolectric.buildActivity(ExchangeCodeDetailActivity.class, intent)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Desk lamp", page.mNameTextView.getText().toString());
    }
}
