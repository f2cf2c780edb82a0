/*
 * Lookup table from the ordinal of each hf constant to a case number from 1 to 7, for code that
 * switches on those constants. The array is sized to hf.values(), so every constant has a slot,
 * and any slot not set below stays 0. Each assignment has its own try because a constant missing
 * from the hf on the classpath raises NoSuchFieldError; catching it leaves that slot at 0 while
 * the remaining constants are still mapped.
 */
package cafebabe;

/**
 * com.xiaomi.push.hf 枚举值到switch分支序号的映射
 *
 */
public class XiaomiMessageTypeSwitchMap {
    public static final int[] $SwitchMap$com$xiaomi$push$hf = new int[com.xiaomi.push.hf.values().length];

    static {
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.SendMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Registration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.UnRegistration.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Subscription.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.UnSubscription.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Command.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Notification.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
