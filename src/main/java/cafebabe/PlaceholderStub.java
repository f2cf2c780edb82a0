/*
 * Declares an empty class with no fields, methods or behavior.
 */
package cafebabe;

public class PlaceholderStub {
}
