/*
 * Picks the survey server address from the okhttp reply of the country query and stores it in
 * AppUtils.surveyServerUrl. Every problem, from a transport error to an empty address, reaches
 * onFailure: a non-success status passes its HTTP code, and every other problem passes -1.
 */
package cafebabe;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.perrier.ota.bean.NpsUrlBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the NPS country query: the server address of the phone's country (the first entry
 * when none matches) becomes the survey server; without an address the query fails.
 */
public class NpsUrlResponseHandler implements Callback {
    public final NpsResultCallback callback;

    public NpsUrlResponseHandler(NpsResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        AppLogger.info(true, "H", "nps url request failed");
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
        NpsUrlBean bean;
        try {
            bean = new Gson().fromJson(body.string(), NpsUrlBean.class);
        } catch (JsonParseException | IOException exception) {
            bean = null;
        }
        List<NpsUrlBean.CountryInfoBean> countries = bean == null ? null : bean.getCountryInfo();
        if (countries == null || countries.isEmpty()) {
            callback.onFailure(-1);
            return;
        }
        String countryCode = DeviceIdUtils.getCountryCode(AppUtils.appContext);
        // Defaults to the first entry, so with no match or no country code the first country's
        // address is used.
        NpsUrlBean.CountryInfoBean chosen = countries.get(0);
        for (NpsUrlBean.CountryInfoBean country : countries) {
            // Codes are compared ignoring case, so "cn" matches "CN", and the first match wins.
            if (country != null && countryCode != null && countryCode.equalsIgnoreCase(country.getCountryCode())) {
                chosen = country;
                break;
            }
        }
        // chosen is null when the list's first entry is null and nothing matched.
        if (chosen == null || TextUtils.isEmpty(chosen.getServerAddress())) {
            callback.onFailure(-1);
            return;
        }
        // Stored before onSuccess so the callback already sees the new address.
        AppUtils.surveyServerUrl = chosen.getServerAddress();
        callback.onSuccess();
    }
}
