package cafebabe;

/**
 * The result callback of a plugin or bridge call, the same contract as {@link RemoteCallback}:
 * onSuccess or onFailure with a code, a message and result data.
 */
public interface OperationTarget extends RemoteCallback {
    /**
     * Base for callbacks of a plugin account authentication.
     */
    abstract class PluginAuthCallback implements OperationTarget {
    }
}
