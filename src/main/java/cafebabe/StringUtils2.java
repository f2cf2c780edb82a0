/*
 * Collects stateless static helpers for an Android app: string and builder concatenation, Intent,
 * Bundle, map and JSON factories, event dispatch and logging shortcuts, span and view helpers,
 * device-profile list building, and string checks such as size limits, bounded substrings and
 * rule-name building. The class holds no mutable state, and its single field is the log tag.
 * Builder-based helpers append to the caller's StringBuilder or StringBuffer, and those returning
 * a String hand back the builder's entire content, including text appended before the call. Much
 * of the second half consists of aliases that forward to earlier helpers, so changing a base
 * helper changes every alias that calls it. Several helpers attach a new list to a profile object
 * and return that list for the caller to fill.
 */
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
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.classic.db.names.ColumnName;
import ch.qos.logback.classic.db.names.DBNameResolver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.huawei.app.devicecontrol.activity.devices.DeviceOttActivity;
import com.huawei.app.devicecontrol.view.LineChartView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CallPushRule;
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
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.util.R;
import com.huawei.uikit.hwresources.utils.HwWidgetInstantiator;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;
import com.zaltatro.common.KugouSession;
import com.qihoo360.replugin.helper.LogRelease;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Request;

public class StringUtils2 {
    /**
     * Subtracts scale from value, multiplies by multiplier, then adds addend: value 10, scale 2,
     * multiplier 3 and addend 1 give (10 - 2) * 3 + 1 = 25. This is float arithmetic, so results
     * carry rounding.
     */
    public static float scaleOffset(float value, float scale, float multiplier, float addend) {
        return ((value - scale) * multiplier) + addend;
    }

    /**
     * Mirror of scaleOffset: the scaled difference is subtracted from addend instead of added. The
     * same inputs 10, 2, 3 and 1 give 1 - 24 = -23, and a value equal to scale returns addend in
     * both helpers.
     */
    public static float reverseScaleOffset(float value, float scale, float multiplier, float addend) {
        return addend - ((value - scale) * multiplier);
    }

    /**
     * Appends the locale's language code and then suffix to the caller's builder; nothing is
     * returned, so the caller reads the result from the builder afterwards.
     */
    public static void appendLanguage(Locale locale, StringBuilder builder, String suffix) {
        builder.append(locale.getLanguage());
        builder.append(suffix);
    }

    /**
     * Plain int sum; overflow wraps silently, as Java int arithmetic does.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Unboxes value, so a null Float throws NullPointerException. The chart's y coordinate is
     * subtracted from height, so a larger valueToY result gives a smaller return.
     */
    public static float chartYOffset(Float value, LineChartView chart, float height) {
        return height - chart.valueToY(value.floatValue());
    }

    /**
     * Integer division truncates before offset is added: seven items, divisor 3 and offset 1 give
     * 7 / 3 + 1 = 3. A divisor of zero throws ArithmeticException; getPageCount forwards here.
     */
    public static int sizeDivOffset(List list, int divisor, int offset) {
        return (list.size() / divisor) + offset;
    }

    /**
     * action and action2 are used only as extra keys; no intent action is set. When the two keys
     * are equal, value2 is what stays stored.
     */
    public static Intent intentWithTwoExtras(String action, String value, String action2, String value2) {
        Intent intent = new Intent();
        intent.putExtra(action, value);
        intent.putExtra(action2, value2);
        return intent;
    }

    /**
     * Wraps action in a new event and dispatches it; the post, notify and send aliases near the
     * end all land here.
     */
    public static void postNewEvent(String action) {
        EventBus.dispatch(new EventBus.Event2(action));
    }

    /**
     * Reads the scanner character at the sum of the three offsets; no bounds check is made here,
     * so range handling is whatever charAt does.
     */
    public static char charAtScanner(int i, int i2, int i3, JSONScanner jSONScanner) {
        return jSONScanner.charAt((i + i2) + i3);
    }

    /**
     * Computes x in scale * value + divisor * x = total with truncating integer division: total
     * 100, scale 3, value 10 and divisor 4 give (100 - 30) / 4 = 17. A divisor of zero throws
     * ArithmeticException.
     */
    public static int linearSolve(int scale, int value, int total, int divisor) {
        return (total - (scale * value)) / divisor;
    }

    /**
     * String concatenation turns a null argument into the text null instead of throwing; the other
     * plain concat helpers behave the same way.
     */
    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static boolean regexFind(String regex, String input) {
        // Compiles regex on every call, and find succeeds if any part of input matches: "a1b" with
        // the digit pattern gives true here but false in regexMatches, which needs the whole
        // input. Invalid regex syntax throws PatternSyntaxException.
        return Pattern.compile(regex).matcher(input).find();
    }

    /**
     * Adds a new enum entry holding enumValue to the list, then returns index + step independently of the list,
     * so callers can advance a counter in the same expression.
     */
    public static int addEnumValue(int enumValue, ArrayList enumList, int index, int step) {
        // A null enumList throws at add, after the new entry has been built; otherwise the list
        // keeps entries from earlier calls, so repeated calls grow it in call order.
        EnumInfo enumInfo = new EnumInfo();
        enumInfo.setEnumValue(enumValue);
        enumList.add(enumInfo);
        return index + step;
    }

    public static StringBuilder visitMethodInsnBuilder(MethodWriter methodWriter, int opcode, String owner, String name, String descriptor) {
        // The instruction goes to methodWriter, while the returned builder is new and empty and
        // has no link to the writer, so callers use it to start a fresh string.
        methodWriter.visitMethodInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The resolver maps the column to its name before suffix is appended; nothing is returned, and
     * the builder holds the result.
     */
    public static void appendColumnName(DBNameResolver resolver, ColumnName name, StringBuilder builder, String suffix) {
        builder.append(resolver.getColumnName(name));
        builder.append(suffix);
    }

    public static Object instantiateWidget(Context typeContext, int lowestType, int highestType, Context classNameContext, Class widgetClass, Context instantiateContext, Class expectedClass) {
        // Three calls are nested: getCurrentType reads typeContext within the lowestType and
        // highestType bounds, that type picks a class name for widgetClass through
        // classNameContext, and the name is then instantiated through instantiateContext together
        // with expectedClass. Each context is used only at its own step, so they may differ.
        return HwWidgetInstantiator.instantiate(instantiateContext, HwWidgetInstantiator.getDeviceClassName(classNameContext, widgetClass, HwWidgetInstantiator.getCurrentType(typeContext, lowestType, highestType)), expectedClass);
    }

    public static String appendIntChar(StringBuilder builder, int value, char c) {
        // Returns the whole builder content, not only the two appended pieces: a builder holding
        // "a=" with value 7 and ',' gives "a=7,".
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        // The uri is turned into text through its toString form, and a null uri becomes the text
        // null.
        return prefix + uri;
    }

    /**
     * If key equals key2, the second put replaces the first value.
     */
    public static JSONObject newJsonFourKeys(String key, String value, String key2, String value2) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        json.put(key2, value2);
        return json;
    }

    public static void putJsonResult(JSONObject json, JsonSink sink, String key) {
        // The JSON object is serialized by JsonUtil3 first, then the sink wraps it with key into a
        // message, and that message is sent through the same sink.
        sink.send(sink.createMessage(key, JsonUtil3.toJsonString((Object) json)));
    }

    public static void startClassActivity(Class cls, Intent intent, String packageName, Context context, Intent intent2) {
        // The component is set on intent while intent2 is the one started; the started intent
        // carries this component only when the caller passes the same object for both.
        intent.setClassName(packageName, cls.getName());
        context.startActivity(intent2);
    }

    public static void addScope(String scopeUri, List scopes) {
        // Each call wraps scopeUri in a new Scope and appends it, so the same URI passed twice
        // gives two entries.
        scopes.add(new Scope(scopeUri));
    }

    public static JSONObject newJsonPair(String key, String value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }

    public static StringBuilder newBuilderTriple(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static void setClassExtra(Class cls, Intent intent, String packageName, String key, String value) {
        // The component and one string extra go onto the same intent; nothing is started here, so
        // the caller starts it later.
        intent.setClassName(packageName, cls.getName());
        intent.putExtra(key, value);
    }

    public static void logExceptionHMS(Exception ex, StringBuilder builder, String tag) {
        // The exception message is appended after whatever prefix the caller placed in the
        // builder; a null message is appended as the text null.
        builder.append(ex.getMessage());
        HMSLog.e(tag, builder.toString());
    }

    /**
     * The span runs from start to the end of text shifted by textOffset, so the span covers text when textOffset is the
     * offset at which text was placed in the spannable text. The end must not precede start or exceed
     * the text length.
     */
    public static void setSpanWithOffset(String text, int textOffset, SpannableString spannableString, ForegroundColorSpan foregroundColorSpan, int start, int flags) {
        // For text "abc" placed at offset 5 and start 5, the span covers 5 to 8.
        spannableString.setSpan(foregroundColorSpan, start, text.length() + textOffset, flags);
    }

    /**
     * Same range rule as the colour span above: the end is text.length() plus textOffset, so textOffset must be the
     * start offset of text inside the spannable text.
     */
    public static void setAboutSpan(String text, int textOffset, SpannableString spannableString, AboutActivity.ClickableLinkSpan clickableLinkSpan, int start, int flags) {
        // For text "link" placed at offset 10 and start 10, the clickable span covers 10 to 14.
        spannableString.setSpan(clickableLinkSpan, start, text.length() + textOffset, flags);
    }

    public static void logInfoWithOffset(String message, int value, String tag) {
        // The int is joined to message: "count=" and 3 log "count=3" at info level.
        HMSLog.i(tag, message + value);
    }

    public static void postIntentEvent(String action, Intent intent) {
        // Like postNewEvent, but the dispatched event also carries the intent.
        EventBus.dispatch(new EventBus.Event2(action, intent));
    }

    public static void logStringException(String message, Exception exc) {
        // The exception is joined through its toString form, so both its class name and its
        // message appear; only this text reaches ErrorReporter, not the throwable with its trace.
        ErrorReporter.report(message + exc);
    }

    /**
     * The measure specs must be MeasureSpec values; the measured height is read only after measure
     * has run, and extra is added afterward.
     */
    public static int measureHeightPlus(View view, int widthMeasureSpec, int heightMeasureSpec, int extra) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
        // A measured height of 120 with extra 16 returns 136.
        return view.getMeasuredHeight() + extra;
    }

