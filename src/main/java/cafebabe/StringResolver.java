/*
 * One operation that maps a pair of strings to a single string.
 */
package cafebabe;

public interface StringResolver {
    String resolve(String first, String second);
}
