package cafebabe;

/**
 * The app's logger under the name some callers use; see Logger3.
 */
public class CommonLog extends Logger3 {
}
