package cafebabe;

/**
 * The base of the data objects the host hands to plugins, as JSON built from their getters.
 */
public class BaseDto {
}
