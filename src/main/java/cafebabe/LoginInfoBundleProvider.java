/*
 * Returns the login info as a JSON response bundle. PluginBroadcastSender.loginInfo is loaded from
 * the database's HMS login record on the first call and reused after that. uri, scheme and
 * dataRequestMap are not read.
 */
package cafebabe;

import android.net.Uri;
import android.os.Bundle;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.host.dto.LoginInfoDto;

/**
 * api接口类：获取登录信息
 */
public class LoginInfoBundleProvider {
    /**
     * 获取登录信息
     *
     * @param uri            api接口Uri
     * @param scheme         接口scheme
     * @param dataRequestMap 请求参数
     * @return 返回响应参数
     */
    public Bundle getLoginInfoBundle(Uri uri, String scheme, Bundle dataRequestMap) {
        ApiResponse responseInstance = ApiResponse.getInstance();
        if (PluginBroadcastSender.loginInfo == null) {
            PluginBroadcastSender.loginInfo =
                LoginInfoDto.fromTable(DataBaseApi.getHmsLoginInfo());
        }
        LoginInfoDto loginInfoDto = PluginBroadcastSender.loginInfo;
        responseInstance.data = JsonUtils.toJsonString(loginInfoDto);
        return responseInstance.toBundle();
    }
}
