package cafebabe;

/**
 * The common helpers under the name some callers use; they are those of LocalStateManager.
 */
public class AppCommonUtil extends LocalStateManager {
}
