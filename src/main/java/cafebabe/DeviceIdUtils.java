/*
 * Provides static helpers for an app that talks to a paired device: country, language and system
 * version lookups, network and Bluetooth checks, one status-bar notification, small animation and
 * pixel helpers, preference-backed survey flags, guarded activity starts, RSA-OAEP encryption, hex
 * and digest conversion, and URL host extraction. The notification methods share the static
 * builder, notification, manager, context and intent fields. initNotification or
 * initFijiNotification must run first with sContext set; updateProgress and the two result methods
 * then rebuild from the shared builder, and each falls back to the connection-status notification
 * (state 0) when no builder exists. Posting happens only while sNotificationManager holds a
 * manager, and dismissNotification clears the manager, builder and notification together. Other
 * helpers keep small lazy caches in static fields: the country-code preferences, the quick-note
 * system property and the region flag.
 */
package cafebabe;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.perrier.R;
import com.huawei.perrier.ota.bean.NpsSubmitBean;
import com.huawei.perrier.ota.bean.NpsSubmitResponseBean;
import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;
import com.huawei.perrier.ota.eyewear.activity.OTAActivity;
import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

public class DeviceIdUtils {
    /**
     * Opened lazily by getCachedCountryCode on its first call with a non-null context, then reused
     * for every later call.
     */
    public static SharedPreferences countryCodePrefs;
    /**
     * Three-valued cache: -1 means not yet computed, 1 means the product locale is language zh
     * with region CN, and 0 means any other locale. isQuickNoteEnabled sets it once.
     */
    public static int mChinaRegion = -1;
    /**
     * Last state given to initNotification or initFijiNotification: 0 for connection status, 1 for
     * download, 2 for update. It is recorded even when sContext is null and nothing is built.
     */
    public static int mNotificationState = -1;
    public static List<NpsSubmitBean.AnswerBean> mNpsAnswerList;
    public static NpsSubmitResponseBean mNpsSubmitResponseBean;
    /**
     * Created only in state 2. changeUpdateContentView rewrites its action to report the result.
     */
    public static Intent mUpdateIntent = null;
    /**
     * Created only in state 1. changeDownloadContentView rewrites its action to report the result.
     */
    public static Intent mdownloadIntent = null;
    /**
     * Last progress value passed to updateProgress.
     */
    public static int sDownloadProgress = 0;
    public static boolean sIntentFlag = false;
    /**
     * Result of the latest getNetworkType call: 0 for none, 1 for mobile only, 2 for Wi-Fi.
     */
    public static int sNetworkType = 0;
    /**
     * Shared builder that updateProgress extends. A null value is what sends the progress and
     * result methods back to initNotification(0).
     */
    public static NotificationCompat.Builder sNotificationBuilder = null;
    /**
     * Only read and cleared in this class. While it is null, updateNotification posts nothing.
     */
    public static NotificationManager sNotificationManager = null;
    /**
     * Prefix of the progress text. It is set to the download or update title by state 1 or 2.
     */
    public static String sNotificationTitle;
    /**
     * Empty until isQuickNoteEnabled first reads the system property. After that read the property
     * is not queried again.
     */
    public static String sQuickNoteFeature = "";
    /**
     * Time the download or update notification was built. formatTime measures elapsed time from
     * it.
     */
    public static Date sStartTime = null;
    /**
     * Must be set before either init method runs. Otherwise they restart the service and return
     * without building.
     */
    public static Context sContext = null;
    /**
     * Last built notification, posted under id 99.
     */
    public static Notification sNotification = null;
    /**
     * Application context, assigned once by initAppContext.
     */
    public static Context sAppContext;

