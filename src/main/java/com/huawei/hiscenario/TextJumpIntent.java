/*
 * Reads a text jump from a Bundle: the intent type from "intent_type" and a String from
 * "params_key".
 */
package com.huawei.hiscenario;

import android.os.Bundle;

import java.io.Serializable;

public class TextJumpIntent extends BundleJumpIntent {
    public static final long serialVersionUID = 4098663765193828804L;

    public TextJumpIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public int extractIntentType(Object obj) {
        Bundle bundle = (Bundle) obj;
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
            serializable = null;
        }
        // A null bundle, an absent key or a non-String value all give an empty string, never null;
        // ModuleJumpHandler treats that as an empty scenario id and does not navigate.
        Object result = "";
        if (!(serializable == null || !(serializable instanceof String))) {
            result = serializable.toString();
        }
        return result;
    }
}
