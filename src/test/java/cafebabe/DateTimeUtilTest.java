/*
 * Checks that grouping history by day keeps an entry with an empty timestamp in a group of its own
 * after the dated groups. The dated groups come newest day first under their day keys.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The device log groups its history by local day, newest day first (DateTimeUtil.groupHistoryByDay).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DateTimeUtilTest {
    private static DeviceHistoryListEntity entry(String timestamp) {
        DeviceHistoryListEntity entity = new DeviceHistoryListEntity();
        entity.setTimestamp(timestamp);
        return entity;
    }

    @Test
    public void anEntryWithoutTimestampIsGroupedBesideTheDatedOnes() {
        // The undated entry sits between the two dated ones in the input. Still, the newer day's
        // group comes first and the group with the empty key comes last, so the undated entry is
        // neither dropped nor merged.
        List<HistoryDayGroup> groups = DateTimeUtil.groupHistoryByDay(
            Arrays.asList(entry("20240305T120000Z"), entry(""), entry("20240301T120000Z")));

        assertEquals(3, groups.size());
        assertEquals("20240305", groups.get(0).timestamp);
        assertEquals("20240301", groups.get(1).timestamp);
        assertEquals("", groups.get(2).timestamp);
    }
}
