package com.huawei.hiscenario;

import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericResponse;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.CityDialog;

import java.util.List;

/**
 * City list answer of the city dialog: the first value of the answer is a JSON array of city
 * names that replaces the list, after which the dialog's handler redraws the adapter. Message
 * arg1 is 0 for the hot city list and 1 for search results.
 */
public abstract class CityListCallback implements ResultCallback<String> {
    public final CityDialog dialog;

    public CityListCallback(CityDialog dialog) {
        this.dialog = dialog;
    }

    public abstract List<String> getCities();

    public abstract int getListType();

    public abstract Object getAdapter();

    @Override
    public void onResponse(Response<String> response) {
        List<String> cities = getCities();
        cities.clear();
        if (response.isOK() && response.getBody() != null) {
            try {
                readCities(response.getBody(), cities);
            } catch (ScenarioException e) {
                CityDialog.LOG.error("parse city list failed");
            }
        } else {
            StringUtils2.logFailedResponse(response, CityDialog.LOG, "query city list failed, code={}");
        }
        sendRefresh();
    }

    @Override
    public void onFailure(Throwable throwable) {
        CityDialog.LOG.error("query city list failed");
        sendRefresh();
    }

    public final void sendRefresh() {
        Message message = Message.obtain();
        message.arg1 = getListType();
        message.obj = getAdapter();
        CityDialog.getUiHandler(dialog).sendMessage(message);
    }

    /**
     * Adds the city names of an answer (its first value, a JSON array of names) to the list.
     */
    public static void readCities(String answer, List<String> cities) throws ScenarioException {
        GenericResponse body = GsonUtils.fromJson(answer, GenericResponse.class);
        if (body != null && body.getValues() != null && !body.getValues().isEmpty()) {
            JsonArray array = GsonUtils.fromJson(body.getValues().get(0).getValue(), JsonArray.class);
            for (JsonElement element : array) {
                cities.add(element.getAsString());
            }
        }
    }
}
