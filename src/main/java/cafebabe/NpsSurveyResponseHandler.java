/*
 * Handles the okhttp reply of the survey query with the same transport and HTTP failure rules as
 * the interval handler. Here, though, a body that cannot be parsed or holds no questions is a
 * failure (-1), not a negative answer.
 */
package cafebabe;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.perrier.ota.bean.NpsBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the NPS survey query: a survey with questions is kept in NpsManager (npsBean,
 * questions) for the survey page; anything else fails.
 */
public class NpsSurveyResponseHandler implements Callback {
    public final NpsResultCallback callback;

    public NpsSurveyResponseHandler(NpsResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        AppLogger.info(true, "H", "nps survey request failed");
        callback.onFailure(-1);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            if (body != null) {
                body.close();
            }
            callback.onFailure(response.code());
            return;
        }
        NpsBean bean;
        try {
            bean = new Gson().fromJson(body.string(), NpsBean.class);
        } catch (JsonParseException | IOException exception) {
            bean = null;
        }
        // An empty question list also fails, so NpsManager is only updated with a survey holding
        // at least one question.
        if (bean == null || bean.getSurveyContent() == null || bean.getSurveyContent().getQuestions() == null
                || bean.getSurveyContent().getQuestions().isEmpty()) {
            callback.onFailure(-1);
            return;
        }
        // Both shared fields are set before onSuccess, so code run from the callback already sees
        // the new survey.
        NpsManager.npsBean = bean;
        NpsManager.questions = bean.getSurveyContent().getQuestions();
        callback.onSuccess();
    }
}
