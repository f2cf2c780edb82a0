/*
 * Covers the DeviceInfoUtils helpers that find, or rewrite, the device a scene dialog points at.
 * Ids come from defaultValue or destDeviceId fields. Display names come from the same key with a
 * trailing "~". Lookups try dialog input first, then actions in order. When nothing is found, the
 * result is a BubbleBeanDeviceInfo with an empty id and name, not null. The rewrite helpers change
 * only entries that already hold a destination or a default.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.ui.bean.recyclerview.create.BubbleBeanDeviceInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceInfoUtilsTest {
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Builds a ScenarioAction whose input list holds one parsed object per JSON text, in the given
     * order.
     */
    private static ScenarioAction action(String... inputs) {
        ScenarioAction action = new ScenarioAction();
        action.input = new ArrayList<>();
        for (String input : inputs) {
            action.input.add(json(input));
        }
        return action;
    }

    /**
     * Compares only the id and the display name of the result.
     */
    private static void assertDevice(String id, String name, BubbleBeanDeviceInfo info) {
        assertEquals(id, info.getDeviceId());
        assertEquals(name, info.getDeviceName());
    }

    @Test
    public void bubbleParamsGiveTheDefaultDeviceAndDevIdWinsOverDeviceId() {
        DialogParams params = new DialogParams();
        params.params = json("{\"deviceId\":{\"defaultValue\":\"d1\",\"defaultValue~\":\"Lamp\"}}");
        // The name comes from the "defaultValue~" key beside defaultValue.
        assertDevice("d1", "Lamp", DeviceInfoUtils.parseDeviceInfoFallback(params));

        params.params = json("{\"deviceId\":{\"defaultValue\":\"d1\",\"defaultValue~\":\"Lamp\"},"
            + "\"devId\":{\"defaultValue\":\"d2\"}}");
        // devId's default d2 replaces d1. devId has no "defaultValue~", so the name Lamp from
        // deviceId stays.
        assertDevice("d2", "Lamp", DeviceInfoUtils.parseDeviceInfoFallback(params));

        // A deviceId that is not an object gives empty strings, and so does a DialogParams whose
        // params were never set.
        params.params = json("{\"deviceId\":\"not an object\"}");
        assertDevice("", "", DeviceInfoUtils.parseDeviceInfoFallback(params));
        assertDevice("", "", DeviceInfoUtils.parseDeviceInfoFallback(new DialogParams()));
    }

    @Test
    public void theTargetDeviceComesFromTheInputFirstThenTheFirstActionThatNamesOne() {
        String lamp = "{\"targetEntity\":{\"destDeviceId\":\"L1\",\"destDeviceId~\":\"Lamp\"}}";
        String fan = "{\"targetEntity\":{\"destDeviceId\":\"F1\",\"destDeviceId~\":\"Fan\"}}";
        DialogParams params = new DialogParams();
        // The first action has no targetEntity, so the second action's lamp is chosen and the
        // third is never used.
        params.actions = Arrays.asList(action("{\"other\":1}"), action(lamp), action(fan));
        assertDevice("L1", "Lamp", DeviceInfoUtils.findDeviceInfoInParams(params));

        params.input = Collections.singletonList(json(fan));
        // A target in the dialog input wins over every action.
        assertDevice("F1", "Fan", DeviceInfoUtils.findDeviceInfoInParams(params));

        params.input = Collections.singletonList(json("{\"targetEntity\":{}}"));
        // An input targetEntity without destDeviceId is skipped, and the lookup falls back to the
        // actions, giving L1 again.
        assertDevice("L1", "Lamp", DeviceInfoUtils.findDeviceInfoInParams(params));
        params.actions = Collections.singletonList(action("{}"));
        // No input and no action names a device, so both fields are empty.
        assertDevice("", "", DeviceInfoUtils.findDeviceInfoInParams(params));
    }

    @Test
    public void withSeveralInputsTheLastTargetHoldingAValueWins() {
        List<JsonObject> inputs = Arrays.asList(
            json("{\"targetEntity\":{\"destDeviceId\":\"A\",\"destDeviceId~\":\"First\"}}"),
            json("{\"targetEntity\":{\"destDeviceId\":\"B\"}}"), json("{\"none\":true}"));
        // Values merge field by field as inputs are read. B's id overwrites A's, but B has no
        // name, so First is kept. The third input has no targetEntity and changes nothing.
        assertDevice("B", "First", DeviceInfoUtils.parseTargetEntityDeviceInfo(inputs));
    }

    @Test
    public void anActionSwitchToAnotherDeviceRewritesOnlyTargetsThatAlreadyNameADestination() {
        ScenarioAction lampAction = action("{\"targetEntity\":{\"destDeviceId\":\"L1\",\"destDeviceId~\":\"Lamp\"}}",
            "{\"targetEntity\":{\"room\":\"hall\"}}", "{\"value\":3}");
        // This action's input list is never set; the rewrite must pass over it without failing.
        ScenarioAction noInput = new ScenarioAction();

        DeviceInfoUtils.replaceDestDeviceIdInActions(Arrays.asList(lampAction, noInput), "L2");

        // Only destDeviceId changes. The display name Lamp is left as it was, even though the id
        // is now L2.
        assertEquals(json("{\"targetEntity\":{\"destDeviceId\":\"L2\",\"destDeviceId~\":\"Lamp\"}}"),
            lampAction.input.get(0));
        assertEquals(json("{\"targetEntity\":{\"room\":\"hall\"}}"), lampAction.input.get(1));
        assertEquals(json("{\"value\":3}"), lampAction.input.get(2));
    }

    @Test
    public void theDefaultDeviceIsReplacedOnlyWhereTheEventAlreadyHasADefault() {
        JsonObject target = json("{\"event\":{\"deviceId\":{\"defaultValue\":\"old\",\"type\":\"string\"}},"
            + "\"bare\":{\"deviceId\":{\"type\":\"string\"}},\"other\":{\"x\":1}}");

        // There are four cases: event has a default and is rewritten; bare's deviceId has no
        // defaultValue; other has no deviceId; missing is not a key at all.
        DeviceInfoUtils.updateDefaultDeviceId(target, "event", "new");
        DeviceInfoUtils.updateDefaultDeviceId(target, "bare", "new");
        DeviceInfoUtils.updateDefaultDeviceId(target, "other", "new");
        DeviceInfoUtils.updateDefaultDeviceId(target, "missing", "new");

        // The whole object is compared, so this proves that only event's defaultValue changed and
        // that its type field is kept.
        assertEquals(json("{\"event\":{\"deviceId\":{\"defaultValue\":\"new\",\"type\":\"string\"}},"
            + "\"bare\":{\"deviceId\":{\"type\":\"string\"}},\"other\":{\"x\":1}}"), target);
    }
}
