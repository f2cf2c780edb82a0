package cafebabe;

/**
 * Answer of the cloud to a common VoIP push rule sent by PluginVoipHandle.createOrUpdateCommonRules.
 * The rule's name and version live in the cloud rule itself, so nothing is stored locally: the
 * outcome of each rule is logged by its name.
 */
public class CommonRuleCallback implements NetworkRequestCallback {
    private static final String TAG = "o04";

    public final PluginVoipHandle handle;

    public final String ruleName;

    public CommonRuleCallback(PluginVoipHandle handle, String ruleName) {
        this.handle = handle;
        this.ruleName = ruleName;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, TAG, "createOrUpdateVoipCommonIftttRule success ruleName = ", ruleName,
            " statusCode = ", statusCode);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.error(true, TAG, "createOrUpdateVoipCommonIftttRule fail ruleName = ", ruleName,
            " statusCode = ", statusCode);
    }
}
