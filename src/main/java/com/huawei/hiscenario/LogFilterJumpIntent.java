/*
 * Reads a log-view jump from a Bundle: the intent type from "intent_type" and a LogFilteringInfo
 * from "params_key".
 */
package com.huawei.hiscenario;

import android.os.Bundle;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.message.dto.LogFilteringInfo;

import java.io.Serializable;

public class LogFilterJumpIntent extends BundleJumpIntent {
    public static final long serialVersionUID = 7231800943240342121L;

    public LogFilterJumpIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public int extractIntentType(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A null bundle or an absent key gives type 0.
        if (bundle != null) {
            return bundle.getInt("intent_type");
        }
        return 0;
    }

    @Override
    public Object extractParams(Object obj) {
        Bundle bundle = (Bundle) obj;
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("params_key");
        } else {
            // Without a bundle the value comes from FindBugs.nullRef(), and the instanceof test
            // below decides the result.
            serializable = (Serializable) FindBugs.nullRef();
        }
        // Anything that is not a LogFilteringInfo is replaced by FindBugs.nullRef().
        return serializable instanceof LogFilteringInfo ? (LogFilteringInfo) serializable : (LogFilteringInfo) FindBugs.nullRef();
    }
}
