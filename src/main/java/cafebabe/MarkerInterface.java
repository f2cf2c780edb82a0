/*
 * Declares no members, so implementing it only adds this type to a class.
 */
package cafebabe;

public interface MarkerInterface {
}
