/*
 * Declares an empty marker interface with no members.
 */
package cafebabe;

public interface MarkerInterface5 {
}
