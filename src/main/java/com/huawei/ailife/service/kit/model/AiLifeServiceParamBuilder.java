/*
 * Collects scope strings without duplicates, then packs them into a Bundle for the open service
 * together with a fixed client version and, when AiLifeOpenServiceClient holds a callback, that
 * callback's binder.
 */
package com.huawei.ailife.service.kit.model;

import android.os.Bundle;
import android.os.IInterface;
import android.text.TextUtils;

import cafebabe.AiLifeOpenServiceClient;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class AiLifeServiceParamBuilder {

    public List<String> mScope;

    /**
     * The list is created on the first call even when the scope is empty, so any call to addScope
     * makes getScope return a list rather than null.
     */
    public AiLifeServiceParamBuilder addScope(String scope) {
        if (this.mScope == null) {
            this.mScope = new ArrayList();
        }
        if (TextUtils.isEmpty(scope)) {
            return this;
        }
        if (!this.mScope.contains(scope)) {
            this.mScope.add(scope);
        }
        return this;
    }

    public Bundle createParameters() {
        Bundle bundle = new Bundle();
        bundle.putString("scope", JSON.toJSONString(getScope()));
        bundle.putInt("clientVersion", 3);
        IInterface iInterface = AiLifeOpenServiceClient.instance.commCallback;
        if (iInterface != null) {
            bundle.putBinder("clientBinder", iInterface.asBinder());
        }
        return bundle;
    }

    public List<String> getScope() {
        return this.mScope;
    }
}
