// Stand-in for the HMS HuaweiIdAuthParams (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a sign-in asks for: the scopes and which tokens and ids to return.
 */
public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM =
            new HuaweiIdAuthParams(Collections.emptySet(), Collections.emptySet());

    private final Set<Scope> mScopes;

    private final Set<String> mPermissions;

    HuaweiIdAuthParams(Set<Scope> scopes, Set<String> permissions) {
        mScopes = Collections.unmodifiableSet(new LinkedHashSet<>(scopes));
        mPermissions = Collections.unmodifiableSet(new LinkedHashSet<>(permissions));
    }

    public Set<Scope> getRequestScopeList() {
        return mScopes;
    }

    public Set<String> getPermissionInfos() {
        return mPermissions;
    }
}
