package cafebabe;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The camera's VoIP call rules (DeviceUtils4.initExtraAbility): the rules that the app creates
 * (named by ConnectionModeManager.buildRuleInfo, as buildVoipRuleInfo does) are found again in the
 * cloud's rule query answer and marked created under the keys DeviceUtils4 reads, so they are not
 * queried or created again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CameraVoipRuleCallbackTest {
    private static final String DEVICE_ID = "camera-0123456789-abcdefghij-0123456789";

    private static AiLifeDeviceEntity camera() {
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(DEVICE_ID);
        // no serial and no vendor id: a rule left missing is not sent anywhere (getUuid is empty)
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setProductId("C001");
        deviceInfo.setDeviceType("001");
        entity.setDeviceInfo(deviceInfo);
        return entity;
    }

    private static int state(PluginVoipHandle handle, int ruleNumber) {
        Context context = AppContextHelper.getAppContext();
        return PreferenceUtil.getInt(context, handle.buildVoipV2Key(DEVICE_ID, ruleNumber), 0);
    }

    @Test
    public void rulesTheAppCreatedAreMarkedCreatedAndOnlyThose() {
        PluginVoipHandle handle = PluginVoipHandle.getInstance();
        ConnectionModeManager ruleManager = ConnectionModeManager.getInstance();
        List<RuleInfo> cloudRules = new ArrayList<>();
        cloudRules.add(ruleManager.buildRuleInfo(0, DEVICE_ID, new ArrayList<>(), new ArrayList<>(), false));
        cloudRules.add(ruleManager.buildRuleInfo(2, DEVICE_ID, new ArrayList<>(), new ArrayList<>(), false));
        // another device's rule 1 and a rule of the same device under another name
        cloudRules.add(ruleManager.buildRuleInfo(1, "other-camera", new ArrayList<>(), new ArrayList<>(), false));
        RuleInfo foreign = new RuleInfo();
        foreign.setName(DEVICE_ID + "_1");
        cloudRules.add(foreign);

        new CameraVoipRuleCallback(handle, camera()).onRequestSuccess(200, JsonUtil3.toJson(cloudRules));

        assertEquals(3, handle.buildRuleIndexes("C001").size());
        assertEquals(2, state(handle, 0));
        assertEquals(0, state(handle, 1));
        assertEquals(2, state(handle, 2));

        // the baby cry rule of the same camera is recognised by its own name
        BabyCryAlarmHandle babyCry = BabyCryAlarmHandle.getInstance();
        List<RuleInfo> babyCryRules = Collections.singletonList(
            ruleManager.buildRuleInfo(0, DEVICE_ID, new ArrayList<>(), new ArrayList<>(), true));
        new BabyCryAlarmRuleCallback(babyCry, camera()).onRequestSuccess(200, JsonUtil3.toJson(babyCryRules));
        assertEquals(2, PreferenceUtil.getInt(AppContextHelper.getAppContext(), babyCry.getStorageKey(DEVICE_ID), 0));
    }

    @Test
    public void aFailedOrUnusableQueryMarksNothing() {
        PluginVoipHandle handle = PluginVoipHandle.getInstance();
        String answer = JsonUtil3.toJson(Collections.singletonList(
            ConnectionModeManager.getInstance().buildRuleInfo(0, DEVICE_ID, new ArrayList<>(), new ArrayList<>(), false)));
        CameraVoipRuleCallback callback = new CameraVoipRuleCallback(handle, camera());

        callback.onRequestSuccess(500, answer);
        callback.onRequestFailure(401, answer);
        callback.onRequestSuccess(200, null);
        callback.onRequestSuccess(200, "not a rule list");
        new CameraVoipRuleCallback(handle, null).onRequestSuccess(200, answer);

        assertEquals(0, state(handle, 0));
    }
}
