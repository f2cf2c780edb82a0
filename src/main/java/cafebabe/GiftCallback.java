package cafebabe;

/**
 * What a score gift list is given to follow its gifts' count-downs (a GiftController).
 */
public interface GiftCallback {
}
