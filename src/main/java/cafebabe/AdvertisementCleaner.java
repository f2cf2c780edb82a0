/*
 * Deletes an advertisement's table row, then its cached picture at the path derived from the
 * picture URL.
 */
package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenTable;

import java.io.File;

/**
 * Removes an advertisement: its row and its local picture.
 */
public class AdvertisementCleaner {
    private AdvertisementCleaner() {
    }

    public static void deleteAdvertisement(FirstScreenTable table) {
        FirstScreenManager.getInstance().delete(table);
        String localPath = AdvertisementManager.getLocalPicturePath(table.getPictureUrl());
        // A null path means there is no context or no usable file name, so only the row is
        // removed.
        if (localPath != null) {
            new File(localPath).delete();
        }
    }
}
