/*
 * Handles the server reply to a refresh-token request for the account checker. Only a 200 code
 * with a String body that parses into a token response goes further. Every other case is logged
 * and dropped. On success it stores the new refresh token, the current time and the access token
 * in the saved login record. It then passes the access token to E2eSecurity and asks the account
 * checker to refresh its state with false.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.e2esecurity.openapi.E2eSecurity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetTokenResponseEntity;

public class RefreshTokenResultHandler implements BaseResultCallback {
    public final AccountChecker owner;

    public RefreshTokenResultHandler(AccountChecker accountChecker) {
        this.owner = accountChecker;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int i, String str, @Nullable Object obj) {
        Logger2.info(true, AccountChecker.TAG, new Object[]{"getRefreshToken() errorCode:", Integer.valueOf(i)});
        // Codes other than 200 stop here, even when a body is present.
        if (i != 200) {
            Logger2.error(true, AccountChecker.TAG, new Object[]{"getRefreshToken errorCode error: ", Integer.valueOf(i)});
        } else if (!(obj instanceof String)) {
            Logger2.error(true, AccountChecker.TAG, new Object[]{"getRefreshToken response is error"});
        } else {
            // A body that cannot be parsed yields null, which is checked next.
            GetTokenResponseEntity getTokenResponseEntity = JsonUtils.parseObject((String) obj, GetTokenResponseEntity.class);
            if (getTokenResponseEntity == null) {
                Logger2.error(true, AccountChecker.TAG, new Object[]{"getRefreshToken response is invalid"});
                return;
            }
            HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
            // Without a stored login record there is nothing to update, so the new tokens are
            // discarded and the checker is not refreshed.
            if (hmsLoginInfo == null) {
                Logger2.error(true, AccountChecker.TAG, new Object[]{"getRefreshToken hmsLoginInfoTable == null"});
                return;
            }
            hmsLoginInfo.setRefreshToken(getTokenResponseEntity.getRefreshToken());
            hmsLoginInfo.setRefreshTokenTime(System.currentTimeMillis());
            hmsLoginInfo.setAccessToken(getTokenResponseEntity.getAccessToken());
            // The record is saved before the E2eSecurity update and before the account state
            // refresh run.
            DataBaseApi.setHmsLoginInfo(hmsLoginInfo);
            E2eSecurity.updateToken(getTokenResponseEntity.getAccessToken());
            this.owner.refreshAccountState(false);
        }
    }
}
