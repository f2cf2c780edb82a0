/*
 * Checks that WallpaperCacheManager.downloadWallpaper reports code 0 for a wallpaper that has an
 * id and a type but no urls.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WallpaperCacheManagerTest {
    @Test
    public void aWallpaperWithoutUrlsHasNothingToDownloadAndSucceeds() throws Exception {
        WallpaperItem item = new WallpaperItem();
        item.setWallpaperId("preset0001");
        item.setWallpaperType(0);
        // The callback may run on another thread, so a future carries the code back to the test.
        CompletableFuture<Integer> result = new CompletableFuture<>();

        WallpaperCacheManager.getInstance().downloadWallpaper(item, (errCode, msg, data) -> result.complete(errCode));

        // The 10-second limit fails the test instead of hanging if the callback is never called.
        assertEquals(Integer.valueOf(0), result.get(10, TimeUnit.SECONDS));
    }
}
