/*
 * Plain holder for three text lines of a product and an int array of values.
 */
package cafebabe;

public class ProductTextInfo {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public int[] values;
}
