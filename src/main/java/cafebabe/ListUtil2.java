/*
 * Static helpers for a push-messaging client, React Native modules and app code. The largest group
 * handles the push account and messages. register posts device parameters and caches the returned
 * account, which getAccount can also restore from preferences. That cached account feeds
 * buildSecMessage when sendPushMessage or sendRawMessage wraps an encoded, possibly encrypted
 * container for the connection, and decodeMessage decrypts such containers on the way in. Other
 * groups check the manifest for required permissions, services and receivers, report performance,
 * wake-up and tiny-data events, and download and cache icons using the shared iconCacheSize state.
 * The rest cover key-value and lock files, JS-bridge conversions and transitions, touch and inset
 * geometry, and hashing and encoding; encrypted containers need a stored registration secret, so
 * registration itself goes out unencrypted.
 */
package cafebabe;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.SidePropagation;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.Visibility;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JSApplicationCausedNativeException;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.NoSuchKeyException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.log.Logger;
import com.huawei.hiscenario.smarthome.ContextHelper;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;
import com.swmansion.reanimated.transitions.SaneSidePropagation;
import com.swmansion.reanimated.transitions.Scale;
import com.xiaomi.mipush.sdk.MessageHandleService;
import com.xiaomi.mipush.sdk.PushMessageHandler;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.e;
import com.xiaomi.mipush.sdk.u$a;
import com.xiaomi.push.ec;
import com.xiaomi.push.ev;
import com.xiaomi.push.fw;
import com.xiaomi.push.g$a;
import com.xiaomi.push.hf;
import com.xiaomi.push.hj;
import com.xiaomi.push.hk;
import com.xiaomi.push.hl;
import com.xiaomi.push.hm;
import com.xiaomi.push.ho;
import com.xiaomi.push.hp;
import com.xiaomi.push.hq;
import com.xiaomi.push.hs;
import com.xiaomi.push.hu;
import com.xiaomi.push.hv;
import com.xiaomi.push.hw;
import com.xiaomi.push.hz;
import com.xiaomi.push.ia;
import com.xiaomi.push.ib;
import com.xiaomi.push.ic;
import com.xiaomi.push.id;
import com.xiaomi.push.ie;
import com.xiaomi.push.ig;
import com.xiaomi.push.ih;
import com.xiaomi.push.ii;
import com.xiaomi.push.ik;
import com.xiaomi.push.im;
import com.xiaomi.push.io;
import com.xiaomi.push.iq;
import com.xiaomi.push.iv;
import com.xiaomi.push.service.XMPushService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. The public static fields are process-wide state that the methods read
 * and write directly; only register and getAccount hold the class lock while touching the account
 * cache.
 */
public class ListUtil2 {
    public static int pendingCount;
    /**
     * Byte size of the icon cache directory as last measured. 0 means unknown, and saveIconFile
     * then measures it again; a cleanup pass resets it to 0 so the next save measures the pruned
     * directory.
     */
    public static long iconCacheSize;
    /**
     * Process-wide cache of the push account. getAccount fills it from preferences on first use
     * and register replaces it after a successful server reply; both are static synchronized, so
     * they hold the same lock.
     */
    public static PushClientConfig account;
    /**
     * Optional hook read by saveAccount after each commit; while it is null, saving an account
     * triggers nothing further.
     */
    public static PushCallback accountListener;
    public static Context appContext;
    public static ContextHelper contextHelper;

    /**
     * Estimates the traffic of one request, including per-packet overhead.
     */
    public static int estimateRequestSize(UrlSender sender, String url,
                                          List<LabelProvider> providers, String response) {
        // The result depends only on sender.type: 1 sizes the request from the url length plus the
        // UTF-8 response, 2 also counts twice the combined title and subtitle lengths, and any
        // other type gives -1. In both formulas the integer division adds 132 for each full
        // 1448-unit block. Example for type 1 with a 40-char url and a 2000-byte response: (2000 +
        // 243) / 1448 = 1, so 132 + 1080 + 40 + 2000 = 3252.
        int type = sender.type;
        int i = 2;
        int titleLength = 0;

        if (type == 1) {
            int requestBodyLength = url.length();
            int responseBodyLength = getUtf8Length(response);
            return (responseBodyLength + 243) / 1448 * 132 + 1080 + requestBodyLength + responseBodyLength;
        } else if (type == i) {
            // Null or empty titles and subtitles add nothing. The list itself must be non-null
            // when the type is 2, because the loop dereferences it; requestWithFallback passes
            // null when it was given no providers.
            for (LabelProvider provider : providers) {
                if (!TextUtils.isEmpty(provider.getTitle())) {
                    titleLength = provider.getTitle().length() + titleLength;
                }
                if (!TextUtils.isEmpty(provider.getSubtitle())) {
                    titleLength += provider.getSubtitle().length();
                }
            }
            int upload = titleLength * 2;
            int requestBodyLength = url.length();
            int responseBodyLength = getUtf8Length(response);
            // Example for type 2 with titles and subtitles totalling 50 chars, a 30-char url and a
            // 500-byte response: upload is 100, (100 + 200) / 1448 = 0, so the estimate is 1011 +
            // 100 + 30 + 500 = 1641.
            return (upload + 200) / 1448 * 132 + 1011 + upload + requestBodyLength + responseBodyLength;
        } else {
            return -1;
        }
    }

    /**
     * Decodes the payload of pushMessage into a new message object chosen by the switch on
     * pushMessage.a(), without any decryption. A container whose b_5() is true, the flag
     * decodeMessage treats as encrypted, gives null at once. An action type that falls to the
     * default case also gives null. decodeMessage is the variant that decrypts first; context is
     * not read here.
     */
    public static iq parsePushMessage(Context context, ib pushMessage) {
        iq message = null;
        if (pushMessage.b_5()) {
            return null;
        }
        byte[] payload = pushMessage.a_12();
        hf actionType = pushMessage.a();
        boolean z = pushMessage.b_5;
        // The case numbers come from PushTypeSwitchMap's table indexed by ordinal, not from the
        // ordinals themselves. Cases 7 and 10 both build an ia, and case 9 picks ie or hw by the
        // field b_5, which is read separately from the b_5() call above.
        switch (PushTypeSwitchMap.$SwitchMap$com$xiaomi$push$hf[actionType.ordinal()]) {
            case 1:
                message = new ig();
                break;
            case 2:
                message = new im();
                break;
            case 3:
                message = new ik();
                break;
            case 4:
                message = new io();
                break;
            case 5:
                message = new ii();
                break;
            case 6:
                message = new hv();
                break;
            case 7:
                message = new ia();
                break;
            case 8:
                message = new ih();
                break;
            case 9:
                if (z) {
                    message = new ie();
                } else {
                    hw hwVar = new hw();
                    message = hwVar;
                    hwVar.a(true);
                }
                break;
            case 10:
                message = new ia();
                break;
            default:
                break;
        }
        if (message != null) {
            // decodeMessage fills message in place from the raw bytes. With no matching case,
            // message stays null and is returned without decoding.
            PayloadCodec.decodeMessage(message, payload);
        }
        return message;
    }

    /**
     * Environment 3 returns a fixed internal endpoint before the region is consulted. Otherwise
     * the stored region code selects one of five regional hosts. Any other code, including null,
     * uses the default host, which becomes a sandbox host when the environment is 2. Every branch
     * ends in the same register path.
     */
    public static String getRegisterUrl(Context context) {
        String region = com.xiaomi.push.service.a_2.a(context).a();
        if (EnvConfig.currentEnv == 3) {
            return "http://10.237.14.141:9085/pass/v2/register";
        }
        StringBuilder builderSb;
        String host;
        // region codes as they are stored by the push service
        if ("a".equals(region)) {
            builderSb = new StringBuilder();
            host = "https://cn.register.xmpush.xiaomi.com";
        } else if ("b".equals(region)) {
            builderSb = new StringBuilder();
            host = "https://register.xmpush.global.xiaomi.com";
        } else if ("c".equals(region)) {
            builderSb = new StringBuilder();
            host = "https://fr.register.xmpush.global.xiaomi.com";
        } else if ("d".equals(region)) {
            builderSb = new StringBuilder();
            host = "https://ru.register.xmpush.global.xiaomi.com";
        } else if ("e".equals(region)) {
            builderSb = new StringBuilder();
            host = "https://idmb.register.xmpush.global.xiaomi.com";
        } else {
            // Only this branch adds the scheme separately, because its two host strings are stored
            // without it.
            builderSb = StringUtils2.newBuilder("https://");
            if (EnvConfig.currentEnv == 2) {
                host = "sandbox.xmpush.xiaomi.com";
            } else {
                host = "register.xmpush.xiaomi.com";
            }
        }
        return StringUtils2.appendTwoStrings(builderSb, host, "/pass/v2/register");
    }

    /**
     * Validates the manifest for the receivers the push client needs and throws u$a with a
     * readable message on the first problem. A ping receiver, wherever found, must be enabled and
     * not exported. At least one enabled PushMessageReceiver subclass must handle the receive
     * action, and each enabled assemble channel needs its own receivers declared.
     */
    public static void checkPingReceiver(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent intent = new Intent("com.xiaomi.push.PING_TIMER");
        intent.setPackage(packageName);
        try {
            // If the PingReceiver class cannot be loaded, the whole ping check is skipped after
            // logging; the receive-action check below still runs.
            Class<?> pingReceiverClass = ClassLoaderUtils.loadClass(context, "com.xiaomi.push.service.receivers.PingReceiver");
            // The loop leaves receiverInfo null when no receiver of this package for the ping
            // action carries the PingReceiver class name.
            Iterator<ResolveInfo> it = packageManager.queryBroadcastReceivers(intent, 16384).iterator();
            ActivityInfo receiverInfo;
            while (true) {
                if (!it.hasNext()) {
                    receiverInfo = null;
                    break;
                }
                receiverInfo = it.next().activityInfo;
                if (receiverInfo != null && pingReceiverClass.getCanonicalName().equals(receiverInfo.name)) {
                    break;
                }
            }
            // A missing ping receiver is tolerated only in the main process; in any other process
            // it throws. Where one is found, its flags are checked in both cases.
            if (!PushSettings.isMainProcess(context)) {
                if (receiverInfo == null) {
                    throw new u$a(String.format("<receiver android:name=\"%1$s\" .../> is missing or disabled in AndroidManifest.", "com.xiaomi.push.service.receivers.PingReceiver"));
                }
                checkReceiverFlags(receiverInfo, new Boolean[]{true, false});
            } else if (receiverInfo != null) {
                checkReceiverFlags(receiverInfo, new Boolean[]{true, false});
            }
        } catch (ClassNotFoundException ex) {
            ErrorReporter.logException(ex);
        }
        Intent receiveIntent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        receiveIntent.setPackage(packageName);
        boolean hasReceiver = false;
        for (ResolveInfo resolveInfo : packageManager.queryBroadcastReceivers(receiveIntent, 16384)) {
            ActivityInfo candidateInfo = resolveInfo.activityInfo;
            if (candidateInfo != null) {
                try {
                    // hasReceiver is reassigned on every entry, so only the first enabled
                    // PushMessageReceiver subclass ends the search. Classes that fail to load are
                    // skipped.
                    hasReceiver = !TextUtils.isEmpty(candidateInfo.name)
                            && PushMessageReceiver.class.isAssignableFrom(ClassLoaderUtils.loadClass(context, candidateInfo.name))
                            && candidateInfo.enabled;
                } catch (ClassNotFoundException notFound) {
                    ErrorReporter.logException(notFound);
                    continue;
                }
            } else {
                hasReceiver = false;
            }
            if (hasReceiver) {
                break;
            }
        }
        if (!hasReceiver) {
            throw new u$a("Receiver: none of the subclasses of PushMessageReceiver is enabled or defined.");
        }
        // requireNonNull runs before the AssemblePushSwitch lookups. The Huawei switch needs two
        // receivers and the FTOS switch one, and each is matched by class name through
        // sendPackageReceiverCheck.
        PushSettings.requireNonNull(context, "context");
        if (AssemblePushSwitch.getInstance(context).isEnabled(e.ASSEMBLE_PUSH_HUAWEI)) {
            sendPackageReceiverCheck(context, "com.huawei.android.push.intent.RECEIVE", "com.xiaomi.assemble.control.HmsPushReceiver");
            sendPackageReceiverCheck(context, "com.huawei.intent.action.PUSH", "com.huawei.hms.support.api.push.PushEventReceiver");
        }
        if (AssemblePushSwitch.getInstance(context).isEnabled(e.ASSEMBLE_PUSH_FTOS)) {
            sendPackageReceiverCheck(context, "com.vivo.pushclient.action.RECEIVE", "com.xiaomi.assemble.control.FTOSPushMessageReceiver");
        }
    }

    /**
     * Maps an animation name to a Visibility transition. Null or "none" gives null, which
     * createTransition returns or skips as no transition, and an unknown name throws
     * JSApplicationIllegalArgumentException. Slide directions use the Gravity edge constants 48
     * top, 80 bottom, 5 right and 3 left, and Fade(3) combines the fade-in and fade-out modes.
     */
    public static Visibility createTransitionVisibility(String animationType) {
        if (animationType == null || "none".equals(animationType)) {
            return null;
        }
        if ("fade".equals(animationType)) {
            return new Fade(3);
        }
        if ("scale".equals(animationType)) {
            return new Scale();
        }
        if ("slide-top".equals(animationType)) {
            return new Slide(48);
        }
        if ("slide-bottom".equals(animationType)) {
            return new Slide(80);
        }
        if ("slide-right".equals(animationType)) {
            return new Slide(5);
        }
        if ("slide-left".equals(animationType)) {
            return new Slide(3);
        }
        throw new JSApplicationIllegalArgumentException(StringUtils2.concatPair("Invalid transition type ", animationType));
    }

    /**
     * The three error-map helpers differ only in their message text. All delegate to
     * createWritableMap, which leaves out the "key" entry when the argument is null.
     */
    public static WritableMap databaseErrorMap(@Nullable String key) {
        return createWritableMap(key, "Database Error");
    }

    public static WritableMap invalidKeyMap(@Nullable String key) {
        return createWritableMap(key, "Invalid key");
    }

    /**
     * The value argument lands in the map's "key" entry, since createWritableMap has only that one
     * extra slot.
     */
    public static WritableMap invalidValueMap(@Nullable String value) {
        return createWritableMap(value, "Invalid Value");
    }

    /**
     * Queries stored plugin distribution type by product identifier.
     */
    public static int getPluginType(String productId) {
        // The product id goes through mapProductIdIfNeed before the key is formed, so
        // setPluginType and this method agree on mapped ids. -1 means nothing is stored.
        String productIdIfNeed = ProductUtils.mapProductIdIfNeed(productId);
        return RuleStatusStore.getInt(AppContext2.getAppContext(), "PluginInfo_Type" + productIdIfNeed, -1);
    }

    /**
     * Reads what setPluginVersionCode writes under the same prefixed, mapped key; -1 when absent.
     */
    public static int getPluginVersionCode(String productId) {
        String mappedProductId = ProductUtils.mapProductIdIfNeed(productId);
        return RuleStatusStore.getInt(AppContext2.getAppContext(), "Plugin_Version_Code_hw" + mappedProductId, -1);
    }

