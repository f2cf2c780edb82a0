// Stand-in for the device profile SDK's AbstractSubscribeProfileListener (not served as a jar): only what this app calls.
package com.huawei.profile.service;

/**
 * Base of the listener, named by component, that the profile service tells of subscribed changes.
 */
public abstract class AbstractSubscribeProfileListener {
}
