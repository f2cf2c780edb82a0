// Stand-in for the HMS IapClient (not served as a jar): only what this app calls.
package com.huawei.hms.iap;

/**
 * The in-app payment API of an app.
 */
public interface IapClient {
}
