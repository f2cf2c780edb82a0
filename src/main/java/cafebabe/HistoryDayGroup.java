package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;

import java.util.List;

/**
 * A device's history entries of one day: the day (yyyyMMdd) and its entries.
 */
public class HistoryDayGroup {
    public String timestamp;

    public List<DeviceHistoryListEntity> historyList;
}
