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
     * 运动详情结果回调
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
     * @param object 运动详情列表
     */
    @Override
    public void onSuccess(Object object) {
        // Success appends to the owner's motion details list (MotionViewHolder clears it before
        // the query); null or empty results add nothing. Both paths still notify.
        List list = (List) object;
        if (list != null && !list.isEmpty()) {
            this.owner.motionDetailsList.addAll(list);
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
