/*
 * Holds an extension-table manager and one of its rows, and deletes that row locally once the
 * result callback reports success.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataTable;

/**
 * 删除虚拟设备的回调方法
 *
 */
public final class VirDeviceDeleteCallback implements BaseResultCallback {
    /**
     * 扩展表 DAO
     */
    public final ExtendDataManager mExtendDataManager;

    /**
     * 扩展表entity
     */
    public final ExtendDataTable mExtendDataTable;

    /**
     * 删除虚拟设备的回调方法 等同于匿名实现类
     *
     * @param extendDataManager 扩展表管理类
     * @param extendDataTable 扩展实体
     */
    public VirDeviceDeleteCallback(ExtendDataManager extendDataManager, ExtendDataTable extendDataTable) {
        mExtendDataManager = extendDataManager;
        mExtendDataTable = extendDataTable;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object codeValue) {
        Logger2.warn(true, "di5", "delete virDevice code = ", errorCode);
        // Only error code 0 deletes the stored row; any other code is logged and leaves the row in
        // place.
        if (errorCode == 0) {
            mExtendDataManager.delete(mExtendDataTable);
        }
    }
}
