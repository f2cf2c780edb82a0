/*
 * Binds CallbackBase to LineDataStyle and adds no members of its own.
 */
package cafebabe;

public class CloudEntityBase extends CallbackBase<LineDataStyle> {
}
