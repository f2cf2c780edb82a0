/*
 * Declares an empty public class with no declared members.
 */
package cafebabe;

public class UnusedStub {
}
