package cafebabe;

/**
 * The attributes a push service must have in the manifest: its name, android:enabled,
 * android:exported and, when not empty, android:permission.
 */
public class ServiceRequirement {
    public final String name;
    public final boolean enabled;
    public final boolean exported;
    public final String permission;

    public ServiceRequirement(String name, boolean enabled, boolean exported, String permission) {
        this.name = name;
        this.enabled = enabled;
        this.exported = exported;
        this.permission = permission;
    }
}
