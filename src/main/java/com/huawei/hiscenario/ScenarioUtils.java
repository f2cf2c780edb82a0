/*
 * Static helpers for the scenario UI: Bluetooth device lookup, shared-preference flags for the
 * recommendation banner, unit, time and count formatting, and rewriting of bubble-annotated action
 * and event titles. It also builds executors: newSingleThreadExecutor puts a single-worker
 * NamedThreadPoolExecutor behind AutoShutdownExecutorService, which forwards each ExecutorService
 * call through DelegatingExecutorService and shuts the pool down when the wrapper is finalized.
 * Title and status updates write to ScenarioBriefCache first and then to ScenarioCardService,
 * keyed by the same card id. The remaining methods are null-tolerant collection and map helpers
 * used in place of newer JDK defaults.
 */
package com.huawei.hiscenario;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;


import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.jdk8.Collector;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.fragment.mine.HiscenarioMainActivity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.create.systemcapability.eca.factory.ActionType;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScenarioUtils {
    public static boolean isSpecialDeviceType(String deviceType) {
        // Only these two exact codes match; a null type returns false because TextUtils.equals
        // accepts null.
        return TextUtils.equals(deviceType, "06D") || TextUtils.equals(deviceType, "06E");
    }

    // Returns audio/video and uncategorized bonded devices first, followed by all other bonded devices
    public static List<BluetoothDevice> getBondedNonAudioDevices() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        Set bondedDevices = defaultAdapter.getBondedDevices();
        ArrayList devices = new ArrayList();
        // A HashSet holds the other devices, so their order among themselves in the result is
        // unspecified.
        HashSet otherDevices = new HashSet();
        // A null bonded set yields an empty list.
        if (bondedDevices != null) {
            for (Object device : bondedDevices) {
                BluetoothClass bluetoothClass = ((BluetoothDevice) device).getBluetoothClass();
                // Devices that report no BluetoothClass are left out of the result entirely.
                if (bluetoothClass != null) {
                    if (!(1024 == bluetoothClass.getMajorDeviceClass() || bluetoothClass.getMajorDeviceClass() == 7936)) {
                        otherDevices.add(device);
                    } else {
                        devices.add(device);
                    }
                }
            }
            devices.addAll(otherDevices);
        }
        return devices;
    }

    public static boolean ensureBluetoothEnabled() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only starts switching the adapter on, so the isEnabled() read right after it
        // can still be false on a call where enabling later succeeds.
        if (!defaultAdapter.isEnabled()) {
            defaultAdapter.enable();
        }
        return defaultAdapter.isEnabled();
    }

    public static void saveNextTalkBannerTime() {
        // Stores the current wall-clock time in milliseconds; the preference file and the key
        // share one name, and a new PLSharedPreferences is built on each call.
        new PLSharedPreferences(AppContext.getContext(), "hiscenario_next_talk_recommend_scene_banner_time").putLong("hiscenario_next_talk_recommend_scene_banner_time", System.currentTimeMillis());
    }

    public static void saveAddedRecommendScene(boolean added) {
        // Same pattern as saveNextTalkBannerTime: the file and the key share the name.
        new PLSharedPreferences(AppContext.getContext(), "hiscenario_added_recommend_scene").putBoolean("hiscenario_added_recommend_scene", added);
    }

    public static void saveShowBannerTime() {
        // Records when the banner was shown, as epoch milliseconds.
        new PLSharedPreferences(AppContext.getContext(), "hiscenario_show_recommend_scene_banner_time").putLong("hiscenario_show_recommend_scene_banner_time", System.currentTimeMillis());
    }

    public static void saveHideRecommendBanner(boolean hidden) {
        // Stores the flag under a file and key of the same name.
        new PLSharedPreferences(AppContext.getContext(), "hiscenario_hide_recommend_scene_banner").putBoolean("hiscenario_hide_recommend_scene_banner", hidden);
    }

    public static ActionHandler createActionHandler(ActionType actionType) {
        // The handler is chosen by enum ordinal, so reordering ActionType constants changes which
        // handler is built. Any ordinal of 4 or above gets MoreClickActionHandler, the same as ordinal
        // 2.
        int ordinal = actionType.ordinal();
        if (ordinal == 0) {
            return new DefaultActionHandler();
        }
        if (ordinal == 1) {
            return new WriteBackActionHandler();
        }
        // Ordinal 3 is the only value that reaches RadioClickActionHandler.
        if (ordinal != 2) {
            return ordinal != 3 ? new MoreClickActionHandler() : new RadioClickActionHandler();
        }
        return new MoreClickActionHandler();
    }

    public static DialogParams buildDialogParams(ScenarioAction scenarioAction, int bubbleIndex) {
        // The title is parsed again on every call, and the resulting bubble at bubbleIndex becomes
        // the dialog's bubble.
        DialogParams dialogParams = new DialogParams();
        dialogParams.setIndex(bubbleIndex);
        dialogParams.setInput(scenarioAction.getInput());
        dialogParams.setActions(scenarioAction.getActions());
        // bubbleIndex must be a valid bubble index in the parsed title, or get(bubbleIndex) throws
        // IndexOutOfBoundsException.
        dialogParams.setBubbleBean(BubbleDialogController.parseNameBean(scenarioAction.getTitle(), scenarioAction.getDialogTitle()).getBubbleBeans().get(bubbleIndex));
        return dialogParams;
    }

    public static <V> V getOrDefaultCompat(Map<?, V> map, Object key, V defaultValue) {
        // From API 24, Map.getOrDefault is used. Below that the same contract is emulated: a key
        // that is present and mapped to null returns null rather than defaultValue, because
        // containsKey is checked when get returns null.
        if (Build.VERSION.SDK_INT >= 24) {
            return map.getOrDefault(key, defaultValue);
        }
        V value = map.get(key);
        return (value != null || map.containsKey(key)) ? value : defaultValue;
    }

    public static String formatDuration(MediaPlayer mediaPlayer) {
        // The duration is truncated to whole seconds and then split into fields, for example
        // 3725400 ms gives 3725 s, which becomes "01:02:05". Hours are not capped at 24. A result
        // of -1 from getDuration becomes 0 and shows "00:00:00".
        int duration = mediaPlayer.getDuration() / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", Integer.valueOf(duration / 3600), Integer.valueOf(duration % 3600 / 60), Integer.valueOf(duration % 60));
    }

    public static <T> Comparator<T> comparatorOf(ToIntFunction<? super T> toIntFunction) {
        Objects.requireNonNull(toIntFunction);
        // Sorts ascending by the int key; Integer.compare avoids the overflow that subtracting the
        // keys could cause.
        return (first, second) -> Integer.compare(toIntFunction.applyAsInt(first), toIntFunction.applyAsInt(second));
    }

    public static void animateTranslationY(int fromState, int toState, View view) {
        // 60 dp in pixels, for example 180 px at density 3.0.
        int offsetPx = dpToPx(60.0f);
        ObjectAnimator animator;
        // Only two transitions animate, each over 200 ms: leaving state 4 slides the view down
        // from -offset to 0, and leaving state 3 slides it up from 0 to -offset. Every other pair
        // of states leaves the view unchanged.
        if ((fromState == 4) && toState != 4) {
            float offset = (float) offsetPx;
            animator = ObjectAnimator.ofFloat(view, "translationY", -offset, 0.0f);
            animator.setDuration(200L);
            animator.start();
        } else if (fromState != 3 || toState == 3) {
            FindBugs.nop();
        } else {
            float offset = (float) offsetPx;
            animator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -offset);
            animator.setDuration(200L);
            animator.start();
        }
    }

    public static boolean nearlyEquals(float value, float other) {
        // The tolerance is absolute, not relative, so two large floats whose spacing exceeds
        // 0.0001 are equal only when they are identical.
        return Math.abs(value - other) < 0.0001;
    }

    public static int dpToPx(float dp) {
        // Uses the system display density rather than an app context. Adding 0.5 and then
        // truncating rounds positive values half up: 10 dp at density 2.75 is 27.5, which gives
        // 28. Negative values round toward zero: -27.5 + 0.5 gives -27.
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    public static float pxToDp(float px) {
        // The inverse of dpToPx, with no rounding.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty, so isNotEmpty(null) is false.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    // Shuts down the wrapped executor once this wrapper is garbage collected
    public static class AutoShutdownExecutorService extends DelegatingExecutorService {
        public AutoShutdownExecutorService(ExecutorService executorService) {
            super(executorService);
        }

        @Override // java.lang.Object
        public void finalize() {
            // Runs only when the garbage collector finalizes this wrapper, with no timing
            // guarantee. The pool's worker holds no reference to the wrapper, so the wrapper can
            // be collected while the pool is still alive; a caller that needs a prompt shutdown
            // calls shutdown() directly.
            this.delegate.shutdown();
        }
    }

    /**
     * Overrides every ExecutorService method to forward to delegate, so none of
     * AbstractExecutorService's own submit or invoke logic runs. Tasks therefore reach the
     * delegate's own submit and execute paths, such as the wrapping in NamedThreadPoolExecutor.
     */
    public static class DelegatingExecutorService extends AbstractExecutorService {
        /**
         * Public and final so that subclasses such as AutoShutdownExecutorService can reach the
         * wrapped pool directly.
         */
        public final ExecutorService delegate;

        public DelegatingExecutorService(ExecutorService executorService) {
            this.delegate = executorService;
        }

        @Override // java.util.concurrent.ExecutorService
        public void shutdown() {
            this.delegate.shutdown();
        }

        @Override // java.util.concurrent.ExecutorService
        public List<Runnable> shutdownNow() {
            return this.delegate.shutdownNow();
        }

        @Override // java.util.concurrent.ExecutorService
        public boolean isShutdown() {
            return this.delegate.isShutdown();
        }

        @Override // java.util.concurrent.ExecutorService
        public boolean isTerminated() {
            return this.delegate.isTerminated();
        }

        @Override // java.util.concurrent.ExecutorService
        public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
            return this.delegate.awaitTermination(timeout, timeUnit);
        }

        @Override // java.util.concurrent.ExecutorService
        public Future<?> submit(Runnable runnable) {
            return this.delegate.submit(runnable);
        }

        @Override // java.util.concurrent.ExecutorService
        public <T> Future<T> submit(Callable<T> callable) {
            return this.delegate.submit(callable);
        }

        @Override // java.util.concurrent.ExecutorService
        public <T> Future<T> submit(Runnable runnable, T result) {
            return this.delegate.submit(runnable, result);
        }

        @Override // java.util.concurrent.ExecutorService
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
            return this.delegate.invokeAll(collection);
        }

        @Override // java.util.concurrent.ExecutorService
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
            return this.delegate.invokeAll(collection, timeout, timeUnit);
        }

        @Override // java.util.concurrent.ExecutorService
        public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
            return this.delegate.invokeAny(collection);
        }

        @Override // java.util.concurrent.ExecutorService
        public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
            return this.delegate.invokeAny(collection, timeout, timeUnit);
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            this.delegate.execute(runnable);
        }
    }

    public static int countChineseCharacters(String text) {
        // Matches one code point in U+4E00 to U+9FA5; the pattern is compiled again on each call.
        Matcher matcher = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text);
        int count = 0;
        while (matcher.find()) {
            // The pattern has no capturing groups, so groupCount() is 0 and the loop adds exactly
            // one per match: "ab中文" gives 2.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    public static boolean isActionTryAllowed(Context context) {
        // Returns false when the key has never been stored.
        return new PLSharedPreferences(context, "hiscenario_data").getBoolean("isAllowNextForActionTry", false);
    }

    // Chinese characters count twice
    public static int getDisplayLength(String text) {
        String key = text;
        Matcher matcher = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(key);
        int count = 0;
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        // Each matched character is already counted once by length(), so the extra count makes it
        // two: "ab中文" gives 4 + 2 = 6.
        return key.length() + count;
    }

    /**
     * Returns -1 only when the action controls a single device that is known, is online (when
     * checkOnline is set) and has a special device type (06D or 06E). Every other case returns 0.
     */
    public static int checkControlDeviceAction(int position, List<ActionPostion> actionPositions, ScenarioDetail scenarioDetail, boolean checkOnline) {
        // Nothing is bounds-checked: position, and the flow and action indexes it resolves to,
        // must all exist or get() throws.
        int scenarioPosition = actionPositions.get(position).getScenarioPosition();
        int actionPosition = actionPositions.get(position).getActionPosition();
        ScenarioAction scenarioAction = scenarioDetail.getFlow().get(scenarioPosition).getActions().get(actionPosition);
        if (!scenarioAction.getActionType().equals("custom.action.controlDevice")) {
            return 0;
        }
        DialogParams dialogParams = new DialogParams.DialogParamsBuilder().input(scenarioAction.getInput()).actions(scenarioAction.getActions()).build();
        String deviceId = DeviceInfoUtils.findDeviceInfoInParams(dialogParams).getDeviceId();
        // An empty id, or one containing a comma (several devices), skips the lookup and ends with
        // 0.
        if (!TextUtils.isEmpty(deviceId) && !deviceId.contains(",")) {
            DeviceInfo deviceInfo = ScenarioHelper.findDeviceInfoById(deviceId);
            if (deviceInfo == null) {
                return 0;
            }
            // Without checkOnline, an offline device of a special type still returns -1.
            if (checkOnline && !"online".equals(deviceInfo.getStatus())) {
                return 0;
            }
            String deviceType = deviceInfo.getDeviceType();
            if (isSpecialDeviceType(deviceType)) {
                return -1;
            }
        }
        return 0;
    }

    public static void updateScenarioTitle(String cardId, String title) {
        // The cached brief is changed first and the local title store second, both under the same
        // cardId.
        ScenarioBriefCache.INSTANCE.modifyBrief(cardId, brief -> brief.setTitle(title));
        ScenarioCardService.setLocalTitle(cardId, title);
    }

    public static void updateScenarioStatus(String cardId, boolean enabled) {
        // Keeps the cache and the local enabled flag in step, in the same order as
        // updateScenarioTitle.
        ScenarioBriefCache.INSTANCE.modifyBrief(cardId, brief -> brief.setStatus(enabled));
        ScenarioCardService.setLocalEnabled(cardId, enabled);
    }

    @BindingAdapter({"updateTime"})
    public static void setUpdateTime(HwTextView hwTextView, long millis) {
        String minutePadding;
        // millis is milliseconds, split into minutes, seconds and hundredths. For example, 65430
        // becomes "01:05:43".
        long minutes = millis / 60000;
        long seconds = (millis % 60000) / 1000;
        // Each field gets a leading "0" when it is below 10. Minutes are not capped, so 100
        // minutes or more shows three digits.
        if (minutes < 10) {
            minutePadding = StringUtils2.concat("", "0");
        } else {
            minutePadding = "";
        }
        StringBuilder minutesBuilder = new StringBuilder();
        minutesBuilder.append(minutePadding);
        minutesBuilder.append(minutes);
        minutesBuilder.append(":");
        String minutesPart = minutesBuilder.toString();
        if (seconds < 10) {
            minutesPart = StringUtils2.concat(minutesPart, "0");
        }
        StringBuilder secondsBuilder = new StringBuilder();
        secondsBuilder.append(minutesPart);
        secondsBuilder.append(seconds);
        secondsBuilder.append(":");
        String secondsPart = secondsBuilder.toString();
        // This is the millisecond remainder below one second, 0 to 999; for 65430 it is 430, so
        // hundredths is 43.
        long remainderMillis = (millis - (minutes * 60000)) - (seconds * 1000L);
        long hundredths = remainderMillis / 10;
        if (hundredths < 10) {
            secondsPart = StringUtils2.concat(secondsPart, "0");
        }
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append(secondsPart);
        // Recomputes the same value as hundredths, the number that was checked for padding.
        timeBuilder.append(remainderMillis / 10);
        hwTextView.setText(timeBuilder.toString());
    }

    public static int findVoiceControlPosition(ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions, int position) {
        // Returns -1 for a null detail, a negative position or an empty flow, without reading
        // actionPositions.
        if (scenarioDetail != null && position >= 0 && !CollectionUtil.isEmpty(scenarioDetail.getFlow())) {
            int scenarioPosition = actionPositions.get(position).getScenarioPosition();
            int eventPosition = actionPositions.get(position).getEventPosition();
            // The event at eventPosition must have a type that contains the manual-event string as
            // a substring.
            if (!StringUtils2.getEventAt(scenarioDetail.getFlow().get(scenarioPosition), eventPosition).getEventType().contains("huawei.events.manualEvent")) {
                return -1;
            }
            List<ScenarioTriggerEvent> events = scenarioDetail.getFlow().get(scenarioPosition).getTrigger().getEvents();
            if (events == null) {
                return -1;
            }
            Collector collector = CollectorsCompat.toList();
            // Event types are collected into a list, and List.contains then needs an exact,
            // case-sensitive match with the voice-control type.
            if (((List) ((Pipeline) new Pipeline<>(events).map(ScenarioTriggerEvent::getEventType)).collect(collector)).contains("events.huawei.hivoice.voiceControl")) {
                return 0;
            }
        }
        return -1;
    }

    public static String joinScenarioCardIds(List<ScenarioBrief> briefs) {
        StringBuilder sb = new StringBuilder();
        // Ids are joined with commas and the trailing comma is removed: ids a and b give "a,b",
        // and an empty list gives "".
        for (ScenarioBrief scenarioBrief : briefs) {
            sb.append(scenarioBrief.getScenarioCardId());
            sb.append(',');
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @NonNull
    public static List<ScenarioBrief> getScenarioBriefs() {
        // ensureLoaded runs before copyBriefs so that the returned list reflects loaded data
        // rather than an unfilled cache.
        ScenarioBriefCache.INSTANCE.ensureLoaded();
        return ScenarioBriefCache.INSTANCE.copyBriefs();
    }

    public static ThreadFactory createThreadFactory(String threadName) {
        // A blank or whitespace-only name is rejected too, with a NullPointerException rather than
        // an IllegalArgumentException.
        if (threadName == null || threadName.trim().isEmpty()) {
            throw new NullPointerException("ThreadName is empty");
        }
        return new NamedThreadFactory(threadName);
    }

    public static ExecutorService newSingleThreadExecutor(String threadName) {
        // One core and one maximum thread with an unbounded queue: tasks run one at a time in
        // submission order and are not rejected for lack of capacity. The zero keep-alive has no
        // effect on the core thread.
        return new AutoShutdownExecutorService(new NamedThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), createThreadFactory(threadName)));
    }

    public static String formatFileDate(File file) {
        Calendar calendar = Calendar.getInstance();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        // File.lastModified returns 0 for a missing file, which formats as the epoch day in the
        // default time zone.
        calendar.setTimeInMillis(file.lastModified());
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatCount(long count) {
        if (count < 1000) {
            return Long.toString(count);
        }
        // Rounds to the nearest hundred, then splits into whole and tenth parts: 1234 gives 12,
        // which is "1.2k"; 1250 gives 13, which is "1.3k". There is no larger unit, so 999950
        // gives "1000.0k". Values below 1000, negatives included, are returned as plain digits.
        long tenths = (count + 50) / 100;
        return (tenths / 10) + "." + (tenths % 10) + "k";
    }

    public static void openScenarioDetail(Context context, Intent intent, ScenarioBrief scenarioBrief, ValueConsumer<ScenarioBrief> valueConsumer) {
        // From discovery, the brief is queued on DetailShowFragment.pendingBriefs before the
        // fragment is checked. If no ScenarioFragment instance exists, the brief stays queued and
        // the standalone or consumer branch below still runs.
        if ("fromDiscovery".equals(new SafeIntent(intent).getStringExtra("from"))) {
            DetailShowFragment.pendingBriefs.offer(scenarioBrief);
            ScenarioFragment scenarioFragment = ScenarioFragment.mInstance;
            if (scenarioFragment != null) {
                scenarioFragment.jumpToMineCallBack();
                return;
            }
        }
        // A standalone app opens page 0 of the main activity and does not pass the brief to
        // valueConsumer.
        if (AppUtils.isStandaloneApp()) {
            HiscenarioMainActivity.startWithPage(context, 0);
        } else {
            valueConsumer.accept(scenarioBrief);
        }
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager inputMethodManager;
        // Does nothing when the activity or view is null or the service is not an
        // InputMethodManager.
        if (activity != null && !(view == null || !(activity.getSystemService("input_method") instanceof InputMethodManager) || (inputMethodManager = (InputMethodManager) activity.getSystemService("input_method")) == null)) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void updateActionTitle(ScenarioAction scenarioAction, GenericParams genericParams) {
        String title = scenarioAction.getTitle();
        List<BubbleBean> bubbleBeans = BubbleDialogController.parseNameBean(title, scenarioAction.getDialogTitle()).getBubbleBeans();
        // Nothing is changed when the title has no bubbles or the index is past the last one.
        if (!isEmpty(bubbleBeans) && bubbleBeans.size() > genericParams.getIndex()) {
            BubbleBean bubbleBean = bubbleBeans.get(genericParams.getIndex());
            // The text before the bubble's start index and the text from its end index are kept,
            // and the bubble's span between them is replaced by the new display value. Input and
            // actions are then copied, so the title and the parameters change together.
            String newTitle = cafebabe.StringUtils2.safeSubstring(title, 0, bubbleBean.getDescStartIndex()) + genericParams.getShowVal() + cafebabe.StringUtils2.substringFrom(title, bubbleBean.getDescEndIndex());
            scenarioAction.setInput(genericParams.getInput());
            scenarioAction.setActions(genericParams.getActions());
            scenarioAction.setTitle(newTitle);
        }
    }

    public static void updateEventTitle(ScenarioTriggerEvent scenarioTriggerEvent, GenericParams genericParams) {
        String title = scenarioTriggerEvent.getTitle();
        // Event titles are parsed without a dialog title, and only the params are copied, not the
        // input or actions.
        List<BubbleBean> bubbleBeans = BubbleDialogController.parseNameBeanNoTitle(title).getBubbleBeans();
        if (!isEmpty(bubbleBeans) && bubbleBeans.size() > genericParams.getIndex()) {
            BubbleBean bubbleBean = bubbleBeans.get(genericParams.getIndex());
            String newTitle = cafebabe.StringUtils2.safeSubstring(title, 0, bubbleBean.getDescStartIndex()) + genericParams.getShowVal() + cafebabe.StringUtils2.substringFrom(title, bubbleBean.getDescEndIndex());
            scenarioTriggerEvent.setParams(genericParams.getParams());
            scenarioTriggerEvent.setTitle(newTitle);
        }
    }

    public static void releaseWebView(SafeWebView safeWebView) {
        if (safeWebView != null) {
            ViewParent parent = safeWebView.getParent();
            // The view is detached from its parent before it is stopped and destroyed, which
            // Android requires before WebView.destroy; disabling JavaScript and clearing history
            // come before destroy for the same reason, since a destroyed WebView may not be used.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(safeWebView);
            }
            safeWebView.stopLoading();
            safeWebView.getSettings().setJavaScriptEnabled(false);
            safeWebView.clearHistory();
            safeWebView.clearView();
            safeWebView.removeAllViews();
            safeWebView.destroy();
        }
    }

    public static <K, V> V getOrPut(Map<K, V> map, K key, V value) {
        // A key mapped to null is treated as absent and is overwritten with value.
        V existing = map.get(key);
        // When the key is absent, value is stored and the result of put() is returned, which is the
        // previous mapping rather than value.
        return existing == null ? map.put(key, value) : existing;
    }

    public static String getTriggerType(ScenarioDetail scenarioDetail, int flowIndex) {
        if (scenarioDetail != null && scenarioDetail.getFlow() != null && scenarioDetail.getFlow().size() > flowIndex) {
            ScenarioTrigger scenarioTrigger = scenarioDetail.getFlow().get(flowIndex).getTrigger();
            // Only triggers whose events must all hold are checked; any other logic gives "".
            if (!"all".equals(scenarioTrigger.getEventLogic())) {
                return "";
            }
            // One DialogParams is reused, with its params replaced for each event. The first event
            // that yields a non-empty device id ends the loop.
            DialogParams dialogParams = new DialogParams();
            for (ScenarioTriggerEvent scenarioTriggerEvent : scenarioTrigger.getEvents()) {
                dialogParams.setParams(scenarioTriggerEvent.getParams());
                if (!TextUtils.isEmpty(DeviceInfoUtils.parseDeviceInfoFallback(dialogParams).getDeviceId())) {
                    return "DEVICE_EVENT";
                }
            }
        }
        return "";
    }

    public static <T> boolean removeMatching(@NonNull Iterable<T> iterable, ValuePredicate<? super T> valuePredicate) {
        Objects.requireNonNull(valuePredicate);
        // Removal goes through the iterator, so the iterator must support remove(). The result is
        // true if at least one element was removed, in the manner of Collection.removeIf.
        Iterator<T> it = iterable.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (valuePredicate.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static <K, V> void forEachEntry(Map<K, V> map, PairConsumer<? super K, ? super V> pairConsumer) {
        Objects.requireNonNull(pairConsumer);
        for (Map.Entry<K, V> entry : map.entrySet()) {
            K key;
            V value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                // An entry that throws IllegalStateException when read was removed during
                // iteration, so it is reported as ConcurrentModificationException, as Map.forEach
                // does. The consumer call sits outside the try, so its own exceptions pass through
                // unchanged.
                throw new ConcurrentModificationException(e);
            }
            pairConsumer.accept(key, value);
        }
    }

    public static <T> void forEachElement(@NonNull Iterable<T> iterable, ValueConsumer<? super T> valueConsumer) {
        // A null consumer is rejected before iteration, even when the iterable is empty.
        Objects.requireNonNull(valueConsumer);
        for (T element : iterable) {
            valueConsumer.accept(element);
        }
    }
}
