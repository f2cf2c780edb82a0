package cafebabe;

/**
 * The app's logger under the name some callers use; see Logger3.
 */
public class CommonLibUtils extends Logger3 {
}
