/*
 * Checks that the sign-in card shows, for each coming day, the points of the rule for that streak
 * day. The test stores a sign-in task for the current user and stores the points rules as JSON. It
 * then clears the cached rules so they are read again and builds the card in an activity.
 */
package com.huawei.smarthome.score.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cafebabe.TaskDoneCache;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The score page's sign-in card: each coming day's card shows the points that day's sign-in gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SignCardViewTest {
    @Test
    public void theComingDaysShowThePointsOfTheConfiguredRules() {
        // a streak of two days, today not yet signed: the next sign-in is the streak's third day
        DataBaseApi.setInternalStorage("last_id", "user-1");
        LotteryTaskTable signTask = new LotteryTaskTable();
        signTask.setUserId("user-1");
        signTask.setTaskId("r8dr9gldx2x011lplq2s");
        signTask.setContinuousNum(2);
        signTask.setCurrentNum(0);
        new LotteryTaskManager().insert(signTask);
        // The rules give 5, 10, 15 and 20 points for streak days 1 to 4.
        DataBaseApi.setInternalStorage("continuous_points_rule_key",
            "[{\"continuousNum\":1,\"points\":5},{\"continuousNum\":2,\"points\":10},"
                + "{\"continuousNum\":3,\"points\":15},{\"continuousNum\":4,\"points\":20}]");
        TaskDoneCache.pointsRules = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SignCardView card = new SignCardView(activity);

        // With two days done, record 1 is streak day 3 (+15) and record 2 is day 4 (+20); record 3
        // is day 5, past the last rule, and still shows +20.
        assertEquals("+15", card.recordAdapter.records.get(1).pointsText);
        assertEquals("+20", card.recordAdapter.records.get(2).pointsText);
        assertEquals("+20", card.recordAdapter.records.get(3).pointsText);
        // Clearing the static rules again keeps this test's rules from reaching later tests.
        TaskDoneCache.pointsRules = null;
    }
}
