/*
 * Handles the reply to the delete step that setFamilyCare starts. On a 200 status it writes the
 * new switch value as a single UserConfig asset, and passes itself to a FamilyCareSaveCallback so
 * the save step can reuse the same manager, retry count, isOpen flag and caller callback. Any
 * failure re-enters setFamilyCare with one fewer retry, which starts again from the delete.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;

import java.util.ArrayList;

public class FamilyCareEnableCallback implements NetworkRequestCallback {
    public final FamilyCareManager manager;
    public final int retryCount;
    public final boolean isOpen;
    public final NetworkRequestCallback callback;

    public FamilyCareEnableCallback(FamilyCareManager manager, int retryCount, boolean isOpen,
        NetworkRequestCallback callback) {
        this.manager = manager;
        this.retryCount = retryCount;
        this.isOpen = isOpen;
        this.callback = callback;
    }

    @Override
    public void onRequestFailure(int status, Object o) {
        AppLogger.info(true, FamilyCareManager.TAG, "deleteAssetsFromCloud failure status ", status);
        this.manager.setFamilyCare(this.retryCount - 1, this.isOpen, callback);
    }

    @Override
    public void onRequestSuccess(int status, Object o) {
        AppLogger.info(true, FamilyCareManager.TAG, "deleteAssetsFromCloud status ", status);
        if (status != 200) {
            this.manager.setFamilyCare(this.retryCount - 1, this.isOpen, callback);
        } else {
            // The switch is stored as the string "1" for open and "0" for closed.
            int isOpenValue = isOpen ? 1 : 0;
            FamilyCareSaveCallback saveCallback = new FamilyCareSaveCallback(this);
            // 写入新的家庭关怀开关值
            AssetEntity entity = new AssetEntity();
            entity.setKey("FamilyCareEnable");
            entity.setType("UserConfig");
            entity.setValue(String.valueOf(isOpenValue));
            ArrayList<AssetEntity> list = new ArrayList<>();
            list.add(entity);
            HttpRequestManager.getInstance().setAssets(list, saveCallback);
        }
    }
}
