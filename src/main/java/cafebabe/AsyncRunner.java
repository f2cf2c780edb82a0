package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.List;

/**
 * The home helpers of HomeManageUtils under the name some callers use, plus running a task off
 * the main thread.
 */
public class AsyncRunner extends HomeManageUtils {
    /**
     * The homes of the stored rows; null when there are none.
     */
    public static List<AiLifeHomeEntity> parseHomeList(List<HomeInfoTable> homeInfoTables) {
        return toEntityList(homeInfoTables);
    }

    public static List<AiLifeHomeEntity> toHomeEntity(List<HomeInfoTable> homeInfoTables) {
        return toEntityList(homeInfoTables);
    }

    public static void runAsync(Runnable runnable) {
        ThreadHelper.getInstance().executeInWorkerThread(runnable);
    }
}