    public static void logExceptionFlag(Exception exc, StringBuilder builder, String tag, boolean isMasked) {
        // Same flow as logExceptionHMS, but the text goes through SafeLog.logMasked, with isMasked
        // passed along to choose masking.
        builder.append(exc.getMessage());
        SafeLog.logMasked(tag, builder.toString(), isMasked);
    }

    /**
     * Puts value under key and then value2 under key2; if key equals key2, only value2 remains.
     */
    public static void putTwoInts(int value, Map map, String key, int value2, String key2) {
        // Both ints are boxed to Integer before storing; the map belongs to the caller and keeps
        // any other entries.
        map.put(key, Integer.valueOf(value));
        map.put(key2, Integer.valueOf(value2));
    }

    public static String concatLong(String prefix, long value) {
        // The long is appended in decimal: "id" and 42 give "id42".
        return prefix + value;
    }

    /**
     * The end index is length plus endOffset, so endOffset is normally zero or negative; for "abcdef" with endOffset = -1
     * and start = 2 the result is "cde". Indices outside 0..length or start past end throw
     * StringIndexOutOfBoundsException.
     */
    public static String substringRange(String text, int endOffset, int start) {
        return text.substring(start, text.length() + endOffset);
    }

    public static void appendBufferCharString(StringBuffer buffer, String str, char c, String str2) {
        // StringBuffer counterpart of appendStringCharString. The three appends are separate
        // calls, so another thread using the same buffer can interleave text between them.
        buffer.append(str);
        buffer.append(c);
        buffer.append(str2);
    }

    public static void appendFormattedTime(long time, int digits, StringBuilder builder) {
        // time and digits go to HexCodec.toBytes, and HexUtils turns those bytes into hex text
        // that is appended; the builder keeps its earlier content and nothing is returned.
        builder.append(HexUtils.toHexString(HexCodec.toBytes(time, digits)));
    }

    public static String concatIntBetween(String str, int i, String str2) {
        // "page", 2 and "/" give "page2/".
        return str + i + str2;
    }

    public static String appendTransformed(String hexString, StringBuilder builder) {
        // The hash of hexString is appended to whatever the builder already holds, and the whole content
        // is returned.
        builder.append(SecurityHelper.sha256OfHexString(hexString));
        return builder.toString();
    }

    public static boolean matchesCharAt(String text, int index, String regex) {
        // One character is taken and the whole regex must match it: "a1" at index 1 with the digit
        // pattern gives true. An index outside the string throws StringIndexOutOfBoundsException,
        // and the pattern is compiled on each call.
        return Pattern.matches(regex, String.valueOf(text.charAt(index)));
    }

    public static StringBuilder newBuilderFrom(String str) {
        // Appending to an empty builder turns a null str into the text null; the newBuilder,
        // builderOf and createBuilder single-string aliases below forward here.
        return new StringBuilder().append(str);
    }

    public static Request.Builder newRequestBuilder(String url) {
        // OkHttp's url(String) parses the text immediately, so a malformed URL throws
        // IllegalArgumentException here rather than when the request is built.
        return new Request.Builder().url(url);
    }

    public static String appendCloudUrlPath(StringBuilder builder, String path) {
        // The root path from the IotHostManager singleton goes before path, and the full builder
        // content, including anything appended earlier, is returned.
        builder.append(IotHostManager.getInstance().getCloudUrlRootPath());
        builder.append(path);
        return builder.toString();
    }

    public static ServiceInfo buildServiceInfo(String characteristicName, List characteristics, List services, ServiceInfo info, String serviceName) {
        // Order matters: a characteristic named characteristicName is added to characteristics,
        // then the finished info is added to services, and a fresh ServiceInfo for serviceName is
        // returned for the caller to fill next.
        CharacteristicInfo characteristicInfo = new CharacteristicInfo();
        characteristicInfo.setCharacteristicName(characteristicName);
        characteristics.add(characteristicInfo);
        services.add(info);
        ServiceInfo service = new ServiceInfo();
        service.setServiceId(serviceName);
        return service;
    }

    public static Intent flaggedIntent(int flags) {
        // addFlags ORs into the intent's flags; a new intent starts with none, so the result holds
        // exactly flags.
        Intent intent = new Intent();
        intent.addFlags(flags);
        return intent;
    }

    public static void setColorSpan(int color, SpannableString text, int start, int end, int flags) {
        // Creates a new colour span on every call; start and end must lie within text with start
        // not after end, or setSpan throws.
        text.setSpan(new ForegroundColorSpan(color), start, end, flags);
    }

    public static void appendStringCharString(StringBuilder builder, String str, char c, String str2) {
        // "key", '=' and "v" give "key=v"; append, appendValue, appendField and appendQuoted all
        // forward here.
        builder.append(str);
        builder.append(c);
        builder.append(str2);
    }

    public static String concatFileSuffix(String path, File file, String suffix) {
        // The file contributes its path through toString, so "cp " , a file and " done"
        // concatenate in that order with no separators added.
        return path + file + suffix;
    }

    public static Bundle stringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void setTextAndTrack(Context context, int resId, TextView textView, TextView textView2) {
        // The string is resolved through context and set on textView, while the layout direction
        // is applied to textView2, which is a separate view unless the caller passes the same one.
        textView.setText(context.getResources().getString(resId));
        RtlLayoutHelper.getInstance().applyLayoutDirection(textView2);
    }

    public static String concatStringInt(String str, String str2, int i) {
        return str + str2 + i;
    }

    public static String formatTimeString(long time, int digits, StringBuilder builder) {
        // Same encoding as appendFormattedTime, but the whole builder content is returned.
        builder.append(HexUtils.toHexString(HexCodec.toBytes(time, digits)));
        return builder.toString();
    }

