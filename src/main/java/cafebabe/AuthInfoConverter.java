package cafebabe;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;
import com.huawei.hiscenario.smarthome.LoginInfoEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Turns the host's sign-in results into the account view the scenario module keeps
 * (IAuthHuaweiId); null in gives null out, which the module treats as a failed sign-in.
 */
public final class AuthInfoConverter {
    private AuthInfoConverter() {
    }

    public static IAuthHuaweiId fromAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        return authHuaweiId == null ? null : new IAuthHuaweiId.HmsAccount(authHuaweiId);
    }

    public static IAuthHuaweiId fromLoginInfoEntity(LoginInfoEntity loginInfoEntity) {
        return loginInfoEntity == null ? null : new IAuthHuaweiId.LoginInfoAccount(loginInfoEntity);
    }
}
