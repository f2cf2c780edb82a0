/*
 * Empty marker interface with no methods, adding no behavior.
 */
package cafebabe;

public interface CallbackMarker {}
