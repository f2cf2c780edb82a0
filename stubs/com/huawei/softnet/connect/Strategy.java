// Stand-in for the softnet Strategy (not served as a jar): only what this app calls.
package com.huawei.softnet.connect;

/**
 * The link a service is published over.
 */
public enum Strategy {
    NAN
}
