// Stand-in for the HMS REST client PluginInterceptor (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.plugin;

import com.huawei.hms.framework.network.restclient.hwhttp.Interceptor;

/**
 * An interceptor that a plugin adds to the shared client.
 */
public abstract class PluginInterceptor implements Interceptor {
}
