package cafebabe;

/**
 * Switch lookup of the push action type (com.xiaomi.push.hf) for the performance records:
 * registration 1, unregistration 2, subscription 3, unsubscription 4, send message 5,
 * notification 11, command 12. Types the enum does not have leave their slot at 0.
 */
public class PushActionTypeSwitchMap {
    public static final int[] $SwitchMap$com$xiaomi$push$hf = new int[com.xiaomi.push.hf.values().length];

    static {
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Registration.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.UnRegistration.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.UnSubscription.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.SendMessage.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Notification.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hf[com.xiaomi.push.hf.Command.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
