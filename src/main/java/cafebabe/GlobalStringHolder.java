/*
 * One static, mutable string slot shared process-wide; it stays null until something assigns it.
 */
package cafebabe;

public class GlobalStringHolder
{
    public static String cachedValue;
}
