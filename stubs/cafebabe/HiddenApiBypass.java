// Stand-in for the hidden-API unlock that the crash-protection library bundles under cafebabe (not served as a
// jar): only what HiScenario calls. A plain stand-in: it unlocks nothing (the protector stand-in needs no
// hidden API).
package cafebabe;

public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    public static void unlock() {
    }
}
