/*
 * Stores and reads the Wi-Fi discovery switch flag through a content provider at one fixed URI,
 * reached via the application context from AppContextHelper. The update returns the provider's
 * count of changed rows. Both methods return -1 on failure, so a failed query cannot be told apart
 * from a stored value of -1.
 */
package cafebabe;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Wifi发现开启数据类
 */
public class WifiDiscoverSwitchStore {
    /**
     * Wifi发现开启状态值
     */
    private static final String SWITCH_FLAG = "WifiDiscoverSwitch";

    /**
     * 查询Wifi发现开启状态Provider URI
     */
    public static final Uri SWITCH_FLAG_URI = Uri.parse(
            "content://com.huawei.HiLinkWifiDiscover.PreferencesProvider/SwitchFlag/" + SWITCH_FLAG);

    /**
     * 更新数据库中Wifi发现开启状态
     *
     * @param switchFlag switchFlag
     * @return 返回更新结果
     */
    public static int updateSwitchFlag(int switchFlag) {
        ContentValues values = new ContentValues();
        values.put(SWITCH_FLAG, switchFlag);

        int result = -1;
        try {
            // Only IllegalArgumentException is caught here, so other provider errors reach the
            // caller, and a result of 0 means no row was changed.
            result = AppContextHelper.getAppContext().getContentResolver()
                    .update(WifiDiscoverSwitchStore.SWITCH_FLAG_URI, values, null, null);
            AppLogger.warn(true, "au5", new Object[] {"update() switchFlag = ", switchFlag, ", result = ", result});
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, "au5", new Object[] {"update() IllegalArgumentException"});
        }
        return result;
    }

    /**
     * 查询数据库中Wifi发现开启状态
     *
     * @return 返回开启状态，无数据或查询失败时为 -1
     */
    public static int querySwitchFlag() {
        // Each failure path gives -1: no context, no resolver, a null or empty cursor, or a
        // SecurityException.
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return -1;
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return -1;
        }
        Cursor cursor = null;
        int result = -1;
        try {
            cursor = contentResolver.query(WifiDiscoverSwitchStore.SWITCH_FLAG_URI, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first row is read, from the column named by the flag key.
                    result = cursor.getInt(cursor.getColumnIndex(SWITCH_FLAG));
                } else {
                    result = -1;
                }
            } else {
                result = -1;
            }
        } catch (SecurityException exception) {
            result = -1;
            AppLogger.error(true, "au5", new Object[] {"query() security error"});
        } finally {
            // Closing in finally releases the cursor after a read, after an empty result and after
            // a SecurityException.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