    public static Bundle intBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static StringBuilder appendThreeThenNew(StringBuilder builder, String str, String str2, String str3, String str4) {
        // The three strings stay in the caller's builder, while the return is a new builder seeded
        // with str4; callers must read the first builder through their own reference.
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return new StringBuilder(str4);
    }

    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        // The time is boxed to Long; DateFormat.format(Object) accepts a Number and reads it as
        // milliseconds since the epoch.
        return simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
    }

    public static char charAtLexer(int i, int i2, int i3, JSONLexerBase jSONLexerBase) {
        // Same index arithmetic as charAtScanner, applied to the lexer's buffer.
        return jSONLexerBase.charAt((i + i2) + i3);
    }

    public static void sendBuilderToLog(StringBuilder builder, String message, LogWrapper logWrapper, String tag) {
        // message completes whatever the builder holds, and the full text goes to logWrapper under
        // tag.
        builder.append(message);
        logWrapper.log(tag, builder.toString());
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static float scaleThenOffset(float value, float scale, float divisor, float addend) {
        // Multiplies before dividing: value 4, scale 3, divisor 2 and addend 1 give 12 / 2 + 1 =
        // 7. A zero divisor yields infinity or NaN rather than an exception, as float division
        // does.
        return ((value * scale) / divisor) + addend;
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        // Base of concat and join with a builder and two strings, of appendToString with two
        // strings, and of the two-string appendThreeStringsReturn overload.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static int divideOffset(int value, int divisor, int multiplier, int addend) {
        // Subtracts divisor from value, divides by multiplier and adds addend: 10, 4, 3 and 1 give
        // 6 / 3 + 1 = 3. Integer division truncates toward zero, and a multiplier of zero throws
        // ArithmeticException.
        return ((value - divisor) / multiplier) + addend;
    }

    public static StringBuilder newBuilderIntBetween(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static String getSafeStringExtra(Intent intent, String key) {
        // The intent is wrapped in SafeIntent before reading, so the value comes through that
        // wrapper's getStringExtra.
        return new SafeIntent(intent).getStringExtra(key);
    }

    public static String appendFourStrings(StringBuilder builder, String str, String str2, String str3, String str4) {
        // Returns the whole builder content; appendAll and appendWithDelimiter with four strings
        // reach the same appends through appendFourStringsReturn.
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    public static String appendBoolString(StringBuilder builder, boolean flag, String suffix) {
        // The boolean is appended as the text true or false.
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean fileExists(String path) {
        // A null path throws NullPointerException from the File constructor before exists is
        // reached.
        return new File(path).exists();
    }

    public static void appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendIntCharString(StringBuilder builder, int value, char c, String str) {
        builder.append(value);
        builder.append(c);
        builder.append(str);
    }

    public static Serializable getSafeSerializableExtra(Intent intent, String key) {
        // Same SafeIntent route as getSafeStringExtra, returning the Serializable stored under
        // key.
        return new SafeIntent(intent).getSerializableExtra(key);
    }

    public static void appendLogFuzzy(String str, StringBuilder builder, char c, String str2) {
        // str is passed through Log.fuzzy before it is appended; c and str2 follow unchanged.
        builder.append(Log.fuzzy(str));
        builder.append(c);
        builder.append(str2);
    }

    public static EnumInfo newEnumInfo(int value) {
        EnumInfo enumInfo = new EnumInfo();
        enumInfo.setEnumValue(value);
        return enumInfo;
    }

    public static ArrayList newEnumList(int capacity, CharacteristicInfo characteristicInfo) {
        // The list handed to setEnumList is the one returned, so the caller fills it in place;
        // capacity only presizes it.
        ArrayList enumList = new ArrayList(capacity);
        characteristicInfo.setEnumList(enumList);
        return enumList;
    }

    public static DeviceBottomControlButton createControlButton(Context context, String str, CharacteristicInfo characteristicInfo, int style) {
        // The style is applied after the button is constructed with the text and characteristic.
        DeviceBottomControlButton button = new DeviceBottomControlButton(context, str, characteristicInfo);
        button.setStyle(style);
        return button;
    }

    public static String concatMixed(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static void storeInMap(String key, LinkedHashMap data) {
        // data is recorded as an analytics event named key, bound to the activity currently
        // reported by ActivityStackManager.
        AnalyticsManager.getInstance(ActivityStackManager.getInstance().getCurrentActivity()).onEvent(key, data);
    }

    public static void setTextResourceAndTrack(TextView textView, int resId, TextView textView2) {
        // Resource-id variant of setTextAndTrack; the layout direction again goes to textView2.
        textView.setText(resId);
        RtlLayoutHelper.getInstance().applyLayoutDirection(textView2);
    }

    /**
     * Reports the record of the add-device attempt that has just ended.
     */
    public static void initSession() {
        EventReporter.report(AddDeviceEventData.getInstance().getData());
    }

    public static void bindButtonClick(ButtonClickHelper.ClickCallback callback, DeviceBottomControlButton button) {
        // The callback is wrapped in a new ButtonClickHelper listener, which replaces any listener
        // set earlier, since a view holds one click listener.
        button.setOnClickListener(new ButtonClickHelper.ClickListener(callback));
    }

    public static String appendStringChars(StringBuilder builder, String suffix, char c, char ch) {
        // "x", ':' and '}' appended to a builder holding "{" give "{x:}", and the whole content is
        // returned.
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

    public static HashMap newMapSingle(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The initial capacity only sizes the table; insertion order is kept, so key comes before key2
     * when iterated unless the keys are equal.
     */
    public static LinkedHashMap newLinkedMapPair(int capacity, String key, String value, String key2, String value2) {
        LinkedHashMap map = new LinkedHashMap(capacity);
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendPrefixed(StringBuilder builder, String path) {
        // The cloud URL from AppContext2 goes before path, and the full builder content is
        // returned; appendAndGet forwards here.
        builder.append(AppContext2.getCloudUrl());
        builder.append(path);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String suffix, char c) {
        builder.append(suffix);
        builder.append(c);
        return builder.toString();
    }

    public static String concatFive(String str, int i, String str2, int i2, String str3) {
        // "a", 1, "b", 2 and "c" give "a1b2c".
        return str + i + str2 + i2 + str3;
    }

    public static String appendListChar(StringBuilder builder, List list, char c) {
        // The list is appended through its toString: entries "a" and "b" with ';' give "[a, b];".
        builder.append(list);
        builder.append(c);
        return builder.toString();
    }

    public static void putPreference(SharedPreferences prefs, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no result reports a failed write.
        prefs.edit().putString(key, value).apply();
    }

    public static boolean regexMatches(String pattern, String input) {
        // The whole input must match, unlike regexFind; the pattern is compiled on each call.
        return Pattern.compile(pattern).matcher(input).matches();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment contributes its toString form between the two strings.
        return prefix + fragment + suffix;
    }

    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static String concatClass(String str, Class cls) {
        // A Class turns into text through toString, which puts "class " or "interface " before the
        // name.
        return str + cls;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static Intent extraIntent(String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        return intent;
    }

    public static StringBuilder appendOneThenNew(StringBuilder builder, String str, String str2) {
        // Only str goes into builder; the return is a new builder starting with str2.
        builder.append(str);
        return new StringBuilder(str2);
    }

    /**
     * The index is size plus offset, so offset must be negative to stay in range; with five elements, offset = -1
     * returns the last one. An empty list always throws.
     */
    public static Object getFromListOffset(List list, int offset) {
        return list.get(list.size() + offset);
    }

    /**
     * The four ints are formatted and the result is appended ahead of suffix; the returned string
     * also includes anything already in the builder.
     */
    public static String appendEnumLabel(int first, int second, int third, int fourth, StringBuilder builder, String suffix) {
        builder.append(AuthUtils.formatValue(first, second, third, fourth));
        builder.append(suffix);
        return builder.toString();
    }

    public static ArrayList newServiceList(int capacity, DeviceProfileConfig deviceProfileConfig) {
        // Same attach-and-return pattern as newEnumList, with the list handed to
        // deviceProfileConfig as its services.
        ArrayList services = new ArrayList(capacity);
        deviceProfileConfig.setServices(services);
        return services;
    }

    public static ArrayList newCharacteristicList(int capacity, ServiceInfo serviceInfo) {
        // The characteristics list is handed to serviceInfo and also returned for the caller to
        // fill.
        ArrayList characteristics = new ArrayList(capacity);
        serviceInfo.setCharacteristics(characteristics);
        return characteristics;
    }

    public static ArrayList logNewList(boolean flag, String tag, Object[] messages) {
        // Logs at warn level and then returns an empty list, so a caller can log and produce an
        // empty result in one return statement.
        LogUtil.warn(flag, tag, messages);
        return new ArrayList();
    }

    public static ArrayList logNewSizedList(boolean flag, String tag, Object[] messages, int capacity) {
        LogUtil.warn(flag, tag, messages);
        // As logNewList, with capacity presizing the returned list.
        return new ArrayList(capacity);
    }

    public static ArrayList singletonList(String str) {
        // Returns a mutable single-element list, so callers may add more entries.
        ArrayList arrayList = new ArrayList();
        arrayList.add(str);
        return arrayList;
    }

    /**
     * Builds the headers first; any headers set earlier on requestBuilder are replaced as a whole, not
     * merged.
     */
    public static Request buildRequestWithHeaders(Headers.Builder headersBuilder, Request.Builder requestBuilder) {
        return requestBuilder.headers(headersBuilder.build()).build();
    }

    public static int mulAddOffset(int first, int second, int multiplier, int addend) {
        // Adds first and second, multiplies, then adds addend: 2, 3, 4 and 1 give (2 + 3) * 4 + 1
        // = 21. Overflow wraps.
        return ((first + second) * multiplier) + addend;
    }

    /**
     * A repeated key keeps only value2.
     */
    public static Bundle bundleTwoStrings(String key, String value, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static StringBuilder newSizedBuilder(int capacity, String str) {
        // capacity presizes the builder; a negative capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(str);
    }

    public static StringBuilder newSizedBuilderPair(int capacity, String str, String str2) {
        return new StringBuilder(capacity).append(str).append(str2);
    }

    public static StringBuilder newBuilderMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    public static ArrayList logNewSizedListStrict(boolean flag, String tag, Object[] messages, int capacity) {
        // Same as logNewSizedList, but the messages go out at error level.
        LogUtil.error(flag, tag, messages);
        return new ArrayList(capacity);
    }

    public static HashMap newSizedMap(int capacity, String key, String value) {
        HashMap map = new HashMap(capacity);
        map.put(key, value);
        return map;
    }

    public static HashMap newSizedMapPair(int capacity, String key, String value, String key2, String value2) {
        HashMap map = new HashMap(capacity);
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

    public static HashMap newMapPair(String key, String value, String key2, String value2) {
        HashMap map = new HashMap();
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    public static long millisUntilNow(long futureMillis) {
        // Negative once futureMillis has passed: a time 1000 ms in the past returns about -1000.
        return futureMillis - Calendar.getInstance().getTimeInMillis();
    }

    public static StringBuffer newBufferFrom(String str, String str2) {
        // The buffer is seeded through its constructor, so a null str throws NullPointerException.
        return new StringBuffer(str).append(str2);
    }

    public static void appendMaskedCharString(String str, StringBuilder builder, char c, String str2) {
        // str is masked through SecurityHelper.maskSensitive before it is appended; c and str2 are
        // appended unchanged.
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
        // Unlike newBuilderPair, the builder starts from str through its constructor, so a null
        // str throws NullPointerException instead of appending the text null.
        return new StringBuilder(str).append(str2);
    }

    public static int sizeOffset(List list, int i, int i2) {
        // Adds both offsets to the size: five items with 2 and -1 give 6.
        return list.size() + i + i2;
    }

    public static void loadAdImage(StringBuilder builder, AdsContent adsContent, int radiusDp, ImageView imageView, int placeholderResId) {
        // The URL is the builder's full content after the resource root and the ad's image path
        // are appended, so any earlier text in the builder becomes part of it before the image
        // loads with the given radius and placeholder.
        builder.append(DomainManager.getInstance().getVmallResourceImagesUrl());
        builder.append(adsContent.getImageUrl());
        DeviceImageLoader.loadRoundedImage(radiusDp, imageView, builder.toString(), placeholderResId);
    }

    /**
     * Returns the last count characters; for "abcdef" with count = 2 the result is "ef". A count larger than
     * the length gives a negative start and throws.
     */
    public static String suffixFrom(String text, int count) {
        return text.substring(text.length() - count);
    }

    public static void logThrowable(Throwable error, StringBuilder builder, String tag, Throwable throwable) {
        builder.append(error.getMessage());
        // The message of error is appended to the text, while throwable is the one passed to the
        // logger; the two may be different objects.
        LogRelease.e(tag, builder.toString(), throwable);
    }

    public static Intent actionIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        return intent;
    }

    public static void appendFormattedSuffix(Locale locale, String format, Object[] args, StringBuilder builder, String suffix) {
        // Formats with the given locale, so digits and separators follow it; a format that does
        // not fit args throws IllegalFormatException.
        builder.append(String.format(locale, format, args));
        builder.append(suffix);
    }

    public static String appendFourStringsReturn(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    public static IntentFilter actionFilter(String action) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // The filter matches intents carrying exactly this action.
        return intentFilter;
    }

    public static IntentFilter actionFilterPair(String action, String action2) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // The filter matches an intent whose action is either one.
        intentFilter.addAction(action2);
        return intentFilter;
    }

    public static void logAndPostEvent(boolean flag, String tag, Object[] messages, String action) {
        // Logs first and then dispatches, so the warning is written before the event goes out.
        LogUtil.warn(flag, tag, messages);
        EventBus.dispatch(new EventBus.Event2(action));
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static String appendFormatted(Locale locale, String format, Object[] args, StringBuilder builder) {
        // Returns the whole builder content after the formatted text.
        builder.append(String.format(locale, format, args));
        return builder.toString();
    }

    public static void wipeThreeBuffers(byte[] a1, byte[] a2, byte[] a3) {
        // The three arrays are cleared in turn by CryptoUtil.
        CryptoUtil.clearBytes(a1);
        CryptoUtil.clearBytes(a2);
        CryptoUtil.clearBytes(a3);
    }

    public static HandlerThread startHandlerThread(String name) {
        // The thread is started before it is returned, so the caller can ask for its looper at
        // once; getLooper waits until the thread has prepared it, and quitting it is left to the
        // caller.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return handlerThread;
    }

    public static String appendConfigValue(StringBuilder builder, String path) {
        // The value held by CloudUrlConfig.INSTANCE goes before path, and the full builder content
        // is returned.
        builder.append(CloudUrlConfig.INSTANCE.getValue());
        builder.append(path);
        return builder.toString();
    }

    public static ServiceInfo newServiceInfo(String serviceId) {
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setServiceId(serviceId);
        return serviceInfo;
    }

    public static StringBuilder newBuilderFourStrings(int capacity, String str, String str2, String str3, String str4) {
        // capacity presizes the builder before the four strings are appended in order.
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4);
    }

    /**
     * Trims trimEnd characters from the end and starts at start; for "abcdef" with trimEnd = 2 and start = 1 the
     * result is "bcd". The same bounds rules as any substring call apply.
     */
    public static String substringTrimEnd(String str, int trimEnd, int start) {
        return str.substring(start, str.length() - trimEnd);
    }

    public static String appendThreeStringsReturn(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendProperty(String key, StringBuilder builder, String suffix) {
        // The property for key is taken from the DomainConfig singleton and appended before
        // suffix; whatever getProperty returns, null included, is appended as text.
        builder.append(DomainConfig.getInstance().getProperty(key));
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean isSameProductId(AiLifeDeviceEntity entity, String productId) {
        // TextUtils.equals treats two nulls as equal; a null device info throws before the
        // comparison runs.
        return TextUtils.equals(entity.getDeviceInfo().getProductId(), productId);
    }

    public static boolean isSameProductIdReversed(AiLifeDeviceEntity entity, String productId) {
        // Same comparison with the arguments swapped; TextUtils.equals is symmetric, so results
        // match isSameProductId.
        return TextUtils.equals(productId, entity.getDeviceInfo().getProductId());
    }

    public static double sqrtOfPowPlus(double base, double exponent, double addend) {
        // base 3, exponent 2 and addend 16 give sqrt(9 + 16) = 5; a negative sum gives NaN.
        return Math.sqrt(Math.pow(base, exponent) + addend);
    }

    // Applies the style to the given paint and hands back a fresh, unstyled one.
    public static Paint setStyleAndNewPaint(Paint paint, Paint.Style style) {
        paint.setStyle(style);
        return new Paint();
    }

    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context, but the view is inflated against root,
        // which may differ from parent; attachToRoot decides whether it is added.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static ApiResult warnAndCreateResult(boolean flag, String tag, Object[] messages, int code, String message) {
        // Logs through the platform Log.warn and then wraps code and message in a new result.
        Log.warn(flag, tag, messages);
        return new ApiResult<>(code, message);
    }

    public static Integer putStringAndReturn(DeviceOttActivity activity, int resId, ArrayMap map, Integer key, int result) {
        // The looked-up string is stored under key, and result is returned boxed so the caller can
        // chain the next key.
        map.put(key, activity.getString(resId));
        return result;
    }

    public static String concatIntString(int i, String str) {
        // 3 and "px" give "3px".
        return i + str;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String appendLocalValue(DomainConfig config, int index, StringBuilder builder, String suffix) {
        builder.append(config.getFromLocalValues(index));
        builder.append(suffix);
        return builder.toString();
    }

    public static String putKugouInfo(KugouSession session, HashMap map, String key, String key2, String key3) {
        // Three values from the session fill the caller's map under key, key2 and key3; the
        // returned nonce is not put into the map.
        map.put(key, session.getAppId());
        map.put(key2, session.getUuid());
        map.put(key3, KugouSession.getClientTime());
        return KugouSession.newNonce();
    }

    public static String appendClassName(Class cls, StringBuilder builder) {
        // Uses getName, so nested classes appear with a dollar sign between outer and inner names.
        builder.append(cls.getName());
        return builder.toString();
    }

    public static String appendSubstring(String str, int start, StringBuilder builder) {
        // Appends text from start to the end; a start beyond the length throws
        // StringIndexOutOfBoundsException.
        builder.append(str.substring(start));
        return builder.toString();
    }

    public static String appendMaskedChars(String str, StringBuilder builder, char c, char c2) {
        // The masked str and then the two chars are appended, and the whole builder content is
        // returned.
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
        // Appends only the root path; the caller adds the rest.
        builder.append(IotHostManager.getInstance().getCloudUrlRootPath());
    }

    public static Intent logNewIntent(boolean flag, String tag, Object[] messages) {
        // Logs at warn level and returns an empty Intent.
        LogUtil.warn(flag, tag, messages);
        return new Intent();
    }

    public static Long millisSince(long startMillis) {
        // Returns the elapsed wall-clock time boxed as Long; system clock changes shift it, since
        // currentTimeMillis is not monotonic.
        return System.currentTimeMillis() - startMillis;
    }

    /**
     * Counts back from the end, so fromEnd = 1 is the last element; fromEnd = 0 or fromEnd greater than the size
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromListEnd(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static String formatCurrentDate(SimpleDateFormat simpleDateFormat) {
        // Formats the moment of the call.
        return simpleDateFormat.format(new Date());
    }

    public static void logStrictAndPostEvent(boolean flag, String tag, Object[] messages, String action) {
        // Error-level counterpart of logAndPostEvent.
        LogUtil.error(flag, tag, messages);
        EventBus.dispatch(new EventBus.Event2(action));
    }

    public static String appendWithAppValue(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        // AppContext.getInfix() is placed between str and str2, and str3 and str4 follow.
        builder.append(AppContext.getInfix());
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    /**
     * Tag used by every AppLogger call in this class; the other loggers here take their tag from
     * callers.
     */
    private static final String TAG = "pe2";

    /**
     * isBlank
     *
     * @param str str
     * @return boolean
     */
    public static boolean isBlank(String str) {
        // trim drops leading and trailing characters up to the space character, so "  " and "\t"
        // count as blank while "a " does not.
        return str == null || str.trim().length() == 0;
    }

    /**
     * isEmpty
     *
     * @param str str
     * @return true is empty
     */
    public static boolean isEmptyString(String str) {
        // Whitespace counts as content: " " is not empty here but is blank for isBlank.
        return str == null || str.length() == 0;
    }

    /**
     * isTooManyChars
     *
     * @param str String
     * @return boolean
     */
    public static boolean isTooManyChars(String str) {
        // Empty or null input short-circuits before any encoding.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Encoded size is measured, not characters: each CJK character takes three UTF-8
            // bytes, so about 1,747,627 such characters pass the 5 * 1024 * 1024 byte limit.
            return isOver5Mb(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException unused) {
            // An encoding failure is logged and reported as not too long.
            AppLogger.error(true, TAG, "isTooManyChar error");
            return false;
        }
    }

    public static boolean isOver64KbUtf8(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            byte[] bytes = str.getBytes("UTF-8");
            // The limit is 65536 bytes, that is 64 * 1024; exactly 65536 bytes returns false.
            return bytes != null && bytes.length > 65536;
        } catch (UnsupportedEncodingException unused) {
            AppLogger.error(true, TAG, "isTooManyCharOver64Kb error");
            return false;
        }
    }

    public static boolean isOver5Mb(byte[] bytes) {
        // The limit is 5 * 1024 * 1024 = 5242880 bytes; a null array counts as not over it.
        return bytes != null && bytes.length > 5242880;
    }

    public static boolean isOver6Mb(byte[] bytes) {
        // The limit is 6 * 1024 * 1024 = 6291456 bytes, with the same null rule as isOver5Mb.
        return bytes != null && bytes.length > 6291456;
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        // A null map and an empty map both return true.
        return map == null || map.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Builds a random string of lowercase letters and digits
     *
     * @param num length of the string
     * @return random string
     */
    public static String randomString(int num) {
        // The 512 capacity only presizes the buffer; longer results make it grow.
        StringBuffer buffer = new StringBuffer(512);
        SecureRandom secureRandom = HomeAppUtils.getSecureRandom();
        // With num zero or negative the loop never runs and "" is returned.
        String randomStr = "";
        for (int i = 0; i < num; i++) {
            // Each position picks letter or digit with equal chance, so how many letters and
            // digits appear varies between calls.
            String secRandom = (secureRandom.nextInt(2) % 2) == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(secRandom)) {
                // nextInt(26) yields 0 to 25, and adding 97 maps that to 'a' to 'z' in ASCII.
                buffer.append((char) (secureRandom.nextInt(26) + 97));
            } else {
                // Appends a single digit from 0 to 9.
                buffer.append(String.valueOf(secureRandom.nextInt(10)));
            }
            // randomStr is rebuilt on each pass; only the last pass matters, and it holds all num
            // characters.
            randomStr = buffer.toString();
        }
        return randomStr;
    }

    public static String getBabyCryAlarmRuleName(String deviceId) {
        // A null or empty id gives the fixed fallback name instead of throwing.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "getBabyCryAlarmRuleName deviceId is empty");
            return "invalidIFTTTRuleName";
        }
        // Ids longer than 20 characters keep only their first 20 before the marker is joined, so a
        // 25-character id loses its last 5.
        return SharedHelpers.concatPair(deviceId.length() > 20 ? deviceId.substring(0, 20) : deviceId, "babyCryAlarm");
    }

    public static String getIftttRuleNameForRule(CallPushRule callPushRule, String deviceId, int ruleIndex) {
        String ruleName;
        // A missing id or a null rule gives the fallback name.
        if (TextUtils.isEmpty(deviceId) || callPushRule == null) {
            AppLogger.warn(true, TAG, "getIftttRuleName deviceId is empty or callPushRule is null");
            return "invalidIFTTTRuleName";
        }
        // ruleIndex must be a valid index into voip_rule_suffix, or the lookup throws.
        String[] stringArray = AppContextHelper.getAppContext().getResources().getStringArray(R.array.voip_rule_suffix);
        // The id, an underscore, the rule's own name and the indexed suffix are joined in that
        // order.
        ruleName = deviceId + "_" + callPushRule.getRuleName() + stringArray[ruleIndex];
        // Names are capped at 128 characters: a 140-character name keeps its first 128, which can
        // cut off the suffix.
        if (ruleName.length() > 128) {
            ruleName = ruleName.substring(0, 128);
        }
        AppLogger.info(true, TAG, " getIftttRuleName ruleIndex = ", Integer.valueOf(ruleIndex), " ruleName = ", ruleName);
        return ruleName;
    }

    public static String getIftttRuleName(String deviceId, int ruleIndex) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "getIftttRuleName deviceId is empty");
            return "invalidIFTTTRuleName";
        }
        StringBuilder sb = new StringBuilder();
        // The array is read before the branch, so it is loaded for a negative ruleIndex too,
        // although only the non-negative path indexes it.
        String[] stringArray = AppContextHelper.getAppContext().getResources().getStringArray(R.array.voip_rule_suffix);
        String ruleName = deviceId;
        // With ruleIndex of 0 or more, the id is cut to 30 characters and the suffix at index ruleIndex is added;
        // with a negative ruleIndex, the id is cut to 32 characters and no suffix is added.
        if (ruleIndex >= 0) {
            int len;
            // A 45-character id with ruleIndex 1 keeps its first 30 characters, followed by the
            // suffix at index 1.
            if (deviceId.length() > 30) {
                len = 30;
            } else {
                len = deviceId.length();
            }
            return sb.append(deviceId.substring(0, len)).append(stringArray[ruleIndex]).toString();
        }
        // With ruleIndex -1, a 40-character id becomes its first 32 characters, and ids of 32 or
        // fewer are kept whole.
        if (deviceId.length() > 32) {
            ruleName = deviceId.substring(0, 32);
        }
        StringBuilder append = sb.append(ruleName);
        // Only the negative branch logs the resulting name.
        AppLogger.info(true, TAG, " getIftttRuleName ruleIndex = ", Integer.valueOf(ruleIndex), " ruleName = ", ruleName);
        return append.toString();
    }

    /**
     * concat
     *
     * @param parts String[]
     * @return concat value
     */
    public static String concatStrings(String[] parts) {
        // A null array returns the text "null".
        if (parts == null) {
            return "null";
        }
        // TextUtils.concat runs twice, once to test and once for the result; an empty array gives
        // "", and a single null element comes back null and maps to "null".
        if (TextUtils.concat(parts) == null) {
            return "null";
        }
        return TextUtils.concat(parts).toString();
    }

    /**
     * join value to string
     *
     * @param lst List<String[]> value
     * @return join value to string
     */
    public static String joinStringArrays(List<String[]> lst) {
        // The 512 capacity only presizes the buffer.
        StringBuffer buffer = new StringBuffer(512);

        if (lst == null) {
            // A null list gives "null", and an empty list gives "".
            buffer.append("null");
        } else {
            for (String[] parts : lst) {
                // Every entry, the last included, is followed by a comma: [{"a","b"},{"c"}] gives
                // "ab,c,".
                buffer.append(concatStrings(parts));
                buffer.append(",");
            }
        }

        return buffer.toString();
    }

    /**
     * getString By indexStart and indexEnd
     *
     * @param str, String
     * @param indexStart, int
     * @param indexEnd, int
     * @return String
     */
    public static String safeSubstring(String str, int indexStart, int indexEnd) {
        // Each out-of-range case below returns "" instead of throwing.
        if (str == null) {
            return "";
        }
        if (indexStart < 0) {
            return "";
        }
        // After these checks indexEnd is at most the length and indexStart at most indexEnd, so
        // substring cannot throw: "abcdef" with 1 and 4 gives "bcd", while 4 and 1 give "".
        if (indexEnd > str.length()) {
            return "";
        }
        // Equal indices pass this check and give "".
        if (indexEnd - indexStart < 0) {
            return "";
        }
        return str.substring(indexStart, indexEnd);
    }

    /**
     * equalsNullSafe
     *
     * @param strA String value
     * @param strB String value
     * @return whether two string is equal
     */
    public static boolean equalsNullSafe(String strA, String strB) {
        // Two nulls are equal, and a single null is never equal to a non-null string.
        if (strA == null) {
            return strB == null;
        }
        return TextUtils.equals(strA, strB);
    }

    /**
     * return bytes with UTF-8 charset
     *
     * @param str String
     * @return Byte[]
     */
    public static byte[] toUtf8Bytes(String str) {
        byte[] bytes = null;
        // The charset literal is never empty, so only a null str skips encoding.
        if (!(str == null || TextUtils.isEmpty("UTF-8"))) {
            try {
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException unused) {
                // An encoding failure becomes an unchecked IllegalStateException rather than a
                // null return.
                throw new IllegalStateException("UTF-8UnsupportedEncodingException");
            }
        }
        if (bytes == null) {
            // A null input yields ListUtils.getEmptyBytes() instead of null.
            return ListUtils.getEmptyBytes();
        }
        return bytes;
    }

    /**
     * Convert a utf8 character-set byte array into a string
     *
     * @param bytes byte[]
     * @return String
     */
    public static String fromUtf8Bytes(byte[] bytes) {
        String str = "";
        // A null array yields "".
        if (!(bytes == null || TextUtils.isEmpty("UTF-8"))) {
            try {
                str = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException unused) {
                throw new IllegalStateException("UTF-8UnsupportedEncodingException");
            }
        }
        return str;
    }

    /**
     * substringFrom
     *
     * @param str       String
     * @param fromIndex fromIndex
     * @return String
     */
    public static String substringFrom(String str, int fromIndex) {
        if (str == null) {
            // null passes through as null, not "".
            return str;
        }
        try {
            // A fromIndex equal to the length gives ""; negative or larger values throw and are
            // caught below.
            return str.substring(fromIndex);
        } catch (IndexOutOfBoundsException unused) {
            // The failure is logged without the exception and mapped to "".
            AppLogger.error(false, TAG, "substring--Exception");
            return "";
        }
    }

    /**
     * highlightText
     *
     * @param content     content
     * @param focusString focusString
     * @param font        font
     * @param textSize    textSize
     * @param textColor   textColor
     * @return SpannableString
     */
    @NonNull
    public static SpannableString highlightText(String content, String focusString, String font, int textSize, int textColor) {
        // Any empty input yields an empty, unstyled text instead of throwing.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(focusString) || TextUtils.isEmpty(font)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(content);
        // Only the first occurrence is styled: "Hello world world" with "world" gets spans from 6
        // to 11.
        int indexOf = content.indexOf(focusString);
        if (indexOf < 0) {
            AppLogger.error(true, TAG, "Did not find this focusText");
            // When the focus text is absent, content comes back unstyled and an error is logged.
            return spannableString;
        }
        int length = indexOf + focusString.length();
        // Typeface, colour and size spans share the same range and flags and are applied in that
        // order.
        spannableString.setSpan(new TypefaceSpan(font), indexOf, length, 33);
        spannableString.setSpan(new ForegroundColorSpan(textColor), indexOf, length, 33);
        // The int AbsoluteSizeSpan constructor reads textSize in pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), indexOf, length, 33);
        return spannableString;
    }

    /**
     * indexOfOrZero
     *
     * @param content     content
     * @param focusString focusString
     * @return int
     */
    public static int indexOfOrZero(String content, String focusString) {
        int indexOf;
        // Empty inputs fall back to index 0.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(focusString)) {
            indexOf = 0;
        } else {
            indexOf = content.indexOf(focusString);
        }
        int index = 0;
        // A missing focus gives -1 from indexOf, which maps to 0 here, so callers cannot tell it
        // from a match at the start.
        if (indexOf >= 0) {
            index = indexOf;
        }
        return index;
    }

    public static String normalizePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        // Outside the domestic version the number is returned untouched, spaces included.
        if (!CustCommUtil.isDomesticVersion()) {
            return phoneNumber;
        }
        // The pattern strips every whitespace run: "+86 138 00" becomes "+8613800".
        String number = phoneNumber.replaceAll("\\s*", "");
        // safeSubstring returns "" for numbers shorter than 4 or 3 characters, so short input
        // passes through unchanged without throwing.
        String firstFour = safeSubstring(number, 0, 4);
        String firstThree = safeSubstring(number, 0, 3);
        // "0086" is checked before "+86": "0086138" becomes "138", and "+86138" also becomes
        // "138".
        if (TextUtils.equals(firstFour, "0086")) {
            number = substringFrom(number, 4);
        } else if (TextUtils.equals(firstThree, "+86")) {
            number = substringFrom(number, 3);
        }
        return number;
    }


    // The helpers below are the names other callers use for the helpers above; each one does what
    // the helper it calls does.

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concat(String str, int i) {
        return str + i;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concat(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concat(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * Overloads that take a builder return the builder's full content, including earlier text.
     */
    public static String concat(StringBuilder builder, String str, String str2) {
        return appendTwoStrings(builder, str, str2);
    }

    public static String concat(StringBuilder builder, int i, String str) {
        return appendIntString(builder, i, str);
    }

    public static String concat(StringBuilder builder, String str, String str2, String str3) {
        return appendThreeStringsReturn(builder, str, str2, str3);
    }

    public static String concat(StringBuilder builder, String str, String str2, String str3, String str4) {
        return appendFourStringsReturn(builder, str, str2, str3, str4);
    }

    /**
     * concatIndex and concatInt both give str followed by i in decimal.
     */
    public static String concatIndex(String str, int i) {
        return str + i;
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    /**
     * Forwards to concatStringInt, which puts the int last.
     */
    public static String concatNumber(String str, String str2, int i) {
        return concatStringInt(str, str2, i);
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static String concatIntsBetween(String str, int i, String str2, int i2, String str3) {
        return concatFive(str, i, str2, i2, str3);
    }

    public static String join(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String join(StringBuilder builder, String str, String str2) {
        return appendTwoStrings(builder, str, str2);
    }

    public static String concatenateThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String buildRequestKey(String str, String str2) {
        return str + str2;
    }

    public static StringBuilder newBuilder(String str) {
        return newBuilderFrom(str);
    }

    public static StringBuilder builderOf(String str) {
        return newBuilderFrom(str);
    }

    public static StringBuilder stringBuilderOf(String str) {
        return newBuilderFrom(str);
    }

    public static StringBuilder newStringBuilder(String str) {
        return newBuilderFrom(str);
    }

    public static StringBuilder createBuilder(String str) {
        return newBuilderFrom(str);
    }

    public static StringBuilder buildMessage(String str) {
        return newBuilderFrom(str);
    }

    /**
     * These two-string builder factories start from str through the constructor and throw on a
     * null str, while the single-string ones above append and give the text null.
     */
    public static StringBuilder newBuilder(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    public static StringBuilder builderOf(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    public static StringBuilder newStringBuilder(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    public static StringBuilder createBuilder(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    public static StringBuilder startBuilder(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    public static StringBuilder concatBuilder(String str, String str2, String str3) {
        return newBuilderTriple(str, str2, str3);
    }

    public static StringBuilder stringBuilderConcat(String str, String str2, String str3, String str4, String str5) {
        return newBuilderFive(str, str2, str3, str4, str5);
    }

    /**
     * capacity presizes the builder before both strings are appended.
     */
    public static StringBuilder newBuilder(int capacity, String str, String str2) {
        return newSizedBuilderPair(capacity, str, str2);
    }

    public static StringBuilder newStringBuilder(int capacity, String str, String str2) {
        return newSizedBuilderPair(capacity, str, str2);
    }

    public static StringBuilder newBuilder(int capacity, String str, String str2, String str3, String str4) {
        return newBuilderFourStrings(capacity, str, str2, str3, str4);
    }

    public static StringBuilder buildString(int capacity, String str, String str2, String str3, String str4) {
        return newBuilderFourStrings(capacity, str, str2, str3, str4);
    }

    /**
     * The plain append overloads put str, c and str2 as given and return nothing.
     */
    public static void append(StringBuilder builder, String str, char c, String str2) {
        appendStringCharString(builder, str, c, str2);
    }

    public static void appendValue(StringBuilder builder, String str, char c, String str2) {
        appendStringCharString(builder, str, c, str2);
    }

    public static void appendField(StringBuilder builder, String str, char c, String str2) {
        appendStringCharString(builder, str, c, str2);
    }

    public static void appendQuoted(StringBuilder builder, String str, char c, String str2) {
        appendStringCharString(builder, str, c, str2);
    }

    /**
     * Argument order selects masking: with the string before the builder, str goes through
     * maskSensitive, while with the builder first, as in the append above, it is appended
     * unchanged.
     */
    public static void append(String str, StringBuilder builder, char c, String str2) {
        appendMaskedCharString(str, builder, c, str2);
    }

    public static void appendFieldTo(String str, StringBuilder builder, char c, String str2) {
        appendMaskedCharString(str, builder, c, str2);
    }

    /**
     * The three-string appends return nothing; the caller reads the builder.
     */
    public static void append(StringBuilder builder, String str, String str2, String str3) {
        appendThreeStrings(builder, str, str2, str3);
    }

    public static void appendAll(StringBuilder builder, String str, String str2, String str3) {
        appendThreeStrings(builder, str, str2, str3);
    }

    public static void appendThree(StringBuilder builder, String str, String str2, String str3) {
        appendThreeStrings(builder, str, str2, str3);
    }

    public static void append(StringBuilder builder, String str, String str2, String str3, String str4) {
        appendFourStrings(builder, str, str2, str3, str4);
    }

    public static void appendFour(StringBuilder builder, String str, String str2, String str3, String str4) {
        appendFourStrings(builder, str, str2, str3, str4);
    }

    /**
     * Unlike the void append overloads above, these return the full builder content.
     */
    public static String appendAll(StringBuilder builder, String str, String str2, String str3, String str4) {
        return appendFourStringsReturn(builder, str, str2, str3, str4);
    }

    public static String appendWithDelimiter(StringBuilder builder, String str, String str2, String str3, String str4) {
        return appendFourStringsReturn(builder, str, str2, str3, str4);
    }

    /**
     * appendWithMarker inserts AppContext.getInfix() between str and str2.
     */
    public static String appendWithMarker(StringBuilder builder, String str, String str2, String str3, String str4) {
        return appendWithAppValue(builder, str, str2, str3, str4);
    }

    /**
     * StringBuffer variant of the three-string append.
     */
    public static void appendBufferStrings(StringBuffer buffer, String str, String str2, String str3) {
        appendBufferThreeStrings(buffer, str, str2, str3);
    }

    public static String appendToString(StringBuilder builder, String str, String str2) {
        return appendTwoStrings(builder, str, str2);
    }

    public static String appendToString(StringBuilder builder, String str, String str2, String str3) {
        return appendThreeStringsReturn(builder, str, str2, str3);
    }

    public static String appendAndBuild(StringBuilder builder, String str, String str2, String str3) {
        return appendThreeStringsReturn(builder, str, str2, str3);
    }

    /**
     * str is appended and the full content returned.
     */
    public static String appendAndBuild(StringBuilder builder, String str) {
        return builder.append(str).toString();
    }

    /**
     * Prefixes the AppContext2 cloud URL before path.
     */
    public static String appendAndGet(StringBuilder builder, String path) {
        return appendPrefixed(builder, path);
    }

    /**
     * Returns the full content after str and c.
     */
    public static String appendToString(StringBuilder builder, String str, char c) {
        return appendStringChar(builder, str, c);
    }

    public static String finishWithString(StringBuilder builder, String str, char c) {
        return appendStringChar(builder, str, c);
    }

    public static String finishWithInt(StringBuilder builder, int value, char c) {
        return appendIntChar(builder, value, c);
    }

    public static String appendToString(StringBuilder builder, String str, char c, char c2) {
        return appendStringChars(builder, str, c, c2);
    }

    public static String appendAndClose(StringBuilder builder, String str, char c, char c2) {
        return appendStringChars(builder, str, c, c2);
    }

    public static String appendLastField(StringBuilder builder, String str, char c, char c2) {
        return appendStringChars(builder, str, c, c2);
    }

    public static String appendValueAndClose(StringBuilder builder, String str, char c, char c2) {
        return appendStringChars(builder, str, c, c2);
    }

    public static String appendQuotedAndClose(StringBuilder builder, String str, char c, char c2) {
        return appendStringChars(builder, str, c, c2);
    }

    /**
     * Masked variants: str goes through maskSensitive before the two chars.
     */
    public static String closeWithValue(String str, StringBuilder builder, char c, char c2) {
        return appendMaskedChars(str, builder, c, c2);
    }

    public static String finishWithChars(String str, StringBuilder builder, char c, char c2) {
        return appendMaskedChars(str, builder, c, c2);
    }

    /**
     * The list is appended through its toString, then c.
     */
    public static String appendAndClose(StringBuilder builder, List list, char c) {
        return appendListChar(builder, list, c);
    }

    public static String appendFormattedToString(Locale locale, String format, Object[] args, StringBuilder builder) {
        return appendFormatted(locale, format, args, builder);
    }

    public static String appendFormattedAndGet(Locale locale, String format, Object[] args, StringBuilder builder) {
        return appendFormatted(locale, format, args, builder);
    }

    public static void appendFormat(Locale locale, String format, Object[] args, StringBuilder builder, String suffix) {
        appendFormattedSuffix(locale, format, args, builder, suffix);
    }

    /**
     * value is widened from int to long for appendFormattedTime, giving the same bytes as passing
     * the equal long.
     */
    public static void appendHex(int value, int digits, StringBuilder builder) {
        appendFormattedTime(value, digits, builder);
    }

    public static void appendCloudRoot(StringBuilder builder) {
        appendCloudUrlRootPath(builder);
    }

    /**
     * The two buildUrl overloads differ in source: this one prefixes the IotHostManager root path,
     * the one below a DomainConfig property looked up by key.
     */
    public static String buildUrl(StringBuilder builder, String path) {
        return appendCloudUrlPath(builder, path);
    }

    public static String buildUrl(String key, StringBuilder builder, String suffix) {
        return appendProperty(key, builder, suffix);
    }

    public static String buildDomainUrl(String key, StringBuilder builder, String suffix) {
        return appendProperty(key, builder, suffix);
    }

    /**
     * Both use TextUtils.equals, so two nulls compare equal.
     */
    public static boolean isEqual(String str, String str2) {
        return TextUtils.equals(str, str2);
    }

    public static boolean isEquals(String str, String str2) {
        return TextUtils.equals(str, str2);
    }

    /**
     * Same result as isEmptyString for every input, null included.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmptyText(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmpty(List<?> list) {
        return isListEmpty(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return isListEmpty(list);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static boolean isFileExist(String path) {
        return fileExists(path);
    }

    /**
     * All three need the whole input to match, as regexMatches does.
     */
    public static boolean matches(String pattern, String input) {
        return regexMatches(pattern, input);
    }

    public static boolean isMatch(String pattern, String input) {
        return regexMatches(pattern, input);
    }

    public static boolean matchesRegex(String pattern, String input) {
        return regexMatches(pattern, input);
    }

    /**
     * These six names all compare the device's product id through isSameProductId.
     */
    public static boolean isProdId(AiLifeDeviceEntity entity, String productId) {
        return isSameProductId(entity, productId);
    }

    public static boolean isProductId(AiLifeDeviceEntity entity, String productId) {
        return isSameProductId(entity, productId);
    }

    public static boolean matchesProdId(AiLifeDeviceEntity entity, String productId) {
        return isSameProductId(entity, productId);
    }

    public static boolean matchesProductId(AiLifeDeviceEntity entity, String productId) {
        return isSameProductId(entity, productId);
    }

    public static boolean isDeviceType(AiLifeDeviceEntity entity, String productId) {
        return isSameProductId(entity, productId);
    }

    public static boolean isDeviceTypeMatched(AiLifeDeviceEntity entity, String productId) {
        return isSameProductId(entity, productId);
    }

    /**
     * All four forward to substringTrimEnd: end counts characters dropped from the end, and start
     * is the first index kept.
     */
    public static String trimEnds(String str, int end, int start) {
        return substringTrimEnd(str, end, start);
    }

    public static String stripEnds(String str, int end, int start) {
        return substringTrimEnd(str, end, start);
    }

    public static String trimBothEnds(String str, int end, int start) {
        return substringTrimEnd(str, end, start);
    }

    public static String trimTail(String str, int end, int start) {
        return substringTrimEnd(str, end, start);
    }

    public static String getIntentString(Intent intent, String key) {
        return getSafeStringExtra(intent, key);
    }

    public static String getStringExtra(Intent intent, String key) {
        return getSafeStringExtra(intent, key);
    }

    public static Serializable getSerializableExtra(Intent intent, String key) {
        return getSafeSerializableExtra(intent, key);
    }

    /**
     * Generic form of getFromListEnd: fromEnd 1 returns the last element, typed as T.
     */
    public static <T> T getFromListReverse(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Ten items with divisor 3 and offset 1 give 10 / 3 + 1 = 4.
     */
    public static int getPageCount(List list, int divisor, int offset) {
        return sizeDivOffset(list, divisor, offset);
    }

    /**
     * These seven names all post a plain event through postNewEvent.
     */
    public static void sendEvent(String action) {
        postNewEvent(action);
    }

    public static void postEvent(String action) {
        postNewEvent(action);
    }

    public static void notifyEvent(String action) {
        postNewEvent(action);
    }

    public static void notifyChange(String action) {
        postNewEvent(action);
    }

    public static void post(String action) {
        postNewEvent(action);
    }

    public static void postAction(String action) {
        postNewEvent(action);
    }

    public static void recordEvent(String action) {
        postNewEvent(action);
    }

    /**
     * Both post an event that carries the intent.
     */
    public static void sendEventWithIntent(String action, Intent intent) {
        postIntentEvent(action, intent);
    }

    public static void postGlobalEvent(String action, Intent intent) {
        postIntentEvent(action, intent);
    }

    /**
     * Error-level logging before the event is posted.
     */
    public static void logAndPostEventStrict(boolean flag, String tag, Object[] messages, String action) {
        logStrictAndPostEvent(flag, tag, messages, action);
    }

    public static void logAndNotify(boolean flag, String tag, Object[] messages, String action) {
        logAndPostEvent(flag, tag, messages, action);
    }

    public static void logAndSendAction(boolean flag, String tag, Object[] messages, String action) {
        logAndPostEvent(flag, tag, messages, action);
    }

    /**
     * Reports message joined with the exception's toString.
     */
    public static void logAnyException(String message, Exception exc) {
        logStringException(message, exc);
    }

    public static ArrayList logAndCreateList(boolean flag, String tag, Object[] messages) {
        return logNewList(flag, tag, messages);
    }

    public static ArrayList logAndCreateList(boolean flag, String tag, Object[] messages, int capacity) {
        return logNewSizedList(flag, tag, messages, capacity);
    }

    public static ArrayList logAndNewList(boolean flag, String tag, Object[] messages, int capacity) {
        return logNewSizedList(flag, tag, messages, capacity);
    }

    /**
     * Same as logNewSizedList, but the messages go out at info level.
     */
    public static ArrayList infoAndCreateList(boolean flag, String tag, Object[] messages, int capacity) {
        LogUtil.info(flag, tag, messages);
        return new ArrayList(capacity);
    }

    /**
     * Identical to infoAndCreateList.
     */
    public static ArrayList logBranch(boolean flag, String tag, Object[] messages, int capacity) {
        LogUtil.info(flag, tag, messages);
        return new ArrayList(capacity);
    }

    public static <T> List<T> logEmptyList(boolean flag, String tag, String message) {
        // The single message is wrapped in a one-element array before logging, and the list is
        // typed by the caller.
        LogUtil.warn(flag, tag, new Object[]{message});
        return new ArrayList<>();
    }

    public static Intent newIntentWithLog(boolean flag, String tag, Object[] messages) {
        return logNewIntent(flag, tag, messages);
    }

    public static Intent createIntentWithLog(boolean flag, String tag, Object[] messages) {
        return logNewIntent(flag, tag, messages);
    }

    public static Intent logAndCreateIntent(boolean flag, String tag, Object[] messages) {
        return logNewIntent(flag, tag, messages);
    }

    public static Intent newLoggedIntent(boolean flag, String tag, Object[] messages) {
        return logNewIntent(flag, tag, messages);
    }

    /**
     * Info-level counterpart of logNewIntent.
     */
    public static Intent logInfoAndNewIntent(boolean flag, String tag, Object[] messages) {
        LogUtil.info(flag, tag, messages);
        return new Intent();
    }

    /**
     * Logs the warning and wraps the code and message into a new result, as the tasks return when
     * their input is invalid.
     */
    public static <T> ApiResult<T> newLoggedIndexedValue(boolean flag, String tag, Object[] messages, int code, String message) {
        LogUtil.warn(flag, tag, messages);
        return new ApiResult<>(code, message);
    }

    public static <T> ApiResult<T> logAndBuildResult(boolean flag, String tag, Object[] messages, int code, String message) {
        // Three aliases of newLoggedIndexedValue, each logging at warn level.
        return newLoggedIndexedValue(flag, tag, messages, code, message);
    }

    public static <T> ApiResult<T> logAndCreateResult(boolean flag, String tag, Object[] messages, int code, String message) {
        return newLoggedIndexedValue(flag, tag, messages, code, message);
    }

    public static <T> ApiResult<T> logAndReturnError(boolean flag, String tag, Object[] messages, int code, String message) {
        return newLoggedIndexedValue(flag, tag, messages, code, message);
    }

    public static <T> ApiResult<T> logErrorResult(boolean flag, String tag, Object[] messages, int code, String message) {
        // As newLoggedIndexedValue, but the messages go out at error level.
        LogUtil.error(flag, tag, messages);
        return new ApiResult<>(code, message);
    }

    /**
     * The three flag aliases return an intent holding exactly flags.
     */
    public static Intent createIntent(int flags) {
        return flaggedIntent(flags);
    }

    public static Intent createIntentWithFlags(int flags) {
        return flaggedIntent(flags);
    }

    public static Intent newIntentWithFlags(int flags) {
        return flaggedIntent(flags);
    }

    public static Intent createIntent(String action) {
        return actionIntent(action);
    }

    public static Intent newActionIntent(String action) {
        return actionIntent(action);
    }

    public static Intent createIntent(String key, String value) {
        return extraIntent(key, value);
    }

    /**
     * Three aliases for an intent with two string extras; equal keys keep value2.
     */
    public static Intent createIntent(String key, String value, String key2, String value2) {
        return intentWithTwoExtras(key, value, key2, value2);
    }

    public static Intent createIntentWithExtras(String key, String value, String key2, String value2) {
        return intentWithTwoExtras(key, value, key2, value2);
    }

    public static Intent newIntentWithExtras(String key, String value, String key2, String value2) {
        return intentWithTwoExtras(key, value, key2, value2);
    }

    public static IntentFilter createIntentFilter(String action, String action2) {
        return actionFilterPair(action, action2);
    }

    public static IntentFilter intentFilterOf(String action, String action2) {
        return actionFilterPair(action, action2);
    }

    /**
     * Both aliases set the component on intent but start intent2.
     */
    public static void startActivity(Class cls, Intent intent, String packageName, Context context, Intent intent2) {
        startClassActivity(cls, intent, packageName, context, intent2);
    }

    public static void launchActivity(Class cls, Intent intent, String packageName, Context context, Intent intent2) {
        startClassActivity(cls, intent, packageName, context, intent2);
    }

    public static void setClassNameWithExtra(Class cls, Intent intent, String packageName, String key, String value) {
        setClassExtra(cls, intent, packageName, key, value);
    }

    public static void setComponentAndExtra(Class cls, Intent intent, String packageName, String key, String value) {
        setClassExtra(cls, intent, packageName, key, value);
    }

    public static Bundle createBundle(String key, String value) {
        return stringBundle(key, value);
    }

    public static Bundle newBundle(String key, String value) {
        return stringBundle(key, value);
    }

    public static Bundle createBundle(String key, String value, String key2, String value2) {
        return bundleTwoStrings(key, value, key2, value2);
    }

    public static Bundle bundleWithInt(String key, int value) {
        return intBundle(key, value);
    }

    public static HashMap mapOf(String key, String value) {
        return newMapSingle(key, value);
    }

    public static HashMap newHashMap(String key, String value) {
        return newMapSingle(key, value);
    }

    public static HashMap newHashMap(String key, String value, String key2, String value2) {
        return newMapPair(key, value, key2, value2);
    }

    public static HashMap pairsToMap(String key, String value, String key2, String value2) {
        return newMapPair(key, value, key2, value2);
    }

    public static HashMap newHashMap(int capacity, String key, String value) {
        return newSizedMap(capacity, key, value);
    }

    public static HashMap createMap(int capacity, String key, String value) {
        return newSizedMap(capacity, key, value);
    }

    public static HashMap newMapWithEntry(int capacity, String key, String value) {
        return newSizedMap(capacity, key, value);
    }

    public static HashMap newMapWithEntries(int capacity, String key, String value, String key2, String value2) {
        return newSizedMapPair(capacity, key, value, key2, value2);
    }

    /**
     * Both aliases keep insertion order of key before key2.
     */
    public static LinkedHashMap buildMap(int capacity, String key, String value, String key2, String value2) {
        return newLinkedMapPair(capacity, key, value, key2, value2);
    }

    public static LinkedHashMap newLinkedHashMap(int capacity, String key, String value, String key2, String value2) {
        return newLinkedMapPair(capacity, key, value, key2, value2);
    }

    /**
     * Both aliases store the two ints boxed, with equal keys keeping value2.
     */
    public static void putEntries(int value, HashMap map, String key, int value2, String key2) {
        putTwoInts(value, map, key, value2, key2);
    }

    public static void putInts(int value, HashMap map, String key, int value2, String key2) {
        putTwoInts(value, map, key, value2, key2);
    }

    /**
     * Writes through apply, so the disk write happens in the background.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        putPreference(prefs, key, value);
    }

    public static JSONObject createJsonObject(String key, String value) {
        return newJsonPair(key, value);
    }

    public static JSONObject buildJson(String key, String value) {
        return newJsonPair(key, value);
    }

    /**
     * With equal keys, value2 is the one kept.
     */
    public static JSONObject jsonOf(String key, String value, String key2, String value2) {
        return newJsonFourKeys(key, value, key2, value2);
    }

    public static EnumInfo createEnumInfo(int value) {
        return newEnumInfo(value);
    }

    public static ArrayList createEnumList(int capacity, CharacteristicInfo characteristicInfo) {
        return newEnumList(capacity, characteristicInfo);
    }

    public static ArrayList createValueList(int capacity, CharacteristicInfo characteristicInfo) {
        return newEnumList(capacity, characteristicInfo);
    }

    public static ArrayList createServiceList(int capacity, DeviceProfileConfig deviceProfileConfig) {
        return newServiceList(capacity, deviceProfileConfig);
    }

    public static ArrayList createAttachedList(int capacity, DeviceProfileConfig deviceProfileConfig) {
        return newServiceList(capacity, deviceProfileConfig);
    }

    public static ArrayList createCharacteristicList(int capacity, ServiceInfo serviceInfo) {
        return newCharacteristicList(capacity, serviceInfo);
    }

    public static ArrayList createAttachedList(int capacity, ServiceInfo serviceInfo) {
        return newCharacteristicList(capacity, serviceInfo);
    }

    public static ServiceInfo createServiceInfo(String serviceId) {
        return newServiceInfo(serviceId);
    }

    /**
     * Adds the characteristic and the finished service, then returns the next service to fill.
     */
    public static ServiceInfo addServiceAndCreate(String characteristicName, ArrayList characteristics, ArrayList services, ServiceInfo info, String serviceName) {
        return buildServiceInfo(characteristicName, characteristics, services, info, serviceName);
    }

    /**
     * Both aliases add the entry and return index plus step.
     */
    public static int addAndAdvance(int enumValue, ArrayList enumList, int index, int step) {
        return addEnumValue(enumValue, enumList, index, step);
    }

    public static int addValue(int enumValue, ArrayList enumList, int index, int step) {
        return addEnumValue(enumValue, enumList, index, step);
    }

    public static DeviceBottomControlButton createBottomButton(Context context, String str, CharacteristicInfo characteristicInfo, int style) {
        return createControlButton(context, str, characteristicInfo, style);
    }

    /**
     * Builds the rule name capped at 128 characters.
     */
    public static String buildRuleName(CallPushRule callPushRule, String deviceId, int ruleIndex) {
        return getIftttRuleNameForRule(callPushRule, deviceId, ruleIndex);
    }

    /**
     * Builds the alarm rule name from the id cut to 20 characters.
     */
    public static String formatRuleName(String deviceId) {
        return getBabyCryAlarmRuleName(deviceId);
    }

    /**
     * Strips whitespace and a "0086" or "+86" prefix in the domestic version only.
     */
    public static String formatAccount(String phoneNumber) {
        return normalizePhoneNumber(phoneNumber);
    }

    public static String formatCurrentTime(SimpleDateFormat simpleDateFormat) {
        return formatCurrentDate(simpleDateFormat);
    }

    /**
     * These four aliases return elapsed milliseconds boxed as Long.
     */
    public static Long costTime(long startMillis) {
        return millisSince(startMillis);
    }

    public static Long getCostTime(long startMillis) {
        return millisSince(startMillis);
    }

    public static Long costSince(long startMillis) {
        return millisSince(startMillis);
    }

    public static Long elapsedSince(long startMillis) {
        return millisSince(startMillis);
    }

    /**
     * Overflow wraps, as int addition does.
     */
    public static int sum(int a, int b, int c, int d) {
        return sumFour(a, b, c, d);
    }

    public static int multiplyAdd(int first, int second, int multiplier, int addend) {
        return mulAddOffset(first, second, multiplier, addend);
    }

    public static int addThenMultiplyAdd(int first, int second, int multiplier, int addend) {
        return mulAddOffset(first, second, multiplier, addend);
    }

    /**
     * 2, 3, 4 and 1 give (2 + 3) * 4 + 1 = 21.
     */
    public static int sumDividerHeight(int first, int second, int multiplier, int addend) {
        return mulAddOffset(first, second, multiplier, addend);
    }

    public static int addMeasuredHeight(View view, int widthMeasureSpec, int heightMeasureSpec, int extra) {
        return measureHeightPlus(view, widthMeasureSpec, heightMeasureSpec, extra);
    }

    /**
     * Unboxes value, so a null Float throws.
     */
    public static float getPointY(Float value, LineChartView chart, float height) {
        return chartYOffset(value, chart, height);
    }

    public static float scaleAndShift(float value, float scale, float divisor, float addend) {
        return scaleThenOffset(value, scale, divisor, addend);
    }

    public static float multiplyDivideAdd(float value, float scale, float divisor, float addend) {
        return scaleThenOffset(value, scale, divisor, addend);
    }

    /**
     * These three names all take the square root of base to the exponent plus addend.
     */
    public static double sqrtPowPlus(double base, double exponent, double addend) {
        return sqrtOfPowPlus(base, exponent, addend);
    }

    public static double sqrtOfPowSum(double base, double exponent, double addend) {
        return sqrtOfPowPlus(base, exponent, addend);
    }

    public static double powerSum(double base, double exponent, double addend) {
        return sqrtOfPowPlus(base, exponent, addend);
    }

    /**
     * Styles the given paint and returns a separate, new paint.
     */
    public static Paint styleAndCreatePaint(Paint paint, Paint.Style style) {
        return setStyleAndNewPaint(paint, style);
    }

    public static Paint setStyleAndCreatePaint(Paint paint, Paint.Style style) {
        return setStyleAndNewPaint(paint, style);
    }

    /**
     * Both forward with textOffset as the offset at which text was placed.
     */
    public static void setSpanAtOffset(String text, int textOffset, SpannableString spannableString, ForegroundColorSpan span, int start, int flags) {
        setSpanWithOffset(text, textOffset, spannableString, span, start, flags);
    }

    public static void setTextSpan(String text, int textOffset, SpannableString spannableString, ForegroundColorSpan span, int start, int flags) {
        setSpanWithOffset(text, textOffset, spannableString, span, start, flags);
    }

    public static void setSpanColor(int color, SpannableString text, int start, int end, int flags) {
        setColorSpan(color, text, start, end, flags);
    }

    /**
     * Same steps as buildServiceInfo, in the same order.
     */
    public static ServiceInfo addCharacteristicAndNextService(String characteristicName, ArrayList characteristics, ArrayList services, ServiceInfo info, String serviceName) {
        return buildServiceInfo(characteristicName, characteristics, services, info, serviceName);
    }

    /**
     * A start beyond the length throws here, unlike substringFrom, which returns "".
     */
    public static String appendFrom(String str, int start, StringBuilder builder) {
        return appendSubstring(str, start, builder);
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        return appendLongString(builder, value, suffix);
    }

    public static void logException(Exception ex, StringBuilder builder, String tag) {
        logExceptionHMS(ex, builder, tag);
    }

    /**
     * Logs the message through SafeLog with masking chosen by isMasked.
     */
    public static void logException(Exception exc, StringBuilder builder, String tag, boolean isMasked) {
        logExceptionFlag(exc, builder, tag, isMasked);
    }

    /**
     * Formats the moment of the call.
     */
    public static String formatTime(SimpleDateFormat simpleDateFormat) {
        return formatCurrentDate(simpleDateFormat);
    }

    /**
     * Wraps the single message in a one-element array for the array overload.
     */
    public static Intent logNewIntent(boolean flag, String tag, String message) {
        return logNewIntent(flag, tag, new Object[]{message});
    }

    public static String appendObjectAndClose(StringBuilder builder, List list, char c) {
        return appendListChar(builder, list, c);
    }

    public static String appendIntAndClose(StringBuilder builder, int value, char c) {
        return appendIntChar(builder, value, c);
    }

    public static void logError(Exception exc, StringBuilder builder, String tag, boolean isMasked) {
        logExceptionFlag(exc, builder, tag, isMasked);
    }

    public static void appendFormatted(Locale locale, String format, Object[] args, StringBuilder builder, String suffix) {
        appendFormattedSuffix(locale, format, args, builder, suffix);
    }

    /**
     * Appends two strings, not three, and returns the full content.
     */
    public static String appendThreeStringsReturn(StringBuilder builder, String str, String str2) {
        return appendTwoStrings(builder, str, str2);
    }

    /**
     * Constructor-based pair builder: a null str throws.
     */
    public static StringBuilder newBuilderFrom(String str, String str2) {
        return newBuilderFromPair(str, str2);
    }

    /**
     * StringBuffer overload; each append is a separate call.
     */
    public static void appendThreeStrings(StringBuffer buffer, String str, String str2, String str3) {
        appendBufferThreeStrings(buffer, str, str2, str3);
    }

    /**
     * Returns a Bundle holding two string entries, not a builder.
     */
    public static Bundle newBuilderFourStrings(String key, String value, String key2, String value2) {
        return bundleTwoStrings(key, value, key2, value2);
    }

    /**
     * Returns the full builder content after the formatted text.
     */
    public static String appendFormat(Locale locale, String format, Object[] args, StringBuilder builder) {
        return appendFormatted(locale, format, args, builder);
    }

    /**
     * Returns "" for out-of-range indices instead of throwing as String.substring does.
     */
    public static String substring(String str, int start, int end) {
        return safeSubstring(str, start, end);
    }

    /**
     * Sets the component and one string extra without starting anything.
     */
    public static void setClassAndExtra(Class cls, Intent intent, String packageName, String key, String value) {
        setClassExtra(cls, intent, packageName, key, value);
    }

    /**
     * Puts the string of resId under key and returns next, the key of the following entry.
     */
    public static int putStringAndGetNext(Context context, int resId, Map<Integer, String> map, int key, int next) {
        map.put(Integer.valueOf(key), context.getString(resId));
        // next comes back unchanged, so the caller can pass the following key in the same
        // expression.
        return next;
    }
}
