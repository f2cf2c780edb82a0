/*
 * Static helpers for the NPS survey flow, plus unrelated utilities. checkNpsEnable stores the
 * first-use time on the first call and later posts an interval request. requestNpsUrl and
 * requestNpsSurvey post JSON to the survey server, and handler objects deliver the answers to the
 * given callbacks. serialNumber, set by hashSerialNumber, goes into the interval and survey
 * requests, so it must be hashed before them. The rest covers PBKDF2 hashing, hex conversion,
 * dark-mode and status-bar handling, and a small SPP packet builder.
 */
package cafebabe;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.huawei.perrier.ota.base.network.HttpPoster;
import com.huawei.perrier.ota.bean.NpsBean;
import com.huawei.perrier.ota.bean.NpsIntervalRequestBean;
import com.huawei.perrier.ota.bean.NpsRequestBean;
import com.huawei.perrier.ota.bean.NpsUrlRequestBean;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * NPS管理类
 *
 */
public class NpsManager {
    /**
     * 序列号
     */
    public static String serialNumber = "";

    /**
     * NPS信息bean
     */
    public static NpsBean npsBean;

    /**
     * Questions
     */
    public static List<NpsBean.SurveyContentBean.QuestionsBean> questions;

    /**
     * NPS请求次数
     */
    public static int requestCount = 0;

    /**
     * Model string sent as the model field of every survey request.
     */
    public static String model = "CMG0-PERRIER";

    /**
     * NPS校验入口
     *
     * @param enableCallback enableCallback
     */
    public static void checkNpsEnable(final NpsEnableCallback enableCallback) {
        AppLogger.info(true, "H", "checkNpsEnable");
        // 获取NPS首次使用APP的时间
        long npsFirstUsedTime = DeviceIdUtils.getNpsFirstUsedTime(AppUtils.appContext);
        // 首次使用NPS
        if (npsFirstUsedTime < 1) {
            // 保存NPS首次使用APP的时间
            Context context = AppUtils.appContext;
            long currentTime = System.currentTimeMillis();
            if (context != null) {
                SharedPreferences.Editor editor =
                        context.getSharedPreferences("nps_file", Context.MODE_PRIVATE).edit();
                editor.putLong("nps_first_used_time", currentTime);
                editor.commit();
            }
            // 调用回调方法
            enableCallback.onResult(false);
            return;
        }
        // 设置NPS间隔日期与参与度
        final NpsIntervalRequestBean requestBean = new NpsIntervalRequestBean();
        requestBean.setSiteCode("zh_CN");
        requestBean.setLangCode(NotificationUtils.getAppLanguage(AppUtils.appContext));
        requestBean.setChannelCode("APP");
        requestBean.setNpsId("27");
        requestBean.setSn(serialNumber);

        Gson gson = new Gson();
        String requestJsonString = gson.toJson(requestBean);

        // requestUrl stays null when surveyServerUrl is empty, and is passed to HttpPoster as is.
        String requestUrl = null;
        if (!TextUtils.isEmpty(AppUtils.surveyServerUrl)) {
            requestUrl = AppUtils.surveyServerUrl + "/secured/CCPC/EN/ccpcnps/getIntervals/1";
        }

        // NPS间隔时间
        HttpPoster.post(requestUrl, requestJsonString, new NpsIntervalResponseHandler(enableCallback));
    }

    /**
     * 获取NPS问卷地址
     *
     * @param npsUrlCallback 回调方法
     */
    public static void requestNpsUrl(final NpsResultCallback npsUrlCallback) {
        AppLogger.info(true, "H", "nps requestNpsUrl");

        NpsUrlRequestBean urlRequestBean = new NpsUrlRequestBean();
        urlRequestBean.setCountryCode(DeviceIdUtils.getCountryCode(AppUtils.appContext));
        // langCode is left unset when there is no app context.
        if (AppUtils.appContext != null) {
            urlRequestBean.setLangCode(AppUtils.appContext.getResources().getConfiguration().locale.getLanguage());
        }
        Gson gson = new Gson();
        String urlRequestJsonString = gson.toJson(urlRequestBean);
        // 获取NPS的URL地址
        HttpPoster.post(AppUtils.getCountryInfoUrl(), urlRequestJsonString, new NpsUrlResponseHandler(npsUrlCallback));
    }

