/*
 * Declares no members, so implementing it only tags a type.
 */
package cafebabe;

public interface MarkerInterface6 {
}
