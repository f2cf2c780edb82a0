/*
 * Turns the cloud's scenario list response into a command for the mine page view model. On an OK
 * response the body is parsed as JSON and the raw "scenarios" string is cached in DataStore, keyed
 * by the value of the request's first slot. The same string is then deserialized into
 * ScenarioBrief objects for an ApplyBriefsCommand. A parse error, a non-OK code or a transport
 * failure posts a DisableScenarioCommand instead. The refresh flag is passed unchanged to
 * whichever command is built.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

public final class InquiryScenarioListCallback implements ResultCallback<String> {
    public final InquiryReq inquiryReq;
    public final boolean refresh;
    public final MineViewModel viewModel;

    public InquiryScenarioListCallback(InquiryReq inquiryReq, boolean refresh, MineViewModel viewModel) {
        this.inquiryReq = inquiryReq;
        this.refresh = refresh;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.LOG.error("queryScenarioListWithDeviceId fail");
        DisableScenarioCommand command = new DisableScenarioCommand(refresh);
        viewModel.postAction(command);
    }

    @Override
    public void onResponse(Response<String> response) {
        EnabledScenarioCommand command;
        if (response.isOK()) {
            // Malformed JSON is caught below and posts
            // DisableScenarioCommand.
            try {
                JsonObject jsonObject = JsonParser.parseString(response.getBody()).getAsJsonObject();
                String scenarios = GsonUtils.getString(jsonObject, "scenarios");
                // The cache write comes before deserialization, so a stored string can still fail
                // to parse below. The key is read from slot 0, so the request must carry at least
                // one slot.
                DataStore.getInstance().putString(this.inquiryReq.getSlots().get(0).getValue(), scenarios);
                // The token carries the generic List<ScenarioBrief> type, which a plain class
                // literal loses through erasure.
                List<ScenarioBrief> briefs = GsonUtils.fromJson(scenarios, new ScenarioBriefListTypeToken(this).getType());
                command = new ApplyBriefsCommand(refresh, briefs);
            } catch (ScenarioException e) {
                ScenarioCardService.LOG.error("GsonUtils error");
                // A JsonParseException from parsing and an IllegalStateException from
                // getAsJsonObject (for example when the body is a JSON array) end in the same
                // command as a ScenarioException.
                command = new DisableScenarioCommand(refresh);
            } catch (JsonParseException | IllegalStateException e) {
                ScenarioCardService.LOG.error("GsonUtils error");
                command = new DisableScenarioCommand(refresh);
            }
        } else {
            ScenarioCardService.LOG.error("queryScenarioListWithDeviceId fail, responseCode={}", response.getCode());
            command = new DisableScenarioCommand(refresh);
        }
        viewModel.postAction(command);
    }
}
