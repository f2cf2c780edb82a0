/*
 * Checks the record carousel of the lottery marquee view. A helper builds the view in a set-up
 * activity, with a type and one record per award name. One test steps the carousel six times and
 * checks that it never holds more than two child views. The other leaves the type null and expects
 * no child after a step.
 */
package com.huawei.smarthome.lottery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LotteryMarqueeViewTest {
    /**
     * Every record shares one account id, so records differ only by award name.
     */
    private static LotteryMarqueeView marquee(String type, String... awards) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LotteryMarqueeView view = new LotteryMarqueeView(activity);
        view.setType(type);
        List<AwardRecordEntity> records = new ArrayList<>();
        for (String award : awards) {
            AwardRecordEntity record = new AwardRecordEntity();
            record.setAccountId("user");
            record.setAwardName(award);
            records.add(record);
        }
        // The records are handed over after the type is set.
        view.setAwardRecordList(records);
        return view;
    }

    @Test
    public void theCarouselKeepsAtMostTwoRecordViews() {
        LotteryMarqueeView view = marquee("lottery", "cup", "lamp", "pen");
        // Six steps over three records go past the last record, so those steps are covered too.
        for (int tick = 0; tick < 6; tick++) {
            view.showNextRecord();
            // The count is checked after every step, not just at the end, so a temporary excess
            // would also fail.
            assertTrue("children " + view.getChildCount(), view.getChildCount() <= 2);
        }
    }

    @Test
    public void recordsOfAnUnsetTypeShowNothing() {
        // With a null type, a step adds no view even though two records are present.
        LotteryMarqueeView view = marquee(null, "cup", "lamp");
        view.showNextRecord();
        assertEquals(0, view.getChildCount());
    }
}
