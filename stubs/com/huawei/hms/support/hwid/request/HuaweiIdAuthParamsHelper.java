// Stand-in for the HMS HuaweiIdAuthParamsHelper (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds HuaweiIdAuthParams from a starting set.
 */
public class HuaweiIdAuthParamsHelper {
    private final Set<Scope> mScopes = new LinkedHashSet<>();

    private final Set<String> mPermissions = new LinkedHashSet<>();

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        mScopes.addAll(params.getRequestScopeList());
        mPermissions.addAll(params.getPermissionInfos());
    }

    public HuaweiIdAuthParamsHelper setScopeList(List<Scope> scopes) {
        if (scopes != null) {
            mScopes.addAll(scopes);
        }
        return this;
    }

    public HuaweiIdAuthParamsHelper setAuthorizationCode() {
        mPermissions.add("authorizationCode");
        return this;
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        mPermissions.add("idtoken");
        return this;
    }

    public HuaweiIdAuthParamsHelper setUid() {
        mPermissions.add("uid");
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        mPermissions.add("accessToken");
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(mScopes, mPermissions);
    }
}
