package cafebabe;

/**
 * Switch lookups of the push client's online configuration: the configuration types
 * (com.xiaomi.push.hl, whose stand-in names no type, so every slot stays 0) and the value types
 * (com.xiaomi.push.hm): string 1, long 2, float 3, boolean 4.
 */
public class ComponentSwitchMap {
    public static final int[] $SwitchMap$com$xiaomi$push$hl = new int[com.xiaomi.push.hl.values().length];

    public static final int[] $SwitchMap$com$xiaomi$push$hm = new int[com.xiaomi.push.hm.values().length];

    static {
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
