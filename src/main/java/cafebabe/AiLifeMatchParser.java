/*
 * Runnable that parses the stored JSON into a SignRecord and, when parsing gives a record, writes
 * an info log about the country value. Nothing is returned or stored, so logging is its only
 * effect.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

public class AiLifeMatchParser implements Runnable {

    public final String json;
    public final PrivacySignManager owner;

    public AiLifeMatchParser(PrivacySignManager privacySignManager, final String json) {
        this.owner = privacySignManager;
        this.json = json;
    }

    @Override
    public void run() {
        SignRecord signRecord = JsonUtil.parseObject(
                this.json, SignRecord.class
        );
        // When parsing gives null, the run ends without logging anything.
        if (null != signRecord) {
            if (!TextUtils.isEmpty(null)) {
                return;
            }
            Log.info(true, "pn1", "isAiLifeMatchHiLinkSvc country is empty");
        }
    }
}
