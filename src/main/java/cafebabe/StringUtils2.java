package cafebabe;

import auth.common.base.util.AuthUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.classic.db.names.ColumnName;
import ch.qos.logback.classic.db.names.DBNameResolver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory;
import com.huawei.app.devicecontrol.activity.devices.DeviceOttActivity;
import com.huawei.app.devicecontrol.view.LineChartView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.uikit.hwresources.utils.HwWidgetInstantiator;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;
import com.zaltatro.common.Q;
import com.qihoo360.replugin.helper.LogRelease;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * Static helpers that each fold a short, fixed sequence of calls into one method; every helper
 * keeps its argument order exactly as written, so callers must pass values in the declared
 * parameter order.
 */
public class StringUtils2 {
    /**
     * Subtracts the scale before multiplying: value 5, scale 2, multiplier 3, addend 1 gives 10.
     */
    public static float scaleOffset(float value, float scale, float multiplier, float addend) {
        return ((value - scale) * multiplier) + addend;
    }

    /**
     * Mirrors scaleOffset around the addend: the same inputs give 1 - 9 = -8, as used for axes
     * that grow downward.
     */
    public static float reverseScaleOffset(float value, float scale, float multiplier, float addend) {
        return addend - ((value - scale) * multiplier);
    }

    public static void appendLanguage(Locale locale, StringBuilder builder, String suffix) {
        builder.append(locale.getLanguage());
        builder.append(suffix);
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Converts the chart's y position into a distance from the bottom by subtracting from the
     * given height; a null value unboxes and throws NullPointerException.
     */
    public static float chartYOffset(Float value, LineChartView chart, float height) {
        return height - chart.valueToY(value.floatValue());
    }

    /**
     * Integer division truncates: a list of 7 with divisor 2 and offset 1 gives 4; divisor zero
     * throws.
     */
    public static int sizeDivOffset(List list, int divisor, int offset) {
        return (list.size() / divisor) + offset;
    }

    public static Intent intentWithTwoExtras(String action, String value, String action2, String value2) {
        Intent intent = new Intent();
        intent.putExtra(action, value);
        intent.putExtra(action2, value2);
        return intent;
    }

    public static void postNewEvent(String action) {
        EventBus.dispatch(new Event(action));
    }

    /**
     * The three offsets are summed before indexing; the caller must keep the sum within the
     * scanner's buffer.
     */
    public static char charAtScanner(int i, int i2, int i3, JSONScanner jSONScanner) {
        return jSONScanner.charAt((i + i2) + i3);
    }

    /**
     * Integer division truncates toward zero: scale 2, value 3, total 20, divisor 4 gives (20 - 6)
     * / 4 = 3. A divisor of zero throws ArithmeticException.
     */
    public static int linearSolve(int scale, int value, int total, int divisor) {
        return (total - (scale * value)) / divisor;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The pattern is compiled on every call; find succeeds on a match anywhere in the input, while
     * regexMatches below needs the entire input to match.
     */
    public static boolean regexFind(String regex, String input) {
        return Pattern.compile(regex).matcher(input).find();
    }

    /**
     * Adds a new enum entry holding i to the list, then returns i2 + i3 independently of the list,
     * so callers can advance a counter in the same expression.
     */
    public static int addEnumValue(int i, ArrayList arrayList, int i2, int i3) {
        EnumInfo enumInfo = new EnumInfo();
        enumInfo.setEnumValue(i);
        arrayList.add(enumInfo);
        return i2 + i3;
    }

    /**
     * The method instruction is written before the new builder is created; the returned builder is
     * empty and unrelated to the writer.
     */
    public static StringBuilder visitMethodInsnBuilder(MethodWriter methodWriter, int i, String str, String str2, String str3) {
        methodWriter.visitMethodInsn(i, str, str2, str3);
        return new StringBuilder();
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void appendColumnName(DBNameResolver resolver, ColumnName name, StringBuilder builder, String str) {
        builder.append(resolver.getColumnName(name));
        builder.append(str);
    }

    /**
     * Widget type lookup runs first and feeds the class-name lookup, which in turn feeds
     * instantiation; each step takes its own context, so the three contexts may differ.
     */
    public static Object instantiateWidget(Context context, int i, int i2, Context context2, Class cls, Context context3, Class cls2) {
        return HwWidgetInstantiator.instantiate(context3, HwWidgetInstantiator.getDeviceClassName(context2, cls, HwWidgetInstantiator.getCurrentType(context, i, i2)), cls2);
    }

    public static String appendIntChar(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * If str equals str3, the second put replaces the first value.
     */
    public static JSONObject newJsonFourKeys(String str, String str2, String str3, String str4) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(str, str2);
        jSONObject.put(str3, str4);
        return jSONObject;
    }

    public static void putJsonResult(JSONObject json, JsonSink sink, String key) {
        sink.send(sink.createMessage(key, JsonUtil3.toJsonString((Object) json)));
    }

    /**
     * The class name is set on the first intent, but the second intent is the one started; the
     * first only affects launch if both arguments are the same object.
     */
    public static void startClassActivity(Class cls, Intent intent, String str, Context context, Intent intent2) {
        intent.setClassName(str, cls.getName());
        context.startActivity(intent2);
    }

    public static void addScope(String str, ArrayList list) {
        list.add(new Scope(str));
    }

    public static JSONObject newJsonPair(String key, String value) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(key, value);
        return jSONObject;
    }

    public static StringBuilder newBuilderTriple(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * The component is set from the given package name plus the class's binary name, so a nested
     * class yields a name containing '$', which is what the package manager expects.
     */
    public static void setClassExtra(Class cls, Intent intent, String str, String str2, String str3) {
        intent.setClassName(str, cls.getName());
        intent.putExtra(str2, str3);
    }

    public static void logExceptionHMS(Exception ex, StringBuilder builder, String str) {
        builder.append(ex.getMessage());
        HMSLog.e(str, builder.toString());
    }

    /**
     * The span runs from i2 to the end of str shifted by i, so the span covers str when i is the
     * offset at which str was placed in the spannable text. The end must not precede i2 or exceed
     * the text length.
     */
    public static void setSpanWithOffset(String str, int i, SpannableString spannableString, ForegroundColorSpan foregroundColorSpan, int i2, int i3) {
        spannableString.setSpan(foregroundColorSpan, i2, str.length() + i, i3);
    }

    /**
     * Same range rule as the colour span above: the end is str.length() plus i, so i must be the
     * start offset of str inside the spannable text.
     */
    public static void setAboutSpan(String str, int i, SpannableString spannableString, AboutActivity.ClickableLinkSpan clickableLinkSpan, int i2, int i3) {
        spannableString.setSpan(clickableLinkSpan, i2, str.length() + i, i3);
    }

    public static void logInfoWithOffset(String str, int i, String str2) {
        HMSLog.i(str2, str + i);
    }

    public static void postIntentEvent(String action, Intent intent) {
        EventBus.dispatch(new Event(action, intent));
    }

    public static void logStringException(String str, Exception exc) {
        ErrorReporter.report(str + exc);
    }

    /**
     * The measure specs must be MeasureSpec values; the measured height is read only after measure
     * has run, and i3 is added afterward.
     */
    public static int measureHeightPlus(View view, int i, int i2, int i3) {
        view.measure(i, i2);
        return view.getMeasuredHeight() + i3;
    }

    public static void logExceptionFlag(Exception exc, StringBuilder sb, String str, boolean z) {
        sb.append(exc.getMessage());
        SafeLog.logMasked(str, sb.toString(), z);
    }

    /**
     * Puts i under str and then i2 under str2; if str equals str2, only i2 remains.
     */
    public static void putTwoInts(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, Integer.valueOf(i));
        map.put(str2, Integer.valueOf(i2));
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    /**
     * The end index is length plus i, so i is normally zero or negative; for "abcdef" with i = -1
     * and i2 = 2 the result is "cde". Indices outside 0..length or start past end throw
     * StringIndexOutOfBoundsException.
     */
    public static String substringRange(String str, int i, int i2) {
        return str.substring(i2, str.length() + i);
    }

    public static void appendBufferCharString(StringBuffer buffer, String str, char c, String str2) {
        buffer.append(str);
        buffer.append(c);
        buffer.append(str2);
    }

    /**
     * The time is turned into a byte array of the given width and then hex-encoded before it is
     * appended.
     */
    public static void appendFormattedTime(long time, int digits, StringBuilder builder) {
        builder.append(HexCodec.encode(HexCodec.toBytes(time, digits)));
    }

    public static String concatIntBetween(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String appendTransformed(String str, StringBuilder builder) {
        // The hash of str is appended to whatever the builder already holds, and the whole content
        // is returned.
        builder.append(SecurityHelper.sha256OfHexString(str));
        return builder.toString();
    }

    /**
     * Matches the pattern against one character as a whole string; an index outside the string
     * throws.
     */
    public static boolean matchesCharAt(String str, int index, String regex) {
        return Pattern.matches(regex, String.valueOf(str.charAt(index)));
    }

    public static StringBuilder newBuilderFrom(String str) {
        return new StringBuilder().append(str);
    }

    public static Request.Builder newRequestBuilder(String url) {
        return new Request.Builder().url(url);
    }

    public static String appendCloudUrlPath(StringBuilder builder, String str) {
        builder.append(IotHostManager.getInstance().getCloudUrlRootPath());
        builder.append(str);
        return builder.toString();
    }

    /**
     * Both lists are updated before the new service is built: the characteristic goes into
     * characteristics and the previous info into services, and the returned ServiceInfo is a new
     * object that appears in neither list yet.
     */
    public static ServiceInfo buildServiceInfo(String str, ArrayList characteristics, ArrayList services, ServiceInfo info, String serviceName) {
        CharacteristicInfo characteristicInfo = new CharacteristicInfo();
        characteristicInfo.setCharacteristicName(str);
        characteristics.add(characteristicInfo);
        services.add(info);
        ServiceInfo service = new ServiceInfo();
        service.setServiceId(serviceName);
        return service;
    }

    public static Intent flaggedIntent(int i) {
        Intent intent = new Intent();
        intent.addFlags(i);
        return intent;
    }

    public static void setColorSpan(int color, SpannableString str, int i, int j, int key) {
        str.setSpan(new ForegroundColorSpan(color), i, j, key);
    }

    public static void appendStringCharString(StringBuilder builder, String str, char c, String str2) {
        builder.append(str);
        builder.append(c);
        builder.append(str2);
    }

    public static String concatFileSuffix(String path, File file, String suffix) {
        return path + file + suffix;
    }

    public static Bundle stringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The text comes from the context's resources, but the layout direction is applied to
     * textView2, which may be a different view.
     */
    public static void setTextAndTrack(Context context, int i, TextView textView, TextView textView2) {
        textView.setText(context.getResources().getString(i));
        RtlLayoutHelper.getInstance().applyLayoutDirection(textView2);
    }

    public static String concatStringInt(String str, String str2, int i) {
        return str + str2 + i;
    }

    /**
     * Same encoding as appendFormattedTime, but returns the whole builder content, including
     * anything appended earlier.
     */
    public static String formatTimeString(long time, int digits, StringBuilder builder) {
        builder.append(HexCodec.encode(HexCodec.toBytes(time, digits)));
        return builder.toString();
    }

    public static Bundle intBundle(String str, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt(str, i);
        return bundle;
    }

    /**
     * The three strings go into the given builder; the returned builder is a separate one seeded
     * with str4, so callers must keep using both.
     */
    public static StringBuilder appendThreeThenNew(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return new StringBuilder(str4);
    }

    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    /**
     * SimpleDateFormat is not thread-safe, so a shared formatter must not be used from several
     * threads at once.
     */
    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same summed index as the scanner variant; int overflow of the sum would give a negative
     * position.
     */
    public static char charAtLexer(int i, int i2, int i3, JSONLexerBase jSONLexerBase) {
        return jSONLexerBase.charAt((i + i2) + i3);
    }

    public static void sendBuilderToLog(StringBuilder builder, String str, LogWrapper logWrapper, String str2) {
        builder.append(str);
        logWrapper.log(str2, builder.toString());
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    /**
     * Float arithmetic, so divisor zero yields infinity or NaN instead of throwing; value 3, scale
     * 4, divisor 2, addend 1 gives 7.
     */
    public static float scaleThenOffset(float value, float scale, float divisor, float addend) {
        return ((value * scale) / divisor) + addend;
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Truncating division: value 17, divisor 2, multiplier 4, addend 1 gives (15 / 4) + 1 = 4.
     * Despite the parameter names, the multiplier is the divisor here, and zero throws.
     */
    public static int divideOffset(int value, int divisor, int multiplier, int addend) {
        return ((value - divisor) / multiplier) + addend;
    }

    public static StringBuilder newBuilderIntBetween(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    /**
     * The extra is read through the SafeIntent wrapper instead of directly from the intent.
     */
    public static String getSafeStringExtra(Intent intent, String str) {
        return new SafeIntent(intent).getStringExtra(str);
    }

    /**
     * The joined name is registered with the deserializer context, and its variable slot index is
     * returned.
     */
    public static int appendVarIndex(StringBuilder builder, String first, String second, ASMDeserializerFactory.Context context) {
        builder.append(first);
        builder.append(second);
        return context.var(builder.toString());
    }

    public static void appendFourStrings(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }

    public static String appendBoolString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendIntCharString(StringBuilder builder, int i, char c, String str) {
        builder.append(i);
        builder.append(c);
        builder.append(str);
    }

    /**
     * Reads the serializable extra through the SafeIntent wrapper.
     */
    public static Serializable getSafeSerializableExtra(Intent intent, String key) {
        return new SafeIntent(intent).getSerializableExtra(key);
    }

    /**
     * Only the first string goes through fuzzing before it is appended; the character and str2 are
     * appended as given.
     */
    public static void appendLogFuzzy(String str, StringBuilder builder, char c, String str2) {
        builder.append(Log.fuzzy(str));
        builder.append(c);
        builder.append(str2);
    }

    public static EnumInfo newEnumInfo(int value) {
        EnumInfo enumInfo = new EnumInfo();
        enumInfo.setEnumValue(value);
        return enumInfo;
    }

    /**
     * The list is attached to the characteristic before it is returned, so later additions by the
     * caller show up in the characteristic without setting it again.
     */
    public static ArrayList newEnumList(int i, CharacteristicInfo characteristicInfo) {
        ArrayList arrayList = new ArrayList(i);
        characteristicInfo.setEnumList(arrayList);
        return arrayList;
    }

    public static DeviceBottomControlButton createControlButton(Context context, String str, CharacteristicInfo characteristicInfo, int i) {
        DeviceBottomControlButton deviceBottomControlButton = new DeviceBottomControlButton(context, str, characteristicInfo);
        deviceBottomControlButton.setStyle(i);
        return deviceBottomControlButton;
    }

    public static String concatMixed(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    /**
     * Events go to the analytics instance bound to the current top activity.
     */
    public static void storeInMap(String key, LinkedHashMap data) {
        AnalyticsManager.getInstance(ActivityStackManager.getInstance().getCurrentActivity()).onEvent(key, data);
    }

    /**
     * Sets the text on the first view but applies the layout direction to the second.
     */
    public static void setTextResourceAndTrack(TextView textView, int i, TextView textView2) {
        textView.setText(i);
        RtlLayoutHelper.getInstance().applyLayoutDirection(textView2);
    }

    public static void initSession() {
        DeviceCacheManager.refresh(AddDeviceEventData.getInstance().getData());
    }

    /**
     * The callback is wrapped in a new listener each time, replacing any listener the button
     * already had.
     */
    public static void bindButtonClick(ButtonClickHelper.ClickCallback callback, DeviceBottomControlButton button) {
        button.setOnClickListener(new ButtonClickHelper.ClickListener(callback));
    }

    public static String appendStringChars(StringBuilder builder, String suffix, char c, char ch) {
        builder.append(suffix);
        builder.append(c);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static HashMap newMapSingle(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * The initial capacity only sizes the table; insertion order is kept, so str comes before str3
     * when iterated unless the keys are equal.
     */
    public static LinkedHashMap newLinkedMapPair(int i, String str, String str2, String str3, String str4) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(i);
        linkedHashMap.put(str, str2);
        linkedHashMap.put(str3, str4);
        return linkedHashMap;
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendPrefixed(StringBuilder builder, String str) {
        builder.append(AppContext.getPrefix());
        builder.append(str);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String suffix, char c) {
        builder.append(suffix);
        builder.append(c);
        return builder.toString();
    }

    public static String concatFive(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }

    public static String appendListChar(StringBuilder builder, List list, char c) {
        builder.append(list);
        builder.append(c);
        return builder.toString();
    }

    /**
     * apply() writes asynchronously and reports no failure; a reader in the same process sees the
     * new value at once from memory.
     */
    public static void putPreference(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static boolean regexMatches(String pattern, String input) {
        return Pattern.compile(pattern).matcher(input).matches();
    }

    public static String concatFragment(String pattern, Fragment fragment, String input) {
        return pattern + fragment + input;
    }

    public static String concatFile(String fragment, File tag) {
        return fragment + tag;
    }

    public static String concatClass(String str, Class cls) {
        return str + cls;
    }

    public static String concatObject(String obj, Object tag) {
        return obj + tag;
    }

    public static Intent extraIntent(String str, String str2) {
        Intent intent = new Intent();
        intent.putExtra(str, str2);
        return intent;
    }

    /**
     * Appends to the given builder but returns a separate builder that starts with str2.
     */
    public static StringBuilder appendOneThenNew(StringBuilder builder, String str, String str2) {
        builder.append(str);
        return new StringBuilder(str2);
    }

    /**
     * The index is size plus i, so i must be negative to stay in range; with five elements, i = -1
     * returns the last one. An empty list always throws.
     */
    public static Object getFromListOffset(List list, int i) {
        return list.get(list.size() + i);
    }

    /**
     * The four ints are formatted and the result is appended ahead of str; the returned string
     * also includes anything already in the builder.
     */
    public static String appendEnumLabel(int i, int i2, int i3, int i4, StringBuilder builder, String str) {
        builder.append(AuthUtils.formatValue(i, i2, i3, i4));
        builder.append(str);
        return builder.toString();
    }

    /**
     * Same attach-then-fill pattern: the services list is registered on the config first and
     * filled afterward.
     */
    public static ArrayList newServiceList(int i, DeviceProfileConfig deviceProfileConfig) {
        ArrayList arrayList = new ArrayList(i);
        deviceProfileConfig.setServices(arrayList);
        return arrayList;
    }

    /**
     * The characteristics list is attached to the service first, so entries added later belong to
     * that service.
     */
    public static ArrayList newCharacteristicList(int i, ServiceInfo serviceInfo) {
        ArrayList arrayList = new ArrayList(i);
        serviceInfo.setCharacteristics(arrayList);
        return arrayList;
    }

    /**
     * Logs first and returns a new empty list regardless of the log result.
     */
    public static ArrayList logNewList(boolean flag, String str, Object[] objArr) {
        LogUtil.warn(flag, str, objArr);
        return new ArrayList();
    }

    public static ArrayList logNewSizedList(boolean flag, String str, Object[] objArr, int i) {
        LogUtil.warn(flag, str, objArr);
        return new ArrayList(i);
    }

    public static ArrayList singletonList(String str) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(str);
        return arrayList;
    }

    /**
     * Builds the headers first; any headers set earlier on builder2 are replaced as a whole, not
     * merged.
     */
    public static Request buildRequestWithHeaders(Headers.Builder builder, Request.Builder builder2) {
        return builder2.headers(builder.build()).build();
    }

    /**
     * Sum first, then multiply: 1, 2, 3, 4 gives 13. Large inputs overflow int silently.
     */
    public static int mulAddOffset(int i, int i2, int i3, int i4) {
        return ((i + i2) * i3) + i4;
    }

    /**
     * A repeated key keeps only str4.
     */
    public static Bundle bundleTwoStrings(String str, String str2, String str3, String str4) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        bundle.putString(str3, str4);
        return bundle;
    }

    public static StringBuilder newSizedBuilder(int i, String str) {
        return new StringBuilder(i).append(str);
    }

    public static StringBuilder newSizedBuilderPair(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2);
    }

    public static StringBuilder newBuilderMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    public static ArrayList logNewSizedListStrict(boolean flag, String str, Object[] objArr, int i) {
        LogUtil.error(flag, str, objArr);
        return new ArrayList(i);
    }

    public static HashMap newSizedMap(int i, String str, String str2) {
        HashMap hashMap = new HashMap(i);
        hashMap.put(str, str2);
        return hashMap;
    }

    public static HashMap newSizedMapPair(int i, String str, String str2, String str3, String str4) {
        HashMap hashMap = new HashMap(i);
        hashMap.put(str, str2);
        hashMap.put(str3, str4);
        return hashMap;
    }

    public static HashMap newMapPair(String str, String str2, String str3, String str4) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        hashMap.put(str3, str4);
        return hashMap;
    }

    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    /**
     * A positive result means the moment is still ahead; zero or negative means it has passed.
     */
    public static long millisUntilNow(long futureMillis) {
        return futureMillis - Calendar.getInstance().getTimeInMillis();
    }

    public static StringBuffer newBufferFrom(String str, String str2) {
        return new StringBuffer(str).append(str2);
    }

    /**
     * Only the first string is masked; c and str2 are appended as given.
     */
    public static void appendMaskedCharString(String str, StringBuilder builder, char c, String str2) {
        builder.append(SecurityHelper.maskSensitive(str));
        builder.append(c);
        builder.append(str2);
    }

    public static void appendLongCharString(StringBuilder builder, long value, char ch, String suffix) {
        builder.append(value);
        builder.append(ch);
        builder.append(suffix);
    }

    public static StringBuilder newBuilderFromPair(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    public static int sizeOffset(List list, int i, int i2) {
        return list.size() + i + i2;
    }

    /**
     * The resource image host is placed before the ad's relative image path, and the loader gets
     * the joined URL.
     */
    public static void loadAdImage(StringBuilder builder, AdsContent adsContent, int i, ImageView imageView, int i2) {
        builder.append(DomainManager.getInstance().getVmallResourceImagesUrl());
        builder.append(adsContent.getImageUrl());
        DeviceImageLoader.loadRoundedImage(i, imageView, builder.toString(), i2);
    }

    /**
     * Returns the last i characters; for "abcdef" with i = 2 the result is "ef". An i larger than
     * the length gives a negative start and throws.
     */
    public static String suffixFrom(String suffix, int i) {
        return suffix.substring(suffix.length() - i);
    }

    public static void logThrowable(Throwable th, StringBuilder builder, String str, Throwable th2) {
        builder.append(th.getMessage());
        LogRelease.e(str, builder.toString(), th2);
    }

    public static Intent actionIntent(String str) {
        Intent intent = new Intent();
        intent.setAction(str);
        return intent;
    }

    public static void appendFormattedSuffix(Locale locale, String str, Object[] objArr, StringBuilder builder, String suffix) {
        builder.append(String.format(locale, str, objArr));
        builder.append(suffix);
    }

    public static String appendFourStringsReturn(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    public static IntentFilter actionFilter(String str) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(str);
        return intentFilter;
    }

    public static IntentFilter actionFilterPair(String str, String str2) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(str);
        intentFilter.addAction(str2);
        return intentFilter;
    }

    /**
     * The log line is written before the event is sent, so the log shows up ahead of anything the
     * event triggers.
     */
    public static void logAndPostEvent(boolean flag, String str, Object[] objArr, String str2) {
        LogUtil.warn(flag, str, objArr);
        EventBus.dispatch(new Event(str2));
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static String appendFormatted(Locale locale, String str, Object[] objArr, StringBuilder builder) {
        builder.append(String.format(locale, str, objArr));
        return builder.toString();
    }

    /**
     * The buffers are cleared in argument order; each one is overwritten in place so no copy of
     * the data remains in it.
     */
    public static void wipeThreeBuffers(byte[] a1, byte[] a2, byte[] a3) {
        CryptoUtil.clearBytes(a1);
        CryptoUtil.clearBytes(a2);
        CryptoUtil.clearBytes(a3);
    }

    /**
     * The thread is already started on return, so its looper is ready to be requested; the caller
     * owns it and must quit it.
     */
    public static HandlerThread startHandlerThread(String str) {
        HandlerThread handlerThread = new HandlerThread(str);
        handlerThread.start();
        return handlerThread;
    }

    public static String appendConfigValue(StringBuilder builder, String str) {
        builder.append(CloudUrlConfig.INSTANCE.getValue());
        builder.append(str);
        return builder.toString();
    }

    public static ServiceInfo newServiceInfo(String str) {
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setServiceId(str);
        return serviceInfo;
    }

    public static StringBuilder newBuilderFourStrings(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    /**
     * Trims i characters from the end and starts at i2; for "abcdef" with i = 2 and i2 = 1 the
     * result is "bcd". The same bounds rules as any substring call apply.
     */
    public static String substringTrimEnd(String str, int i, int i2) {
        return str.substring(i2, str.length() - i);
    }

    public static String appendThreeStringsReturn(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendProperty(String str, StringBuilder builder, String str2) {
        builder.append(DomainConfig.getInstance().getProperty(str));
        builder.append(str2);
        return builder.toString();
    }

    /**
     * TextUtils.equals treats two nulls as equal; a null entity or device info throws before the
     * comparison.
     */
    public static boolean isSameProductId(AiLifeDeviceEntity entity, String productId) {
        return TextUtils.equals(entity.getDeviceInfo().getProductId(), productId);
    }

    /**
     * Same comparison with the arguments swapped; the result is identical.
     */
    public static boolean isSameProductIdReversed(AiLifeDeviceEntity entity, String productId) {
        return TextUtils.equals(productId, entity.getDeviceInfo().getProductId());
    }

    /**
     * Power is applied before the addend and the square root: base 3, exponent 2, addend 16 gives
     * 5. A negative sum gives NaN.
     */
    public static double sqrtOfPowPlus(double base, double exponent, double addend) {
        return Math.sqrt(Math.pow(base, exponent) + addend);
    }

    // Applies the style to the given paint and hands back a fresh, unstyled one.
    public static Paint setStyleAndNewPaint(Paint paint, Paint.Style style) {
        paint.setStyle(style);
        return new Paint();
    }

    /**
     * The inflater comes from the parent's context, while root and attachToRoot decide attachment;
     * passing the parent as root with false keeps its layout params without adding the view.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Logs the warning, then wraps the code and message into a new result without checking them.
     */
    public static DataResult warnAndCreateResult(boolean flag, String str, Object[] objArr, int code, String message) {
        Log.warn(flag, str, objArr);
        return new DataResult<>(code, message);
    }

    /**
     * The resource string is stored under the key first, and the return value is just result
     * boxed; a new Integer is not tied to the map entry.
     */
    public static Integer putStringAndReturn(DeviceOttActivity activity, int resId, ArrayMap map, Integer key, int result) {
        map.put(key, activity.getString(resId));
        return result;
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String appendLocalValue(DomainConfig config, int index, StringBuilder builder, String str) {
        builder.append(config.getFromLocalValues(index));
        builder.append(str);
        return builder.toString();
    }

    /**
     * Three values are stored before the fourth is returned; if a key repeats, the later put
     * overwrites the earlier value.
     */
    public static String putKugouInfo(Q q, HashMap map, String key, String key2, String key3) {
        map.put(key, q.e());
        map.put(key2, Q.a());
        map.put(key3, Q.b());
        return Q.c();
    }

    public static String appendClassName(Class cls, StringBuilder builder) {
        builder.append(cls.getName());
        return builder.toString();
    }

    public static String appendSubstring(String str, int start, StringBuilder builder) {
        builder.append(str.substring(start));
        return builder.toString();
    }

    /**
     * Only str is masked before the two characters are appended unchanged.
     */
    public static String appendMaskedChars(String str, StringBuilder builder, char c, char c2) {
        builder.append(SecurityHelper.maskSensitive(str));
        builder.append(c);
        builder.append(c2);
        return builder.toString();
    }

    public static StringBuilder newBuilderFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    // Flags and fills the first intent, but starts the second one.
    public static void startLauncherActivity(Intent intent, int flags, String key, LauncherDataEntity entity, Intent intent2) {
        intent.addFlags(flags);
        intent.putExtra(key, entity);
        App.getInstance().startActivity(intent2);
    }

    public static void appendBufferThreeStrings(StringBuffer buffer, String str, String str2, String str3) {
        buffer.append(str);
        buffer.append(str2);
        buffer.append(str3);
    }

    public static void appendCloudUrlRootPath(StringBuilder builder) {
        builder.append(IotHostManager.getInstance().getCloudUrlRootPath());
    }

    public static Intent logNewIntent(boolean flag, String str, Object[] objArr) {
        LogUtil.warn(flag, str, objArr);
        return new Intent();
    }

    /**
     * The difference is boxed into a new Long on every call; a start time later than now gives a
     * negative value.
     */
    public static Long millisSince(long startMillis) {
        return System.currentTimeMillis() - startMillis;
    }

    /**
     * Counts back from the end, so i = 1 is the last element; i = 0 or i greater than the size
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromListEnd(List list, int i) {
        return list.get(list.size() - i);
    }

    /**
     * The same thread-safety caution applies to the shared formatter here.
     */
    public static String formatCurrentDate(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date());
    }

    /**
     * Same order as logAndPostEvent, but logged at error level.
     */
    public static void logStrictAndPostEvent(boolean flag, String str, Object[] objArr, String str2) {
        LogUtil.error(flag, str, objArr);
        EventBus.dispatch(new Event(str2));
    }

    public static String appendWithAppValue(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(AppContext.getInfix());
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }
}
