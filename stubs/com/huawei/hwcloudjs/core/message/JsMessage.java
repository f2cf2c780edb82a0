// Stand-in for the hwcloudjs JsMessage (not served as a jar): only what this app calls.
package com.huawei.hwcloudjs.core.message;

/**
 * A message passed between native code and a page: its type and its JSON form.
 */
public abstract class JsMessage {
    public abstract String getType();

    public abstract String toJsonString();
}
