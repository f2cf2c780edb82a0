/*
 * Sends a list of WallpaperItem through an Intent extra, flattens the whole Intent into a Parcel
 * and rebuilds it. The list is then read back through SafeIntent and checked field by field. The
 * second item has a null Url, so the test also checks that a null nested object leaves the fields
 * written after it in their places.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import com.huawei.smarthome.common.lib.utils.SafeIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WallpaperItemTest {
    /**
     * Each text field gets a distinct value derived from the id, so a field read into the wrong
     * slot shows up in the asserts.
     */
    private static WallpaperItem wallpaper(String id, WallpaperEntity.Url url) {
        WallpaperItem item = new WallpaperItem();
        item.setWallpaperType(2);
        item.setWallpaperScoreCount("300");
        item.setWallpaperId(id);
        item.setAwardItemId("award-item-" + id);
        item.setAwardId("award-" + id);
        item.setWallpaperName("Forest " + id);
        item.setWallpaperTypeId("type-1");
        item.setWallpaperTypeName("Nature");
        item.setUrl(url);
        item.setHomePageThemeColor("#112233");
        item.setWallpaperPageThemeColor("#445566");
        return item;
    }

    @Test
    public void wallpapersSentToTheBackgroundPageComeBackFieldByField() {
        WallpaperEntity.Url url = new WallpaperEntity.Url();
        url.setDefaultUrl("d.png");
        url.setPhoneUrl("p.png");
        url.setPadLandUrl("l.png");
        url.setPadPortOrMatexUrl("m.png");
        url.setFoldSpreadUrl("f.png");
        ArrayList<WallpaperItem> sent = new ArrayList<>();
        sent.add(wallpaper("w1", url));
        sent.add(wallpaper("w2", null));
        Intent intent = new Intent().putParcelableArrayListExtra("extra_wallpaper_item_list", sent);

        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent, not just the list, sends the items through the extras Bundle
        // as well.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras Bundle unparcels lazily. Giving it WallpaperItem's class loader lets it
        // resolve the item class when the list is first read.
        received.setExtrasClassLoader(WallpaperItem.class.getClassLoader());
        List<WallpaperItem> list = new SafeIntent(received).getParcelableArrayListExtra("extra_wallpaper_item_list");

        // Both items arrive, in the order they were sent.
        assertEquals(2, list.size());
        WallpaperItem first = list.get(0);
        assertEquals(2, first.getWallpaperType());
        assertEquals("300", first.getWallpaperScoreCount());
        assertEquals("w1", first.getWallpaperId());
        assertEquals("award-item-w1", first.getAwardItemId());
        assertEquals("award-w1", first.getAwardId());
        assertEquals("Forest w1", first.getWallpaperName());
        assertEquals("type-1", first.getWallpaperTypeId());
        assertEquals("Nature", first.getWallpaperTypeName());
        assertEquals("#112233", first.getHomePageThemeColor());
        assertEquals("#445566", first.getWallpaperPageThemeColor());
        assertEquals("d.png", first.getUrl().getDefaultUrl());
        assertEquals("p.png", first.getUrl().getPhoneUrl());
        assertEquals("l.png", first.getUrl().getPadLandUrl());
        assertEquals("m.png", first.getUrl().getPadPortOrMatexUrl());
        assertEquals("f.png", first.getUrl().getFoldSpreadUrl());
        // a wallpaper without addresses stays without them, and the next fields stay aligned
        assertNull(list.get(1).getUrl());
        assertEquals("#445566", list.get(1).getWallpaperPageThemeColor());
    }
}
