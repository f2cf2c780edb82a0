// Stand-in for the HMS AccountAuthParams (not served as a jar): only what this app calls.
package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What an account sign-in asks for: the scopes.
 */
public class AccountAuthParams {
    private final Set<Scope> mScopes;

    public AccountAuthParams(Set<Scope> scopes) {
        mScopes = Collections.unmodifiableSet(new LinkedHashSet<>(scopes));
    }

    public Set<Scope> getRequestScopeList() {
        return mScopes;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONArray scopes = new JSONArray();
        for (Scope scope : mScopes) {
            scopes.put(scope.getScopeUri());
        }
        return new JSONObject().put("scopeArrayList", scopes);
    }
}
