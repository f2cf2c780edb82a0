package cafebabe;

/**
 * Constants of the HiLink requests.
 */
public class HilinkConstants {
    /**
     * The device id of a HiLink request that names no device: the channel of the moment routes it.
     */
    public static final String DEFAULT_SERVICE_ID = "";
}
