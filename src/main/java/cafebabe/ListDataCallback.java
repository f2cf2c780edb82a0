package cafebabe;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;

import java.util.List;

/**
 * 返回结果回调
 *
 */
public class ListDataCallback implements DataCallback {
    /**
     * 获取分享列表回调
     */
    public final BaseCallback callback;
    public final DeviceListRepository owner;

    public ListDataCallback(DeviceListRepository owner, BaseCallback baseCallback) {
        this.owner = owner;
        this.callback = baseCallback;
    }

    /**
     * 成功回调有数据
     *
     * @param object 分享列表
     */
    @Override
    public void onSuccess(Object object) {
        // Success appends to the owner's shared list rather than replacing it; null or empty
        // results add nothing. Both paths still notify.
        List list = (List) object;
        if (list != null && !list.isEmpty()) {
            this.owner.shareList.addAll(list);
        }
        DeviceListRepository.notifyResult(this.owner, this.callback);
    }

    /**
     * 失败回调
     *
     * @param errorCode errorCode
     * @param errorMsg  errorMsg
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        DeviceListRepository.notifyResult(this.owner, this.callback);
    }
}
