/*
 * Base jump handler that holds the context and payload for subclasses; its own handle does
 * nothing, so unknown intent types are ignored.
 */
package com.huawei.hiscenario;

import android.content.Context;

public class JumpHandler {
    public Context mContext;
    public JumpPayload jumpInfo;

    public JumpHandler(Context context, JumpPayload jumpPayload) {
        this.mContext = context;
        this.jumpInfo = jumpPayload;
    }

    public void handle() {
    }
}