    /**
     * 对序列号进行hash处理
     *
     * @param sn 序列号
     */
    public static void hashSerialNumber(String sn) {
        // Colons are removed before hashing, so "AA:BB" hashes the same as "AABB". getBytes uses
        // the platform default charset, and a null sn throws here.
        final byte[] utf8Bytes = sn.replace(":", "").getBytes();
        MessageDigest instance = null;
        String type = "";
        try {
            // type is always empty at this point, so SHA-256 is always used.
            if (TextUtils.isEmpty(type)) {
                type = "SHA-256";
            }
            instance = MessageDigest.getInstance(type);
            if (null != instance) {
                instance.update(utf8Bytes);
                sn = toHex(instance.digest());
            }
        } catch (NoSuchAlgorithmException exception) {
            // On failure serialNumber keeps its previous value, because the null check below skips
            // the assignment.
            sn = null;
        }

        if (null != sn) {
            // A SHA-256 hex string is 64 characters, so only the first 16 (the first 8 digest
            // bytes) are kept.
            if (sn.length() > 16) {
                serialNumber = sn.substring(0, 16);
            } else {
                serialNumber = sn;
            }
        }
    }

    /**
     * 请求NPS问卷
     *
     * @param npsCallback 回调方法
     */
    public static void requestNpsSurvey(final NpsResultCallback npsCallback) {
        // 请求次数自增
        requestCount++;

        // 设置NPS请求参数
        NpsRequestBean npsRequestBean = new NpsRequestBean();
        String languageStr = NotificationUtils.getAppLanguage(AppUtils.appContext);
        npsRequestBean.setLanguage(languageStr);
        npsRequestBean.setCountryCode(DeviceIdUtils.getCountryCode(AppUtils.appContext));
        npsRequestBean.setChannel("100001");
        npsRequestBean.setCVer("2");
        npsRequestBean.setSn(serialNumber);
        npsRequestBean.setAppId("27");
        npsRequestBean.setModel(model);


        int participateTimes = 0;
        if (AppUtils.appContext != null) {
            SharedPreferences participateTimesFile = AppUtils.appContext.getSharedPreferences("nps_file",
                    Context.MODE_PRIVATE);
            // The stored count defaults to 0, so the first call saves 1 through DeviceIdUtils.
            participateTimes = participateTimesFile.getInt("nps_participate_times", 0);
        }
        int realParticipateTimes = participateTimes + 1;
        DeviceIdUtils.saveParticipateTimes(AppUtils.appContext, realParticipateTimes);
        npsRequestBean.setTimes("1");
        npsRequestBean.setFirmware(AppUtils.getSwVersion());

        final Gson requestGson = new Gson();
        final String jsonString = requestGson.toJson(npsRequestBean);

        // The survey answer reaches npsCallback through NpsSurveyResponseHandler after this method
        // returns.
        HttpPoster.post(AppUtils.getSurveyUrl(), jsonString, new NpsSurveyResponseHandler(npsCallback));
    }

