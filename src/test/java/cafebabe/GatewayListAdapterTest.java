/*
 * Tests the gateway list adapter under Robolectric. It checks that the adapter keeps its own list
 * and returns null for positions outside it. It also checks that it binds each row's title, count
 * badge and red dot, rebinds a convertView carrying its ViewHolder, and returns a convertView with
 * any other tag unchanged.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class GatewayListAdapterTest {
    private static final int OFFLINE = R.string.IDS_plugin_devicelist_remote_state_outline;

    /**
     * Sets the fields the adapter reads: top as the title string id, width as the count, visible
     * as the red-dot flag.
     */
    private static PositionState item(int titleRes, int count, boolean redDot) {
        PositionState state = new PositionState();
        state.top = titleRes;
        state.width = count;
        state.visible = redDot;
        return state;
    }

    @Test
    public void rowsHideTheCountBadgeWhenNothingIsCountedAndShowTheRedDotOnlyWhenSet() {
        Application app = RuntimeEnvironment.getApplication();
        List<PositionState> items = new ArrayList<>(Arrays.asList(
            item(OFFLINE, 0, true), item(R.string.seven_device_count, 3, false)));
        GatewayListAdapter adapter = new GatewayListAdapter(items, app);
        // Clearing the caller's list after construction still leaves two items, so the adapter
        // holds its own list.
        items.clear();
        assertEquals(2, adapter.getCount());
        // Index 2 is one past the end and -1 is before the start; both give null instead of
        // throwing.
        assertNull(adapter.getItem(2));
        assertNull(adapter.getItem(-1));

        FrameLayout parent = new FrameLayout(app);
        View empty = adapter.getView(0, null, parent);
        GatewayListAdapter.ViewHolder holder = (GatewayListAdapter.ViewHolder) empty.getTag();
        assertEquals(app.getString(OFFLINE), holder.tvGatewayContent.getText().toString());
        // A count of 0 hides the badge completely.
        assertEquals(View.GONE, holder.tvContentCount.getVisibility());
        assertEquals(View.VISIBLE, holder.ivRedDot.getVisibility());

        View counted = adapter.getView(1, empty, parent);
        // Passing the earlier row back returns that same view, rebound through the same holder,
        // which is why the holder now shows item 1.
        assertSame(empty, counted);
        assertEquals(app.getString(R.string.seven_device_count), holder.tvGatewayContent.getText().toString());
        assertEquals(View.VISIBLE, holder.tvContentCount.getVisibility());
        assertEquals(View.GONE, holder.ivRedDot.getVisibility());

        View foreign = new View(app);
        foreign.setTag("not a holder");
        // A view whose tag is not a ViewHolder comes back as it is.
        assertSame(foreign, adapter.getView(0, foreign, parent));
        // A null item list counts as empty.
        assertEquals(0, new GatewayListAdapter(null, app).getCount());
    }
}
