/*
 * Adapts a result callback to a data callback: parses the JSON string result into outdoor entities
 * and passes the list, possibly empty, to onSuccess.
 */
package cafebabe;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.laboratory.entity.OutDoorEntity;

import java.util.List;

/**
 * 户外活动信息回调
 *
 */
public class OutDoorInfoCallback implements BaseCallback {
    public final DataCallback callback;

    public OutDoorInfoCallback(FamilyCareManager manager, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object obj) {
        // obj must be a String or null; any other type throws ClassCastException.
        String data = (String) obj;
        // The list later passed to onSuccess comes from this logging call, and parsed entities are
        // appended to it.
        List<OutDoorEntity> entities = StringUtils2
                .logAndCreateList(true, "dp4", new Object[] {"getOutDoorInfo errorCode ", errorCode, " msg ", msg});
        List<OutDoorEntity> dataList = JsonUtil.parseArray(data, OutDoorEntity.class);
        // When parsing yields null, the list is passed on as it was; onSuccess is called whatever
        // the errorCode is.
        if (dataList != null) {
            entities.addAll(dataList);
        }
        callback.onSuccess(entities);
    }
}