    /**
     * PKBDF2加密
     *
     * @param password 密码
     * @param salt     盐
     * @return 加密结果
     * @throws NoSuchAlgorithmException exception
     * @throws InvalidKeySpecException  exception
     */
    public static String pbkdf2Hash(String password, String salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        final char[] chars = password.toCharArray();

        byte[] bytes = null;
        try {
            // The salt is read as hex pairs, so "0a1b" gives {0x0a, 0x1b} and an odd last
            // character is ignored. A non-hex pair leaves bytes null, which PBEKeySpec rejects; an
            // empty salt gives a zero-length array, which it also rejects.
            bytes = new byte[salt.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(salt.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException nfe) {
            bytes = null;
        }

        // 迭代次数1000次
        int iterations = 1000;

        // 密码加盐、迭代1000次后生成64位密钥
        PBEKeySpec spec = new PBEKeySpec(chars, bytes, iterations, 64);
        SecretKeyFactory skf = null;
        // API 26 and later use HMAC-SHA256, older versions HMAC-SHA1, so the same inputs hash
        // differently across versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        } else {
            skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        }

        // The 64-bit key is 8 bytes, so the result is 16 hex characters.
        return toPaddedHex(skf.generateSecret(spec).getEncoded());
    }

    // 十六进制转化
    public static String toPaddedHex(byte[] bytes) {
        // BigInteger drops leading zero bytes; {0x00, 0x0f} gives "f", so padding 3 is needed to
        // restore "000f".
        BigInteger key = new BigInteger(1, bytes);
        String hex = key.toString(16);

        // Zero pad if necessary
        int paddingLength = (bytes.length * 2) - hex.length();
        if (paddingLength > 0) {
            // Formatting 0 with "%03d" gives "000", the zeros put in front.
            hex = String.format("%0" + paddingLength + "d", 0) + hex;
        }

        return hex;
    }

    /**
     * 是否系统在深色模式
     *
     * @return true 深色模式
     */
    public static boolean isDarkMode() {
        // Only API 29 and later read the night mode; older versions always report false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            int mode = UiModeManager.MODE_NIGHT_NO;
            if (AppUtils.appContext != null) {
                Object service = AppUtils.appContext.getSystemService(Context.UI_MODE_SERVICE);
                if (service instanceof UiModeManager) {
                    mode = ((UiModeManager) service).getNightMode();
                }
            }
            // MODE_NIGHT_AUTO or a missing service counts as not dark.
            return mode == UiModeManager.MODE_NIGHT_YES;
        }
        return false;
    }

    /**
     * byte 转化为string
     *
     * @param bytes 输入bytes
     * @return string
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        String ret = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns signed bytes into 0-255, so (byte) 0xAB, which is -85, becomes 171 and
            // prints "ab".
            int b = 0xff & bytes[i];
            // 为低于0x10的字节补0
            if (b <= 0xf) {
                ret += "0";
            }
            ret += Integer.toHexString(b);
        }
        return ret;
    }

    public static SecureRandom newSecureRandom() {
        // API 26 and later try the strong instance; both branches fall back to a default
        // SecureRandom if the algorithm is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                return new SecureRandom();
            }
        } else {
            try {
                return SecureRandom.getInstance("SHA1PRNG");
            } catch (NoSuchAlgorithmException e) {
                return new SecureRandom();
            }
        }
    }

    /**
     * 设置状态栏颜色和透明度，7.0以上系统有效
     *
     * @param activity     上下文
     * @param color        颜色值
     * @param isLightColor 字体颜色
     */
    public static void setStatusBar(Activity activity, int color, boolean isLightColor) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Below API 24 only the translucent flag is set; color and isLightColor are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 由窗口绘制系统栏背景,使状态栏颜色生效
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (isLightColor) {
                // 状态栏字体颜色改成黑色
                if (NpsManager.isDarkMode()) {
                    // setSystemUiVisibility replaces every flag, so in dark mode the light-status
                    // flag is dropped and the icons stay light.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            // 设置状态栏颜色
            window.setStatusBarColor(color);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 构造组包函数，在原始消息内容前添加组包协议头
     *
     * @param data 待发送string型数据
     * @return SPP发送格式消息内容
     */
    public static byte[] buildPacket(String data) {
        // "AB" becomes 0C 01 01 02 41 42. The length is cast to a byte, which keeps only its low 8
        // bits, so 300 data bytes are written as 44.
        byte[] dataBytes = data.getBytes(Charset.forName("US-ASCII"));
        byte[] finalMsg = new byte[dataBytes.length + 4];

        // 协议头: 0x0C 0x01 0x01 + 数据长度
        byte[] prefix = new byte[] {
            12,
            1,
            1,
            (byte) dataBytes.length
        };

        System.arraycopy(prefix, 0, finalMsg, 0, 4);
        // The data is copied after the 4-byte header, at offset 4.
        System.arraycopy(dataBytes, 0, finalMsg, 4, dataBytes.length);
        return finalMsg;
    }
}
