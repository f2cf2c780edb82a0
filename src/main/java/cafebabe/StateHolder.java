/*
 * Mutable holder for an enabled flag, a silent flag and a tag string, all public fields set by the
 * constructor.
 */
package cafebabe;

/**
 * 状态Holder
 *
 */
public class StateHolder {
    public boolean enabled;

    public boolean silent;

    public String tag;

    public StateHolder(String status, boolean enabled, boolean silent, String tag) {
        this.enabled = enabled;
        this.silent = silent;
        this.tag = tag;
    }
}
