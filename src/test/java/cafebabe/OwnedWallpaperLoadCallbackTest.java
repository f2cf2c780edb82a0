package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper page's list after its owned wallpapers were fetched (HomeWallpaperFragment with
 * OwnedWallpaperLoadCallback, WallpaperIdCallback and WallpaperDataCallback): the stored custom
 * wallpapers join the page, and the page gets its list whether or not the score activity's code
 * and gifts can be had.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OwnedWallpaperLoadCallbackTest {
    private HomeWallpaperFragment fragment;

    @Before
    public void setUp() {
        fragment = new HomeWallpaperFragment();
        fragment.handler = new HomeWallpaperFragment.HomeWallpaperHandler(fragment);
        DataBaseApi.setInternalStorage("my_wallpaper_item_list_key", "[{\"wallpaperId\":\"custom-1\"}]");
    }

    @Test
    public void theStoredCustomWallpapersReachThePageAfterASuccessfulFetchOnly() {
        fragment.fragmentId = 1;
        new OwnedWallpaperLoadCallback(fragment).onResult(0, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("custom-1"), ids(fragment.customWallpapers));
        assertTrue(ids(fragment.wallpaperList).contains("custom-1"));

        // A failed fetch keeps the custom list the page had, and still sends the page its list.
        DataBaseApi.setInternalStorage("my_wallpaper_item_list_key", "[{\"wallpaperId\":\"custom-2\"}]");
        fragment.wallpaperList = new ArrayList<>();
        new OwnedWallpaperLoadCallback(fragment).onResult(-1, "failed", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("custom-1"), ids(fragment.customWallpapers));
        assertTrue(ids(fragment.wallpaperList).contains("custom-1"));
    }

    @Test
    public void theScorePageGetsItsListWhetherOrNotTheActivityAnswers() {
        fragment.fragmentId = 3;
        // No activity code stored: its query fails and the page shows what it has.
        DataBaseApi.setInternalStorage(ScoreAwardHelper.EXCHANGE_ACTIVITY_CODE_KEY, "");
        new OwnedWallpaperLoadCallback(fragment).onResult(0, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", fragment.scoreWallpaperId);
        assertTrue(ids(fragment.wallpaperList).contains("custom-1"));

        // A code that arrives is kept for the next time and its gifts are asked for; their
        // failure leaves the page's recent wallpapers and still sends the list.
        fragment.wallpaperList = new ArrayList<>();
        new WallpaperIdCallback(fragment).onResult(0, "", "activity-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("activity-1", fragment.scoreWallpaperId);
        assertEquals("activity-1", ScoreAwardHelper.getExchangeActivityCode());
        assertTrue(fragment.recentWallpapers.isEmpty());
        assertTrue(ids(fragment.wallpaperList).contains("custom-1"));

        // With the code stored, the next fetch asks for the gifts at once.
        fragment.scoreWallpaperId = null;
        fragment.wallpaperList = new ArrayList<>();
        new OwnedWallpaperLoadCallback(fragment).onResult(0, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("activity-1", fragment.scoreWallpaperId);
        assertTrue(ids(fragment.wallpaperList).contains("custom-1"));
    }

    private static List<String> ids(List<WallpaperItem> items) {
        List<String> ids = new ArrayList<>();
        for (WallpaperItem item : items) {
            ids.add(item.getWallpaperId());
        }
        return ids;
    }
}
