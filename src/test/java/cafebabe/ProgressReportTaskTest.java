/*
 * Checks ProgressReportTask. Each run sends the handler a message with the given what and a ratioT
 * value, then advances the step counter kept in SchedulerHolder.state. ratioT starts at the
 * bundle's ratio and rises with the step: with ratio 60 and restartTime 10 it rises by 8 per step.
 * A bundle without a ratio reports 100.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ProgressReportTaskTest {
    @Test
    public void eachRunReportsTheNextStepFromRatioTowardsTheEndAndAdvancesTheCounter() {
        List<String> received = new ArrayList<>();
        // Records what, ratioT and whether totalSize is present; idleMainLooper delivers each
        // message before the next run.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                received.add(msg.what + ":" + data.getInt("ratioT") + ":" + data.containsKey("totalSize"));
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("ratio", 60);
        bundle.putInt("restartTime", 10);
        // Its state is the step counter shared by every task built with this holder; it starts at
        // 0 and each run adds 1.
        SchedulerHolder holder = new SchedulerHolder();
        ProgressReportTask task = new ProgressReportTask(holder, handler, 7, bundle);
        for (int i = 0; i < 3; i++) {
            task.run();
            ShadowLooper.idleMainLooper();
        }
        // Steps 0, 1 and 2 give 60, 68 and 76, and totalSize is set each time.
        assertEquals(List.of("7:60:true", "7:68:true", "7:76:true"), received);
        assertEquals(3, holder.state);

        // without a handler nothing is sent but the step still advances
        new ProgressReportTask(holder, null, 7, bundle).run();
        assertEquals(4, holder.state);
        // a missing ratio means 100 %, whatever the step
        Bundle noRatio = new Bundle();
        noRatio.putInt("restartTime", 10);
        // Runs at step 4 with no ratio in the bundle.
        new ProgressReportTask(holder, handler, 8, noRatio).run();
        ShadowLooper.idleMainLooper();
        // Reported as 100 even though the holder is already at step 4.
        assertEquals("8:100:true", received.get(3));
        // The run without a handler sent nothing, so this is only the fourth message.
        assertFalse(received.size() > 4);
    }
}
