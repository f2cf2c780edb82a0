/*
 * Picks a JumpHandler from the payload's intent type and runs it at once. The payload must be a
 * JumpIntent, or the cast throws ClassCastException.
 */
package com.huawei.hiscenario;

import android.content.Context;

public class JumpDispatcher {
    public void dispatch(Context context, JumpPayload jumpPayload) {
        JumpHandler jumpHandler;
        int intentType = ((JumpIntent) jumpPayload).getIntentType();
        // Types 1001, 1002, 1005 and 1006 to 1011 go to ModuleJumpHandler and 1004 goes to
        // DeepLinkJumpHandler. Any other value, such as 0, goes to the base handler, whose handle
        // does nothing.
        if (intentType == 1001 || intentType == 1002 || intentType == 1005) {
            jumpHandler = new ModuleJumpHandler(context, jumpPayload);
        } else {
            switch (intentType) {
                case 1004:
                    jumpHandler = new DeepLinkJumpHandler(context, jumpPayload);
                    break;
                case 1006:
                case 1007:
                case 1008:
                case 1009:
                case 1010:
                case 1011:
                    jumpHandler = new ModuleJumpHandler(context, jumpPayload);
                    break;
                default:
                    jumpHandler = new JumpHandler(context, jumpPayload);
                    break;
            }
        }
        jumpHandler.handle();
    }
}
