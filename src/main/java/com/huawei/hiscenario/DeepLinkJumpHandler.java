/*
 * Handles deep-link jumps whose params are a Bundle. Scenario links opened from an Activity go
 * first to a handler chosen by the bundle's "from" value. Anything left unhandled, including every
 * call from a non-Activity context, is forwarded to DeepLinkActivity with the whole bundle as
 * extras.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cafebabe.NotificationUtils;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.deeplink.DeepLinkActivity;

public class DeepLinkJumpHandler extends JumpHandler {
    /**
     * handle compares the hash of the bundle's type with this value before the equals check.
     */
    private static final int SCENARIO_HASH_VALUE = -775588976;

    public DeepLinkJumpHandler(Context context, JumpPayload<Bundle> jumpPayload) {
        super(context, jumpPayload);
    }

    @Override // com.huawei.hiscenario.JumpHandler
    public void handle() {
        boolean handled;
        Object params = ((JumpIntent) this.jumpInfo).mParams;
        if (params instanceof Bundle) {
            Bundle bundle = (Bundle) params;
            if (this.mContext instanceof Activity) {
                // A missing "type" reads as "general", which skips the scenario branch and takes
                // the fallback path.
                String type = bundle.getString("type", "general");
                // Both the hash test and the equals test must pass to enter the scenario branch.
                if (type.hashCode() == SCENARIO_HASH_VALUE && type.equals("scenario")) {
                    if ("SmartHome-NFC".equals(bundle.get("from"))) {
                        handled = new SmartHomeNfcHandler().handleScenario(bundle, (Activity) FindBugs.cast(this.mContext));
                    } else if ("Vassistant".equals(bundle.get("from"))) {
                        // This path returns no result, so it always counts as handled and never
                        // falls back to DeepLinkActivity.
                        new VoiceAssistantHandler().handleScenarioLogic(bundle, (Activity) FindBugs.cast(this.mContext));
                        handled = true;
                    } else {
                        handled = new FaCardDetailHandler().handleScenario(bundle, (Activity) FindBugs.cast(this.mContext));
                    }
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
            // Reached when a sub-handler returns false, and also when the context or the type
            // rules out the scenario branch.
            if (!handled) {
                Context context = this.mContext;
                SceneNavigator.LOG.debug("DEEP_LINK jump2DeepLinkActivity");
                Intent intent = new Intent(context, DeepLinkActivity.class);
                intent.addFlags(872415232);
                intent.putExtras(bundle);
                NotificationUtils.startActivity(context, intent);
                // Zero enter and exit animations make the switch to DeepLinkActivity happen
                // without a transition.
                if (context instanceof Activity) {
                    SceneNavigator.LOG.debug("Context is instanceof Activity");
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            }
        }
    }
}
