/*
 * Reads a device jump from a Bundle: the intent type from "intent_type" and a HiLinkDeviceInfo
 * from "params_key".
 */
package com.huawei.hiscenario;

import android.os.Bundle;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;

public class DeviceJumpIntent extends BundleJumpIntent {
    public static final long serialVersionUID = 4853438653888934244L;

    public DeviceJumpIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public int extractIntentType(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A null bundle gives type 0, and getInt also yields 0 for an absent key; JumpDispatcher
        // hands type 0 to the base JumpHandler, which does nothing.
        if (bundle != null) {
            return bundle.getInt("intent_type");
        }
        return 0;
    }

    @Override
    public Object extractParams(Object obj) {
        Bundle bundle = (Bundle) obj;
        Object serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("params_key");
        } else {
            serializable = null;
        }
        // A missing or differently typed value is not cast; FindBugs.nullRef() supplies the result
        // instead.
        return (HiLinkDeviceInfo) (serializable instanceof HiLinkDeviceInfo ? serializable : FindBugs.nullRef());
    }
}
