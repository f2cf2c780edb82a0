/*
 * Builds a table that gives each constant of the enum a fixed case number, indexed by ordinal:
 * unbind gets 1, binding 2 and binded 3, and the slot of any other constant stays 0.
 */
package cafebabe;

/**
 * Switch lookup table for the push service binding states.
 */
public class AvStateSwitchMap {
    /**
     * Sized by the enum's constant count at run time and indexed by ordinal, so the numbering
     * holds even if the constants are reordered.
     */
    public static final int[] $SwitchMap$com$xiaomi$push$service$av$c =
            new int[com.xiaomi.push.service.av.c.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // only leaves its own slot at 0.
        try {
            $SwitchMap$com$xiaomi$push$service$av$c[com.xiaomi.push.service.av.c.unbind.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$service$av$c[com.xiaomi.push.service.av.c.binding.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$push$service$av$c[com.xiaomi.push.service.av.c.binded.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
