/*
 * Plain mutable holder for a tag, a label, a value, an enabled flag and an extra string, with no
 * behavior.
 */
package cafebabe;

public class ParamHolder {
    public String tag;

    public String label;

    public String value;

    public boolean enabled;

    public String extra;
}
