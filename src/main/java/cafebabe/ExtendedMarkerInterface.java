/*
 * Declares no members and only inherits BaseListener's contract.
 */
package cafebabe;

public interface ExtendedMarkerInterface extends BaseListener {
}
