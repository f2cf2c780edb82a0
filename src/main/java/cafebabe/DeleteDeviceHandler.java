package cafebabe;

/**
 * The delete listener CompGoerApi holds and hands the eyewear's delete intent to.
 */
public interface DeleteDeviceHandler extends DeleteDeviceListener {
}