    /**
     * True for null, empty, the literal two double quotes, the text null, text made only of spaces
     * and tabs, or text exactly equal to the line separator. Example: "  \t" is blank, while " a"
     * is not, because 'a' fails the first test and returns false.
     */
    public static boolean isBlankString(String str) {
        if (!TextUtils.isEmpty(str) && !"\"\"".equals(str) && !"null".equals(str)) {
            for (char c : str.toCharArray()) {
                if (c != ' ' && c != '\t' && !System.lineSeparator().equals(str)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks that the NFKC-normalized path is a non-empty regular file.
     */
    public static boolean isValidFile(String path) {
        // NFKC normalization turns compatibility characters such as full-width letters into their
        // plain forms before the file is looked up. An empty path, a missing or empty file, a
        // directory, or any exception gives false.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(Normalizer.normalize(path, Normalizer.Form.NFKC));
                if (file.exists() && file.isFile() && file.length() > 0L) {
                    return true;
                }
                return false;
            } catch (RuntimeException unused) {
                Logger.instance.error("Hiscenario_Backend", "Function executed failed when validating file exist.");
                return false;
            } catch (Exception unused2) {
                Logger.instance.error("Hiscenario_Backend", "File not exists.");
                return false;
            }
        }
        return false;
    }

    public static boolean isNonEmptyDirectory(String path) {
        // file.list() returns null on an I/O error, which counts as empty here. Any exception is
        // logged and gives false.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (!file.exists() || !file.isDirectory()) {
                    return false;
                }
                String[] list = file.list();
                return list != null && list.length > 0;
            } catch (RuntimeException unused) {
                Logger.instance.error("Hiscenario_Backend", "Function executed failed when validating file exist.");
                return false;
            } catch (Exception unused2) {
                Logger.instance.error("Hiscenario_Backend", "File not exists.");
                return false;
            }
        }
        return false;
    }

    /**
     * Lowercase 32-digit hex MD5 of the string's bytes in the platform default charset. md5Upper
     * instead hashes UTF-8 and returns uppercase. Returns null when MD5 is unavailable.
     */
    public static String md5Hex(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        byte[] bytes = str.getBytes();
        messageDigest.update(bytes, 0, bytes.length);
        byte[] digest = messageDigest.digest();
        for (int i = 0; i < digest.length; i++) {
            byte b = digest[i];
            // This equals b & 0xff. For b = -1 it gives 127 + 128 = 255, written "ff"; for b = 10
            // it gives "0a" after the zero pad.
            int unsigned = (b & 0x7f) + (b < 0 ? 128 : 0);
            stringBuffer.append(new StringBuilder().append(unsigned < 16 ? "0" : "")
                    .append(Integer.toHexString(unsigned).toLowerCase()).toString());
        }
        return stringBuffer.toString();
    }

    /**
     * Schedules tiny data task execution.
     */
    public static void scheduleTinyTask(Context context, String packageName, int command, String info) {
        // The zero delay only hands the task to the scheduler's executor thread instead of running
        // it on the caller.
        TaskScheduler scheduler = TaskScheduler.getInstance(context);
        TinyDataTask task = new TinyDataTask(context, packageName, command, info);
        scheduler.executor.schedule(task, 0, TimeUnit.SECONDS);
    }

    /**
     * Storage counts as available only if it is mounted, the free space beyond a four-block
     * reserve is more than 102400 bytes, and the state is not "removed". Example: with 4096-byte
     * blocks, 30 free blocks give (30 - 4) × 4096 = 106496, which passes; 28 give 98304, which
     * fails.
     */
    public static boolean isStorageAvailable() {
        if (isSdCardUnavailable()) {
            return false;
        }
        long availableBytes = 0L;
        if (!isSdCardUnavailable()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null && !TextUtils.isEmpty(externalStorageDirectory.getPath())) {
                try {
                    StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                    long blockSize = statFs.getBlockSize();
                    // A StatFs failure leaves availableBytes at 0, so the size check below then
                    // fails.
                    availableBytes = (statFs.getAvailableBlocks() - 4L) * blockSize;
                } catch (Throwable unused) {
                }
            }
        }
        if (availableBytes <= 102400L) {
            return false;
        }
        boolean isRemoved;
        try {
            isRemoved = Environment.getExternalStorageState().equals("removed");
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            // If the state cannot be read, the storage is treated as removed.
            isRemoved = true;
        }
        return !isRemoved;
    }

    /**
     * Moves every file accepted by the filter from one external dir to another, holding a lock file meanwhile.
     */
    public static void moveLockedFiles(Context context, String sourceType, String targetType) {
        // getExternalFilesDir may return null when external storage is not ready, and either
        // directory being null makes this a no-op. A missing source directory is created and the
        // method returns, since there is nothing to move yet.
        File targetDir = context.getExternalFilesDir(targetType);
        if (targetDir != null) {
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File sourceDir = context.getExternalFilesDir(sourceType);
            if (sourceDir != null) {
                if (!sourceDir.exists()) {
                    sourceDir.mkdirs();
                    return;
                }
                File[] tmpFiles = sourceDir.listFiles(new TmpFileFilter());
                if (tmpFiles != null && tmpFiles.length > 0) {
                    // One timestamp per call is appended to each moved file's name, so files from
                    // one batch share a suffix and do not collide with earlier files of the same
                    // name. Example: a file x moved in a batch stamped 1000 becomes x1000 in the
                    // target directory.
                    long batchTime = System.currentTimeMillis();
                    FileLock fileLock = null;
                    RandomAccessFile randomAccessFile = null;
                    File lockFile = null;
                    for (File file : tmpFiles) {
                        try {
                            if (file == null || TextUtils.isEmpty(file.getAbsolutePath())) {
                                continue;
                            }
                            lockFile = new File(file.getAbsolutePath() + ".lock");
                            FileOps.ensureFile(lockFile);
                            randomAccessFile = new RandomAccessFile(lockFile, "rw");
                            // lock() blocks until this process holds an exclusive lock on the
                            // file's companion .lock file, so another process locking the same
                            // .lock file waits instead of interleaving.
                            fileLock = randomAccessFile.getChannel().lock();
                            File targetFile = new File(targetDir.getAbsolutePath() + File.separator + file.getName() + batchTime);
                            try {
                                FileOps.moveFile(file, targetFile);
                            } catch (IOException moveError) {
                                // A failed move deletes both the source and any partial target,
                                // dropping that file's data instead of retrying.
                                moveError.printStackTrace();
                                file.delete();
                                targetFile.delete();
                            }
                            // The source is deleted whether or not the move succeeded.
                            file.delete();
                        } catch (Exception ex) {
                            ErrorReporter.logException(ex);
                        } finally {
                            // After each file, the lock is released, the handle closed and the
                            // .lock file deleted, so a pass leaves no lock file behind.
                            if (fileLock != null && fileLock.isValid()) {
                                try {
                                    fileLock.release();
                                } catch (IOException releaseError) {
                                    ErrorReporter.logException(releaseError);
                                }
                            }
                            if (randomAccessFile != null) {
                                try {
                                    randomAccessFile.close();
                                } catch (Exception unused5) {
                                }
                            }
                            if (lockFile != null) {
                                lockFile.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Version of a component's online config, stored under "oc_version_" plus the component's a()
     * name. With nothing stored, the default is 1 for the component in switch case 1 and 0 for
     * every other. saveVersionedPrefs compares incoming versions against this value.
     */
    public static int getOcVersion(PushPrefs pushPrefs, hl component) {
        String key = StringUtils2.newBuilder("oc_version_").append(component.a()).toString();
        int defaultVersion = 1;
        switch (ComponentSwitchMap.$SwitchMap$com$xiaomi$push$hl[component.ordinal()]) {
            case 1:
                break;
            default:
                defaultVersion = 0;
                break;
        }
        return pushPrefs.prefs.getInt(key, defaultVersion);
    }

    /**
     * Counterpart of getPluginVersionCode, writing under the same mapped key.
     */
    public static void setPluginVersionCode(String productId, int versionCode) {
        String mappedProductId = ProductUtils.mapProductIdIfNeed(productId);
        RuleStatusStore.setInt(AppContext2.getAppContext(), "Plugin_Version_Code_hw" + mappedProductId, versionCode);
    }

    /**
     * The useSecure flag is set before NpsManager is asked, a side effect that every call,
     * including getRandom, triggers. A null from NpsManager falls back to a default SecureRandom,
     * so the result is never null.
     */
    public static SecureRandom getSecureRandom() {
        SecureRandomUtil2.useSecure = true;
        SecureRandom secureRandomInstance = NpsManager.newSecureRandom();
        return secureRandomInstance != null ? secureRandomInstance : new SecureRandom();
    }

    /**
     * Opens the uri twice. The first stream is consumed by the bounds-only decode in
     * calculateSampleSize and cannot be rewound, so the real decode needs a fresh stream. An
     * IOException gives null, and decodeStream itself returns null for data it cannot decode.
     */
    public static Bitmap loadBitmapFromUri(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        InputStream boundsStream = null;
        InputStream imageStream = null;
        try {
            boundsStream = context.getContentResolver().openInputStream(uri);
            int sampleSize = calculateSampleSize(context, boundsStream);
            imageStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeStream(imageStream, null, options);
        } catch (IOException ex) {
            ErrorReporter.logException(ex);
            return null;
        } finally {
            // Both streams are closed in finally with close errors ignored; either may still be
            // null if opening failed.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (Exception unused) {
                }
            }
            if (boundsStream != null) {
                try {
                    boundsStream.close();
                } catch (Exception unused2) {
                }
            }
        }
    }

    /**
     * Inverse of formatPerKey for text of the form type#key#code#value with all four parts
     * non-empty. Example: "1#k#2#3" gives type 1, key "k", code 2 and value 3. Null text, fewer
     * than four parts or an empty part give null, and parts beyond the fourth are ignored.
     */
    public static EnvKey parsePerKey(String text) {
        EnvKey key = null;
        try {
            String[] parts = TextUtils.isEmpty(text) ? null : text.split("#");
            if (parts != null && parts.length >= 4 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1]) && !TextUtils.isEmpty(parts[2]) && !TextUtils.isEmpty(parts[3])) {
                key = new EnvKey();
                key.type = Integer.parseInt(parts[0]);
                key.key = parts[1];
                key.code = Integer.parseInt(parts[2]);
                key.value = Integer.parseInt(parts[3]);
            }
        } catch (Exception unused) {
            ErrorReporter.logDebug("parse per key error");
        }
        return key;
    }

    /**
     * Throws u$a unless the app both defines its own receive permission, the package name plus the
     * fixed suffix that getMipushReceiverPermission also builds, and requests all five required
     * permissions. Only the first problem found is reported.
     */
    public static void checkPermissions(Context context, PackageInfo packageInfo) {
        HashSet<String> missingPermissions = new HashSet<>();
        String receivePermission = context.getPackageName() + ".permission.MIPUSH_RECEIVE";
        missingPermissions.addAll(Arrays.asList("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", receivePermission, "android.permission.ACCESS_WIFI_STATE", "android.permission.VIBRATE"));
        boolean isDefined = false;
        PermissionInfo[] permissionInfoArr = packageInfo.permissions;
        if (permissionInfoArr != null) {
            for (PermissionInfo permissionInfo : permissionInfoArr) {
                if (receivePermission.equals(permissionInfo.name)) {
                    isDefined = true;
                    break;
                }
            }
        }
        if (!isDefined) {
            throw new u$a(String.format("<permission android:name=\"%1$s\" .../> is undefined in AndroidManifest.", receivePermission));
        }
        String[] requestedPermissions = packageInfo.requestedPermissions;
        if (requestedPermissions != null) {
            // Each requested permission that is found is crossed off, and the loop stops early
            // once every required one has been seen.
            for (String permission : requestedPermissions) {
                if (!TextUtils.isEmpty(permission) && missingPermissions.contains(permission)) {
                    missingPermissions.remove(permission);
                    if (missingPermissions.isEmpty()) {
                        break;
                    }
                }
            }
        }
        if (!missingPermissions.isEmpty()) {
            // missingPermissions is a HashSet, so when several are missing, which one is named
            // follows no fixed order.
            throw new u$a(String.format("<uses-permission android:name=\"%1$s\"/> is missing in AndroidManifest.", missingPermissions.iterator().next()));
        }
    }

    /**
     * Copies every key with readableMap.getInt, so every value must be a number that getInt can
     * read.
     */
    public static Map<String, Integer> toStringIntMap(ReadableMap readableMap) {
        ReadableMapKeySetIterator keyIterator = readableMap.keySetIterator();
        HashMap<String, Integer> map = new HashMap<>();
        while (keyIterator.hasNextKey()) {
            String key = keyIterator.nextKey();
            map.put(key, readableMap.getInt(key));
        }
        return map;
    }

    /**
     * Looks up the class and static method registered for pushType and invokes it reflectively
     * with context as its only argument, casting the result to ActionCallback. A missing entry, or
     * a blank class or method name, gives null without any reflection.
     */
    public static ActionCallback createPushHandler(Context context, e pushType) {
        ActionRegistry.ActionEntry actionEntry = ActionRegistry.entries.get(pushType);
        if (actionEntry == null || TextUtils.isEmpty(actionEntry.className) || TextUtils.isEmpty(actionEntry.methodName)) {
            return null;
        }
        return (ActionCallback) ReflectUtil.invokeStatic(actionEntry.className, actionEntry.methodName, new Object[]{context});
    }

    /**
     * Wraps the encoded container, secured with config.security, in a packet on channel 5 with
     * config.uuid as user id and the SECMSG command. The source is the traffic-source package from
     * the header extras when present, otherwise container.b_4. Null is returned only when a
     * NullPointerException occurs, such as for a null config or a null a_9 on the container.
     */
    public static CompressedPacket buildSecMessage(PushClientConfig config, ib container) {
        try {
            CompressedPacket packet = new CompressedPacket();
            packet.setChannel(5);
            packet.setUserId(config.uuid);
            hs header = container.a_8;
            Map<String, String> extras = null;
            if (header != null) {
                extras = header.b_6;
            }

            packet.source = extras == null ? null : extras.get("ext_traffic_source_pkg");
            if (TextUtils.isEmpty(packet.source)) {
                packet.source = container.b_4;
            }

            packet.setCommand("SECMSG", "message");
            String uuid = config.uuid;
            // uuid must contain '@', or substring throws StringIndexOutOfBoundsException, which
            // the catch here does not handle. Example: "u1@host/res" gives "u1" for a_7 and "res"
            // for c_4; without a '/', c_4 gets the whole uuid.
            container.a_9.a_7 = uuid.substring(0, uuid.indexOf("@"));
            container.a_9.c_4 = uuid.substring(uuid.indexOf("/") + 1);
            packet.setPayload(PayloadCodec.encodeMessage(container), config.security);
            packet.flag = 1;
            ErrorReporter.logInfo("try send mi push message. packagename:" + container.b_4 + " action:" + container.a_7);
            return packet;
        } catch (NullPointerException ex) {
            ErrorReporter.logException(ex);
            return null;
        }
    }

    public static WritableMap createWritableMap(@Nullable String key, String msg) {
        WritableMap map = Arguments.createMap();
        map.putString("message", msg);
        if (key != null) {
            map.putString("key", key);
        }
        return map;
    }

    /**
     * Registration goes out unencrypted and every other type is encrypted, which returns null
     * while no registration secret is stored. The package is this app's own, and the app id is the
     * a field read through a_6(context).b.
     */
    public static <T extends iq<T, ?>> ib buildContextMessage(Context context, T container,
                                                              hf type) {
        return buildContextMessageFull(context, container, type, !type.equals(hf.Registration),
                context.getPackageName(), com.xiaomi.mipush.sdk.b.a_6(context).b.a);
    }

    @Nullable
    public static float[] toFloatArray(@Nullable ReadableArray readableArray) {
        if (readableArray != null) {
            float[] values = new float[readableArray.size()];
            copyFloatArray(readableArray, values);
            return values;
        }
        return null;
    }

    /**
     * The payload is encoded first; a null encoding logs and returns null before any container is
     * made. isRequest goes to the boolean b overload, packageName to the String b overload.
     */
    public static <T extends iq<T, ?>> ib buildContextMessageAll(Context context, T t,
                                                                 hf actionType, boolean encrypt, String packageName,
                                                                 String appId, boolean isRequest) {
        byte[] payload = PayloadCodec.encodeMessage(t);
        if (payload != null) {
            ib container = new ib();
            // With encrypt set, the payload is encrypted with the stored registration secret. An empty
            // secret aborts with null, so nothing is sent before registration has produced one.
            if (encrypt) {
                String regSecret = com.xiaomi.mipush.sdk.b.a_6(context).b.d;
                if (TextUtils.isEmpty(regSecret)) {
                    ErrorReporter.logInfo("regSecret is empty, return null");
                    return null;
                }
                byte[] key = PackageListParser.decodeKey(regSecret);
                try {
                    payload = AesCipher2.encrypt(key, payload);
                } catch (Exception unused) {
                    ErrorReporter.logWarn("encryption error. ");
                    return null;
                }
            }
            // Every outgoing container gets the same fixed header. a(encrypt) records whether the
            // payload was encrypted, and decodeMessage reads that flag back through b_5() to
            // decide whether to decrypt.
            hu metaInfo = new hu();
            // buildMessageWithFlag writes the same two header values, so both kinds of container
            // differ only in payload, flags and ids.
            metaInfo.a_9 = 5L;
            metaInfo.a_7 = "fakeid";
            container.a(metaInfo);
            container.a(ByteBuffer.wrap(payload));
            container.a(actionType);
            container.b(isRequest);
            container.b(packageName);
            container.a(encrypt);
            container.a(appId);
            return container;
        }
        ErrorReporter.logInfo("invoke convertThriftObjectToBytes method, return null.");
        return null;
    }

    /**
     * Gives y in screen coordinates: the gap between getRawY and getY of the event is added to
     * each pointer's view-relative y. Action 6 is ACTION_POINTER_UP, whose lifting pointer is left
     * out. Example with averageAll, pointers at 100, 200 and 300, pointer 1 lifting and a gap of
     * 50: (150 + 350) / 2 = 250. Without averageAll the last pointer is used, or the one before it
     * when the last is lifting.
     */
    public static float getAverageY(MotionEvent motionEvent, boolean averageAll) {
        float rawY = motionEvent.getRawY() - motionEvent.getY();
        int actionIndex = motionEvent.getActionMasked() == 6 ? motionEvent.getActionIndex() : -1;
        if (averageAll) {
            float y = 0.0f;
            int pointerCount = motionEvent.getPointerCount();
            int count = 0;
            for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
                if (pointerIndex != actionIndex) {
                    y = motionEvent.getY(pointerIndex) + rawY + y;
                    count++;
                }
            }
            return y / count;
        }
        int lastPointer = motionEvent.getPointerCount() - 1;
        int usedPointer = lastPointer == actionIndex ? lastPointer - 1 : lastPointer;
        return motionEvent.getY(usedPointer) + rawY;
    }

    /**
     * Chooses the message class the same way as parsePushMessage. A container flagged by b_5() is
     * first decrypted with the key built from the stored registration secret, and an AES failure
     * is rethrown as t with the message "the aes decrypt failed.". Any throwable, checked or not,
     * leaves through sneakyThrow without being declared.
     */
    public static iq decodeMessage(Context context, ib container) {
        try {
            iq message;
            byte[] payload;
            if (container.b_5()) {
                byte[] key = PackageListParser.decodeKey(com.xiaomi.mipush.sdk.b.a_6(context).b.d);
                try {
                    payload = AesCipher2.decrypt(key, container.a_12());
                } catch (Exception ex) {
                    throw new com.xiaomi.mipush.sdk.t("the aes decrypt failed.", ex);
                }
            } else {
                payload = container.a_12();
            }
            hf actionType = container.a();
            boolean z = container.b_5;
            switch (PushTypeSwitchMap.$SwitchMap$com$xiaomi$push$hf[actionType.ordinal()]) {
                case 1:
                    message = new ig();
                    break;

                case 2:
                    message = new im();
                    break;

                case 3:
                    message = new ik();
                    break;

                case 4:
                    message = new io();
                    break;

                case 5:
                    message = new ii();
                    break;

                case 6:
                    message = new hv();
                    break;

                case 7:
                    message = new ia();
                    break;

                case 8:
                    message = new ih();
                    break;

                case 9:
                    if (z) {
                        message = new ie();
                    } else {
                        hw hwVar = new hw();
                        message = hwVar;
                        hwVar.a(true);
                    }
                    break;

                case 10:
                    message = new ia();
                    break;

                default:
                    message = null;
                    break;
            }
            if (message != null) {
                PayloadCodec.decodeMessage(message, payload);
            }
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Blocking lookup that must run off the main thread, which it checks first. getPackageInfo
     * throws NameNotFoundException when the store package is missing, and that propagates. The
     * service is bound with flag 1, BIND_AUTO_CREATE, queried with transaction 1 under its
     * interface token, and unbound in finally once binding succeeded.
     */
    public static AdvertisingIdInfo getOpenAdvertisingId(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (Exception ex) {
                throw ex;
            }
            AdServiceConnection connection = new AdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            if (context.bindService(intent, connection, 1)) {
                try {
                    IBinder binder = connection.getBinder();
                    if (binder != null) {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        String advertisingId;
                        try {
                            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            advertisingId = reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                        return new AdvertisingIdInfo(advertisingId, false);
                    }
                } finally {
                    context.unbindService(connection);
                }
            }
            // Reached when binding fails or no binder was obtained; like every other error here,
            // it is rethrown through sneakyThrow.
            throw new IOException("Google Play connection failed");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a "key IN (?, ?, ...)" selection with the given number of placeholders.
     */
    public static String buildKeyInClause(int count) {
        // Example: count 3 gives "key IN (?, ?, ?)". Count 0 gives "key IN ()", and a negative
        // count throws NegativeArraySizeException. The caller must bind exactly count arguments.
        String[] placeholders = new String[count];
        Arrays.fill(placeholders, "?");
        return StringUtils2.appendTwoStrings(StringUtils2.newBuilder("key IN ("), TextUtils.join(", ", placeholders), ")");
    }

    /**
     * Fetches url with an 8 s connect timeout, a 20 s read timeout and a fixed browser user agent.
     * With limited, the body is capped at 102400 bytes both by the declared Content-Length, where
     * an unknown length of -1 passes, and while reading; otherwise the read budget is 2048000
     * bytes. A too-large declared length, a status other than 200, a timeout or any IOException
     * gives null.
     */
    public static DownloadResult downloadBytes(String url, boolean limited) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("User-agent",
                    "Mozilla/5.0 (Linux; U;) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/71.0.3578.141 Mobile Safari/537.36 XiaoMi/MiuiBrowser");
            connection.connect();
            int contentLength = connection.getContentLength();
            if (limited && contentLength > 102400) {
                ErrorReporter.logInfo("Bitmap size is too big, max size is 102400  contentLen size is "
                        + contentLength + " from url " + url);
                return null;
            }
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                ErrorReporter.logInfo("Invalid Http Response Code " + responseCode + " received");
                return null;
            }
            inputStream = connection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int remaining = limited ? 102400 : 2048000;
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until end of stream or until the budget is used up; remaining
            // may drop below zero on the last chunk.
            while (remaining > 0) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                remaining -= read;
                outputStream.write(buffer, 0, read);
            }
            // A used-up budget gives a result with null data and size 102400 instead of the
            // truncated bytes, so callers get a size but nothing to decode.
            if (remaining <= 0) {
                ErrorReporter.logInfo("length 102400 exhausted.");
                return new DownloadResult(null, 102400);
            }
            byte[] data = outputStream.toByteArray();
            return new DownloadResult(data, data.length);
        } catch (SocketTimeoutException ex) {
            ErrorReporter.logWarn("Connect timeout to " + url);
            return null;
        } catch (IOException ex) {
            ErrorReporter.logException(ex);
            return null;
        } finally {
            // The stream is closed and the connection disconnected on every path, including the
            // early returns.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception unused) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Stores plugin distribution type by product identifier.
     */
    public static void setPluginType(String productId, int type) {
        // Counterpart of getPluginType under the same mapped key.
        String productIdIfNeed = ProductUtils.mapProductIdIfNeed(productId);
        RuleStatusStore.setInt(AppContext2.getAppContext(), "PluginInfo_Type" + productIdIfNeed, type);
    }

    /**
     * Loads an icon from the local cache, otherwise downloads it and stores it in the cache.
     */
    public static IconResult loadIcon(Context context, String url, boolean limited) {
        // The result starts with no bitmap and size 0. The size stays 0 on a cache hit and is
        // taken from the download otherwise.
        IconResult result = new IconResult(null, 0L);
        // The cache file is named md5Upper(url) inside the icon cache directory, the same path
        // saveIconFile writes to.
        File file = new File(StringUtils2.appendTwoStrings(new StringBuilder().append(context.getCacheDir().getPath()), File.separator,
                "mipush_icon"), md5Upper(url));
        Bitmap bitmap = null;
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fileInputStream);
                // Updating the modification time marks the icon as recently used, which restarts
                // its age for saveIconFile's time-based cleanup.
                file.setLastModified(System.currentTimeMillis());
            } catch (Exception ex) {
                ErrorReporter.logException(ex);
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception unused) {
                    }
                }
            }
        }
        if (bitmap != null) {
            result.bitmap = bitmap;
            return result;
        }
        ByteArrayInputStream byteStream = null;
        try {
            DownloadResult download = downloadBytes(url, limited);
            // A null download, from an oversize declared length, a bad status or a network error,
            // returns the empty result without touching the cache.
            if (download == null) {
                return result;
            }
            result.size = download.size;
            byte[] data = download.data;
            if (data != null) {
                // Unlimited downloads decode at full size. Limited ones are downsampled:
                // calculateSampleSize reads only the bounds from the byte stream, then
                // decodeByteArray decodes the whole array with that sample size.
                if (!limited) {
                    result.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } else {
                    byteStream = new ByteArrayInputStream(data);
                    int sampleSize = calculateSampleSize(context, byteStream);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    result.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                }
            }
            // The raw bytes are cached even when decoding produced no bitmap; saveIconFile logs
            // and skips when data is null, as after a used-up budget.
            saveIconFile(context, download.data, url);
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
        } finally {
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (Exception unused) {
                }
            }
        }
        return result;
    }

    /**
     * Registers the device at the push server and stores the returned account.
     */
    public static synchronized PushClientConfig register(Context context, String packageName, String appId, String appToken) {
        // Static synchronized, so it holds the same lock as getAccount and the two never
        // interleave. Parameters go into a TreeMap and so stay in sorted key order.
        try {
            TreeMap<String, String> params = new TreeMap<>();
            String deviceId = DeviceIdUtil.getDeviceId(context, false);
            ErrorReporter.logInfo("account register:" + deviceId + " mim:" + MimInfo.getInstance(context).getMim());
            params.put("devid", deviceId);
            String resource;
            // An existing account's resource, the part after its last '/', is reused so that
            // re-registering keeps it. Without one, "an" plus six random characters is generated
            // once the server answers.
            if (account != null && !TextUtils.isEmpty(account.uuid)) {
                params.put("uuid", account.uuid);
                int lastIndexOf = account.uuid.lastIndexOf("/");
                if (lastIndexOf != -1) {
                    resource = account.uuid.substring(lastIndexOf + 1);
                } else {
                    resource = null;
                }
            } else {
                resource = null;
            }
            MimInfo.getInstance(context).appendParams(params);
            String virtualDeviceId = DeviceIdUtil.getVirtualDeviceId(context);
            if (!TextUtils.isEmpty(virtualDeviceId)) {
                params.put("vdevid", virtualDeviceId);
            }
            String gaid = DeviceIdUtil.getGaid(context);
            if (!TextUtils.isEmpty(gaid)) {
                params.put("gaid", gaid);
            }
            // Running inside the xmsf package itself, fixed app id and token literals and that
            // package's own name replace the arguments.
            boolean isXmsf = context.getPackageName().equals("com.xiaomi.xmsf");
            String realAppId = isXmsf ? "APP_ID_PLACEHOLDER" : appId;
            String realAppToken = context.getPackageName().equals("com.xiaomi.xmsf") ? "APP_TOKEN_PLACEHOLDER" : appToken;
            String realPackageName = context.getPackageName().equals("com.xiaomi.xmsf") ? "com.xiaomi.xmsf" : packageName;
            params.put("appid", realAppId);
            params.put("apptoken", realAppToken);
            PackageInfo packageInfo;
            try {
                // A package that cannot be read sends appversion "0" instead of failing the
                // registration.
                packageInfo = context.getPackageManager().getPackageInfo(realPackageName, 16384);
            } catch (Exception ex) {
                ErrorReporter.logException(ex);
                packageInfo = null;
            }
            params.put("appversion", packageInfo != null ? String.valueOf(packageInfo.versionCode) : "0");
            params.put("sdkversion", Integer.toString(30805));
            params.put("packagename", realPackageName);
            params.put("model", Build.MODEL);
            params.put("board", Build.BOARD);
            // The hashed IMEI is sent only outside the global region. The secondary value from
            // getSecondaryImei is appended after a comma, as returned, and only when the first one
            // is present.
            if (!CustCommUtil.isGlobalRegion()) {
                String imeiMd5 = "";
                String imei = DeviceIdUtil.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    imeiMd5 = "" + md5Upper(imei);
                }
                String secondaryImei = DeviceIdUtil.getSecondaryImei(context);
                if (!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(secondaryImei)) {
                    imeiMd5 = imeiMd5 + "," + secondaryImei;
                }
                if (!TextUtils.isEmpty(imeiMd5)) {
                    params.put("imei_md5", imeiMd5);
                }
            }
            params.put("os", Build.VERSION.RELEASE + "-" + Build.VERSION.INCREMENTAL);
            // A negative space id is left out of the request.
            int spaceId = DeviceIdUtil.getSpaceId();
            if (spaceId >= 0) {
                params.put("space_id", Integer.toString(spaceId));
            }
            params.put("brand", "" + Build.BRAND);
            params.put("ram", DeviceIdUtil.getRam());
            params.put("rom", DeviceIdUtil.getRom());
            // The post goes to the host getRegisterUrl picks for the current environment and
            // region; an empty body gives null below.
            String body = HttpUtils.post(context, getRegisterUrl(context), params).body;
            if (!TextUtils.isEmpty(body)) {
                JSONObject jsonObject = new JSONObject(body);
                // Code 0 means success. The new uuid is userId, a fixed domain and the resource.
                // The account is persisted, the server's vdevid stored, and the static cache
                // replaced before the config is returned.
                if (jsonObject.getInt("code") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String security = data.getString("ssecurity");
                    String token = data.getString("token");
                    String userId = data.getString("userId");
                    String realResource = TextUtils.isEmpty(resource) ? "an" + randomString(6) : resource;
                    PushClientConfig config = new PushClientConfig(userId + "@xiaomi.com/" + realResource, token, security,
                            realAppId, realAppToken, realPackageName, EnvConfig.currentEnv);
                    saveAccount(context, config);
                    DeviceIdUtil.saveVirtualDeviceId(context, data.optString("vdevid"));
                    account = config;
                    return config;
                }
                // Any other code is reported with its description and the raw body logged, and the
                // method then returns null, as it does for an empty body.
                PushErrors.reportRegisterFailed(context, jsonObject.getInt("code"), jsonObject.optString("description"));
                ErrorReporter.logInfo(body);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a request to the url and its fallback hosts until one answers, recording each attempt.
     */
    public static String requestWithFallback(Context context, String url, List<LabelProvider> labelProviders) {
        // The sender's type decides how estimateRequestSize sizes each attempt. Without a network
        // connection nothing is tried and null is returned.
        UrlSender sender = new DefaultRequestSender();
        if (!WifiInfoProvider.isNetworkConnected(context)) {
            return null;
        }
        try {
            ArrayList<String> urls = new ArrayList<>();
            HostManager hostManager = HostManager.getInstance();
            // An empty url throws IllegalArgumentException out of the method, since only
            // MalformedURLException is caught below.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("the url is empty");
            }
            HostFallback fallback = hostManager.getFallback(new URL(url).getHost(), true);
            if (fallback != null) {
                urls = fallback.getUrls(url);
            }
            // The original url is appended when the fallback list lacks it, so it is tried last;
            // with no fallback it is the only entry.
            if (!urls.contains(url)) {
                urls.add(url);
            }
            String result = null;
            for (String current : urls) {
                // Each attempt gets its own copy of the providers, so a sender that changes the
                // list cannot affect later attempts.
                List<LabelProvider> params = labelProviders != null ? new ArrayList<>(labelProviders) : null;
                long start = System.currentTimeMillis();
                try {
                    result = sender.send(context, current, params);
                    if (!TextUtils.isEmpty(result)) {
                        // The first non-empty answer wins: its host gets a success record with
                        // elapsed time and estimated size, and the answer is returned.
                        if (fallback != null) {
                            long cost = System.currentTimeMillis() - start;
                            long size = estimateRequestSize(sender, current, params, result);
                            try {
                                fallback.addRecord(new URL(current).getHost(), new AccessRecord(0, cost, size, null));
                            } catch (MalformedURLException unused) {
                            }
                        }
                        return result;
                    }
                    // An empty answer is recorded against its host with no exception, and the next
                    // url is tried.
                    if (fallback != null) {
                        long cost = System.currentTimeMillis() - start;
                        long size = estimateRequestSize(sender, current, params, result);
                        try {
                            fallback.recordResult(new URL(current).getHost(), cost, size, null);
                        } catch (MalformedURLException unused) {
                        }
                    }
                } catch (IOException ex) {
                    // An IOException on one url is recorded against that host and the loop moves
                    // on; other exceptions escape the method.
                    if (fallback != null) {
                        long cost = System.currentTimeMillis() - start;
                        long size = estimateRequestSize(sender, current, params, result);
                        try {
                            fallback.recordResult(new URL(current).getHost(), cost, size, ex);
                        } catch (MalformedURLException unused) {
                        }
                    }
                    ex.printStackTrace();
                }
            }
            // Reached only after every url failed, so the result is null or empty.
            return result;
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * A null collection gives null and an empty one gives "". Null elements add nothing but still
     * get their separator, and a null separator joins with nothing. Example: [a, null, b] with ","
     * gives "a,,b".
     */
    public static String join(Collection<?> collection, String separator) {
        if (collection == null) {
            return null;
        }
        String result = null;
        Iterator<?> iterator = collection.iterator();
        if (iterator != null) {
            if (!iterator.hasNext()) {
                result = "";
            } else {
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    result = first != null ? first.toString() : "";
                } else {
                    StringBuffer buffer = new StringBuffer(256);
                    if (first != null) {
                        buffer.append(first);
                    }
                    while (iterator.hasNext()) {
                        if (separator != null) {
                            buffer.append(separator);
                        }
                        Object next = iterator.next();
                        if (next != null) {
                            buffer.append(next);
                        }
                    }
                    result = buffer.toString();
                }
            }
        }
        return result;
    }

    /**
     * First four characters, lower case, of the MD5 of the sorted and joined strings.
     */
    public static String shortHash(List list) {
        // joinSortedStrings sorts first, so the same strings in any order give the same hash. An
        // empty list joins to "", which md5Upper returns as "", so the result is "".
        String hash = md5Upper(joinSortedStrings(list));
        return !TextUtils.isEmpty(hash) && hash.length() > 4 ? hash.substring(0, 4).toLowerCase() : "";
    }

    /**
     * Reads lines of the form key%%%value as writeKeyValueFile writes them. Lines without the
     * separator or with an empty key or value are skipped, and a value that itself contains the
     * separator is cut there: "a%%%b%%%c" maps a to b. A later line overwrites an earlier one with
     * the same key, and a read error keeps what was parsed so far.
     */
    public static HashMap<String, String> readKeyValueFile(String path) {
        BufferedReader bufferedReader = null;
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(path) && StringUtils2.fileExists(path)) {
            try {
                bufferedReader = new BufferedReader(new FileReader(path));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    String[] split = line.split("%%%");
                    if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                        map.put(split[0], split[1]);
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.logException(ex);
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        return map;
    }

    /**
     * Schedules a sync of the register info when the configured interval has passed.
     */
    public static void checkSyncInfo(Context context) {
        // Times here are in seconds, and the default interval of 1209600 is 14 days. The very
        // first call only stores the current time, so the first sync waits a full interval.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        long lastSync = sharedPreferences.getLong("last_sync_info", -1L);
        long now = System.currentTimeMillis() / 1000L;
        long interval = PushPrefs.getInstance(context).getIntConfig(hk.SyncInfoFrequency.a(), 1209600);
        if (lastSync != -1L) {
            // Math.abs makes a clock set backwards count as elapsed time. Within the interval the
            // stored time is left unchanged, so the interval runs from the last sync, not from the
            // last check.
            if (Math.abs(now - lastSync) <= interval) {
                return;
            }
            TaskScheduler scheduler = TaskScheduler.getInstance(context);
            SyncInfoTask task = new SyncInfoTask(context, true);
            scheduler.executor.schedule(task, 0, TimeUnit.SECONDS);
        }
        // Reached on the first call and after scheduling a sync; commit writes synchronously.
        sharedPreferences.edit().putLong("last_sync_info", now).commit();
    }

    /**
     * A null context does nothing. The uploader is configured once per process, while its callback
     * is still null, with the app id, package, upload way from the online config and a listener
     * for config changes; later calls skip that setup.
     */
    public static void reportAwake(Context context, Intent intent, Uri uri) {
        if (context == null) {
            return;
        }
        AwakeSender.getInstance(context).prepare();
        if (AwakeInfoUploader.getInstance(context.getApplicationContext()).callback == null) {
            AwakeInfoUploader uploader = AwakeInfoUploader.getInstance(context.getApplicationContext());
            String appId = com.xiaomi.mipush.sdk.b.a_6(context.getApplicationContext()).b.a;
            String packageName = context.getPackageName();
            int uploadWay = PushPrefs.getInstance(context.getApplicationContext()).getIntConfig(hk.AwakeInfoUploadWaySwitch.a(), 0);
            AwakeCallback callback = new AwakeCallback();
            uploader.appId = appId;
            uploader.packageName = packageName;
            uploader.uploadWay = uploadWay;
            uploader.callback = callback;
            PushPrefs.getInstance(context).registerListener(new AwakeConfigListener(102, "awake online config", context));
        }
        AwakeInfoUploader uploader;
        ec awakeType;
        // The report type follows the context: an Activity with an intent reports ACTIVITY, a
        // Service with the WAKEUP action reports SERVICE_COMPONENT, and other Service intents
        // report SERVICE_ACTION. In every other case PROVIDER is reported, and only when a
        // non-empty uri is given.
        if (context instanceof Activity && intent != null) {
            uploader = AwakeInfoUploader.getInstance(context.getApplicationContext());
            awakeType = ec.ACTIVITY;
        } else {
            if (!(context instanceof Service) || intent == null) {
                if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                    AwakeInfoUploader.getInstance(context.getApplicationContext()).report(ec.PROVIDER, context, null, uri.toString());
                }
                return;
            }
            if ("com.xiaomi.mipush.sdk.WAKEUP".equals(intent.getAction())) {
                uploader = AwakeInfoUploader.getInstance(context.getApplicationContext());
                awakeType = ec.SERVICE_COMPONENT;
            } else {
                uploader = AwakeInfoUploader.getInstance(context.getApplicationContext());
                awakeType = ec.SERVICE_ACTION;
            }
        }
        uploader.report(awakeType, context, intent, null);
    }

    /**
     * Verifies that the push services are declared in the manifest with the expected attributes.
     */
    public static void checkServices(Context context, PackageInfo packageInfo) {
        // Builds the set of services the manifest must declare, then walks the declared services,
        // checking each required one against its expected enabled, exported and permission values
        // and removing it from the set. Anything left is reported as missing or disabled, and two
        // pairs of services must share a process. Each failure throws u$a naming the first problem
        // found.
        HashMap<String, String> processNames = new HashMap<>();
        HashMap<String, ServiceRequirement> required = new HashMap<>();
        required.put(PushMessageHandler.class.getCanonicalName(),
                new ServiceRequirement(PushMessageHandler.class.getCanonicalName(), true, true, ""));
        required.put(MessageHandleService.class.getCanonicalName(),
                new ServiceRequirement(MessageHandleService.class.getCanonicalName(), true, false, ""));
        boolean needPushServices = true;
        // In the main process the job and push services are required only if at least one of them
        // is declared; in any other process both are always required.
        if (PushSettings.isMainProcess(context)) {
            String[] serviceNames = {"com.xiaomi.push.service.XMJobService", "com.xiaomi.push.service.XMPushService"};
            needPushServices = false;
            for (ServiceInfo serviceInfo : packageInfo.services) {
                String name = serviceInfo.name;
                boolean declared = false;
                if (name != null) {
                    for (String serviceName : serviceNames) {
                        if (TextUtils.equals(serviceName, name)) {
                            declared = true;
                            break;
                        }
                    }
                }
                if (declared) {
                    needPushServices = true;
                    break;
                }
            }
        }
        if (needPushServices) {
            required.put("com.xiaomi.push.service.XMJobService",
                    new ServiceRequirement("com.xiaomi.push.service.XMJobService", true, false, "android.permission.BIND_JOB_SERVICE"));
            required.put("com.xiaomi.push.service.XMPushService",
                    new ServiceRequirement("com.xiaomi.push.service.XMPushService", true, false, ""));
        }
        PushSettings.requireNonNull(context, "context");
        if (AssemblePushSwitch.getInstance(context).isEnabled(e.ASSEMBLE_PUSH_FCM)) {
            required.put("com.xiaomi.assemble.control.MiFireBaseInstanceIdService",
                    new ServiceRequirement("com.xiaomi.assemble.control.MiFireBaseInstanceIdService", true, false, ""));
            required.put("com.xiaomi.assemble.control.MiFirebaseMessagingService",
                    new ServiceRequirement("com.xiaomi.assemble.control.MiFirebaseMessagingService", true, false, ""));
        }
        PushSettings.requireNonNull(context, "context");
        if (AssemblePushSwitch.getInstance(context).isEnabled(e.ASSEMBLE_PUSH_COS)) {
            required.put("com.xiaomi.assemble.control.COSPushMessageService",
                    new ServiceRequirement("com.xiaomi.assemble.control.COSPushMessageService", true, true,
                            "com.coloros.mcs.permission.SEND_MCS_MESSAGE"));
        }
        ServiceInfo[] services = packageInfo.services;
        if (services != null) {
            for (ServiceInfo serviceInfo : services) {
                if (!TextUtils.isEmpty(serviceInfo.name) && required.containsKey(serviceInfo.name)) {
                    ServiceRequirement requirement = required.remove(serviceInfo.name);
                    boolean enabled = requirement.enabled;
                    boolean exported = requirement.exported;
                    String permission = requirement.permission;
                    if (enabled != serviceInfo.enabled) {
                        throw new u$a(String.format("<service android:name=\"%1$s\" .../> in AndroidManifest had the wrong enabled attribute, which should be android:enabled=%2$b.",
                                serviceInfo.name, enabled));
                    }
                    if (exported != serviceInfo.exported) {
                        throw new u$a(String.format("<service android:name=\"%1$s\" .../> in AndroidManifest had the wrong exported attribute, which should be android:exported=%2$b.",
                                serviceInfo.name, exported));
                    }
                    // An empty expected permission accepts any permission attribute.
                    if (!TextUtils.isEmpty(permission) && !TextUtils.equals(permission, serviceInfo.permission)) {
                        throw new u$a(String.format("<service android:name=\"%1$s\" .../> in AndroidManifest had the wrong permission attribute, which should be android:permission=\"%2$s\".",
                                serviceInfo.name, permission));
                    }
                    // Process names are recorded only for required services that passed every
                    // check, for the same-process tests below.
                    processNames.put(serviceInfo.name, serviceInfo.processName);
                    if (required.isEmpty()) {
                        break;
                    }
                }
            }
        }
        // HashMap order decides which missing service is named when several are missing.
        if (!required.isEmpty()) {
            throw new u$a(String.format("<service android:name=\"%1$s\" .../> is missing or disabled in AndroidManifest.",
                    required.keySet().iterator().next()));
        }
        // The two message-handling services are always required, so by this point both have passed
        // their checks and have recorded process names.
        if (!TextUtils.equals(processNames.get(PushMessageHandler.class.getCanonicalName()),
                processNames.get(MessageHandleService.class.getCanonicalName()))) {
            throw new u$a(String.format("\"%1$s\" and \"%2$s\" must be running in the same process.",
                    PushMessageHandler.class.getCanonicalName(), MessageHandleService.class.getCanonicalName()));
        }
        // The job and push services are compared only when both were required and found.
        if (processNames.containsKey("com.xiaomi.push.service.XMJobService")
                && processNames.containsKey("com.xiaomi.push.service.XMPushService")
                && !TextUtils.equals(processNames.get("com.xiaomi.push.service.XMJobService"),
                processNames.get("com.xiaomi.push.service.XMPushService"))) {
            throw new u$a(String.format("\"%1$s\" and \"%2$s\" must be running in the same process.",
                    "com.xiaomi.push.service.XMJobService", "com.xiaomi.push.service.XMPushService"));
        }
    }

    /**
     * Fills in missing fields on each item, stamps every item with the current time, groups the
     * items by c(), and hands each group to cache.upload with its first item's e() and the group
     * key. A failing group is skipped silently so the others still upload. A null or empty list
     * only logs.
     */
    public static void uploadTinyDataItems(Context context, ClientDataItemCache cache,
                                           List<hj> list) {
        HashMap<String, ArrayList<hj>> map;
        if (list != null && list.size() != 0) {
            map = new HashMap<>();
            for (hj item : list) {
                if (item.a_10) {
                    item.a("push_sdk_channel");
                }
                if (TextUtils.isEmpty(item.d())) {
                    // An item whose d() is empty gets 16 random characters from randomString
                    // through f.
                    item.f(randomString(16));
                }
                item.b(System.currentTimeMillis());
                if (TextUtils.isEmpty(item.e())) {
                    item.e(context.getPackageName());
                }
                if (TextUtils.isEmpty(item.c())) {
                    item.e(item.e());
                }
                ArrayList<hj> group = map.get(item.c());
                if (group == null) {
                    group = new ArrayList<>();
                    map.put(item.c(), group);
                }
                group.add(item);
            }
        } else {
            map = null;
        }
        if (map != null && map.size() != 0) {
            for (Map.Entry<String, ArrayList<hj>> entry : map.entrySet()) {
                try {
                    ArrayList<hj> value = entry.getValue();
                    if (value != null && value.size() != 0) {
                        cache.upload(value, value.get(0).e(), entry.getKey());
                    }
                } catch (Exception unused) {
                }
            }
            return;
        }
        ErrorReporter.logInfo(StringUtils2.newBuilder("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:")
                .append(System.currentTimeMillis()).toString());
    }

    /**
     * Persists every account field plus the current device id and environment with a synchronous
     * commit, under the same keys getAccount reads back.
     */
    public static void saveAccount(Context context, PushClientConfig config) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_account", 0).edit();
        edit.putString("uuid", config.uuid);
        edit.putString("security", config.security);
        edit.putString("token", config.token);
        edit.putString("app_id", config.appId);
        edit.putString("package_name", config.packageName);
        edit.putString("app_token", config.appToken);
        edit.putString("device_id", DeviceIdUtil.getDeviceIdSync(context));
        edit.putInt("env_type", config.envType);
        edit.commit();
        PushCallback listener = accountListener;
        if (listener != null) {
            // The listener must be an XMPushServiceCallback. Saving an account triggers an
            // immediate reconnect with no delay.
            XMPushServiceCallback callback = (XMPushServiceCallback) listener;
            callback.service.a(callback.connection, 0L);
        }
    }

    /**
     * Puts command and info into the ie's map under two extra keys, gives it a fresh id, encodes
     * it, and hands the bytes to AwakeSender inside an intent. An encoding failure logs and sends
     * nothing.
     */
    public static void sendAwakeAppCommand(Context context, String packageName, int command, String info) {
        ie message = new ie();
        message.b(packageName);
        message.a(new HashMap());
        message.a_7().put("extra_aw_app_online_cmd", String.valueOf(command));
        message.a_7().put("extra_help_aw_info", info);
        message.a(MessageIds.generate());
        byte[] payload = PayloadCodec.encodeMessage(message);
        if (payload == null) {
            ErrorReporter.logInfo("send message fail, because msgBytes is null.");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("action_aw_app_logic");
        intent.putExtra("mipush_payload", payload);
        AwakeSender sender = AwakeSender.getInstance(context);
        // Flag 24 combines FILL_IN_COMPONENT and FILL_IN_PACKAGE, so the component and package
        // come from the intent the sender returns.
        intent.fillIn(sender.getComponentName(), 24);
        sender.send(intent);
    }

    /**
     * Sends only when the xmsf package is installed at version code 108 or later; a missing
     * package is logged and nothing is sent. Each non-empty item becomes its own broadcast,
     * delivered only to receivers holding the upload permission.
     */
    public static void sendUploadBroadcasts(Context context, List<String> dataItems) {
        if (dataItems == null || dataItems.size() <= 0) {
            return;
        }
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        String xmsfPackage = "com.xiaomi.xmsf";
        boolean canUpload = false;
        try {
            if (packageManager.getPackageInfo(xmsfPackage, 0).versionCode >= 108) {
                canUpload = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        if (canUpload) {
            for (String data : dataItems) {
                if (!TextUtils.isEmpty(data)) {
                    Intent intent = new Intent("com.xiaomi.xmsf.push.XMSF_UPLOAD_ACTIVE");
                    intent.putExtra("pkgname", context.getPackageName());
                    intent.putExtra("category", "category_client_report_data");
                    intent.putExtra("name", "quality_support");
                    intent.putExtra("data", data);
                    context.sendBroadcast(intent, "com.xiaomi.xmsf.permission.USE_XMSF_UPLOAD");
                }
            }
        }
    }

    /**
     * Schedules register info sync execution.
     */
    public static void scheduleSyncTask(Context context, boolean hashed) {
        // The same zero-delay hand-off checkSyncInfo uses, but unconditional and with the caller's
        // hashed flag.
        TaskScheduler scheduler = TaskScheduler.getInstance(context);
        SyncInfoTask task = new SyncInfoTask(context, hashed);
        scheduler.executor.schedule(task, 0, TimeUnit.SECONDS);
    }

    /**
     * Writes data to the md5Upper(url) file in the icon cache directory, first pruning old files
     * when the tracked directory size exceeds 15728640 bytes, which is 15 MiB.
     */
    public static void saveIconFile(Context context, byte[] data, String url) {
        if (data == null) {
            ErrorReporter.logInfo("cannot save small icon cause bitmap is null");
            return;
        }
        File iconDir = new File(StringUtils2.appendTwoStrings(new StringBuilder().append(context.getCacheDir().getPath()), File.separator,
                "mipush_icon"));
        if (iconDir.exists()) {
            // iconCacheSize 0 means unknown, so the directory is measured once and then reused
            // until a cleanup resets it.
            if (iconCacheSize == 0L) {
                iconCacheSize = DirSizeCalculator.calculate(iconDir);
            }
            if (iconCacheSize > 15728640L) {
                try {
                    File[] cachedFiles = iconDir.listFiles();
                    for (int i = 0; i < cachedFiles.length; i++) {
                        // lastModified is in milliseconds, so this 1209600 threshold is about 20
                        // minutes: files untouched for longer are deleted, and loadIcon refreshes
                        // the time of a file on each cache hit.
                        if (!cachedFiles[i].isDirectory() && Math.abs(System.currentTimeMillis() - cachedFiles[i].lastModified()) > 1209600L) {
                            cachedFiles[i].delete();
                        }
                    }
                } catch (Exception ex) {
                    ErrorReporter.logException(ex);
                }
                // Resetting to 0 makes the next measurement reflect the pruned directory.
                iconCacheSize = 0L;
            }
        }
        File targetDir = new File(StringUtils2.appendTwoStrings(new StringBuilder().append(context.getCacheDir().getPath()), File.separator,
                "mipush_icon"));
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        File iconFile = new File(targetDir, md5Upper(url));
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // An existing file is overwritten, so a re-downloaded icon replaces the old bytes.
            if (!iconFile.exists()) {
                iconFile.createNewFile();
            }
            fileOutputStream = new FileOutputStream(iconFile);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();
        } catch (Exception writeError) {
            ErrorReporter.logException(writeError);
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception unused5) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused6) {
                }
            }
        }
        // When the size is unknown, it is measured after the write from the directory plus the new
        // file's length.
        if (iconCacheSize == 0L) {
            long dirSize = DirSizeCalculator.calculate(new File(StringUtils2.appendTwoStrings(new StringBuilder().append(context.getCacheDir().getPath()),
                    File.separator, "mipush_icon")));
            iconCacheSize = iconFile.length() + dirSize;
        }
    }

    /**
     * Reports the message's performance data first, with length -1 so reportMessagePerf measures
     * it by re-encoding. Throws fw when the service has no connection. When buildSecMessage
     * signals failure with null, nothing is sent and nothing is raised.
     */
    public static void sendPushMessage(XMPushService service, ib container) {
        try {
            reportMessagePerf(container.b(), service.getApplicationContext(), container, -1);
            PushConnection xmPushConnection = service.j;
            if (xmPushConnection == null) {
                throw new fw("try send msg while connection is null.");
            }
            // getAccount returns null before any account exists; buildSecMessage then fails on the
            // null config and returns null.
            CompressedPacket packet = buildSecMessage(getAccount(service), container);
            if (packet != null) {
                xmPushConnection.send(packet);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the bytes twice. The first pass only feeds performance reporting with the raw byte
     * count, and its decode failure just logs. The second decodes into the container that is sent.
     * The connection check sits between the two, so a missing connection throws fw after the stats
     * step. An undecodable message or a failed packet build is reported as a send failure with
     * code 70000003.
     */
    public static void sendRawMessage(XMPushService xMPushService, String packageName, byte[] messageBytes) {
        try {
            Context applicationContext = xMPushService.getApplicationContext();
            if (applicationContext != null && messageBytes != null && messageBytes.length > 0) {
                ib statsContainer = new ib();
                try {
                    PayloadCodec.decodeMessage(statsContainer, messageBytes);
                    reportMessagePerf(packageName, applicationContext, statsContainer, messageBytes.length);
                } catch (iv unused) {
                    ErrorReporter.logInfo("fail to convert bytes to container");
                }
            }
            PushConnection xmPushConnection = xMPushService.j;
            if (xmPushConnection == null) {
                throw new fw("try send msg while connection is null.");
            }
            CompressedPacket packet;
            ib container = new ib();
            try {
                PayloadCodec.decodeMessage(container, messageBytes);
                packet = buildSecMessage(getAccount(xMPushService), container);
            } catch (iv ex) {
                ErrorReporter.logException(ex);
                packet = null;
            }
            if (packet != null) {
                xmPushConnection.send(packet);
                return;
            }
            PushErrors.reportSendFailed(xMPushService, packageName, messageBytes, 70000003, "not a valid message");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies a full config update: flagged entries arrive as null values and remove their keys,
     * and the rest are written through putPair under prefixed names, all in one commit.
     * flushPending runs even when there was nothing to store.
     */
    public static void saveConfigPrefs(PushPrefs pushPrefs, ic settings) {
        List<Pair<Integer, Object>> entries = convertPairs(settings.a(), true);
        if (!isEmptyCollection((Collection) entries)) {
            SharedPreferences.Editor editor = pushPrefs.prefs.edit();
            for (Pair<Integer, Object> pair : entries) {
                Object keyId = pair.first;
                if (keyId != null) {
                    String prefKey = pushPrefs.keyNameWithPrefix(((Integer) keyId).intValue());
                    if (pair.second == null) {
                        editor.remove(prefKey);
                    } else {
                        pushPrefs.putPair(editor, pair, prefKey);
                    }
                }
            }
            editor.commit();
        }
        pushPrefs.flushPending();
    }

    /**
     * Applies each component's config only when its version is newer than the stored one: stored 1
     * and incoming 2 applies, incoming 1 is skipped. The new version is committed before its
     * values, the values go under unprefixed names, and null values are skipped instead of
     * removing keys.
     */
    public static void saveVersionedPrefs(PushPrefs pushPrefs, id update) {
        for (ho versionedConfig : update.a()) {
            if (versionedConfig.a() > getOcVersion(pushPrefs, versionedConfig.a_6())) {
                hl component = versionedConfig.a_6();
                int version = versionedConfig.a();
                String key = StringUtils2.newBuilder("oc_version_").append(component.a()).toString();
                pushPrefs.prefs.edit().putInt(key, version).commit();
                List<Pair<Integer, Object>> entries = convertPairs(versionedConfig.a_9, false);
                if (!isEmptyCollection((Collection) entries)) {
                    SharedPreferences.Editor editor = pushPrefs.prefs.edit();
                    for (Pair<Integer, Object> pair : entries) {
                        Object keyId = pair.first;
                        if (keyId != null && pair.second != null) {
                            pushPrefs.putPair(editor, pair, pushPrefs.keyName(((Integer) keyId).intValue()));
                        }
                    }
                    editor.commit();
                }
            }
        }
        pushPrefs.flushPending();
    }

    /**
     * Builds and sends a BIND packet for client, whose params carry the token, attributes, kick
     * flag, mechanism and signature. client.h must parse as an int for the channel. The signature
     * covers a separate map in which empty attributes are sent as "".
     */
    public static void sendBindRequest(com.xiaomi.push.service.av.b client, String challenge, PushConnection connection) {
        BindParams params = new BindParams();
        if (!TextUtils.isEmpty(client.c_3)) {
            String token = client.c_3;
            params.hasToken = true;
            params.token = token;
        }
        if (!TextUtils.isEmpty(client.f)) {
            String clientAttrs = client.f;
            params.hasClientAttrs = true;
            params.clientAttrs = clientAttrs;
        }
        if (!TextUtils.isEmpty(client.g)) {
            String cloudAttrs = client.g;
            params.hasCloudAttrs = true;
            params.cloudAttrs = cloudAttrs;
        }
        String kick = client.e ? "1" : "0";
        params.hasKick = true;
        params.kick = kick;
        // An empty client.d falls back to the XIAOMI-SASL mechanism in the params, while the
        // signature step below reads client.d itself.
        if (!TextUtils.isEmpty(client.d)) {
            params.setMechanism(client.d);
        } else {
            params.hasMechanism = true;
            params.mechanism = "XIAOMI-SASL";
        }
        CompressedPacket packet = new CompressedPacket();
        packet.setUserId(client.b);
        packet.setChannel(Integer.parseInt(client.h));
        packet.source = client.a;
        packet.setCommand("BIND", null);
        packet.setPacketId(packet.getPacketId());
        ErrorReporter.logInfo("[Slim]: bind id=" + packet.getPacketId());
        HashMap<String, String> map = new HashMap<>();
        map.put("challenge", challenge);
        map.put("token", client.c_3);
        map.put("chid", client.h);
        map.put("from", client.b);
        map.put("id", packet.getPacketId());
        map.put("to", "xiaomi.com");
        map.put("kick", client.e ? "1" : "0");
        if (!TextUtils.isEmpty(client.f)) {
            map.put("client_attrs", client.f);
        } else {
            map.put("client_attrs", "");
        }
        if (!TextUtils.isEmpty(client.g)) {
            map.put("cloud_attrs", client.g);
        } else {
            map.put("cloud_attrs", "");
        }
        String sign;
        // Only the two PASS mechanisms are signed. They need a non-empty security value or
        // InvalidParameterException is thrown; every other mechanism sends a null sign.
        if (client.d.equals("XIAOMI-PASS") || client.d.equals("XMPUSH-PASS")) {
            String mechanism = client.d;
            String security = client.i;
            if (TextUtils.isEmpty(security)) {
                throw new InvalidParameterException("security is not nullable");
            }
            // mechanism, sorted key=value pairs and the security joined by '&', then SHA1
            ArrayList<String> parts = new ArrayList<>();
            if (mechanism != null) {
                parts.add(mechanism.toUpperCase());
            }
            if (!map.isEmpty()) {
                // The TreeMap sorts keys, so the signed text has a stable order. Example:
                // mechanism M, entries to=x and chid=5, and security s join to "M&chid=5&to=x&s".
                // A null map value, such as a missing token, is formatted as the text null.
                for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
                    parts.add(String.format("%s=%s", entry.getKey(), entry.getValue()));
                }
            }
            parts.add(security);
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (String part : parts) {
                if (!first) {
                    builder.append('&');
                }
                builder.append(part);
                first = false;
            }
            String joined = builder.toString();
            try {
                // The SHA1 digest of the UTF-8 text is hex-encoded by bytesToHex; any failure
                // becomes IllegalStateException.
                sign = String.valueOf(PackageListParser.bytesToHex(MessageDigest.getInstance("SHA1").digest(joined.getBytes("UTF-8"))));
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
                ErrorReporter.logError("CloudCoder.hash4SHA1 ", ex);
                throw new IllegalStateException("failed to SHA1");
            } catch (Exception ex) {
                ErrorReporter.logError("CloudCoder.hash4SHA1 ", ex);
                throw new IllegalStateException("failed to SHA1");
            }
        } else {
            client.d.equals("XIAOMI-SASL");
            sign = null;
        }
        params.hasSign = true;
        params.sign = sign;
        packet.setPayload(params.build(), null);
        connection.send(packet);
    }

    /**
     * Records one traffic event when both the event type and the length are positive. The length
     * is scaled by 13/10 on network type 0 and 11/10 on any other known type, so 1000 bytes
     * becomes 1300 or 1100. An unknown network type of -1 leaves the size at -1, which fails the
     * size check, and tiny-data upload events are never recorded.
     */
    public static void reportPerfData(String packageName, Context context, int eventType, int length) {
        if (eventType > 0 && length > 0) {
            int networkType = NetworkUtil.getNetworkType(context);
            int scaledSize = -1;
            if (-1 != networkType) {
                scaledSize = length * (networkType == 0 ? 13 : 11) / 10;
            }
            if (eventType != EventMessageType.toCode(hp.UploadTinyData)) {
                PushEventReporter reporter = PushEventReporter.getInstance(context.getApplicationContext());
                long size = scaledSize;
                if (eventType >= 0 && size >= 0L) {
                    EnvKey key = new EnvKey();
                    key.type = 1000;
                    key.code = 1000;
                    key.key = "P100000";
                    key.value = eventType;
                    key.counter = 1L;
                    key.size = size;
                    key.extra = packageName;
                    key.version = "3_8_5";
                    reporter.record(key);
                }
            }
        }
    }

    /**
     * When the caller passes a length of 0 or less, the length is measured by re-encoding the
     * container; an encoding failure gives 0, which reportPerfData ignores. A null context,
     * container or action type skips reporting.
     */
    public static void reportMessagePerf(String packageName, Context context, ib container, int length) {
        if (context != null && container != null) {
            hf actionType = container.a();
            if (actionType != null) {
                int eventType = EventMessageType.fromActionType(actionType.a());
                if (length <= 0) {
                    byte[] bytes = PayloadCodec.encodeMessage(container);
                    if (bytes != null) {
                        length = bytes.length;
                    } else {
                        length = 0;
                    }
                }
                reportPerfData(packageName, context, eventType, length);
            }
        }
    }

    /**
     * Picks the event type from the ordinal table. Cases 1 to 10 map the action type directly.
     * Case 11 may refine it from the d_4 name on an hw or ie, and case 12 from the command on an
     * ia or hz through ev.a. Any other action leaves -1, which reportPerfData ignores.
     */
    public static void reportActionPerf(String packageName, Context context, iq message, hf actionType, int length) {
        int eventType = -1;
        int defaultType;
        switch (PushActionTypeSwitchMap.$SwitchMap$com$xiaomi$push$hf[actionType.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                eventType = EventMessageType.fromActionType(actionType.a());
                break;
            case 11:
                defaultType = EventMessageType.fromActionType(actionType.a());
                if (message != null) {
                    try {
                        if (message instanceof hw) {
                            String d_4 = ((hw) message).d_4;
                            // A known name overrides the default code; an unknown or empty one
                            // falls back to it.
                            if (!TextUtils.isEmpty(d_4) && EventMessageType.toCode(EventMessageType.fromName(d_4)) != -1) {
                                eventType = EventMessageType.toCode(EventMessageType.fromName(d_4));
                                break;
                            }
                            eventType = defaultType;
                            break;
                        }
                        // For an ie, a known name replaces the default code, which is then used
                        // after the checks below.
                        if (message instanceof ie) {
                            String d_4 = ((ie) message).d_4;
                            if (!TextUtils.isEmpty(d_4)) {
                                if (EventMessageType.toCode(EventMessageType.fromName(d_4)) != -1) {
                                    defaultType = EventMessageType.toCode(EventMessageType.fromName(d_4));
                                }
                                // tiny data uploads are not reported
                                if (hp.UploadTinyData.equals(EventMessageType.fromName(d_4))) {
                                    // Breaking here leaves eventType at -1, the value
                                    // reportPerfData rejects.
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A parse error falls back to the action type's own code.
                        eventType = defaultType;
                        ErrorReporter.logWarn("PERF_ERROR : parse Notification type error");
                        break;
                    }
                }
                eventType = defaultType;
                break;
            case 12:
                defaultType = EventMessageType.fromActionType(actionType.a());
                if (message != null) {
                    try {
                        if (message instanceof ia) {
                            String command = ((ia) message).b();
                            if (!TextUtils.isEmpty(command) && ev.a(command) != -1) {
                                eventType = ev.a(command);
                                break;
                            }
                            eventType = defaultType;
                            break;
                        }
                        if (message instanceof hz) {
                            String command = ((hz) message).a();
                            if (!TextUtils.isEmpty(command) && ev.a(command) != -1) {
                                eventType = ev.a(command);
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        ErrorReporter.logWarn("PERF_ERROR : parse Command type error");
                    }
                }
                eventType = defaultType;
                break;
            default:
                break;
        }
        reportPerfData(packageName, context, eventType, length);
    }

    /**
     * Replaces the file with one key%%%value line per entry, in HashMap order, in the form
     * readKeyValueFile parses. An empty path or a null or empty map leaves any existing file
     * untouched. A null value is written as the text null, and keys or values holding the
     * separator or a newline do not read back intact.
     */
    public static void writeKeyValueFile(String path, HashMap<String, String> map) {
        if (!TextUtils.isEmpty(path) && map != null && map.size() != 0) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            BufferedWriter bufferedWriter = null;
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (String key : map.keySet()) {
                    bufferedWriter.write(key + "%%%" + map.get(key));
                    bufferedWriter.newLine();
                }
            } catch (Exception ex) {
                ErrorReporter.logException(ex);
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (Exception unused2) {
                    }
                }
            }
        }
    }

    /**
     * Tells whether the file at path is still usable. An existing file qualifies only if its
     * length is at most the configured maxFileSize, and a length error counts as not usable; a
     * missing file is created and qualifies.
     */
    public static boolean cleanOldFile(Context context, String path) {
        File file = new File(path);
        long maxFileSize = ClientReportManager.getInstance(context).getConfig().maxFileSize;
        if (file.exists()) {
            boolean isUsable = false;
            try {
                if (file.length() <= maxFileSize) {
                    isUsable = true;
                }
            } catch (Exception ex) {
                ErrorReporter.logException(ex);
            }
            return isUsable;
        }
        FileOps.ensureFile(file);
        return true;
    }

    /**
     * Records this package as holder of the key in a shared file; fails while another package holds it.
     */
    public static boolean acquireLocalLock(Context context, String key, long periodSeconds) {
        // Records for other keys are kept as they are, while this key's records are dropped and
        // replaced by one fresh entry for this package, so the file stays one line per key.
        File dir = new File(Environment.getExternalStorageDirectory(), "/.vdevdir/");
        File lockFile = new File(dir, "lcfp");
        ArrayList<String> keptLines = new ArrayList<>();
        long now = System.currentTimeMillis();
        String entry = StringUtils2.builderOf(key, ":").append(context.getPackageName()).append(",").append(now).toString();
        if (lockFile.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(lockFile));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    String[] parts = line.split(":");
                    // Lines without exactly one ':' are dropped from the rewritten file.
                    if (parts.length != 2) {
                        continue;
                    }
                    // Lines have the form "key:package,millis". A line for this key held by
                    // another package blocks the lock while it is younger than 0.9 × periodSeconds seconds.
                    // For example, periodSeconds = 60 blocks for 54000 ms.
                    if (TextUtils.equals(parts[0], String.valueOf(key))) {
                        String[] holder = parts[1].split(",");
                        // A malformed holder part for this key is dropped, and this package's own
                        // older entry never blocks it.
                        if (holder.length != 2) {
                            continue;
                        }
                        // A non-numeric time throws into the catch below, which clears keptLines,
                        // so the file is rewritten with only this entry and the lock is granted.
                        long heldSince = Long.parseLong(holder[1]);
                        if (!TextUtils.equals(holder[0], context.getPackageName())
                                && Math.abs(now - heldSince) < 1000L * periodSeconds * 0.9f) {
                            return false;
                        }
                    } else {
                        keptLines.add(line);
                    }
                }
            } catch (Exception unused) {
                keptLines.clear();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                }
            }
        } else if (!FileOps.ensureFile(lockFile)) {
            // A missing file that cannot be created grants the lock without writing anything.
            return true;
        }
        keptLines.add(entry);
        // Write errors are only logged; the lock counts as taken either way.
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(lockFile));
            for (String storedLine : keptLines) {
                bufferedWriter.write(storedLine);
                bufferedWriter.newLine();
                bufferedWriter.flush();
            }
        } catch (IOException ex) {
            ErrorReporter.logWarn(ex.toString());
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception unused3) {
                }
            }
        }
        return true;
    }

    /**
     * Initializes client report components.
     */
    public static void initClientReport(Context context, ClientReportConfig config,
                                        com.xiaomi.clientreport.processor.a_2 eventProcessor,
                                        com.xiaomi.clientreport.processor.b eventUploader) {
        // Logs the process it runs in, wires config, event processor and uploader into the
        // ClientReportManager singleton, and passes the manager's report key and host to them. The
        // periodic event and perf jobs are scheduled only in the main process, recognized by a
        // process name equal to the package name.
        StringBuilder sb = StringUtils2.newBuilder("init in process ");
        int myPid = android.os.Process.myPid();
        String processName = null;
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;

            try {
                // getRunningAppProcesses may fail or return null; the process name is then logged
                // as null.
                runningAppProcesses = activityManager.getRunningAppProcesses();
            } catch (Exception unused) {
            }

            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next = iterator.next();
                    if (next.pid == myPid) {
                        processName = next.processName;
                        break;
                    }
                }
            }
        }
        sb.append(processName);
        sb.append(" pid :");
        sb.append(android.os.Process.myPid());
        sb.append(" threadId: ");
        sb.append(Thread.currentThread().getId());
        ErrorReporter.logDebug(sb.toString());
        ClientReportManager manager = ClientReportManager.getInstance(context);
        manager.config = config;
        manager.processor = eventProcessor;
        manager.uploader = eventUploader;
        eventProcessor.b = manager.reportKey;
        eventUploader.b = manager.reportHost;
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        boolean isMainProcess = false;
        if (processes != null && processes.size() >= 1) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator2 = processes.iterator();
            while (iterator2.hasNext()) {
                ActivityManager.RunningAppProcessInfo next2 = iterator2.next();
                if (next2.pid == android.os.Process.myPid() && next2.processName.equals(context.getPackageName())) {
                    isMainProcess = true;
                    break;
                }
            }
        }
        if (isMainProcess) {
            ErrorReporter.logDebug("init in process\u3000start scheduleJob");
            ClientReportManager manager2 = ClientReportManager.getInstance(context);
            ClientReportManager.getInstance(manager2.appContext).scheduleEventJob();
            ClientReportManager.getInstance(manager2.appContext).schedulePerfJob();
        }
    }

    /**
     * Sets up TinyDataClient on first use with the context, its pending size and the init tag,
     * then uploads. A null context on first use logs and leaves the client without a context, and
     * upload is still called; a later call with a context sets it up then.
     */
    public static boolean uploadTinyData(Context context, hj item) {
        ErrorReporter.logDebug(StringUtils2.newBuilder("MiTinyDataClient.upload ").append(item.d()).toString());
        if (TinyDataClient.getInstance().context == null) {
            TinyDataClient client = TinyDataClient.getInstance();
            if (context == null) {
                ErrorReporter.logInfo("context is null, MiTinyDataClientImp.init() failed.");
            } else {
                client.context = context;
                client.pendingSize = client.loadPending(context);
                client.runInit("com.xiaomi.xmpushsdk.tinydataPending.init");
            }
        }
        return TinyDataClient.getInstance().upload(item);
    }

    /**
     * Closes streams, readers, writers and file channels, disconnects an HttpURLConnection, and
     * logs unknown types. I/O and runtime errors from closing are logged, not thrown.
     */
    public static void closeQuietly(Object item) {
        if (item == null) {
            return;
        }
        try {
            if (item instanceof InputStream) {
                ((InputStream) item).close();
                return;
            }
            if (item instanceof OutputStream) {
                ((OutputStream) item).close();
                return;
            }
            if (item instanceof Reader) {
                ((Reader) item).close();
                return;
            }
            if (item instanceof Writer) {
                ((Writer) item).close();
                return;
            }
            if (item instanceof HttpURLConnection) {
                ((HttpURLConnection) item).disconnect();
            } else if (item instanceof FileChannel) {
                ((FileChannel) item).close();
            } else {
                Logger.instance.error("Hiscenario_Backend", "unknown type");
            }
        } catch (RuntimeException unused) {
            Logger.instance.error("Hiscenario_Backend", "Function executed failed when close stream.");
        } catch (IOException unused2) {
            Logger.instance.error("Hiscenario_Backend", "Close resource failed.");
        }
    }

    /**
     * Depth first: children are deleted before their directory. Null or a missing file gives true.
     * For a directory the result only says whether the directory itself was deleted, which fails
     * if any child remained.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null) {
            if (!file.exists()) {
                return true;
            }
            if (file.isFile()) {
                boolean deleted = file.delete();
                if (!deleted) {
                    Logger.instance.error("Hiscenario_Backend", "Delete file failed.");
                }
                return deleted;
            }
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
            return file.delete();
        }
        return true;
    }

    /**
     * Mirror of getAverageY on the x axis. Example without averageAll: with three pointers and the
     * last one lifting, pointer 1 is used, and its view x of 40 plus a screen offset of 10 gives
     * 50.
     */
    public static float getAverageX(MotionEvent motionEvent, boolean averageAll) {
        float rawX = motionEvent.getRawX() - motionEvent.getX();
        int actionIndex = motionEvent.getActionMasked() == 6 ? motionEvent.getActionIndex() : -1;
        if (averageAll) {
            float x = 0.0f;
            int pointerCount = motionEvent.getPointerCount();
            int count = 0;
            for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
                if (pointerIndex != actionIndex) {
                    x = motionEvent.getX(pointerIndex) + rawX + x;
                    count++;
                }
            }
            return x / count;
        }
        int lastPointer = motionEvent.getPointerCount() - 1;
        if (lastPointer == actionIndex) {
            lastPointer--;
        }
        return motionEvent.getX(lastPointer) + rawX;
    }

    public static int getIntOrThrow(ReadableMap readableMap, @Nonnull String key, String errorMessage) {
        try {
            // A missing key becomes a JS-side exception carrying errorMessage as its message.
            return readableMap.getInt(key);
        } catch (NoSuchKeyException unused) {
            throw new JSApplicationCausedNativeException(errorMessage);
        }
    }

    public static int[] toIntArray(ReadableArray readableArray) {
        int size = readableArray.size();
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = readableArray.getInt(i);
        }
        return values;
    }

    @Nullable
    public static Transition createTransition(ReadableMap readableMap) {
        String type = readableMap.getString("type");
        if ("group".equals(type)) {
            TransitionSet transitionSet = new TransitionSet();
            // Ordering 0 runs children together and 1 runs them one after another; an absent or
            // false sequence means together.
            if (!readableMap.hasKey("sequence") || !readableMap.getBoolean("sequence")) {
                transitionSet.setOrdering(0);
            } else {
                transitionSet.setOrdering(1);
            }
            ReadableArray array = readableMap.getArray("transitions");
            int size = array.size();
            for (int i = 0; i < size; i++) {
                Transition child = createTransition(array.getMap(i));
                if (child != null) {
                    transitionSet.addTransition(child);
                }
            }
            return transitionSet;
        } else if ("in".equals(type)) {
            Visibility visibility = createTransitionVisibility(readableMap.getString("animation"));
            if (visibility != null) {
                // Mode 1 is MODE_IN and mode 2 MODE_OUT, so the transition plays only when views
                // appear or only when they disappear.
                visibility.setMode(1);
                applyTransitionOptions(visibility, readableMap);
            }
            return visibility;
        } else if ("out".equals(type)) {
            Visibility visibility = createTransitionVisibility(readableMap.getString("animation"));
            if (visibility != null) {
                visibility.setMode(2);
                applyTransitionOptions(visibility, readableMap);
            }
            return visibility;
        } else if ("change".equals(type)) {
            ChangeBounds changeBounds = new ChangeBounds();
            ChangeTransform changeTransform = new ChangeTransform();
            applyTransitionOptions(changeBounds, readableMap);
            applyTransitionOptions(changeTransform, readableMap);
            // Both transitions get the same options, and a TransitionSet plays its children
            // together by default.
            return new TransitionSet().addTransition(changeBounds).addTransition(changeTransform);
        } else {
            throw new JSApplicationIllegalArgumentException(StringUtils2.concatPair("Unrecognized transition type ", type));
        }
    }

    /**
     * An empty str or a null position gives "". Otherwise getPicUrl is told whether isCustomImage
     * is non-zero.
     */
    public static String getProductPicUrl(String str, ProductPosition productPosition) {
        if (TextUtils.isEmpty(str) || productPosition == null) {
            return "";
        }
        return productPosition.getPicUrl(str, productPosition.getIsCustomImage() != 0);
    }

    /**
     * Index of the first device whose id equals deviceId, skipping null entries; -1 for an empty
     * id, an empty list or no match.
     */
    public static int indexOfDevice(String deviceId, List<AiLifeDeviceEntity> devices) {
        if (!TextUtils.isEmpty(deviceId) && !StringUtils2.isListEmpty(devices)) {
            int size = devices.size();
            for (int i = 0; i < size; i++) {
                HiLinkDeviceEntity device = devices.get(i);
                if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @androidx.annotation.Nullable
    public static WindowInsetsMargins getWindowInsets(View view) {
        if (view.getHeight() == 0) {
            return null;
        }
        View rootView = view.getRootView();
        WindowInsetsMargins result;
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets insets = rootView.getRootWindowInsets();
            if (insets == null) {
                result = null;
            } else {
                result = new WindowInsetsMargins(
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        Math.min(insets.getSystemWindowInsetBottom(),
                                insets.getStableInsetBottom()),
                        insets.getSystemWindowInsetLeft());
            }
        } else {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            result = new WindowInsetsMargins(rect.top, rootView.getWidth() - rect.right,
                    rootView.getHeight() - rect.bottom, rect.left);
        }
        if (result == null) {
            return null;
        }
        float width = rootView.getWidth();
        float height = rootView.getHeight();
        Rect visibleRect = new Rect();
        view.getGlobalVisibleRect(visibleRect);
        // The insets are converted from root to view terms. Top: an inset of 60 with the view at y
        // 0 gives 60, at y 100 gives 0. Bottom on a 2000-high root with an inset of 100: a
        // 200-high view at y 1800 gives 1800 + 200 + 100 - 2000 = 100, at y 500 it gives 0.
        result.top = Math.max(result.top - visibleRect.top, 0.0f);
        result.left = Math.max(result.left - visibleRect.left, 0.0f);
        result.bottom =
                Math.max((visibleRect.top + view.getHeight()) + result.bottom - height, 0.0f);
        result.right = Math.max((visibleRect.left + view.getWidth()) + result.right - width, 0.0f);
        return result;
    }

    /**
     * Copies at most target.length values but returns the source size, so a result above
     * target.length tells the caller that values were cut off: 5 values into 3 slots copy 3 and
     * return 5.
     */
    public static int copyFloatArray(ReadableArray readableArray, float[] target) {
        int count;
        if (readableArray.size() > target.length) {
            count = target.length;
        } else {
            count = readableArray.size();
        }
        for (int i = 0; i < count; i++) {
            target[i] = (float) readableArray.getDouble(i);
        }
        return readableArray.size();
    }

    /**
     * Calls a public static method by name and reports whether it returned non-null; a void method
     * or a null return gives false, and the listed reflection failures are swallowed as false.
     * Other runtime exceptions still propagate, such as NullPointerException when the method is
     * not static.
     */
    public static boolean invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object[] args) {
        boolean hasResult = false;
        try {
            if (Class.forName(className).getMethod(methodName, parameterTypes).invoke(null, args) != null) {
                hasResult = true;
            }
        } catch (SecurityException e1) {
        } catch (IllegalArgumentException e2) {
        } catch (IllegalAccessException e3) {
        } catch (NoSuchMethodException e4) {
        } catch (ClassNotFoundException unused) {
        } catch (InvocationTargetException e5) {
        }
        return hasResult;
    }

    /**
     * Merges value into any stored JSON object for key with mergeJson, then writes with conflict
     * mode 5, replace, so the row is inserted or overwritten. A new key stores value unchanged.
     * When merging, both texts must be JSON objects or JSONException escapes. Returns false only
     * when the insert reports -1.
     */
    public static boolean upsertLocalStorage(SQLiteDatabase database, String key, String value) throws JSONException {
        String[] columns = {"value"};
        Cursor cursor = database.query("catalystLocalStorage", columns, "key=?", new String[]{key}, null, null, null);
        String storedValue = null;
        try {
            if (cursor.moveToFirst()) {
                storedValue = cursor.getString(0);
            }
        } finally {
            // The cursor is closed before writing, whether or not a row was found.
            cursor.close();
        }
        if (storedValue != null) {
            JSONObject merged = new JSONObject(storedValue);
            mergeJson(merged, new JSONObject(value));
            value = merged.toString();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.put("value", value);
        return -1L != database.insertWithOnConflict("catalystLocalStorage", null, contentValues, 5);
    }

    @androidx.annotation.Nullable
    public static ViewRect getRectInGroup(ViewGroup viewGroup, View view) {
        if (view.getParent() == null) {
            return null;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        try {
            viewGroup.offsetDescendantRectToMyCoords(view, rect);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return null;
        }
        return new ViewRect(rect.left, rect.top, view.getWidth(), view.getHeight());
    }

    /**
     * Applies the optional duration, interpolation, propagation and delay from the map. An unknown
     * interpolation throws. An unknown propagation name still installs a SaneSidePropagation with
     * its default side, and a missing propagation key clears any existing propagation.
     */
    public static void applyTransitionOptions(Transition transition, ReadableMap readableMap) {
        if (readableMap.hasKey("durationMs")) {
            transition.setDuration(readableMap.getInt("durationMs"));
        }
        if (readableMap.hasKey("interpolation")) {
            String interpolation = readableMap.getString("interpolation");
            if (interpolation.equals("easeIn")) {
                transition.setInterpolator(new AccelerateInterpolator());
            } else if (interpolation.equals("easeOut")) {
                transition.setInterpolator(new DecelerateInterpolator());
            } else if (interpolation.equals("easeInOut")) {
                transition.setInterpolator(new AccelerateDecelerateInterpolator());
            } else if (interpolation.equals("linear")) {
                transition.setInterpolator(new LinearInterpolator());
            } else {
                throw new JSApplicationIllegalArgumentException(
                        StringUtils2.concatPair("Invalid interpolation type ", interpolation));
            }
        }
        if (readableMap.hasKey("propagation")) {
            String propagation = readableMap.getString("propagation");
            SidePropagation sidePropagation = new SaneSidePropagation();
            // Each name sets the Gravity constant of the opposite edge: "top" sets 80 (bottom),
            // "bottom" 48 (top), "left" 5 (right) and "right" 3 (left).
            if ("top".equals(propagation)) {
                sidePropagation.setSide(80);
            } else if ("bottom".equals(propagation)) {
                sidePropagation.setSide(48);
            } else if ("left".equals(propagation)) {
                sidePropagation.setSide(5);
            } else if ("right".equals(propagation)) {
                sidePropagation.setSide(3);
            }
            transition.setPropagation(sidePropagation);
        } else {
            transition.setPropagation(null);
        }
        if (readableMap.hasKey("delayMs")) {
            transition.setStartDelay(readableMap.getInt("delayMs"));
        }
    }

    /**
     * Deep merge in place: objects present on both sides merge recursively, and any other value
     * from source overwrites target. Example: target {"a":{"x":1,"y":2}} with source
     * {"a":{"y":3},"b":1} becomes {"a":{"x":1,"y":3},"b":1}.
     */
    public static void mergeJson(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject sourceChild = source.optJSONObject(next);
            JSONObject targetChild = target.optJSONObject(next);
            if (sourceChild == null || targetChild == null) {
                target.put(next, source.get(next));
            } else {
                mergeJson(targetChild, sourceChild);
                target.put(next, targetChild);
            }
        }
    }

    /**
     * Reads only the bounds, consuming the stream, then picks a sample size that shrinks the image
     * toward 48 dp at the device density. At densityDpi 480 the target is 3 × 48 = 144 px: a 1000
     * × 600 image gives min(6, 4) = 4, and any image with a side of 144 or less gives 1. Bounds
     * that cannot be decoded give 1.
     */
    public static int calculateSampleSize(Context context, InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        if (options.outWidth == -1 || options.outHeight == -1) {
            ErrorReporter.logInfo("decode dimension failed for bitmap.");
            return 1;
        }
        int targetSize = Math.round(((context.getResources().getDisplayMetrics().densityDpi / 160.0f) * 48.0f));
        return (options.outWidth <= targetSize || options.outHeight <= targetSize) ? 1 : Math.min(options.outWidth / targetSize, options.outHeight / targetSize);
    }

    public static int getVersionCode(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 16384);
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
        }
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * Counts UTF-8 bytes, not chars: "é" gives 2. Null, empty, or an unsupported charset gives 0.
     */
    public static int getUtf8Length(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return str.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException unused) {
            return 0;
        }
    }

    /**
     * Maps a network error to a numeric code. An fw is unwrapped to its inner error when it has
     * one, and the message comes from the cause when there is one. Example: a SocketException
     * whose message contains "Connection refused" gives 103 and an UnknownHostException gives 107;
     * any other error gives 399 if it came wrapped in an fw, else 0.
     */
    public static int getErrorCode(Throwable error) {
        boolean isWrapped = error instanceof fw;
        if (isWrapped) {
            fw wrapper = (fw) error;
            if (wrapper.a() != null) {
                error = wrapper.a();
            }
        }
        String message = error.getMessage();
        if (error.getCause() != null) {
            message = error.getCause().getMessage();
        }
        if (error instanceof SocketTimeoutException) {
            return 105;
        }
        // Message checks run in order, so the first matching phrase decides, and an unmatched
        // SocketException gives 199. The message must be non-null on this path.
        if (error instanceof SocketException) {
            if (message.indexOf("Network is unreachable") != -1) {
                return 102;
            }
            if (message.indexOf("Connection refused") != -1) {
                return 103;
            }
            if (message.indexOf("Connection timed out") != -1) {
                return 105;
            }
            if (message.endsWith("EACCES (Permission denied)")) {
                return 101;
            }
            if (message.indexOf("Connection reset by peer") != -1) {
                return 109;
            }
            if (message.indexOf("Broken pipe") != -1) {
                return 110;
            }
            if (message.indexOf("No route to host") != -1) {
                return 104;
            }
            return message.endsWith("EINVAL (Invalid argument)") ? 106 : 199;
        }
        if (error instanceof UnknownHostException) {
            return 107;
        }
        return isWrapped ? 399 : 0;
    }

    /**
     * Converts big-endian byte array into 32-bit integer.
     */
    public static int bytesToInt(byte[] bytes) {
        // Example: {0x01, 0x02, 0x03, 0x04} gives 0x01020304, which is 16909060; intToBytes
        // reverses it. Any other length throws IllegalArgumentException.
        if (bytes.length == 4) {
            return (bytes[3] & 255) | ((bytes[1] & 255) << 16) | ((bytes[0] & 255) << 24)
                    | ((bytes[2] & 255) << 8);
        }
        throw new IllegalArgumentException("the length of bytes must be 4");
    }

    /**
     * The own package uses the context's info without a PackageManager lookup; an unknown package
     * logs and gives null.
     */
    public static ApplicationInfo getAppInfo(Context context, String packageName) {
        if (packageName.equals(context.getPackageName())) {
            return context.getApplicationInfo();
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
            ErrorReporter.logInfo("not found app info " + packageName);
            return null;
        }
    }

    /**
     * Returns the cached account, or the one stored in the preferences.
     */
    public static synchronized PushClientConfig getAccount(Context context) {
        // Once a complete account has been built it stays cached until register replaces it.
        if (account != null) {
            return account;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_account", 0);
        String uuid = sharedPreferences.getString("uuid", null);
        String token = sharedPreferences.getString("token", null);
        String security = sharedPreferences.getString("security", null);
        String appId = sharedPreferences.getString("app_id", null);
        String appToken = sharedPreferences.getString("app_token", null);
        String packageName = sharedPreferences.getString("package_name", null);
        String deviceId = sharedPreferences.getString("device_id", null);
        int envType = sharedPreferences.getInt("env_type", 1);
        // A stored device id judged invalid is replaced with the current one and written back
        // before the account is built.
        if (!TextUtils.isEmpty(deviceId) && DeviceIdUtil.isInvalidDeviceId(deviceId)) {
            deviceId = DeviceIdUtil.getDeviceIdSync(context);
            sharedPreferences.edit().putString("device_id", deviceId).commit();
        }
        // uuid, token and security must all be non-empty; otherwise null is returned and nothing
        // is cached, so the next call reads the preferences again. A device id change outside the
        // xmsf package is only logged.
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(security)) {
            String deviceIdSync = DeviceIdUtil.getDeviceIdSync(context);
            if (!"com.xiaomi.xmsf".equals(context.getPackageName()) && !TextUtils.isEmpty(deviceIdSync) && !TextUtils.isEmpty(deviceId) && !deviceId.equals(deviceIdSync)) {
                ErrorReporter.logInfo("read_phone_state permission changes.");
            }
            PushClientConfig config = new PushClientConfig(uuid, token, security, appId, appToken, packageName, envType);
            account = config;
            return config;
        }
        return null;
    }

    /**
     * UNKNOWN below API 24 or without applicationInfo. For this app the NotificationManager call
     * answers directly. For another package, areNotificationsEnabledForPackage is called by
     * reflection on a service object, taken from the notification manager's getService on API 29
     * and up or from the "security" system service before that. A null answer or any exception
     * gives UNKNOWN.
     */
    public static g$a getNotificationState(Context context, ApplicationInfo applicationInfo) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (applicationInfo == null || sdkInt < 24) {
            return g$a.UNKNOWN;
        }
        try {
            Boolean enabled = null;
            if (applicationInfo.packageName.equals(context.getPackageName())) {
                enabled = ((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled();
            } else {
                Object service = sdkInt >= 29 ? ReflectUtil.invokeMethod(context.getSystemService("notification"), "getService", new Object[0]) : context.getSystemService("security");

                if (service != null) {
                    enabled =
                            (Boolean) ReflectUtil.invokeMethod(service,
                                    "areNotificationsEnabledForPackage",
                                    applicationInfo.packageName, applicationInfo.uid);
                }
            }
            if (enabled != null) {
                return enabled.booleanValue() ? g$a.ALLOWED
                        : g$a.NOT_ALLOWED;
            }
        } catch (Exception ex) {
            StringUtils2.logAnyException("are notifications enabled error ", ex);
        }
        return g$a.UNKNOWN;
    }

    @TargetApi(19)
    public static g$a getAppOpState(Context context, String packageName, boolean lenient) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                ApplicationInfo applicationInfo = packageName.equals(context.getPackageName()) ? context.getApplicationInfo() : context.getPackageManager().getApplicationInfo(packageName, 0);
                g$a notificationState = getNotificationState(context, applicationInfo);
                if (notificationState != g$a.UNKNOWN) {
                    return notificationState;
                }
                Integer opPostNotification = (Integer) ReflectUtil.getStaticField(AppOpsManager.class, "OP_POST_NOTIFICATION");
                if (opPostNotification == null) {
                    return g$a.UNKNOWN;
                }
                Integer mode = (Integer) ReflectUtil.invokeMethod((AppOpsManager) context.getSystemService("appops"), "checkOpNoThrow", new Object[]{opPostNotification, Integer.valueOf(applicationInfo.uid), packageName});
                Integer modeAllowed = (Integer) ReflectUtil.getStaticField(AppOpsManager.class, "MODE_ALLOWED");
                Integer modeIgnored = (Integer) ReflectUtil.getStaticField(AppOpsManager.class, "MODE_IGNORED");
                ErrorReporter.logDebugMsg(String.format("get app mode %s|%s|%s", mode, modeAllowed, modeIgnored));
                if (modeAllowed == null) {
                    modeAllowed = 0;
                }
                if (modeIgnored == null) {
                    modeIgnored = 1;
                }
                if (mode != null) {
                    // Lenient mode (lenient) treats every mode except IGNORED as allowed. Strict mode
                    // allows only ALLOWED.
                    if (lenient) {
                        if (!mode.equals(modeIgnored)) {
                            return g$a.ALLOWED;
                        }
                        return g$a.NOT_ALLOWED;
                    } else if (mode.equals(modeAllowed)) {
                        return g$a.ALLOWED;
                    } else {
                        return g$a.NOT_ALLOWED;
                    }
                }
            } catch (Throwable th) {
                ErrorReporter.logInfo("get app op error " + th);
            }
            return g$a.UNKNOWN;
        }
        return g$a.UNKNOWN;
    }

    /**
     * Same as buildContextMessageAll with isRequest set to true.
     */
    public static <T extends iq<T, ?>> ib buildContextMessageFull(Context context, T t,
                                                                  hf actionType, boolean encrypt, String packageName,
                                                                  String appId) {
        return buildContextMessageAll(context, t, actionType, encrypt, packageName, appId, true);
    }

    /**
     * Builds an unencrypted Notification container for packageName around an ie that carries the
     * app id, a fixed description and a fresh id.
     */
    public static ib buildUninstallMessage(String packageName, String appId) {
        ie notification = new ie();
        notification.b(appId);
        notification.c("package uninstalled");
        notification.a(MessageIds.generate());
        notification.a(false);
        return buildMessage(packageName, appId, notification, hf.Notification);
    }

    /**
     * Unencrypted request container; buildMessageWithFlag with isRequest true.
     */
    public static <T extends iq<T, ?>> ib buildMessage(String packageName, String appId, T t, hf actionType) {
        return buildMessageWithFlag(packageName, appId, t, actionType, true);
    }

    /**
     * Builds the same container layout as buildContextMessageAll but never encrypts and needs
     * neither a context nor a stored secret. The encoded payload must be non-null, since it is
     * wrapped directly.
     */
    public static <T extends iq<T, ?>> ib buildMessageWithFlag(String packageName, String appId, T t,
                                                               hf actionType, boolean isRequest) {
        byte[] payload = PayloadCodec.encodeMessage(t);
        ib container = new ib();
        hu metaInfo = new hu();
        metaInfo.a_9 = 5L;
        metaInfo.a_7 = "fakeid";
        container.a(metaInfo);
        container.a(ByteBuffer.wrap(payload));
        container.a(actionType);
        container.b(isRequest);
        container.b(packageName);
        container.a(false);
        container.a(appId);
        return container;
    }

    /**
     * Draws each character from 62 letters and digits with java.util.Random; length 0 gives "".
     * Callers here use it for account resources, item values and the client report key.
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            stringBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        return stringBuffer.toString();
    }

    /**
     * Falls back to "1.0" when the package cannot be read.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 16384);
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
        }
        return packageInfo != null ? packageInfo.versionName : "1.0";
    }

    /**
     * Reads an id string from the binder with transaction 1 under the service's interface token.
     * The Parcels are recycled on every path, and errors leave through sneakyThrow.
     */
    public static String getOpenDeviceId(IBinder binder) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern with three string arguments written in order before transaction 1; how they are
     * read is up to the remote service.
     */
    public static String getHeytapId(IBinder binder, String str, String str2, String str3) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.heytap.openid.IOpenID");
                data.writeString(str);
                data.writeString(str2);
                data.writeString(str3);
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inverse of parsePerKey: type 1, key "k", code 2 and value 3 give "1#k#2#3". A key containing
     * '#' would not parse back.
     */
    public static String formatPerKey(EnvKey envKey) {
        return envKey.type + "#" + envKey.key + "#" + envKey.code + "#" + envKey.value;
    }

    /**
     * Replaces every n-th character with '*'; n defaults to a third of the length, clamped to 1..3.
     */
    public static String maskString(String str, int interval) {
        // Example: "abcdefgh" with interval 0 uses 8 / 3 = 2 and gives "a*c*e*g*"; a 12-char
        // string would use 4, clamped to 3. An interval longer than the string, such as 5 for
        // "abc", becomes 1 and stars every character, giving "***".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        if (interval <= 0 || length < interval) {
            int third = length / 3;
            if (third <= 1) {
                third = 1;
            }
            interval = third;
            if (interval > 3) {
                interval = 3;
            }
        }
        int counter = 0;
        for (int i = 0; i < length; i++) {
            counter++;
            if (counter % interval == 0) {
                sb.append("*");
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Reads a system property through the hidden SystemProperties.get(String, String), loaded and
     * called by reflection.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            return (String) ClassLoaderUtils.loadClass(null, "android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception ex) {
            StringUtils2.logAnyException("SystemProperties.get: ", ex);
            // On any failure defaultValue is returned.
            return defaultValue;
        }
    }

    /**
     * A null map gives "". Otherwise every entry is put as a member; a JSONException stops the
     * loop, and the object built so far is returned.
     */
    public static String mapToJson(HashMap<String, String> map) {
        if (map == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        Set<String> keys = map.keySet();
        try {
            for (String key : keys) {
                json.put(key, map.get(key));
            }
        } catch (JSONException ex) {
            ErrorReporter.logException(ex);
        }
        return json.toString();
    }

    /**
     * Null or empty bytes give null, not "".
     */
    public static String bytesToUtf8(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException unused) {
                return new String(bytes);
            }
        }
        return null;
    }

    /**
     * Turns typed entries into (id, value) pairs, with the value-type switch choosing the getter:
     * c(), a long, a float or a boolean. Empty or null input gives null.
     */
    public static List<Pair<Integer, Object>> convertPairs(List<hq> items, boolean removeFlagged) {
        if (isEmptyCollection((Collection) items)) {
            return null;
        }
        ArrayList<Pair<Integer, Object>> pairs = new ArrayList<>();
        for (hq item : items) {
            int id = item.a();
            hm valueType = hm.a(item.b());
            if (valueType != null) {
                // With removeFlagged set, a flagged entry becomes (id, null), which marks it for removal.
                // Entries whose type code is unknown are skipped.
                if (!removeFlagged || !item.a_10) {
                    Pair<Integer, Object> pair = null;
                    switch (ComponentSwitchMap.$SwitchMap$com$xiaomi$push$hm[valueType.ordinal()]) {
                        case 1:
                            pair = new Pair<>(Integer.valueOf(id), item.c());
                            break;
                        case 2:
                            pair = new Pair<>(Integer.valueOf(id), Long.valueOf(item.a_6()));
                            break;
                        case 3:
                            pair = new Pair<>(Integer.valueOf(id), Float.valueOf(item.a_7()));
                            break;
                        case 4:
                            pair = new Pair<>(Integer.valueOf(id), Boolean.valueOf(item.g()));
                            break;
                        default:
                            break;
                    }
                    pairs.add(pair);
                } else {
                    pairs.add(new Pair<>(Integer.valueOf(id), null));
                }
            }
        }
        return pairs;
    }

    public static void checkNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("can't do this on ui thread");
        }
    }

    /**
     * Each key present in the update map replaces the stored setting: the old value is cleared
     * first, and an empty string leaves it cleared. Absent keys keep their current setting. Lists
     * are comma-separated.
     */
    public static void applyLocalInfo(Context context, ie update) {
        ErrorReporter.logInfo(StringUtils2.newBuilder("need to update local info with: ").append(update.a_7()).toString());
        String acceptTime = update.a_7().get("accept_time");
        if (acceptTime != null) {
            PushSettings.clearAcceptTime(context);
            // The accept time must have the form start-end; anything else leaves it cleared.
            // "08:00-22:00" sets that window and calls a(false), while "00:00-00:00" calls
            // a(true).
            String[] times = acceptTime.split("-");
            if (times.length == 2) {
                PushSettings.setAcceptTime(context, times[0], times[1]);
                if ("00:00".equals(times[0]) && "00:00".equals(times[1])) {
                    com.xiaomi.mipush.sdk.b.a_6(context).a(true);
                } else {
                    com.xiaomi.mipush.sdk.b.a_6(context).a(false);
                }
            }
        }
        String aliases = update.a_7().get("aliases");
        if (aliases != null) {
            PushSettings.clearAliases(context);
            if (!"".equals(aliases)) {
                for (String alias : aliases.split(",")) {
                    PushSettings.setAlias(context, alias);
                }
            }
        }
        String topics = update.a_7().get("topics");
        if (topics != null) {
            PushSettings.clearTopics(context);
            if (!"".equals(topics)) {
                for (String topic : topics.split(",")) {
                    PushSettings.addTopic(context, topic);
                }
            }
        }
        String userAccounts = update.a_7().get("user_accounts");
        if (userAccounts != null) {
            PushSettings.clearUserAccounts(context);
            if (!"".equals(userAccounts)) {
                for (String userAccount : userAccounts.split(",")) {
                    PushSettings.addUserAccount(context, userAccount);
                }
            }
        }
    }

    /**
     * Passes when some receiver of this package for receiverType has exactly receiverName; unlike
     * the ping check, its enabled and exported flags are not inspected. Otherwise throws u$a.
     */
    public static void sendPackageReceiverCheck(Context context, String receiverType,
                                                String receiverName) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent intent = new Intent(receiverType);
        intent.setPackage(packageName);
        boolean found = false;
        for (ResolveInfo resolveInfo : packageManager.queryBroadcastReceivers(intent, 16384)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            found = activityInfo != null && !TextUtils.isEmpty(activityInfo.name) && activityInfo.name.equals(receiverName);
            if (found) {
                break;
            }
        }
        if (!found) {
            throw new u$a(String.format("<receiver android:name=\"%1$s\" .../> is missing or disabled in AndroidManifest.", receiverName));
        }
    }

    /**
     * expectedFlags[0] is the required enabled value and [1] the required exported value; the
     * first mismatch throws u$a.
     */
    public static void checkReceiverFlags(ActivityInfo activityInfo, Boolean[] expectedFlags) {
        if (expectedFlags[0].booleanValue() != activityInfo.enabled) {
            throw new u$a(String.format("<receiver android:name=\"%1$s\" .../> in AndroidManifest had the wrong enabled attribute, which should be android:enabled=%2$b.", activityInfo.name, expectedFlags[0]));
        }
        if (expectedFlags[1].booleanValue() != activityInfo.exported) {
            throw new u$a(String.format("<receiver android:name=\"%1$s\" .../> in AndroidManifest had the wrong exported attribute, which should be android:exported=%2$b.", activityInfo.name, expectedFlags[1]));
        }
    }

    /**
     * Adds a count and a size to the "counter#size" entry for key: stored "3#500" plus (1, 200)
     * gives "4#700". A missing entry, or one that does not parse or has a counter of 0 or less or
     * a negative size, is replaced by the new values alone.
     */
    public static void accumulateTraffic(HashMap<String, String> map, String key, long counter, long size) {
        StringBuilder sb;
        String stored = map.get(key);
        if (TextUtils.isEmpty(stored)) {
            sb = new StringBuilder();
        } else {
            long[] storedPair = parseTrafficPair(stored);
            if (storedPair != null && storedPair[0] > 0 && storedPair[1] >= 0) {
                counter += storedPair[0];
                size += storedPair[1];
                sb = new StringBuilder();
            } else {
                sb = new StringBuilder();
            }
        }
        sb.append(counter);
        sb.append("#");
        sb.append(size);
        map.put(key, sb.toString());
    }

    public static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (map != null && key != null && value != null) {
            map.put(key, value);
        }
    }

    public static boolean isOpenDeviceTrackingOn(IBinder iBinder) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isCpraNeeded(ie command) {
        ErrorReporter.logInfo("rc params is null, not cpra");
        return false;
    }

    /**
     * True when every char is 127 or below; null and "" give true.
     */
    public static boolean isAsciiOnly(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (c < 0 || c > 127) {
                    return false;
                }
            }
        }
        return true;
    }

    public static <T> boolean isEmptyCollection(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Example: 16909060 gives {1, 2, 3, 4}; bytesToInt reverses it.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] stringToUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return str.getBytes();
        }
    }

    /**
     * Parses "counter#size": "3#500" gives {3, 500}. Fewer than two parts give {0, 0}, and a
     * non-numeric part gives null after logging.
     */
    public static long[] parseTrafficPair(String str) {
        long[] pair = new long[2];
        try {
            String[] parts = str.split("#");
            if (parts.length >= 2) {
                pair[0] = Long.parseLong(parts[0].trim());
                pair[1] = Long.parseLong(parts[1].trim());
            }
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            pair = null;
        }
        return pair;
    }

    /**
     * Generates a 20-character random key on first use and persists it, so later calls return the
     * same key while the preference remains.
     */
    public static String getClientReportKey(Context context) {
        String key = PrefsStore.getInstance(context).getString("sp_client_report_status", "sp_client_report_key", "");
        if (TextUtils.isEmpty(key)) {
            String newKey = randomString(20);
            PrefsStore.getInstance(context).putString("sp_client_report_status", "sp_client_report_key", newKey);
            return newKey;
        }
        return key;
    }

    /**
     * A null map gives "{}". Otherwise event_type and description are always present, as the text
     * null when absent. The JSON in awake_info supplies plan, flow, job and message ids and
     * renamed fields: awake_app becomes A, awakened_app B and awake_type module. Missing members
     * become the text null, and JSON that does not parse leaves those keys out.
     */
    public static String buildAwakeReportMap(HashMap<String, String> map) {
        HashMap<String, String> report = new HashMap<>();
        if (map != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(map.get("event_type"));
            report.put("event_type", sb.toString());

            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(map.get("description"));
            report.put("description", sb2.toString());

            String awakeInfo = map.get("awake_info");
            if (!TextUtils.isEmpty(awakeInfo)) {
                try {
                    JSONObject info = new JSONObject(awakeInfo);
                    report.put("__planId__", String.valueOf(info.opt("__planId__")));
                    report.put("flow_id", String.valueOf(info.opt("flow_id")));
                    report.put("jobkey", String.valueOf(info.opt("jobkey")));
                    report.put("msg_id", String.valueOf(info.opt("msg_id")));
                    report.put("A", String.valueOf(info.opt("awake_app")));
                    report.put("B", String.valueOf(info.opt("awakened_app")));
                    report.put("module", String.valueOf(info.opt("awake_type")));
                } catch (JSONException ex) {
                    ErrorReporter.logException(ex);
                }
            }
        }
        return mapToJson(report);
    }

    /**
     * Sorts a copy with a Chinese-locale Collator and joins with commas: [b, a] gives "a,b". The
     * input list is not modified. Leading empty strings vanish, because a comma is added only once
     * the result is non-empty.
     */
    public static String joinSortedStrings(List<String> list) {
        if (isEmptyCollection((Collection) list)) {
            return "";
        }
        ArrayList<String> sorted = new ArrayList<>(list);
        Collections.sort(sorted, Collator.getInstance(Locale.CHINA));
        String joined = "";
        for (String item : sorted) {
            if (!TextUtils.isEmpty(joined)) {
                joined = StringUtils2.concatPair(joined, ",");
            }
            joined = StringUtils2.concatPair(joined, item);
        }
        return joined;
    }

    /**
     * Any state other than mounted, including a failed query, counts as unavailable.
     */
    public static boolean isSdCardUnavailable() {
        boolean isMounted;
        try {
            isMounted = Environment.getExternalStorageState().equals("mounted");
        } catch (Exception ex) {
            StringBuilder sb = new StringBuilder();
            sb.append("check SDCard is busy: ");
            sb.append(ex);
            return true;
        }
        return !isMounted;
    }

    /**
     * True when a running process lists processName among its packages, so the argument is
     * compared with package names.
     */
    public static boolean isProcessRunning(Context context, String processName) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (Arrays.asList(runningAppProcessInfo.pkgList).contains(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a 16-byte key from the decoded string, forcing the first and last bytes.
     */
    @TargetApi(9)
    public static byte[] buildAesKey(String str) {
        // copyOf pads a short decoded key with zeros or truncates a long one to 16 bytes before
        // the two fixed bytes overwrite positions 0 and 15.
        byte[] bArrCopyOf = Arrays.copyOf(PackageListParser.decodeKey(str), 16);
        bArrCopyOf[0] = 68;
        bArrCopyOf[15] = 84;
        return bArrCopyOf;
    }

    /**
     * Falls back to the package name itself when the package or its application info is
     * unavailable.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    return packageManager.getApplicationLabel(applicationInfo).toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            ErrorReporter.logException(ex);
        }
        return packageName;
    }

    /**
     * Uppercase MD5 of the UTF-8 bytes, zero-padded to 32 hex digits. Null or empty gives "", and
     * when MD5 is unavailable the input is returned as is.
     */
    public static String md5Upper(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(stringToUtf8Bytes(str));
                return String.format("%1$032X", new BigInteger(1, messageDigest.digest()));
            } catch (NoSuchAlgorithmException unused) {
                return str;
            }
        }
        return "";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return packageInfo != null;
    }

    /**
     * Flag 2 is NO_WRAP, so the result has no line breaks; base64Decode uses the same flag.
     */
    public static String base64Encode(String str) {
        return Base64.encodeToString(stringToUtf8Bytes(str), 2);
    }

    public static String getMipushReceiverPermission(String packageName) {
        return StringUtils2.concatPair(packageName, ".permission.MIPUSH_RECEIVE");
    }

    /**
     * The middle 16 of the 32 lowercase hex digits from md5Hex, characters 8 through 23.
     */
    public static String getMidSubstring(String str) {
        return md5Hex(str).subSequence(8, 24).toString();
    }

    /**
     * Uppercase hex SHA1 of the UTF-8 bytes. Null gives null, and without SHA1 the input comes
     * back unchanged.
     */
    public static String sha1Upper(String str) {
        if (str != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                messageDigest.update(stringToUtf8Bytes(str));
                return String.format("%1$032X", new BigInteger(1, messageDigest.digest()));
            } catch (NoSuchAlgorithmException unused) {
            }
            return str;
        }
        return null;
    }

    public static String base64Decode(String str) {
        return bytesToUtf8(Base64.decode(str, 2));
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables pass without
        // being declared. The method never returns; callers write throw sneakyThrow(x) only so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    // The list, parsing and reflection helpers of ListUtils under the names callers of this class use.

    public static <T> ArrayList<T> emptyList() {
        return ListUtils.emptyList();
    }

    public static byte[] emptyByteArray() {
        return ListUtils.emptyByteArray();
    }

    /**
     * A new empty list: the owner devices of the security center when no sensitive device is there.
     */
    public static <T> ArrayList<T> getDefaultDevices() {
        return emptyList();
    }

    public static byte[] emptyBytes() {
        return ListUtils.emptyBytes();
    }

    public static byte[] getEmptyBytes() {
        return ListUtils.getEmptyBytes();
    }

    public static int parseInt(String str) {
        return ListUtils.parseInt(str);
    }

    /**
     * The service a BLE device's network config version stands for, as the device-add flow reads
     * it: below 3 is 0, from 3 on 1, and text that is no version -1.
     */
    public static int getServiceType(String version) {
        // Negative numbers also give -1, the same as text that does not parse; "3" gives 1.
        int code = parseIntOrDefault(version, -1);
        return code < 0 ? -1 : (code < 3 ? 0 : 1);
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        return ListUtils.parseIntOrDefault(str, defaultValue);
    }

    public static long parseLong(Object value, long defaultValue) {
        return ListUtils.parseLong(value, defaultValue);
    }

    public static boolean isEmpty(String tag, Object... objects) {
        return ListUtils.isEmpty(tag, objects);
    }

    public static <T> T getFirstItem(List<T> list) {
        return ListUtils.getFirstItem(list);
    }

    public static <T> T firstOrNull(List<T> list) {
        return ListUtils.getFirstOrNull(list);
    }

    public static <K, V> Map<K, V> toFirstMap(List<Map<K, V>> rows) {
        return ListUtils.getFirstOrNull(rows);
    }

    public static Object invokeMethod(Object target, String methodName, Object... args) {
        return ListUtils.invokeMethod(target, methodName, args);
    }

    /**
     * Delegates to getSecureRandom, so it also sets the useSecure flag.
     */
    public static SecureRandom getRandom() {
        return getSecureRandom();
    }

    /**
     * "true" or "false" in any case; anything else gives the default.
     */
    public static boolean toBoolean(String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        return "false".equalsIgnoreCase(value) ? false : defaultValue;
    }
}
