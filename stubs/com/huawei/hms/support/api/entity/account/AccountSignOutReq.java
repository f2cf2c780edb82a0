// Stand-in for the HMS AccountSignOutReq (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.account;

/**
 * A sign-out request; it carries nothing.
 */
public class AccountSignOutReq {
    public String toJson() {
        return "{}";
    }
}
