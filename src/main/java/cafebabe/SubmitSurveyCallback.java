package cafebabe;

/**
 * Answer of a plugin's NPS questionnaire submit (DeviceJsBridge "submitNpsQuestionnaireQuestions"):
 * like NpsCheckManager's interval and survey queries, both outcomes go to the result callback with
 * the status code as result code.
 */
public class SubmitSurveyCallback implements NetworkRequestCallback {
    private final NpsCheckManager manager;
    private final BaseResultCallback callback;

    public SubmitSurveyCallback(NpsCheckManager manager, BaseResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onRequestFailure(int errorCode, Object response) {
        AppLogger.warn(true, NpsCheckManager.TAG, new Object[] {"submitSurvey onRequestFailure ", errorCode});
        callback.onResult(errorCode, "", response);
    }

    @Override
    public void onRequestSuccess(int responseCode, Object response) {
        AppLogger.info(true, NpsCheckManager.TAG, new Object[] {"submitSurvey onRequestSuccess "});
        callback.onResult(responseCode, "", response);
    }
}