    /**
     * Prefers the SIM country, then the country of the first default locale. It returns uppercase,
     * and returns "" when the context is null or neither source gives a country.
     */
    public static String getCountryCode(Context context) {
        String simCountry = "";
        if (context == null) {
            return simCountry;
        }
        // "phone" is the telephony service name, so this is the TelephonyManager.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null) {
            // Uppercasing makes SIM and locale results look alike, e.g. a SIM ISO of "de" becomes
            // "DE".
            simCountry = telephonyManager.getSimCountryIso().toUpperCase();
            if (!"".equals(simCountry)) {
                OtaLogger.info("getCountryCodeByLocal", "sim");
                return simCountry;
            }
        }
        OtaLogger.info("getCountryCodeByLocal", "locale");
        Locale locale = null;
        // From API 24 the first entry of the user's ordered locale list is used; older releases
        // have only the single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            if (LocaleList.getDefault() != null && LocaleList.getDefault().size() > 0) {
                locale = LocaleList.getDefault().get(0);
            }
        } else {
            locale = Locale.getDefault();
        }
        // A locale with no country gives an empty string, which is returned unchanged.
        if (!(locale == null || locale.getCountry() == null)) {
            simCountry = locale.getCountry().toUpperCase();
        }
        OtaLogger.info("getCountryCodeByLocal", StringUtils2.concatThree("cC SABC", simCountry, "AR"));
        return simCountry;
    }

    /**
     * The key a device is kept under by the device group pages: the SHA-256 of its id in hex, so the
     * key does not show the id ("" for no id).
     */
    public static String toDeviceKey(String deviceId) {
        return SecurityHelper.sha256Hex(deviceId);
    }

    /**
     * Returns the installed package's version name, or "" when the package is not installed.
     */
    public static String getAppVersionName(Context context, String pkgName) {
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getPackageInfo(pkgName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            OtaLogger.error("SystemUtil", "getAppVersionCode NameNotFoundException");
            return versionName;
        }
    }

    /**
     * Compares dotted versions segment by segment as integers and returns 1, 0 or -1. For example,
     * "1.2.10" against "1.2.9" hits 10 - 9 = 1 at the third segment and returns 1, where string
     * order would rank "10" below "9".
     */
    public static int compareVersion(String version1, String version2) {
        // Identical strings return 0 before any parsing, so even non-numeric equal strings compare
        // as equal.
        if (version2.equals(version1)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        if (version1Array == null || version2Array == null) {
            return -1;
        }
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        try {
            // Stops at the first differing segment of the common length. diff keeps the sign of
            // that difference.
            while (index < minLen) {
                diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index]);
                if (diff != 0) {
                    break;
                }
                index++;
            }
            // When the shared segments tie, a longer side wins only if one of its extra segments
            // is positive. So "1.2" against "1.2.0" returns 0, and "1.2" against "1.2.1" returns
            // -1.
            if (diff == 0) {
                int i = index;
                while (i < version1Array.length) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                    i++;
                }
                while (index < version2Array.length) {
                    if (Integer.parseInt(version2Array[index]) > 0) {
                        return -1;
                    }
                    index++;
                }
                return 0;
            }
        } catch (Exception e) {
            OtaLogger.error("SystemUtil", "compareVersion exception");
            return -1;
        }
        if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Takes the integer before the first dot of the version string, e.g. "10.1.0" gives 10. An
     * empty string, a string with no dot (indexOf gives -1 and substring throws) and a non-numeric
     * prefix all leave 0.
     */
    public static int getEmuiVersion() {
        int version = 0;
        String emuiVersion = getEmuiVersionString();
        if (!TextUtils.isEmpty(emuiVersion)) {
            try {
                version = Integer.parseInt(emuiVersion.substring(0, emuiVersion.indexOf(".")));
                OtaLogger.info("SystemUtil", new StringBuilder().append("getEmuiVersion version:").append(version).toString());
            } catch (Exception e) {
                OtaLogger.error("SystemUtil", "get version error");
            }
        }
        return version;
    }

    /**
     * Reads a system property through reflection on the static SystemProperties.get, which is why
     * the class object can stand in as the invoke receiver.
     */
    public static String getEmuiVersionString() {
        String verStr = "";
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            String emuiVersion = (String) clz.getDeclaredMethod("get", new Class[]{String.class}).invoke(clz, new Object[]{"ro.build.version.emui"});
            if (!(emuiVersion == null || TextUtils.isEmpty(emuiVersion))) {
                // Keeps the text after the first underscore, e.g. "X_10.1.0" gives "10.1.0". A
                // value without an underscore is kept whole. Any reflection failure is logged and
                // leaves "".
                String[] arr = emuiVersion.split("_");
                if (arr != null && arr.length > 1) {
                    verStr = arr[1];
                } else if (arr != null && arr.length > 0) {
                    verStr = arr[0];
                }
            }
        } catch (NoSuchMethodException e) {
            OtaLogger.error("SystemUtil", "error = NoSuchMethodException");
        } catch (ClassNotFoundException e) {
            OtaLogger.error("SystemUtil", "error = ClassNotFoundException");
        } catch (IllegalAccessException e) {
            OtaLogger.error("SystemUtil", "error = IllegalAccessException");
        } catch (InvocationTargetException e) {
            OtaLogger.error("SystemUtil", "error = InvocationTargetException");
        }
        OtaLogger.info("SystemUtil", StringUtils2.concat("emuiVersion = ", verStr));
        return verStr;
    }

    /**
     * True as soon as any network of any transport reports CONNECTED. The application context is
     * used for the service lookup, not the activity itself.
     */
    public static boolean isNetworkConnected(Activity context) {
        ConnectivityManager connctivityService = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        if (connctivityService == null) {
            return false;
        }
        NetworkInfo[] networkinfos = connctivityService.getAllNetworkInfo();
        if (networkinfos == null || networkinfos.length <= 0) {
            return false;
        }
        for (int i = 0; i < networkinfos.length; i++) {
            if (networkinfos[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * A device without a Bluetooth adapter counts as disabled.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    /**
     * The fixed id 99 makes each post replace the previous notification rather than add a new one.
     * dismissNotification cancels the same id.
     */
    public static void updateNotification() {
        if (sNotificationManager != null) {
            sNotificationManager.notify(99, sNotification);
        }
    }

    /**
     * Builds the connection, download or update notification for state 0, 1 or 2, stores it in the
     * shared fields and posts it. Without sContext it asks SPPClientManager to start the service
     * and returns without building anything.
     */
    public static void initNotification(int state) {
        OtaLogger.info("NotificationUtils", StringUtils2.concatWithInt("initNotification state ", state));
        mNotificationState = state;
        if (sContext == null) {
            OtaLogger.error("NotificationUtils", "context is null restart service");
            SPPClientManager.getInstance().startService(AppUtils.appContext);
            return;
        }
        // State 0 opens EyewearMainActivity when tapped. Its text follows
        // AppUtils.getConnectionState: 2 means connecting, 3 means connected, and 0 or any other
        // value keeps the "none" text.
        if (state == 0) {
            Intent intent = new Intent(sContext, EyewearMainActivity.class);
            PendingIntent pi = PendingIntent.getActivity(sContext, 0, intent, 0);
            sNotificationBuilder = new NotificationCompat.Builder(sContext).setSmallIcon(R.mipmap.notification_normal).setChannelId("perrier_001").setContentIntent(pi);
            String connect_none = sContext.getString(R.string.connect_none);
            int cState = AppUtils.getConnectionState();
            if (cState == 0) {
                connect_none = sContext.getString(R.string.connect_none);
            } else if (cState == 2) {
                connect_none = sContext.getString(R.string.connecting);
            } else if (cState == 3) {
                connect_none = sContext.getString(R.string.connected);
            }
            sNotificationBuilder.setContentText(connect_none);
            sNotification = sNotificationBuilder.build();
        } else if (state == 1) {
            // The start time feeds the elapsed-time text in updateProgress, and the title becomes
            // the prefix of the progress text.
            sStartTime = new Date(System.currentTimeMillis());
            sNotificationTitle = sContext.getString(R.string.notification_download);
            mdownloadIntent = new Intent(sContext, OTAActivity.class);
            // The progress action stays only until changeDownloadContentView replaces it with a
            // success or failure action.
            mdownloadIntent.setAction("downLoad_Progress");
            PendingIntent pos = PendingIntent.getActivity(sContext, 0, mdownloadIntent, 0);
            // The custom big view holds the tvTip, tvTime and pbNotification views that
            // updateProgress fills.
            RemoteViews mRemoteViews = new RemoteViews(sContext.getPackageName(), R.layout.notification_content_view);
            // Priority 2 is NotificationCompat.PRIORITY_MAX. Every builder in this class uses the
            // same channel id.
            sNotificationBuilder = new NotificationCompat.Builder(sContext).setSmallIcon(R.mipmap.status_download).setContentIntent(pos).setContentText(sContext.getString(R.string.notification_download)).setCustomBigContentView(mRemoteViews).setPriority(2).setChannelId("perrier_001");
            sNotification = sNotificationBuilder.build();
        } else if (state == 2) {
            // Same pattern as state 1, with the update title, icon, layout and progress action.
            sStartTime = new Date(System.currentTimeMillis());
            sNotificationTitle = sContext.getString(R.string.notification_update);
            mUpdateIntent = new Intent(sContext, OTAActivity.class);
            mUpdateIntent.setAction("update_Progress");
            PendingIntent pos2 = PendingIntent.getActivity(sContext, 0, mUpdateIntent, 0);
            sNotificationBuilder = new NotificationCompat.Builder(sContext).setSmallIcon(R.mipmap.status_update).setContentIntent(pos2).setContentText(sContext.getString(R.string.notification_update)).setCustomBigContentView(new RemoteViews(sContext.getPackageName(), R.layout.notification_update)).setPriority(2).setChannelId("perrier_001");
            sNotification = sNotificationBuilder.build();
        }
        // ongoing notification, not cleared by the user
        sNotification.flags |= 32;
        updateNotification();
    }

    /**
     * Matches initNotification except for the target activities: FijiMainActivity for state 0 and
     * the fiji OTAActivity for states 1 and 2. Both methods write the same static fields, so
     * whichever ran last decides what is shown and which intents the result methods reuse.
     */
    public static void initFijiNotification(int state) {
        OtaLogger.info("NotificationUtils", StringUtils2.concatWithInt("initNotification state ", state));
        mNotificationState = state;
        if (sContext == null) {
            OtaLogger.error("NotificationUtils", "context is null restart service");
            SPPClientManager.getInstance().startService(AppUtils.appContext);
            return;
        }
        if (state == 0) {
            Intent intent = new Intent(sContext, FijiMainActivity.class);
            PendingIntent pi = PendingIntent.getActivity(sContext, 0, intent, 0);
            sNotificationBuilder = new NotificationCompat.Builder(sContext).setSmallIcon(R.mipmap.notification_normal).setChannelId("perrier_001").setContentIntent(pi);
            String connect_none = sContext.getString(R.string.connect_none);
            int cState = AppUtils.getConnectionState();
            if (cState == 0) {
                connect_none = sContext.getString(R.string.connect_none);
            } else if (cState == 2) {
                connect_none = sContext.getString(R.string.connecting);
            } else if (cState == 3) {
                connect_none = sContext.getString(R.string.connected);
            }
            sNotificationBuilder.setContentText(connect_none);
            sNotification = sNotificationBuilder.build();
        } else if (state == 1) {
            sStartTime = new Date(System.currentTimeMillis());
            sNotificationTitle = sContext.getString(R.string.notification_download);
            mdownloadIntent = new Intent(sContext, com.huawei.perrier.ota.fiji.activity.OTAActivity.class);
            mdownloadIntent.setAction("downLoad_Progress");
            PendingIntent pos = PendingIntent.getActivity(sContext, 0, mdownloadIntent, 0);
            RemoteViews mRemoteViews = new RemoteViews(sContext.getPackageName(), R.layout.notification_content_view);
            sNotificationBuilder = new NotificationCompat.Builder(sContext).setSmallIcon(R.mipmap.status_download).setContentIntent(pos).setContentText(sContext.getString(R.string.notification_download)).setCustomBigContentView(mRemoteViews).setPriority(2).setChannelId("perrier_001");
            sNotification = sNotificationBuilder.build();
        } else if (state == 2) {
            sStartTime = new Date(System.currentTimeMillis());
            sNotificationTitle = sContext.getString(R.string.notification_update);
            mUpdateIntent = new Intent(sContext, com.huawei.perrier.ota.fiji.activity.OTAActivity.class);
            mUpdateIntent.setAction("update_Progress");
            PendingIntent pos2 = PendingIntent.getActivity(sContext, 0, mUpdateIntent, 0);
            RemoteViews remoteViews = new RemoteViews(sContext.getPackageName(), R.layout.notification_update);
            sNotificationBuilder = new NotificationCompat.Builder(sContext).setSmallIcon(R.mipmap.status_update).setContentIntent(pos2).setContentText(sContext.getString(R.string.notification_update)).setCustomBigContentView(remoteViews).setPriority(2).setChannelId("perrier_001");
            sNotification = sNotificationBuilder.build();
        }
        // ongoing notification, not cleared by the user
        sNotification.flags |= 32;
        updateNotification();
    }

    /**
     * Rebuilds the notification from the shared builder with progress on a 0–100 scale. The text
     * is the title followed directly by the number and a percent sign; for example, title T with
     * 45 in an English locale gives "T45%".
     */
    public static void updateProgress(int progress, boolean isDownload) {
        if (sNotificationBuilder != null) {
            sDownloadProgress = progress;
            OtaLogger.info("NotificationUtils", StringUtils2.concatWithInt("changeProgressStatus ", progress));
            sNotificationBuilder.setContentText(new StringBuilder().append(sNotificationTitle).append(formatProgressNumber(progress)).append(getPercentSign(sContext)).toString());
            sNotificationBuilder.setProgress(100, progress, false);
            sNotification = sNotificationBuilder.build();
            // bigContentView holds the custom view only for builders from states 1 and 2. For a
            // state 0 builder it is null, and only the text and the standard bar change.
            RemoteViews contentView = sNotification.bigContentView;
            if (contentView != null) {
                // The tip reads " . 45%" for progress 45, using the locale's digits and percent
                // sign.
                contentView.setTextViewText(R.id.tvTip, StringUtils2.newBuilder(" . ").append(formatProgressNumber(progress)).append(getPercentSign(sContext)).toString());
                if (sStartTime != null) {
                    // Shows the relative time since the notification was built, e.g. " . 2 minutes
                    // ago".
                    sNotification.bigContentView.setTextViewText(R.id.tvTime, StringUtils2.newBuilder(" . ").append(formatTime(sStartTime, sContext)).toString());
                }
                sNotification.bigContentView.setProgressBar(R.id.pbNotification, 100, progress, false);
            }
            // Sets the same flag bit as the init methods, because build() produced a new
            // notification without it.
            sNotification.flags |= 32;
            updateNotification();
            return;
        }
        // With no builder there is nothing to advance, so the connection-status notification is
        // shown instead.
        initNotification(0);
    }

    /**
     * Replaces the builder with a plain one that has no custom view or progress bar. Tapping the
     * result opens the activity with a success or failure action. The method expects a download
     * notification from state 1, because that state creates mdownloadIntent.
     */
    public static void changeDownloadContentView(boolean isSuccess) {
        OtaLogger.info("NotificationUtils", new StringBuilder().append("changeConenteViewDownload ").append(isSuccess).toString());
        if (sNotificationBuilder != null) {
            if (isSuccess) {
                mdownloadIntent.setAction("downLoad_Success");
            } else {
                mdownloadIntent.setAction("downLoad_Failed");
            }
            Context context = sContext;
            // The new action makes the intent differ from the progress one under
            // Intent.filterEquals, so this yields a PendingIntent carrying the result action.
            PendingIntent pos = PendingIntent.getActivity(context, 0, mdownloadIntent, 0);
            sNotificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.status_update).setContentIntent(pos).setContentText(isSuccess ? sContext.getString(R.string.download_success) : sContext.getString(R.string.download_fail)).setPriority(2).setChannelId("perrier_001");
            sNotification = sNotificationBuilder.build();
            sNotification.flags |= 32;
            updateNotification();
            return;
        }
        initNotification(0);
    }

    /**
     * Mirrors changeDownloadContentView for the update notification. It relies on mUpdateIntent,
     * which only state 2 creates.
     */
    public static void changeUpdateContentView(boolean isSuccess) {
        OtaLogger.info("NotificationUtils", new StringBuilder().append("changeConenteViewUpdate ").append(isSuccess).toString());
        if (sNotificationBuilder != null) {
            if (isSuccess) {
                mUpdateIntent.setAction("update_Success");
            } else {
                mUpdateIntent.setAction("update_Failed");
            }
            Context context = sContext;
            PendingIntent pos = PendingIntent.getActivity(context, 0, mUpdateIntent, 0);
            sNotificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.status_update).setContentIntent(pos).setContentText(isSuccess ? sContext.getString(R.string.update_success) : sContext.getString(R.string.update_failed)).setPriority(2).setChannelId("perrier_001");
            sNotification = sNotificationBuilder.build();
            sNotification.flags |= 32;
            updateNotification();
            return;
        }
        initNotification(0);
    }

    /**
     * After this, updateNotification posts nothing until a manager is assigned again, and progress
     * or result calls rebuild the state 0 notification.
     */
    public static void dismissNotification() {
        OtaLogger.info("NotificationUtils", "dismissNotification");
        if (sNotificationManager != null) {
            sNotificationManager.cancel(99);
            sNotificationManager = null;
        }
        sNotificationBuilder = null;
        sNotification = null;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) ((context.getResources().getDisplayMetrics().density * dip) + 0.5f);
    }

    /**
     * Uses the same formula as dipToPx.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * The pivot is given in dp and converted by AppUtils.dpToPx2 into the absolute pixel pivot the
     * six-argument ScaleAnimation constructor expects. fillAfter together with fillEnabled keeps
     * the final scale after the animation ends.
     */
    public static ScaleAnimation createScaleAnimation(float xFromScale, float xToScale, float yFromScale, float yToScale, float pivotXDp, float pivotYDp, long duration) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(xFromScale, xToScale, yFromScale, yToScale, AppUtils.dpToPx2(pivotXDp), AppUtils.dpToPx2(pivotYDp));
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    public static TranslateAnimation createSlideUpAnimation(float value, long duration) {
        // Type 2 (relative to parent) with 0 to 0 leaves x unchanged. y moves from 0 relative to
        // self (type 1) to an absolute (type 0) offset of minus value dp, so the view rises by
        // value dp.
        TranslateAnimation animation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 1, 0.0f, 0, -AppUtils.dpToPx2(value));
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setDuration(duration);
        return animation;
    }

    public static TranslateAnimation createSlideDownAnimation(float value, long duration) {
        // The reverse of createSlideUpAnimation: the view starts value dp above its place and
        // settles back to it.
        TranslateAnimation animation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 0, -AppUtils.dpToPx2(value), 1, 0.0f);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Converts the time elapsed since the given moment into whole seconds and names it in the
     * largest unit reaching at least one. The units are 365, 30 and 7 days, then one day, hour and
     * minute. For example, 7,500 seconds is under a day, and 7500 / 3600 = 2 gives the "2 hours"
     * plural.
     */
    private static String formatTime(Date time, Context context) {
        int delta = ((int) (new Date().getTime() - time.getTime())) / 1000;
        // A start time at or after now has no elapsed span, so the absolute locale date is
        // returned.
        if (delta <= 0) {
            return time.toLocaleString();
        }
        OtaLogger.debug("BluetoothUtils", new String[]{StringUtils2.concatWithInt("delta==", delta)});
        if (delta / 31536000 > 0) {
            // The same count selects the plural form and fills the format argument.
            return context.getResources().getQuantityString(R.plurals.year_ago, delta / 31536000, new Object[]{Integer.valueOf(toLocalizedInteger(delta / 31536000))});
        } else if (delta / 2592000 > 0) {
            return context.getResources().getQuantityString(R.plurals.month_ago, delta / 2592000, new Object[]{Integer.valueOf(toLocalizedInteger(delta / 2592000))});
        } else if (delta / 604800 > 0) {
            return context.getResources().getQuantityString(R.plurals.week_ago, delta / 604800, new Object[]{Integer.valueOf(toLocalizedInteger(delta / 604800))});
        } else if (delta / 86400 > 0) {
            return context.getResources().getQuantityString(R.plurals.day_ago, delta / 86400, new Object[]{Integer.valueOf(toLocalizedInteger(delta / 86400))});
        } else if (delta / 3600 > 0) {
            return context.getResources().getQuantityString(R.plurals.hour_ago, delta / 3600, new Object[]{Integer.valueOf(toLocalizedInteger(delta / 3600))});
        } else if (delta / 60 > 0) {
            return context.getResources().getQuantityString(R.plurals.minutes, delta / 60, new Object[]{Integer.valueOf(toLocalizedInteger(delta / 60))});
        } else {
            return context.getResources().getString(R.string.just_now);
        }
    }

    /**
     * Formats in the default locale and parses back. parseInt reads decimal digits of any script,
     * so the value returned equals the input for plain positive numbers.
     */
    public static int toLocalizedInteger(int num) {
        return Integer.parseInt(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(num)}));
    }

    /**
     * Uses the default locale's digit characters, so the result need not be ASCII digits.
     */
    public static String formatProgressNumber(int number) {
        return String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(number)});
    }

    /**
     * German gets a space before the sign. Arabic gets a separate single character built from its
     * code point. A null context falls back to a plain "%".
     */
    public static String getPercentSign(Context context) {
        if (context == null) {
            return "%";
        }
        if ("ar".equals(context.getResources().getConfiguration().locale.getLanguage())) {
            return String.valueOf((char) 1642);
        }
        if ("de".equals(context.getResources().getConfiguration().locale.getLanguage())) {
            return " %";
        }
        return "%";
    }

    /**
     * Returns the language code of the first default locale. For a Chinese resource locale it
     * returns "zh-TW" for Taiwan, Hong Kong or Traditional script and "zh-CN" otherwise, e.g.
     * "zh_HK_#Hant" gives "zh-TW" and "zh_CN" gives "zh-CN".
     */
    public static String getAppLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // "zh-CN" is used only when no default locale is found.
        String type = locale != null ? locale.getLanguage() : "zh-CN";
        if (context == null || !isChineseLocale(context)) {
            return type;
        }
        Locale lc = context.getResources().getConfiguration().locale;
        OtaLogger.info("BluetoothUtils", StringUtils2.newBuilder("lc is 123a").append(lc.toString()).append("b567").toString());
        String temp = lc.toString();
        // Locale.toString puts the region after an underscore and the script after "_#", so one
        // suffix test covers both forms.
        if (temp.endsWith("TW") || temp.endsWith("HK") || temp.endsWith("Hant")) {
            return "zh-TW";
        }
        return "zh-CN";
    }

    /**
     * Decides from the resource configuration locale, not the default locale used elsewhere in
     * getAppLanguage.
     */
    public static boolean isChineseLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }

    /**
     * 1 is View.LAYOUT_DIRECTION_RTL. The default locale decides it, not the resource
     * configuration.
     */
    public static boolean isRtlLayout() {
        Locale locale = Locale.getDefault();
        if (TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Reads the private "nps_file" preferences. Returns 0 when the value was never stored or the
     * context is null.
     */
    public static long getNpsFirstUsedTime(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences("nps_file", 0).getLong("nps_first_used_time", 0);
    }

    /**
     * commit writes synchronously on the calling thread. A null context stores nothing.
     */
    public static void saveParticipateTimes(Context context, int time) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("nps_file", 0).edit();
            editor.putInt("nps_participate_times", time);
            editor.commit();
        }
    }

    /**
     * Stores false instead of removing the key, because getNpsFlag treats a missing key as true.
     */
    public static void clearNpsFlag(Context context, String flagName) {
        if (!TextUtils.isEmpty(flagName) && context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("nps_file", 0).edit();
            editor.putBoolean(flagName, false);
            editor.commit();
        }
    }

    /**
     * True only when the quick-note property is "true", the product locale is zh/CN, and the
     * checked package is installed. The property and region are cached after the first call; the
     * package check runs on every call.
     */
    public static boolean isQuickNoteEnabled() {
        if (TextUtils.isEmpty(sQuickNoteFeature)) {
            // A missing property defaults to "false", which disables the feature.
            sQuickNoteFeature = SystemPropertiesEx.get("ro.config.quicknote", "false");
            OtaLogger.info("SystemUtil", StringUtils2.newBuilder("ever feature enable ").append(sQuickNoteFeature).toString());
        }
        boolean isFeatureEnable = "true".equals(sQuickNoteFeature);
        if (mChinaRegion == -1) {
            String language = SystemPropertiesEx.get("ro.product.locale.language", "");
            String region = SystemPropertiesEx.get("ro.product.locale.region", "");
            // Both parts ignore case, so "ZH" with "cn" also counts as the China region.
            mChinaRegion = ("zh".equalsIgnoreCase(language) && "CN".equalsIgnoreCase(region)) ? 1 : 0;
            OtaLogger.info("SystemUtil", StringUtils2.concatFour("country is ", language, "region is ", region));
        }
        boolean mIsChina = mChinaRegion == 1;
        Context context = AppUtils.appContext;
        boolean isAiInstalled = false;
        if (context != null) {
            try {
                // A NameNotFoundException means the package is absent. A null application context
                // also leaves the result false.
                if (context.getPackageManager().getApplicationInfo("com.huawei.hiai", 0) != null) {
                    isAiInstalled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                isAiInstalled = false;
            }
        }
        OtaLogger.info("SystemUtil", "is ai install " + isAiInstalled);
        return isFeatureEnable && mIsChina && isAiInstalled;
    }

    /**
     * True only when a running process named exactly as this package has importance 100,
     * IMPORTANCE_FOREGROUND. A secondary process such as "pkg:remote" does not match. Any
     * exception gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager;
        String packageName;
        try {
            manager = (ActivityManager) context.getSystemService("activity");
            packageName = context.getPackageName();
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
                if (appProcesses != null) {
                    OtaLogger.info("BluetoothUtils", new StringBuilder().append("list size:").append(appProcesses.size()).toString());
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        if (appProcess != null) {
                            OtaLogger.info("BluetoothUtils", new StringBuilder().append("appName:").append(appProcess.processName).append(" appImportance:").append(appProcess.importance).toString());
                            if (appProcess.importance == 100 && appProcess.processName.equals(packageName)) {
                                return true;
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            OtaLogger.error("BluetoothUtils", "Exception");
        }
        return false;
    }

    public static boolean isVassistantVersionOk(Context context) {
        String vAssistant = getAppVersionName(context, "com.huawei.vassistant");
        OtaLogger.info("SystemUtil", StringUtils2.concat("vassistant version ", vAssistant));
        if (TextUtils.isEmpty(vAssistant)) {
            return false;
        }
        if (compareVersion(vAssistant, "11.0.12.200") < 0) {
            return false;
        }
        return true;
    }

    public static boolean isNotepadInstalled(Context context) {
        String huaweiNotepadVersion = getAppVersionName(context, "com.huawei.notepad");
        String notepadVersion = getAppVersionName(context, "com.example.android.notepad");
        OtaLogger.info("SystemUtil", StringUtils2.concatFour("versionCodeHw ", huaweiNotepadVersion, " versionCodeAd ", notepadVersion));
        int huaweiComparison = -1;
        int notepadComparison = -1;
        if (!TextUtils.isEmpty(huaweiNotepadVersion)) {
            huaweiComparison = compareVersion(huaweiNotepadVersion, "11.0.0.363");
        }
        if (!TextUtils.isEmpty(notepadVersion)) {
            notepadComparison = compareVersion(notepadVersion, "11.0.0.363");
        }
        return huaweiComparison >= 0 || notepadComparison >= 0;
    }

    // returns true when the intent is null or its extras cannot be read
    public static boolean isIntentSafe(Intent intent) {
        boolean hasIntentHijack = true;
        if (intent == null) {
            SafeLog.logMessage("IntentUtils", "intent is null");
        } else {
            // For a SafeIntent the answer comes from that class instead of the probe below.
            if (intent instanceof SafeIntent) {
                SafeLog.logPlain("IntentUtils", "safe intent");
                hasIntentHijack = ((SafeIntent) intent).a();
            } else {
                try {
                    // Reading any extra forces the intent to unpack its extras bundle. Extras that
                    // cannot be read throw here and leave the result true.
                    intent.getStringExtra("ANYTHING");
                    hasIntentHijack = false;
                } catch (Exception e) {
                }
            }
        }
        if (hasIntentHijack) {
            SafeLog.logMessage("IntentUtils", "hasIntentBomb");
        }
        return hasIntentHijack;
    }

    /**
     * Every Throwable, errors included, is turned into false. The ActivityNotFoundException branch
     * only gives that case its own log text.
     */
    public static boolean safeStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            SafeLog.logMessage("IntentUtils", "safeStartActivityForResult: ActivityNotFoundException");
            return false;
        } catch (Exception e) {
            SafeLog.logMessage("IntentUtils", "safeStartActivityForResult: Exception");
            return false;
        } catch (Throwable e) {
            SafeLog.logMessage("IntentUtils", "safeStartActivityForResult: throwable");
            return false;
        }
    }

    /**
     * Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK. Without that
     * flag the platform throws, and the catch turns it into false.
     */
    public static boolean safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent, null);
            return true;
        } catch (ActivityNotFoundException e) {
            SafeLog.logMessage("IntentUtils", "safeStartActivity: ActivityNotFoundException");
            return false;
        } catch (Exception e) {
            SafeLog.logMessage("IntentUtils", "safeStartActivityForResult: Exception");
            return false;
        } catch (Throwable e) {
            SafeLog.logMessage("IntentUtils", "safeStartActivityForResult: throwable");
            return false;
        }
    }

    /**
     * Only the first non-null context is kept, and it is stored as its application context. Later
     * calls change nothing.
     */
    public static void initAppContext(Context context) {
        if (context != null && sAppContext == null) {
            sAppContext = context.getApplicationContext();
        }
    }

    /**
     * A failure to close does not propagate to the caller.
     */
    public static void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                withSecurityPrefix("IOUtil");
            }
        }
    }

    public static String withSecurityPrefix(String errMsg) {
        return StringUtils2.concat("SecurityComp10105306: ", errMsg);
    }

    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                withSecurityPrefix("IOUtil");
            }
        }
    }

    /**
     * Always returns two parts. For example, "abcdef" at 2 gives "ab" and "cdef"; a position equal
     * to the length gives the whole string and "". An out-of-range position also gives the whole
     * string and "", and null gives two empty strings.
     */
    public static String[] splitStringAt(String originStr, int splitPosition) {
        if (originStr == null) {
            return new String[]{"", ""};
        }
        int len = originStr.length();
        if (splitPosition < 0 || splitPosition > len) {
            return new String[]{originStr, ""};
        }
        return new String[]{originStr.substring(0, splitPosition), originStr.substring(splitPosition)};
    }

    public static boolean isEmptyArray(String[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns "" for a null or empty array or an out-of-range index. A null element is returned as
     * is.
     */
    public static String getArrayItem(String[] array, int index) {
        if (array == null || array.length <= 0 || index < 0 || index >= array.length) {
            return "";
        }
        return array[index];
    }

    /**
     * The key must be an RSAPublicKey, because it is cast before any try block. Mode 1 is
     * Cipher.ENCRYPT_MODE. With OAEP over SHA-256, a 2048-bit key takes at most 256 - 2*32 - 2 =
     * 190 bytes of input; longer input throws inside the try and returns the empty array.
     */
    public static byte[] encryptRsa(byte[] content, PublicKey key) {
        byte[] emptyData = new byte[0];
        if (content == null || key == null || !isValidPublicKey((RSAPublicKey) key)) {
            return emptyData;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(1, key);
            return cipher.doFinal(content);
        } catch (GeneralSecurityException e) {
            e.getMessage();
            return emptyData;
        }
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE. A wrong key or damaged ciphertext fails the padding check and
     * returns the empty array, as do null input and keys under 2048 bits.
     */
    public static byte[] decryptRsa(byte[] encryData, PrivateKey priKey) {
        byte[] emtyData = new byte[0];
        if (encryData != null && priKey != null && isValidPrivateKey((RSAPrivateKey) priKey)) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                cipher.init(2, priKey);
                return cipher.doFinal(encryData);
            } catch (GeneralSecurityException e) {
                e.getMessage();
            }
        }
        return emtyData;
    }

    /**
     * Keys with a modulus under 2048 bits are rejected, e.g. a 1024-bit key.
     */
    public static boolean isValidPublicKey(RSAPublicKey pubKey) {
        if (pubKey == null || pubKey.getModulus().bitLength() < 2048) {
            return false;
        }
        return true;
    }

    public static boolean isValidPrivateKey(RSAPrivateKey priKey) {
        if (priKey == null || priKey.getModulus().bitLength() < 2048) {
            return false;
        }
        return true;
    }

    /**
     * SecureRandomUtil2.getPublicKey turns the key text into a PublicKey. Empty input or empty key
     * text returns "" without parsing.
     */
    public static String encryptByPublicKeyString(String inputValue, String publicKey) {
        if (TextUtils.isEmpty(inputValue) || TextUtils.isEmpty(publicKey)) {
            return "";
        }
        return encryptRsaBase64(inputValue, SecureRandomUtil2.getPublicKey(publicKey));
    }

    /**
     * Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters. A 2048-bit key's 256-byte
     * ciphertext becomes 344 characters plus line breaks.
     */
    public static String encryptRsaBase64(String inputData, PublicKey publicKey) {
        if (TextUtils.isEmpty(inputData) || publicKey == null || !isValidPublicKey((RSAPublicKey) publicKey)) {
            return "";
        }
        try {
            return Base64.encodeToString(encryptRsa(inputData.getBytes("UTF-8"), publicKey), 0);
        } catch (UnsupportedEncodingException e) {
            return "";
        } catch (Exception e2) {
            e2.getMessage();
            return "";
        }
    }

    /**
     * Accepts only http and https URLs. Empty input comes back unchanged, and other schemes or
     * malformed URLs give "".
     */
    @TargetApi(9)
    public static String getHostFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            AppLogger.info("UriUtil", "url is null");
            return url;
        }
        try {
            if (URLUtil.isNetworkUrl(url)) {
                return new URL(url.replaceAll("[\\\\#]", "/")).getHost();
            }
            AppLogger.error("UriUtil", "url don't starts with http or https");
            return "";
        } catch (MalformedURLException e) {
            AppLogger.error("UriUtil", StringUtils2.newBuilder("getHostByURI error  MalformedURLException : ").append(e.getMessage()).toString());
            return "";
        }
    }

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            AppLogger.info("UriUtil", "whiteListUrl is null");
            return null;
        } else if (!URLUtil.isNetworkUrl(url)) {
            return url;
        } else {
            return getHostFromUrl(url);
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. The first signature's bytes are hashed with
     * SHA-256 into 64 uppercase hex characters. A missing package, an empty signature array (the
     * index throws and is caught) or any other error returns "".
     */
    public static String getPackageSignatureHash(Context context, String packageName) {
        byte[] signature = new byte[0];
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                    if (packageInfo != null) {
                        signature = packageInfo.signatures[0].toByteArray();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.log("HiPkgSignManager", StringUtils2.newBuilder("PackageManager.NameNotFoundException : ").append(e.getMessage()).toString(), true);
            } catch (Exception e2) {
                AppLogger.log("HiPkgSignManager", StringUtils2.newBuilder("Exception : ").append(e2.getMessage()).toString(), true);
            }
        }
        String signatureHash = "";
        if (signature != null && signature.length > 0) {
            try {
                signatureHash = bytesToUpperHex(MessageDigest.getInstance("SHA-256").digest(signature));
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            }
        }
        return signatureHash;
    }

    /**
     * Checks every network and reports the best connected type: 1 for mobile, 2 for Wi-Fi. Only
     * Wi-Fi stops the loop, so Wi-Fi wins whatever the order; other transport types leave the
     * value unchanged.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager pcivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
        sNetworkType = 0;
        NetworkInfo networkinfo = null;
        Network[] networks = pcivitymanager.getAllNetworks();
        int i = 0;
        while (true) {
            if (i >= networks.length) {
                break;
            }
            networkinfo = pcivitymanager.getNetworkInfo(networks[i]);
            if (networkinfo != null && networkinfo.isConnected()) {
                OtaLogger.info("BluetoothUtils", StringUtils2.newBuilder("net work type:").append(networkinfo.getType()).toString());
                if (networkinfo.getType() == 0) {
                    sNetworkType = 1;
                } else if (networkinfo.getType() == 1) {
                    sNetworkType = 2;
                    break;
                }
            }
            i++;
        }
        return sNetworkType;
    }

    // keeps the first and last two characters and masks the rest; values of four characters or fewer are masked whole
    public static String maskString(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (content.length() <= 4) {
                return "******";
            }
            return content.substring(0, 2) + "******" + content.substring(content.length() - 2);
        }
        return null;
    }

    /**
     * Produces two lowercase hex characters per byte, e.g. {0x0A, 0xFF} gives "0aff". Masking with
     * 255 stops sign extension, so -1 gives "ff" rather than "ffffffff".
     */
    public static String bytesToHexString(byte[] byteData) {
        if (byteData == null || byteData.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            String strTemp = Integer.toHexString(byteData[i] & 255);
            if (strTemp.length() == 1) {
                builder.append('0');
            }
            builder.append(strTemp);
        }
        return builder.toString();
    }

    /**
     * Reads two characters per byte and drops a trailing odd character. Each character is decoded
     * as one hex digit; the high digit is shifted left 4 and XORed with the low one, which equals
     * OR because the low digit fits in 4 bits. For example, "1f" gives 16 ^ 15 = 31.
     */
    public static byte[] hexStringToBytesSafe(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        String hexString2 = hexString.toUpperCase(Locale.ENGLISH);
        int len = hexString2.length() / 2;
        byte[] charArray = new byte[len];
        try {
            byte[] charArray2 = hexString2.getBytes("UTF-8");
            for (int index = 0; index < len; index++) {
                // A character that is not hex throws NumberFormatException. The array is returned
                // with the bytes decoded so far and zeros after them.
                charArray[index] = (byte) ((Byte.decode("0x" + new String(new byte[]{charArray2[index * 2]}, "UTF-8")).byteValue() << 4) ^ Byte.decode("0x" + new String(new byte[]{charArray2[(index * 2) + 1]}, "UTF-8")).byteValue());
            }
            return charArray;
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return charArray;
        } catch (NumberFormatException e2) {
            e2.getMessage();
            return charArray;
        } catch (Exception e3) {
            e3.getMessage();
            return charArray;
        }
    }

    /**
     * Decodes the same way as hexStringToBytesSafe, but only encoding and number-format errors are
     * caught here; any other exception reaches the caller.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        String hexString2 = hexString.toUpperCase(Locale.ENGLISH);
        int len = hexString2.length() / 2;
        byte[] charArray = new byte[len];
        try {
            byte[] charArray2 = hexString2.getBytes("UTF-8");
            for (int index = 0; index < len; index++) {
                charArray[index] = (byte) ((Byte.decode("0x" + new String(new byte[]{charArray2[index * 2]}, "UTF-8")).byteValue() << 4) ^ Byte.decode("0x" + new String(new byte[]{charArray2[(index * 2) + 1]}, "UTF-8")).byteValue());
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            e.getMessage();
        }
        return charArray;
    }

    /**
     * Hashes the string's bytes in the default charset, using SHA-256 when no algorithm is named.
     * It keeps the first 16 hex characters, i.e. 8 bytes, and returns null for an unknown
     * algorithm.
     */
    public static String digestHex(String data, String algorithm) {
        byte[] buffer = data.getBytes();
        String outStringTmp;
        if (TextUtils.isEmpty(algorithm)) {
            algorithm = "SHA-256";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(buffer);
            outStringTmp = bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return (outStringTmp == null || outStringTmp.length() <= 16) ? outStringTmp : outStringTmp.substring(0, 16);
    }

    /**
     * Lowercase hex, two characters per byte. An empty array gives "", and the buffer must not be
     * null.
     */
    public static String bytesToHex(byte[] buffer) {
        String hash = "";
        for (int i = 0; i < buffer.length; i++) {
            String hex = Integer.toHexString(buffer[i] & 255);
            if (hex.length() == 1) {
                hash = StringUtils2.concat(hash, "0");
            }
            hash = StringUtils2.concat(hash, hex);
        }
        return hash;
    }

    /**
     * Null input gives null. Bytes below 16 get a leading zero before uppercasing, e.g. {0x0A,
     * 0xBC} gives "0ABC".
     */
    public static String bytesToUpperHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int size = bytes.length;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            if ((bytes[i] & 255) < 16) {
                buffer.append(StringUtils2.newBuilder("0").append(Integer.toHexString(bytes[i] & 255)).toString());
            } else {
                buffer.append(Integer.toHexString(bytes[i] & 255));
            }
        }
        return buffer.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Produces the same output as bytesToHexString for every input.
     */
    public static String toHexString(byte[] byteData) {
        if (byteData == null || byteData.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            String strTemp = Integer.toHexString(byteData[i] & 255);
            if (strTemp.length() == 1) {
                builder.append('0');
            }
            builder.append(strTemp);
        }
        return builder.toString();
    }

    /**
     * The whole string must be six hex pairs joined by '-', ',' or ':'. Separators may be mixed,
     * so "AA:BB-CC:DD:EE:FF" is accepted.
     */
    public static boolean isValidMacAddress(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            OtaLogger.error("BluetoothUtils", "mac is null");
            return false;
        } else if (macAddress.matches("([A-Fa-f0-9]{2}[-,:]){5}[A-Fa-f0-9]{2}")) {
            return true;
        } else {
            OtaLogger.error("BluetoothUtils", "it is not a valid MAC address!");
            return false;
        }
    }

    /**
     * Reads "country_code" from the "NewCountryCode" preferences. Returns "" when it was never
     * stored or the context is null.
     */
    public static String getCachedCountryCode(Context context) {
        if (context == null) {
            return "";
        }
        if (countryCodePrefs == null) {
            countryCodePrefs = context.getSharedPreferences("NewCountryCode", 0);
        }
        if (countryCodePrefs == null) {
            return "";
        }
        return countryCodePrefs.getString("country_code", "");
    }

    /**
     * A flag that was never stored counts as true, which is why clearNpsFlag stores false. A null
     * context or empty name gives false.
     */
    public static boolean getNpsFlag(Context context, String flagName) {
        if (context == null || TextUtils.isEmpty(flagName)) {
            return false;
        }
        return context.getSharedPreferences("nps_file", 0).getBoolean(flagName, true);
    }
}
