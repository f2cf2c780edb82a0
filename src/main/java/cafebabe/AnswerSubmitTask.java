/*
 * Turns the OkHttp reply to the NPS survey submission into exactly one success or failure call on
 * the callback.
 */
package cafebabe;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.perrier.ota.bean.NpsSubmitResponseBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reply of the NPS survey submit (NpsAdapter): the answer is kept in
 * DeviceIdUtils.mNpsSubmitResponseBean and handed to the submit callback, success when the
 * server's resCode is "0".
 */
public class AnswerSubmitTask implements Callback {
    public final NpsResultCallback callback;

    public AnswerSubmitTask(NpsResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        AppLogger.info(true, "H", "nps submit request failed");
        // Network failures report -1, the same code used for a body that does not parse.
        callback.onFailure(-1);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // A non-2xx reply or a missing body reports the HTTP status code; the unread body is
        // closed first.
        if (!response.isSuccessful() || body == null) {
            if (body != null) {
                body.close();
            }
            callback.onFailure(response.code());
            return;
        }
        NpsSubmitResponseBean bean;
        try {
            // body.string() reads the whole body and closes it; a parse or read error leaves bean
            // null.
            bean = new Gson().fromJson(body.string(), NpsSubmitResponseBean.class);
        } catch (JsonParseException | IOException exception) {
            bean = null;
        }
        // The shared field is overwritten on every readable reply, with null when parsing failed.
        DeviceIdUtils.mNpsSubmitResponseBean = bean;
        if (bean == null) {
            callback.onFailure(-1);
        } else if ("0".equals(bean.getResponseCode())) {
            callback.onSuccess();
        } else {
            // Any other resCode is passed on as a number, with -1 given to parseInt as the
            // fallback.
            callback.onFailure(ListUtils.parseInt(bean.getResponseCode(), -1));
        }
    }
}
