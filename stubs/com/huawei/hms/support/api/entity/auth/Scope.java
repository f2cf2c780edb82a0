// Stand-in for the HMS Scope (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.auth;

import java.io.Serializable;
import java.util.Objects;

/**
 * A permission asked of the account, named by its URI.
 */
public class Scope implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String mScopeUri;

    public Scope(String scopeUri) {
        mScopeUri = scopeUri;
    }

    public String getScopeUri() {
        return mScopeUri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && Objects.equals(mScopeUri, ((Scope) other).mScopeUri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mScopeUri);
    }

    @Override
    public String toString() {
        return mScopeUri;
    }
}
