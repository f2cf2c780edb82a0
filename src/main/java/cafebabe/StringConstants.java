/*
 * Holds two static strings that any code may reassign at runtime.
 */
package cafebabe;

public class StringConstants {
    public static String primary = "";
    public static String secondary = "";
}
