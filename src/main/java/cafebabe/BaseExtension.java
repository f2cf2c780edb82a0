/*
 * Declares a BaseListItem subtype that adds no members.
 */
package cafebabe;

public class BaseExtension extends BaseListItem {
}
