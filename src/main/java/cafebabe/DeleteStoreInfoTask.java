package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;

/**
 * Removes the saved main help store info (the twin of StoreInfo.save, run on the pool).
 */
public enum DeleteStoreInfoTask implements Runnable {
    INSTANCE;

    @Override
    public void run() {
        SharedPreferencesUtil.removeString(MainHelpStore.StoreInfo.SAVE_KEY);
    }
}
