/*
 * Turns an intent type and a JumperInfo into a Bundle holding "intent_type" and "params_key". It
 * wraps the Bundle in the JumpIntent subclass that reads those params and passes it to the shared
 * dispatcher. One instance is kept by a lazily loaded holder class.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hiscenario.message.dto.JumperInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JumpRouter {
    public static final Logger LOG = LoggerFactory.getLogger(JumpRouter.class);
    public JumpDispatcher dispatcher = new JumpDispatcher();

    public JumpRouter(JumpListener jumpListener) {
    }

    public JumpRouter() {
    }

    public static class SingletonHolder {
        /**
         * Created only on the first getInstance call; class initialization ensures this runs once.
         */
        public static final JumpRouter INSTANCE = new JumpRouter(null);
    }

    public static JumpRouter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * jumperInfo is dereferenced for every supported type, so it must not be null there.
     */
    public void jump(Context context, int intentType, JumperInfo jumperInfo) {
        Bundle bundle = new Bundle();
        // Types 1001 and 1007 to 1011 use DeviceJumpIntent, 1005 uses LogFilterJumpIntent and 1006
        // uses TextJumpIntent; any other type, including 1002 and 1004, is only logged. For
        // example, 1008 reaches ModuleJumpHandler and opens the add-module page with the
        // ADD_ACTION type.
        if (intentType != 1001) {
            switch (intentType) {
                case 1005:
                    bundle.putInt("intent_type", 1005);
                    bundle.putSerializable("params_key", jumperInfo.getJumpParams());
                    this.dispatcher.dispatch(context, new LogFilterJumpIntent(bundle));
                    return;
                case 1006:
                    bundle.putInt("intent_type", 1006);
                    bundle.putSerializable("params_key", jumperInfo.getJumpParams());
                    this.dispatcher.dispatch(context, new TextJumpIntent(bundle));
                    return;
                case 1007:
                case 1008:
                case 1009:
                case 1010:
                case 1011:
                    break;
                default:
                    LOG.error("unsupported intentType {}", Integer.valueOf(intentType));
                    return;
            }
        }
        bundle.putInt("intent_type", intentType);
        bundle.putSerializable("params_key", jumperInfo.getJumpParams());
        this.dispatcher.dispatch(context, new DeviceJumpIntent(bundle));
    }
}
