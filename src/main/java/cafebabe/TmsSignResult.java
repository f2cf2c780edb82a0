package cafebabe;

/**
 * Answer of the privacy claim sign report (SignToTmsTask); the caller reads only its result code.
 */
public class TmsSignResult {
}
