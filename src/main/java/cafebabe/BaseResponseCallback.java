package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Receives the parsed response of a request to a HiLink device or router.
 */
public interface BaseResponseCallback {
    void onResponse(BaseEntityModel response);
}
