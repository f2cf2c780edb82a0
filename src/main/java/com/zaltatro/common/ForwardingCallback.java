/*
 * Relays the cancel-collect result to the callback the original caller gave
 * CollectionCountCallback, reached through the FileIdCallback that created it.
 */
package com.zaltatro.common;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import org.json.JSONObject;

public class ForwardingCallback implements IKGMusicHttpResp {
    public final FileIdCallback owner;

    public ForwardingCallback(FileIdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        this.owner.owner.callback.onSuccess(jsonObject);
    }

    @Override
    public void onFail(String str) {
        this.owner.owner.callback.onFail(str);
    }
}
