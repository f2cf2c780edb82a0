/*
 * Tracks one login attempt across HMS sign-in and IoT cloud (MQTT) login and turns its progress
 * into report records, shared through getInstance. startLogin opens the flow once, with a fresh
 * relation id; onEvent then reacts to bus events, marking each channel's first success or
 * recording "<step>_<code>" failure entries in stepHistory and starting a ping for that channel.
 * Each save goes through buildReportJson, which stamps the time, works out the login duration,
 * hands a parameter map to sendToCollector and returns the JSON string that DeviceCacheManager2
 * stores. The eventId set just before each save decides which collector branch runs and what the
 * map holds.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.bi.collector.CollectorEngine;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.PingLoginNetworkManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class LoginReporter implements EventBus.EventListener2, SpeakerRegisterListener
{
    /**
     * Volatile so that the unlocked first read in getInstance sees a fully constructed instance
     * once another thread has assigned it.
     */
    public static volatile LoginReporter instance = null;
    public static final Object lock = new Object();

    /**
     * Set by the first IoT cloud success; after that, IoT successes are not saved again and IoT
     * failures are ignored.
     */
    public boolean iotLoggedIn = false;
    /**
     * Set by the first HMS success; after that, HMS successes are not saved again and HMS failures
     * are only logged, with no history entry or ping.
     */
    public boolean hmsLoggedIn = false;
    /**
     * Guards startLogin so that a flow starts only once; in the code here only the constructor
     * sets it to false.
     */
    public boolean loginFlowStarted = false;
    public boolean hmsLite = false;
    public String happenTime = "";
    /**
     * Holds either a "<step>_<code>" entry from addStepHistory or a success code such as
     * "mqtt_100"; updateCurrentStep takes the step back out of it by splitting at '_'.
     */
    public String errorCode = "unknown";
    public String step = "unknown";
    public String loginDuration = "";
    /**
     * Epoch milliseconds of the start record; while it is 0, buildReportJson writes no duration.
     */
    public long clickTime;
    public String relationId = "";
    /**
     * Distinct "<step>_<code>" entries in order of their latest occurrence, so a repeated failure
     * is moved to the end.
     */
    public List<String> stepHistory = new ArrayList<>(5);
    public String eventId;
    /**
     * Starts at 0, so the first step is always older than the 5-second window and is logged.
     */
    public long lastStepTime;
    public String lastReportedState;

    public LoginReporter()
    {
        // Ping results and the HMS token event are registered with 2 as the second argument, the
        // login results with 0; both groups arrive in onEvent.
        EventBus.register(this, 2, "login_ping_success", "login_ping_failed", "hms_get_st_success");
        EventBus.register(this, 0, "iot_cloud_login_fail", "iot_cloud_login_success", "hms_get_sign_in_result_suc", "hms_get_sign_in_result_fail");
        AppLogger.info(true, "u94", new Object[] { "980000010: clear" });
        happenTime = "";
        errorCode = "unknown";
        step = "unknown";
        hmsLoggedIn = false;
        iotLoggedIn = false;
        loginFlowStarted = false;
        eventId = "";
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two racing threads from each building one.
     */
    public static LoginReporter getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new LoginReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a flow only if none has started and either a Huawei ID is already logged in or the
     * login button was clicked. Setting eventId to the start id before saving makes
     * buildReportJson record clickTime and send the relation id.
     */
    public void startLogin(boolean isClickLoginBtn, boolean isHmsLite)
    {
        AppLogger.info(true, "u94", new Object[] { "isClickLoginBtn:", Boolean.valueOf(isClickLoginBtn) });
        hmsLite = isHmsLite;
        if (!loginFlowStarted && (AccountLoginHelper.isHuaweiIdLoggedIn() || isClickLoginBtn))
        {
            loginFlowStarted = true;
            AppContextHelper.InstanceHolder.INSTANCE.loginStateListener = this;
            eventId = "980000011";
            relationId = UUID.randomUUID().toString();
            DeviceCacheManager2.save(buildReportJson());
        }
    }

    // Logs the step unless it repeats the last recorded step within 5 seconds.
    public void reportStep(String step, String detail)
    {
        boolean isExpired = false;
        // A step counts as a duplicate when "step_detail" equals the newest history entry; for
        // example, after an IoT failure with code 3 has added "mqtt_3", another code 3 compares
        // equal.
        boolean isDuplicate = this.stepHistory != null && (!this.stepHistory.isEmpty() && SharedHelpers.concatThree(step, "_", detail).equals(this.stepHistory.get(this.stepHistory.size() - 1)));
        // The window runs from the last logged step, because lastStepTime changes only when a line
        // is logged, not when one is skipped.
        if (System.currentTimeMillis() - this.lastStepTime >= 5000)
        {
            isExpired = true;
        }
        if (isDuplicate && !isExpired)
        {
            return;
        }
        AppLogger.info(true, "u94", new Object[] { "step:", step, "  errorCode:", detail });
        this.lastStepTime = System.currentTimeMillis();
    }

    @Override
    public void onEvent(EventBus.Event2 event)
    {
        if (event == null) {
            AppLogger.error(true, "u94", new Object[] { "onEvent event is null" });
        } else {
            String eventName = event.name;
            if (TextUtils.isEmpty(eventName)) {
                AppLogger.info(true, "u94", new Object[] { "event is empty" });
            } else {
                // A null conversion becomes "" so that the string checks below compare against a
                // value; an empty payload then falls through to the unknown branches.
                String stringValue = JsonUtils.convertValue(event.data, String.class);
                if (stringValue == null) {
                    stringValue = "";
                }
                AppLogger.info(true, "u94", new Object[] { "get report and refresh: ", eventName });
                if (eventName == null) {
                    AppLogger.error(true, "u94", new Object[] { "doResponseByAction event or action is null" });
                } else {
                    String mqttStep = "mqtt";
                    String disconnectKey;
                    int intValue;
                    switch (eventName) {
                        case "login_ping_success":
                            AppLogger.info(true, "u94", new Object[] { "web is connected\uff1a", stringValue });
                            break;
                        case "login_ping_failed":
                            // The payload names the stage whose ping failed and picks the detail
                            // key; for example "hms" gives reportStep("hms", "hmsDisconnect"), and
                            // any unmatched value gives "disconnectUnknown".
                            if ("hwIdInit".equals(stringValue)) {
                                disconnectKey = "hwIdInitDisconnect";
                            } else if ("hwIdLogin".equals(stringValue)) {
                                disconnectKey = "hwIdLoginDisconnect";
                            } else if ("hms".equals(stringValue)) {
                                disconnectKey = "hmsDisconnect";
                            } else if (mqttStep.equals(stringValue)) {
                                disconnectKey = "mqttDisconnect";
                            } else {
                                disconnectKey = "disconnectUnknown";
                            }
                            reportStep(stringValue, disconnectKey);
                            break;
                        case "iot_cloud_login_success":
                            if (!this.iotLoggedIn) {
                                this.iotLoggedIn = true;
                                this.errorCode = "mqtt_100";
                                this.step = mqttStep;
                                this.eventId = "980000012";
                                DeviceCacheManager2.save(buildReportJson());
                            }
                            break;
                        case "iot_cloud_login_fail":
                            // With no access token the failure is only logged and nothing is
                            // recorded.
                            if (TextUtils.isEmpty(DataBaseApi.getAccessToken())) {
                                AppLogger.info(true, "u94", new Object[] { "accessToken is empty" });
                            } else {
                                Object eventData = event.data;
                                // Payloads that are not Integer are ignored.
                                if (!this.iotLoggedIn && (eventData instanceof Integer)) {
                                    intValue = ((Integer) eventData).intValue();
                                    reportStep(mqttStep, intValue + "");
                                    // A code of 6 is only logged: it adds no history entry and
                                    // starts no ping.
                                    if (intValue != 6) {
                                        this.eventId = "980000012";
                                        addStepHistory(intValue + "", mqttStep);
                                        PingLoginNetworkManager.getInstance().execute(mqttStep);
                                    }
                                }
                            }
                            break;
                        case "hms_get_sign_in_result_suc":
                            if (!this.hmsLoggedIn) {
                                this.hmsLoggedIn = true;
                                this.errorCode = "hms_100";
                                // The hmsLite flag from startLogin picks the step label written
                                // with the success record.
                                if (this.hmsLite) {
                                    this.step = "hms lite";
                                } else {
                                    this.step = "hms";
                                }
                                this.eventId = "980000012";
                                DeviceCacheManager2.save(buildReportJson());
                            }
                            break;
                        case "hms_get_sign_in_result_fail":
                            intValue = ListUtils.getIntValue(event.data);
                            reportStep("hms", intValue + "");
                            // Integer.MIN_VALUE from getIntValue is excluded, so such a result is
                            // logged but adds no history entry and starts no ping.
                            if (!this.hmsLoggedIn && intValue != Integer.MIN_VALUE) {
                                this.eventId = "980000012";
                                addStepHistory(intValue + "", "hms");
                                PingLoginNetworkManager.getInstance().execute("hms");
                            }
                            break;
                        case "hms_get_st_success":
                            reportStep("hwIdLogin", "100");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Runs only while at least one channel is not logged in and history exists, taking errorCode
     * from the history through getFromListReverse.
     */
    public final void updateCurrentStep()
    {
        boolean isDataLost = !this.hmsLoggedIn || !this.iotLoggedIn;
        if (isDataLost && this.stepHistory != null && !this.stepHistory.isEmpty())
        {
            this.errorCode = SharedHelpers.getFromListReverse(this.stepHistory, 1);
            // Saves only when the code differs from the last saved one, so repeated calls with the
            // same code save once.
            if (TextUtils.isEmpty(this.lastReportedState) || !TextUtils.equals(this.lastReportedState, this.errorCode))
            {
                DeviceCacheManager2.save(buildReportJson());
                this.lastReportedState = this.errorCode;
            }
            if (!TextUtils.isEmpty(this.errorCode) && this.errorCode.contains("_"))
            {
                // The step is the text before the first '_'; for example "mqtt_3" splits into
                // ["mqtt", "3"], so step becomes "mqtt".
                String[] steps = this.errorCode.split("_");
                if (steps.length > 0)
                {
                    this.step = steps[0];
                }
            }
        }
    }

    /**
     * When BI reporting is off, only isInternalBuild is called and nothing reaches the collector.
     * Otherwise the reporter's cache gets a fresh fault id and the eventId picks the engine call.
     * A missing cache is replaced by a new FaultInfo, and an unknown eventId is only debug-logged.
     */
    public final void sendToCollector(LinkedHashMap<String, String> feedback)
    {
        if (!CustCommUtil.isBiReportEnabled())
        {
            BiEventReporter.isInternalBuild();
        } else {
            BiEventReporter reporter = BiEventReporter.getInstance(AppContextHelper.getAppContext());
            String safeId = AppFileUtils.getSafeId();
            reporter.cache.faultId = safeId;

            // This id passes no map, while the other two pass the feedback map built in
            // buildReportJson.
            if ("980000010".equals(this.eventId)) {
                CollectorEngine engine = reporter.collectorEngine;
                if (engine != null) {
                    FaultInfo cache = reporter.cache;
                    engine.a(null, cache == null ? new FaultInfo() : cache, "980000010");
                }
            } else if ("980000011".equals(this.eventId)) {
                CollectorEngine engine = reporter.collectorEngine;
                if (engine != null) {
                    FaultInfo cache = reporter.cache;
                    engine.a(feedback, cache == null ? new FaultInfo() : cache, "980000011");
                }
            } else if ("980000012".equals(this.eventId)) {
                CollectorEngine engine = reporter.collectorEngine;
                if (engine != null) {
                    FaultInfo cache = reporter.cache;
                    engine.a(feedback, cache == null ? new FaultInfo() : cache, "980000012");
                }
            } else {
                AppLogger.debug(false, "u94", new Object[] { "do nothing" });
            }
        }
    }

    /**
     * Sets step and errorCode to the combined entry, then appends it if it is new, or moves it to
     * the end if it exists but is not last. For example, [mqtt_3, hms_5] plus mqtt_3 becomes
     * [hms_5, mqtt_3]. An entry that is already last, or a null list, leaves the history as it
     * was.
     */
    public void addStepHistory(String errorCode, String step)
    {
        this.step = step;
        errorCode = SharedHelpers.concatThree(step, "_", errorCode);
        this.errorCode = errorCode;
        if (this.stepHistory != null && !this.stepHistory.contains(errorCode))
        {
            this.stepHistory.add(errorCode);
            this.stepHistory.toString();
        }
        else if (this.stepHistory == null || !this.stepHistory.contains(errorCode) || (this.stepHistory != null && !this.stepHistory.isEmpty() && this.stepHistory.indexOf(errorCode) == this.stepHistory.size() - 1))
        {
        }
        else
        {
            this.stepHistory.remove(errorCode);
            this.stepHistory.add(errorCode);
        }
    }

    public final String buildReportJson()
    {
        HashMap<String, Object> hashMap = new HashMap(10);
        hashMap.put("eventid", this.eventId);
        long currentTime = System.currentTimeMillis();
        String currType = this.eventId;
        // happenTime is a 17-digit timestamp down to milliseconds, formatted in an English locale
        // so the digits do not depend on the device language.
        this.happenTime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(Long.valueOf(currentTime));
        boolean isLoggedIn = this.hmsLoggedIn || this.iotLoggedIn;
        // Duration is written only for a result record after a start record, once at least one
        // channel has logged in. For example, 3456 ms after the click gives 3.456 s, formatted as
        // "3.46"; Locale.US keeps '.' as the separator.
        if ("980000012".equals(currType) && this.clickTime != 0 && isLoggedIn)
        {
            float mT = ((float) (currentTime - this.clickTime)) / 1000;
            this.loginDuration = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(mT);
        }
        else if ("980000011".equals(currType))
        {
            // The start record fixes the reference time for the later duration.
            this.clickTime = currentTime;
        }
        hashMap.put("happentime", this.happenTime);
        // Any other id, including the empty one set by the constructor, is sent without a map and
        // without a "param" entry.
        if (!"980000012".equals(this.eventId) && !"980000011".equals(this.eventId))
        {
            sendToCollector(null);
        }
        else
        {
            LinkedHashMap<String, String> feedback = new LinkedHashMap(10);
            // The relation id links the start and result records of one flow and is masked before
            // it goes into the map.
            String processedRelationId = SecurityHelper.maskSensitive(this.relationId);
            feedback.put("ralationId", processedRelationId);
            if ("980000012".equals(this.eventId))
            {
                // Only result records carry the error, step and duration, plus the masked stored
                // id and nickname when they are not empty.
                feedback.put("lerror", this.errorCode);
                feedback.put("lstep", this.step);
                feedback.put("ltime", this.loginDuration);
                String storageValue = SecurityHelper.maskSensitive(DataBaseApi.getInternalStorage("last_id"));
                if (!TextUtils.isEmpty(storageValue))
                {
                    feedback.put("userId", storageValue);
                }
                String userId = SecurityHelper.maskSensitive(DataBaseApi.getHwNickName());
                if (!TextUtils.isEmpty(userId))
                {
                    feedback.put("nickname", userId);
                }
            }
            // The same map goes into the returned JSON as "param" and to the collector.
            hashMap.put("param", new JSONObject(feedback));
            sendToCollector(feedback);
        }
        return new JSONObject(hashMap).toString();
    }
}
