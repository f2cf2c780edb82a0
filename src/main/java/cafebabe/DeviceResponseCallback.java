package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 设备响应回调
 */
public interface DeviceResponseCallback {
    /**
     * 收到响应
     *
     * @param model 响应数据
     */
    void onResponse(BaseEntityModel model);
}
