/*
 * Runs a local firmware update for a Bluetooth device on behalf of a web page and reports each
 * outcome to a JavaScript callback in a WebView. checkBleHota sends the device's encoded product
 * id, serial and current version to the server. It answers with version, url and description only
 * when the server's first component matches an entry in the locally stored white list.
 * downloadHotaFileList starts a chain driven by MyDownloadListener: filelist.json gives the
 * expected image hash, filelist.json.asc must verify as an RSA-PSS signature over that JSON with
 * the embedded key, and only then is the image fetched, hash-checked, renamed, unzipped and stored
 * file by file in the database. Steps share instance fields (base url, target name, callback,
 * hash, product id, WebView), so a new call overwrites the state that pending downloads read.
 */
package com.huawei.smarthome.ble.manager;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import cafebabe.ApkFileHelper;
import cafebabe.DownloadConfig;
import cafebabe.DownloadStateListener;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.DefaultDownloadOptions;
import cafebabe.LogMasker;
import cafebabe.HttpRequestManager;
import cafebabe.FileSha256Util;
import cafebabe.RequestCallback3;
import cafebabe.CloudConfigManager;
import cafebabe.ConfigFileReader;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.ble.jsentity.BaseJsCommonDataEntity;
import com.huawei.smarthome.ble.jsentity.HotaCheckResult;
import com.huawei.smarthome.ble.jsentity.HotaVersionCheckEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.httpclient.net.out.DownloadData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 处理蓝牙设备 本地化升级类
 *
 */
public class BleBluetoothHotaManager {
    /**
     * Multiplier for B_FILE_UNIT in toByteArray, giving a read buffer of 8 * 1024 = 8192 bytes.
     */
    public static final int STREAM_SIZE = 8;

    /**
     * Built lazily by getInstance; volatile so the double-checked lock there publishes a fully
     * constructed object to other threads.
     */
    public static volatile BleBluetoothHotaManager sInstance = null;

    public static final String TAG = BleBluetoothHotaManager.class.getSimpleName();

    public static final String RSA = "RSA";

    /**
     * 入参：获取要校验的文件的hash类型与加密内容的JSON字段
     */
    public static final String FILE_LIST_JSON_HASH = "hash";

    /**
     * 入参：获取要校验的文件的hash内容的JSON字段
     */
    public static final String FILE_LIST_JSON_HASH_VALUE = "value";

    /**
     * 入参 设备类型固定值0
     */
    public static final String DEVICE_TYPE = "0";

    /**
     * 白名单中的设备ID字段
     */
    public static final String DEVICE_ID = "DeviceId";

    /**
     * FirmwareVersion固件版本字段
     */
    public static final String FIRMWARE_VERSION = "FirmwareVersion";

    public static final String URL = "url";

    public static final String DES = "Des";

    public static final String RULES_KEY = "rules";

    public static final String VERSION = "version";

    public static final String DESCRIPTION = "description";

    public static final String EMPTY_STRING = "";

    public static final String STRING_ZERO = "0";

    /**
     * CHARACTER_ZERO through UPPERCASE_Z are the inclusive ranges formatConversion tests to sort
     * each product id character into digit, lowercase or uppercase.
     */
    public static final char CHARACTER_ZERO = '0';

    public static final char CHARACTER_NINE = '9';

    public static final char LOWERCASE_A = 'a';

    public static final char LOWERCASE_Z = 'z';

    public static final char UPPERCASE_A = 'A';

    public static final char UPPERCASE_Z = 'Z';

    /**
     * Compared with the result of the database insert or update; a file whose store returns this
     * value is left out of the name-to-key map.
     */
    public static final int ERROR_CODE = -1;

    /**
     * Seed for the per-file key counter in getDownloadFileResult, which turns it into 3334, 10003,
     * 30010 and so on for the first, second and third file.
     */
    public static final int DIFFERENCE = 1111;

    public static final String HOTA_FILE_NAME = "image2_all_ota1.bin";

    public static final String HOTA_FILE_ASC = "filelist.json.asc";

    public static final String UPDATE = "update";

    public static final String FILE_LIST_JSON = "filelist.json";

    public static final String HTTPS = "https";

    public static final String HTTP = "http";

    public static final int B_FILE_UNIT = 1024; //定义B与KB之间的比例关系

    public static final String COLON = ":"; // 用于去除Sn的冒号':'

    public static final String ENCODE_TYPE = "utf-8"; // 字符串格式化utf-8

    public static final int DOWNLOAD_TIMEOUT = 10 * 1000; // 下载请求链接时间 设置10s

    /**
     * Public exponent of the verification key, parsed as hexadecimal with RADIX in
     * createPublicKey.
     */
    public static final String RSA_E_C = "10001";

    /**
     * MGF_NAME and MD_NAME fill the PSSParameterSpec in verifySign, so mask generation and message
     * digest both use SHA-384, matching SHA_RSA_PSS.
     */
    public static final String MGF_NAME = "MGF1";

    public static final String MD_NAME = "SHA-384";

    public static final String SHA_RSA_PSS = "SHA384withRSA/PSS";

    public static final int SALT_LEN = 384;

    /**
     * Base used to parse both RSA_N_C2 and RSA_E_C into BigInteger values.
     */
    public static final int RADIX = 16;

    /**
     * Monitor for the inner check in getInstance, so at most one instance is created even when
     * threads race past the first null test.
     */
    public static final Object LOCK = new Object();

    /**
     * Modulus of the public key that filelist.json.asc must verify against, held as hexadecimal
     * text and parsed with RADIX.
     */
    public static final String RSA_N_C2
            = "D27A29661237E26E1FE6BB5D81A6A84A0A4924C3993F27D843F4DFC9D1024ADF"
            + "4B39D9657AAFC5995F45680B9734906822EC8BD6D55246ABE1974"
            + "EB9C3B484B97095BA05BC8CC4EBD9D903788E0003DCBDD5F721F8355FACDEE759A4E3"
            + "E7970BCDC40140F0E869945D5D77FF38779AA88423857396BCCB3FFDAA70AB2D2354F5"
            + "DC7C34DD57D851BAEDBC0995B3194D6BE5D418D2B6A02F9CC88E78A1185D9C5C972FD"
            + "DE4CC6E079C800556C1905F90A12AFE50E70B741B3F4FE15D8B40B2311061576430843"
            + "AC7C98086D357607E5CB84395F8187B427579FF57404BA5DF995A3EF195351DED61922"
            + "106D4E0C080E4C308F6F8B05A84238884DB8EBE352B02FF527E26AE3BF544E9204D480"
            + "A455C044AD28BF0920B28305EE77F89D0DBF7E5E1536D65BC7DAFCB0327AED2E38B45F"
            + "74D3F1E1096D5C32253E21B3DFDC33208B6F464E9E868702051E9DD4AE0FF0C113F47A"
            + "E62428415D3205E1FB64BE1EA97C21E1938AE3CB72DE59497B55093B016CBCB3CEAEC8"
            + "2198932EF163C14BD8717BB";

    /**
     * Kept from the first getInstance call only; its files directory is the download root for
     * every file of the chain.
     */
    public Context mContext;

    /**
     * Directory URL from downloadHotaFileList; file names are appended with plain concatenation,
     * so it must already end where a file name can follow.
     */
    public String mBaseUrl;

    /**
     * JavaScript function name that every later step of the download chain reports to, read when
     * each download finishes.
     */
    public String mCallback;

    /**
     * Name the verified image is renamed to; isWithinDirectory must accept it before the rename
     * happens.
     */
    public String mFileName;

    public String mHashType;

    /**
     * Expected image digest from filelist.json, stored in lower case; an empty value makes the
     * later hash check fail.
     */
    public String mHashValue;

    /**
     * Read from internal storage under "last_id"; part of each database row's identity and the
     * seed text of each stored file's key.
     */
    public String mUserId;

    public BleDataManager mBleDataManager;

    /**
     * Set only by checkBleHota and used as a column of every row storageValueInDb writes, so a
     * check must come before files are stored.
     */
    public String mProductId;

    /**
     * Latest WebView handed in; updateCheckInfo always targets this one, so a newer call also
     * receives results of work started earlier.
     */
    public WebView mWebView;

    /**
     * 构造函数
     */
    public BleBluetoothHotaManager(Context context) {
        mContext = context;
        // The user id is read once here and re-read in getDownloadFileResult before storing, so
        // rows follow whichever account is current at store time.
        mUserId = DataBaseApi.getInternalStorage("last_id");
        mBleDataManager = new BleDataManager();
    }

    /**
     * 获取本实例
     *
     * @param context context
     * @return BleBluetoothHotaManager
     */
    public static BleBluetoothHotaManager getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed on later calls are ignored once
        // the instance exists.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new BleBluetoothHotaManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 查询新版本信息，结果通过callback回调给js
     * webView 用于回调，必须加入的参数，否则js无法获取native返回的结果
     *
     * @param deviceId 设备ID
     * @param curVersion 子设备当前的版本
     * @param callback js callback
     * @param webView 用于回调
     */
    public void checkBleHota(String deviceId, String curVersion, String callback, WebView webView) {
        // Each of the four guards returns before anything is sent to JavaScript, so a missing
        // argument produces a log line but no callback.
        if (TextUtils.isEmpty(deviceId)) {
            Logger2.warn(true, TAG, new Object[] {"checkBleHota deviceId isEmpty"});
            return;
        }
        if (TextUtils.isEmpty(curVersion)) {
            Logger2.warn(true, TAG, new Object[] {"checkBleHota versionNum isEmpty"});
            return;
        }
        if (TextUtils.isEmpty(callback)) {
            Logger2.warn(true, TAG, new Object[] {"checkBleHota callback isEmpty"});
            return;
        }
        if (webView == null) {
            Logger2.warn(true, TAG, new Object[] {"checkBleHota webView is null"});
            return;
        }
        // Stored before the asynchronous request so that updateCheckInfo, run from the response
        // callback, has a page to call into.
        mWebView = webView;
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            Logger2.warn(true, TAG, new Object[] {"checkBleHota deviceInfoTable is null"});
            return;
        }
        // The device record holds its details as JSON text; product id and serial come from the
        // nested device info entity.
        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtils.parseObject(
            deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
        DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
        mProductId = deviceInfo.getProductId();
        String sn = deviceInfo.getSn();
        Logger2.info(true, TAG,
            new Object[] {"checkBleHota productId = ", mProductId,
                " sn = ", CommonLibUtil.processString(sn)});
        // Builds the body, for example productId "Ab3", serial "AA:BB" and version "1.0" become
        // rules with device name "1a0b03", device id "AABB" and firmware "1.0".
        String jsonString = getRequestParameter(mProductId, sn, curVersion);
        Logger2.info(true, TAG,
            new Object[] {"checkBleHota jsonString = ", LogMasker.maskSensitive(jsonString)});
        HttpRequestManager.getInstance().checkHotaVersion(jsonString, new RequestCallback3() {
            @Override
            public void onRequestSuccess(final int statusCode, final Object response) {
                Logger2.info(true, TAG,
                    new Object[] {"checkBleHota onRequestSuccess statusCode = ", statusCode});
                // Only an HTTP 200 with a String body is evaluated; any other successful response
                // ends without calling JavaScript at all.
                if (statusCode == 200 && response instanceof String) {
                    String checkResult = getCheckResult((String) response, mProductId);
                    updateCheckInfo(checkResult, callback);
                }
            }

            @Override
            public void onRequestFailure(final int statusCode, final Object response) {
                Logger2.info(true, TAG,
                    new Object[] {"checkBleHota onRequestFailure statusCode = ", statusCode});
                // A failed request reports an empty result, so the page learns the check ended
                // without an update.
                updateCheckInfo(EMPTY_STRING, callback);
            }
        });
    }

    /**
     * Turns the server answer into the JSON the page receives: the status must be "0", only the
     * first component is used, and its version must also be listed in the white list for this
     * product. For example a component with version "1.2" and a white-list entry {DeviceId:
     * productId, FirmwareVersion: "1.2", Des: "fixes"} yield version "1.2", the https url and
     * description "fixes". Parse failures and bad status give an empty string, while a missing
     * white-list match gives an empty JSON object.
     */
    private String getCheckResult(String hotaCheckJson, String productId) {
        Logger2.info(true, TAG,
            new Object[] {"getCheckResult jsonStr = ",
                CommonLibUtil.processString(hotaCheckJson)});

        HotaCheckResult hotaCheckResult = JsonUtils.parseObject(hotaCheckJson, HotaCheckResult.class);
        if (hotaCheckResult == null) {
            Logger2.warn(true, TAG, new Object[] {"getCheckResult hotaCheckResult is null"});
            return EMPTY_STRING;
        }
        if (!TextUtils.equals(STRING_ZERO, hotaCheckResult.getStatus())) {
            Logger2.warn(true, TAG,
                new Object[] {"getCheckResult hotaCheckResult check new version "
                        + "error status is ", hotaCheckResult.getStatus()});
            return EMPTY_STRING;
        }
        List<HotaCheckResult.Components> components = hotaCheckResult.getComponents();
        if (components == null || components.size() == 0) {
            Logger2.warn(true, TAG,
                new Object[] {"getCheckResult components is null or components.size() is 0"});
            return EMPTY_STRING;
        }
        HotaCheckResult.Components component = components.get(0);
        String curNewVersion = component.getVersion();
        // The URL is normalised to https here, before the white list is consulted, so the page
        // never receives the server's plain http form.
        String url = getReplaceUrl(component.getUrl());
        // The white list is a JSON array kept in internal storage; without it, or when it cannot
        // be parsed, no update is offered.
        String jsonString = DataBaseApi.getInternalStorage("white_list");
        Logger2.info(true, TAG,
            new Object[] {"getCheckResult jsonString : ", LogMasker.maskSensitive(jsonString)});
        List<JSONObject> jsonDataList = JsonUtils.parseArray(jsonString, JSONObject.class);
        if (jsonDataList == null) {
            Logger2.warn(true, TAG, new Object[] {"getCheckResult jsonDataList is null"});
            return EMPTY_STRING;
        }
        JSONObject result = new JSONObject();
        for (JSONObject jsonObject : jsonDataList) {
            if (jsonObject == null) {
                Logger2.warn(true, TAG, new Object[] {"getCheckResult jsonObject is null"});
                continue;
            }
            // Both product id and the server's version must match the same entry; the first
            // matching entry wins because of the break.
            if (TextUtils.equals(productId, jsonObject.getString(DEVICE_ID))
                && TextUtils.equals(curNewVersion, jsonObject.getString(FIRMWARE_VERSION))) {
                result.put(VERSION, jsonObject.getString(FIRMWARE_VERSION));
                result.put(URL, url);
                result.put(DESCRIPTION, jsonObject.getString(DES));
                break;
            }
        }
        String stringResult = result.toString();
        Logger2.info(true, TAG,
            new Object[] {"getCheckResult result : ", LogMasker.maskSensitive(stringResult)});
        return stringResult;
    }

    private String getReplaceUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger2.warn(true, TAG, new Object[] {"getReplaceUrl originalUrl isEmpty"});
            return EMPTY_STRING;
        }
        Logger2.info(true, TAG,
            new Object[] {"getReplaceUrl originalUrl = ",
                CommonLibUtil.processString(url)});
        String resultUrl = url.startsWith(HTTPS) ? url : url.replaceFirst(HTTP, HTTPS);
        Logger2.info(true, TAG,
            new Object[] {"getReplaceUrl resultUrl = ", LogMasker.maskSensitive(resultUrl)});
        return resultUrl;
    }

    /**
     * Wraps the version check entity's JSON under the "rules" key; device name and sub-device name
     * both carry the encoded product id, and the device type is always "0".
     */
    private String getRequestParameter(String productId, String sn, String curNewVersion) {
        String deviceName = formatConversion(productId);
        String replaceSn = getReplaceSn(sn);
        HotaVersionCheckEntity versionCheckEntity = new HotaVersionCheckEntity();
        versionCheckEntity.setDeviceName(deviceName);
        versionCheckEntity.setSubDeviceName(deviceName);
        versionCheckEntity.setDeviceType(DEVICE_TYPE);
        versionCheckEntity.setDeviceId(replaceSn);
        versionCheckEntity.setFirmware(curNewVersion);
        JSONObject rules = versionCheckEntity.toJson();
        JSONObject object = new JSONObject();
        try {
            object.put(RULES_KEY, rules);
        } catch (JSONException e) {
            Logger2.error(true, TAG, new Object[] {"checkBleHota JSONException"});
        }
        return object.toString();
    }

    /**
     * Removes every colon from the serial, so "AA:BB:CC" becomes "AABBCC"; an empty serial yields
     * an empty string.
     */
    private String getReplaceSn(String sn) {
        if (TextUtils.isEmpty(sn)) {
            Logger2.warn(true, TAG, new Object[] {"getReplaceSn originalSn isEmpty"});
            return EMPTY_STRING;
        }
        Logger2.info(true, TAG,
            new Object[] {"getReplaceSn originalSn = ",
                CommonLibUtil.processString(sn)});
        String resultSn = sn.replace(COLON, EMPTY_STRING);
        Logger2.info(true, TAG,
            new Object[] {"getReplaceSn resultSn = ", LogMasker.maskSensitive(resultSn)});
        return resultSn;
    }

    /**
     * 英文字母大写转化为 1+（英文小写字母），英文字母小写转化为0+（小写字母），数字转化为0+数字。
     *
     * @param tempPlugins 设备的productId
     */
    private String formatConversion(String tempPlugins) {
        // An empty product id encodes to an empty device name rather than failing.
        if (TextUtils.isEmpty(tempPlugins)) {
            return EMPTY_STRING;
        }
        char[] s = tempPlugins.toCharArray();
        StringBuilder builder = new StringBuilder(10);
        for (char ch : s) {
            if (ch >= LOWERCASE_A && ch <= LOWERCASE_Z) {
                // append(int) writes the decimal digit, so lowercase 'b' becomes "0b"; digit '3'
                // becomes "03" below and uppercase 'A' becomes "1a".
                builder.append(0);
                builder.append(ch);
            } else if (ch >= UPPERCASE_A && ch <= UPPERCASE_Z) {
                String tempvalue = String.valueOf(ch);
                String lowValue = tempvalue.toLowerCase(LanguageUtil.getLocale());
                builder.append(1);
                builder.append(lowValue);
            } else if (ch >= CHARACTER_ZERO && ch <= CHARACTER_NINE) {
                builder.append(0);
                builder.append(ch);
            } else {
                // Characters outside the three ranges are dropped from the result, so "A-1"
                // encodes to "1a01".
                Logger2.warn(true, TAG, new Object[] {"formatConversion abnormal branch"});
            }
        }
        String tempId = builder.toString();
        Logger2.info(true, TAG, new Object[] {"formatConversion tempId = ", tempId});
        return tempId;
    }

    /**
     * js调用，做下载动作的入口
     *
     * @param url url
     * @param fileName fileName
     * @param callback callback
     * @param webView webView
     */
    public void downloadHotaFileList(String url, String fileName, String callback,
                                     WebView webView) {
        // JavaScript entry for the update download; it only starts the filelist.json step, and
        // later steps are chained from MyDownloadListener.done.
        Logger2.info(true, TAG, new Object[] {"downloadHotaFileList start"});
        // As in checkBleHota, a missing argument returns silently and the page is not called back.
        if (TextUtils.isEmpty(url)) {
            Logger2.warn(true, TAG, new Object[] {"downloadHotaFileList url isEmpty"});
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            Logger2.warn(true, TAG, new Object[] {"downloadHotaFileList fileName isEmpty"});
            return;
        }
        if (TextUtils.isEmpty(callback)) {
            Logger2.warn(true, TAG, new Object[] {"downloadHotaFileList callback isEmpty"});
            return;
        }
        if (webView == null) {
            Logger2.warn(true, TAG, new Object[] {"downloadHotaFileList webView is null"});
            return;
        }
        mWebView = webView;
        Logger2.info(true, TAG,
            new Object[] {"downloadHotaFileList url = ",
                CommonLibUtil.processString(url), " fileName = ",
                LogMasker.maskSensitive(fileName), " callback = ", callback});

        // Only https base URLs start the chain; anything else is reported to the page as an empty
        // result straight away.
        if (!url.startsWith(HTTPS)) {
            updateCheckInfo(EMPTY_STRING, callback);
            Logger2.warn(true, TAG, new Object[] {"downloadHotaFileList invalid url..."});
            return;
        }

        try {
            // These three fields must be set before the first download starts, because the
            // listener and later steps read them instead of parameters.
            mBaseUrl = url;
            mFileName = fileName;
            mCallback = callback;
            String temp = url + FILE_LIST_JSON;
            Logger2.info(true, TAG,
                new Object[] {"downloadHotaFileList tempUrl = ", LogMasker.maskSensitive(temp)});
            // Files land in the app's internal files directory; if its canonical path cannot be
            // resolved, only an error is logged and JavaScript is not called.
            DownloadConfig config = new DownloadConfig(mContext.getFilesDir().getCanonicalPath(),
                DOWNLOAD_TIMEOUT, new DefaultDownloadOptions());
            ApkFileHelper downloadClient = ApkFileHelper.create(config);
            // The listener remembers which file this download is for; downloadFileDone uses that
            // name to choose the next step.
            DownloadStateListener downloadListener = new MyDownloadListener(downloadClient,
                FILE_LIST_JSON);
            downloadClient.download(temp, FILE_LIST_JSON, false, downloadListener);
        } catch (IOException e) {
            Logger2.error(true, TAG, new Object[] {"download path getCanonicalPath error"});
        }
    }

    /**
     * Sends the result text to the named JavaScript function through the current mWebView; each
     * failure path of the chain passes an empty string here.
     */
    private void updateCheckInfo(String result, String callback) {
        Logger2.info(true, TAG, new Object[] {"updateCheckInfo start"});
        BaseJsCommonDataEntity<String> jsCommonDataEntity = new BaseJsCommonDataEntity<>(mWebView);
        jsCommonDataEntity.setNativeInfo(result);
        jsCommonDataEntity.setJsCallbackFuncName(callback);
        jsCommonDataEntity.loadJsFunc(jsCommonDataEntity.getJsFuncDataUrl());
        Logger2.info(true, TAG, new Object[] {"updateCheckInfo end"});
    }

    /**
     * js 调用，下载完后需要调用的
     *
     * @param filePath filePath
     * @return String
     */
    public String getDownloadFile(String filePath) {
        // Lets the page collect stored files after the fact: each file in the given directory is
        // stored again and a name-to-key JSON map is returned.
        if (TextUtils.isEmpty(filePath)) {
            Logger2.warn(true, TAG, new Object[] {"filePath is null"});
            return EMPTY_STRING;
        }
        return getDownloadFileResult(filePath);
    }

    /**
     * Stores each file of the directory as a hex string in the database and returns a JSON map
     * from file name to its storage key. listFiles returns null when the path is not a readable
     * directory, which gives an empty result. A file's key is the SHA-256 of user id plus counter,
     * so with user "u1" the first file gets the hash of "u13334" and the second that of "u110003".
     * Keys therefore depend on each file's position in the listing.
     */
    private String getDownloadFileResult(String updatePath) {
        File[] files = new File(updatePath).listFiles();
        if (files == null) {
            Logger2.warn(true, TAG, new Object[] {"getDownloadFileResult files is null"});
            return EMPTY_STRING;
        }
        mUserId = DataBaseApi.getInternalStorage("last_id");
        JSONObject result = new JSONObject();
        int difference = DIFFERENCE;
        for (File file : files) {
            if (file != null) {
                String name = file.getName();
                String path = updatePath + File.separator + name;
                Logger2.info(true, TAG,
                    new Object[] {"getDownloadFileResult fileName= ",
                        CommonLibUtil.processString(name),
                        " newPath= ", LogMasker.maskSensitive(path)});
                // 每个文件的存储key由用户ID与逐个递推的差值生成
                difference = difference * 3 + 1;
                Logger2.info(true, TAG,
                    new Object[] {"getDownloadFileResult difference = ", difference});
                byte[] resultByte = toByteArray(path);
                // The whole file is held in memory twice, as bytes and as hex text of double that
                // length.
                String data = LogMasker.toUpperHex(resultByte);
                String temp = mUserId + difference;
                String key = LogMasker.sha256OfHexString(temp);
                long returnResult = storageValueInDb(data, key);
                Logger2.info(true, TAG,
                    new Object[] {"getDownloadFileResult storageValueInDb = ", returnResult});
                // Only files whose insert or update did not return ERROR_CODE appear in the
                // returned map.
                if (returnResult != ERROR_CODE) {
                    result.put(name, key);
                }
            }
        }
        String strings = result.toString();
        Logger2.info(true, TAG,
            new Object[] {"getDownloadFileResult result ",
                CommonLibUtil.processString(strings)});
        return strings;
    }

    /**
     * Inserts or updates the row identified by user id, product id and key, so storing the same
     * file position again replaces its value. The size written is the hex string's length, twice
     * the file's byte count. The insert or update result is returned unchanged for the caller's
     * ERROR_CODE check.
     */
    private long storageValueInDb(@NonNull String value, String key) {
        Logger2.info(true, TAG,
            new Object[] {"storageValueInDb key = ", CommonLibUtil.processString(key)});
        long size = value.length();
        Logger2.info(true, TAG,
            new Object[] {"storageValueInDb start mUserId = ",
                LogMasker.maskSensitive(mUserId),
                " mProductId = ", mProductId,
                " value= ", LogMasker.maskSensitive(value)});
        BleDataTable bleDataTable = mBleDataManager.get(mUserId, mProductId, key);
        long result;
        if (bleDataTable == null) {
            BleDataTable newTable = new BleDataTable();
            newTable.setHwUserId(mUserId);
            newTable.setProductId(mProductId);
            newTable.setKey(key);
            newTable.setSize(size);
            newTable.setValue(value);
            result = mBleDataManager.insert(newTable);
        } else {
            bleDataTable.setSize(size);
            bleDataTable.setValue(value);
            result = mBleDataManager.update(bleDataTable);
        }
        Logger2.info(true, TAG,
            new Object[] {"storageValueInDb end mProductId=", mProductId,
                " mUserId =", LogMasker.maskSensitive(mUserId), " ,key=", LogMasker.maskSensitive(key),
                " ,size=", size});
        return result;
    }

    /**
     * 文件转byte数组
     *
     * @param fileName fileName
     * @return byte[]
     */
    private byte[] toByteArray(String fileName) {
        // Reads the whole file in 8192-byte chunks; a missing file or a read error leaves result
        // null instead of throwing.
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileInputStream fileInputStream = null;
        byte[] result = null;
        try {
            File file = new File(fileName);
            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[B_FILE_UNIT * STREAM_SIZE];
            int n;
            // read returns -1 at end of file, which ends the loop; a zero-length file yields an
            // empty array rather than null.
            while ((n = fileInputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            result = byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            Logger2.error(true, TAG, new Object[] {"toByteArray() FileNotFoundException"});
        } catch (IOException e) {
            Logger2.error(true, TAG, new Object[] {"toByteArray() IOException"});
        } finally {
            // The nested finally closes the file stream even if closing the output stream throws;
            // the else branch covers a failure before the output stream was created.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    Logger2.error(true, TAG,
                        new Object[] {"toByteArray() IOException in finally "
                                + "byteArrayOutputStream close"});
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            Logger2.error(true, TAG,
                                new Object[] {"toByteArray() IOException in finally "
                                        + "fileInputStream close"});
                        }
                    }
                }
            } else {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        Logger2.error(true, TAG,
                            new Object[] {"toByteArray() IOException in finally "
                                    + "fileInputStream close"});
                    }
                }
            }
        }
        return result;
    }

    /**
     * Routes a finished download to its step by file name: filelist.json leads to the signature
     * download, filelist.json.asc to verification and the image download, and the image to the
     * final result. Any other name does nothing.
     */
    private void downloadFileDone(ApkFileHelper downloadClient, DownloadData data,
                                  String fileName, String callback) {
        Logger2.warn(true, TAG,
            new Object[] {"downloadFileDone start fileName = ",
                CommonLibUtil.processString(fileName)});
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        // filelist.json done return
        if (fileName.equals(FILE_LIST_JSON)) {
            processJsonFileDownloadResult(data, fileName, callback);
        }

        // filelist.json.asc done return
        if (fileName.equals(HOTA_FILE_ASC)) {
            processingJsonAscDownloadResult(data, fileName, callback);
        }

        // image2_all_ota1.bin done return
        if (fileName.equals(HOTA_FILE_NAME)) {
            String result = processingHotaFileDownloadResult(data, fileName);
            // The image step is the only one whose result, a name-to-key map or an empty string,
            // is reported directly from here.
            updateCheckInfo(result, callback);
        }
    }

    /**
     * Final step: the image must be non-empty and match mHashValue, and only then is it renamed to
     * mFileName inside the download directory. The renamed file is unzipped into its "update"
     * subdirectory, and the unpacked files are stored through getDownloadFileResult. Any failed
     * step returns an empty string.
     */
    private String processingHotaFileDownloadResult(DownloadData data, String fileName) {
        Logger2.info(true, TAG,
            new Object[] {"processingHotaFileDownloadResult image2_all_ota1.bin "
                    + "fileName = ",
                CommonLibUtil.processString(fileName)});
        File filePath = new File(data.path, fileName);
        Logger2.info(true, TAG,
            new Object[] {"processingHotaFileDownloadResult file.length() = ",
                filePath.length(), " mHashValue = ", LogMasker.maskSensitive(mHashValue)});
        if (filePath.length() == 0) {
            return EMPTY_STRING;
        }
        boolean isSuccess = false;
        // With no expected hash, isSuccess stays false and the image is rejected.
        if (!TextUtils.isEmpty(mHashValue)) {
            isSuccess = mHashValue.equals(FileSha256Util.getFileSha256(filePath.getPath()));
        }
        Logger2.info(true, TAG,
            new Object[] {"processingHotaFileDownloadResult FileSHA256.validateFileSHA256 "
                    + "isSuccess = ",
                isSuccess});
        if (!isSuccess) {
            return EMPTY_STRING;
        }
        // mFileName comes from JavaScript, so a name such as "../x" resolves outside data.path and
        // is refused before the rename.
        File fileNew = new File(data.path, mFileName);
        if (!isWithinDirectory(data.path, fileNew)) {
            Logger2.warn(true, TAG,
                new Object[] {"processingHotaFileDownloadResult invalid fileName"});
            return EMPTY_STRING;
        }
        boolean isRenameSuccess = filePath.renameTo(fileNew);
        Logger2.info(true, TAG,
            new Object[] {"processingHotaFileDownloadResult isRenameSuccess = ",
                isRenameSuccess,
                " newFile.length() = ", fileNew.length()});
        if (!isRenameSuccess) {
            return EMPTY_STRING;
        }
        String newFile = data.path + File.separator + mFileName;
        // Unpacks into data.path/update, the directory whose files getDownloadFileResult then
        // stores and maps.
        final String unzipLogFile = new StringBuilder(data.path).append(File.separator)
                .append(UPDATE).toString();
        boolean isUnzipSuccess = CommonLibUtil.unzipFile(newFile, unzipLogFile);
        Logger2.info(true, TAG,
            new Object[] {"processingHotaFileDownloadResult isUnzipSuccess = ", isUnzipSuccess});
        if (!isUnzipSuccess) {
            return EMPTY_STRING;
        }
        String result = getDownloadFileResult(unzipLogFile);
        Logger2.info(true, TAG,
            new Object[] {"processingHotaFileDownloadResult result = ",
                LogMasker.maskSensitive(result)});
        return result;
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved first. With base
     * "/d/files", "/d/files/a.bin" passes, while "/d/files/../a.bin" becomes "/d/a.bin" and fails.
     * Adding the separator keeps "/d/files2/a.bin" out, and the base directory itself also fails.
     * A path that cannot be resolved counts as outside.
     */
    private boolean isWithinDirectory(String baseDir, File file) {
        try {
            String basePath = new File(baseDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            Logger2.error(true, TAG, new Object[] {"isWithinDirectory getCanonicalPath error"});
            return false;
        }
    }

    /**
     * 校验
     */
    private void processingJsonAscDownloadResult(DownloadData data, String fileName, String callback) {
        // Verifies the signature over the raw bytes of filelist.json; only a valid signature
        // starts the image download, so the hash read earlier from that JSON is only relied on
        // once it is signed.
        Logger2.info(true, TAG,
            new Object[] {"processingJsonAscDownloadResult filelist.json.asc fileName = ",
                CommonLibUtil.processString(fileName)});
        File fileJson = new File(data.path, FILE_LIST_JSON);
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult fileJson.length() = ",
                fileJson.length()});
        // An empty or missing filelist.json or signature file ends the chain with an empty result,
        // without building a key.
        if (fileJson.length() == 0) {
            updateCheckInfo(EMPTY_STRING, callback);
            return;
        }
        byte[] fileJsonData = ConfigFileReader.readFileToBytes(fileJson);
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult fileJsonData.length = ",
                fileJsonData.length});
        File file = new File(data.path, fileName);
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult file.length() = ", file.length()});
        if (file.length() == 0) {
            updateCheckInfo(EMPTY_STRING, callback);
            return;
        }
        byte[] fileJsonAsc = ConfigFileReader.readFileToBytes(file);
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult fileJsonAsc.length = ",
                fileJsonAsc.length});
        Logger2.info(true, TAG,
            new Object[] {"processingJsonAscDownloadResult fileJsonData = ",
                LogMasker.maskSensitive(ConfigFileReader.readFileToString(fileJson)),
                " fileJsonAsc = ", LogMasker.maskSensitive(LogMasker.toUpperHex(fileJsonAsc))});

        // 校验
        PublicKey publicKey = createPublicKey();
        if (publicKey == null) {
            updateCheckInfo(EMPTY_STRING, callback);
            return;
        }
        // The .asc file is passed as raw signature bytes, not decoded first, so it must contain
        // the binary signature.
        boolean isSuccess = verifySign(fileJsonData, fileJsonAsc, publicKey);
        Logger2.info(true, TAG,
            new Object[] {"processingJsonAscDownloadResult isSuccess = ", isSuccess});
        if (isSuccess) {
            downloadHotaFile();
        } else {
            updateCheckInfo(EMPTY_STRING, callback);
        }
    }

    /**
     * Downloads the image from the same base URL into the same directory, tagged so that its
     * completion reaches processingHotaFileDownloadResult.
     */
    private void downloadHotaFile() {
        Logger2.info(true, TAG, new Object[] {"downloadHotaFile start"});
        try {
            String temp = mBaseUrl + HOTA_FILE_NAME;
            Logger2.info(true, TAG,
                new Object[] {"downloadHotaFile tempUrl = ", CommonLibUtil.processString(temp)});
            DownloadConfig config = new DownloadConfig(
                mContext.getFilesDir().getCanonicalPath(),
                DOWNLOAD_TIMEOUT, new DefaultDownloadOptions());
            ApkFileHelper downloadClient = ApkFileHelper.create(config);
            DownloadStateListener downloadListener = new MyDownloadListener(downloadClient,
                HOTA_FILE_NAME);
            downloadClient.download(temp, HOTA_FILE_NAME, false, downloadListener);
        } catch (IOException e) {
            Logger2.error(true, TAG, new Object[] {"download path getCanonicalPath error"});
        }
    }

    /**
     * Downloads filelist.json.asc next to filelist.json so that processingJsonAscDownloadResult
     * can read both files from data.path.
     */
    private void downloadHotaFileAsc() {
        Logger2.info(true, TAG, new Object[] {"downloadHotaFileAsc start"});
        try {
            String temp = mBaseUrl + HOTA_FILE_ASC;
            Logger2.info(true, TAG,
                new Object[] {"downloadHotaFileAsc tempUrl = ", CommonLibUtil.processString(temp)});
            DownloadConfig config = new DownloadConfig(
                mContext.getFilesDir().getCanonicalPath(),
                DOWNLOAD_TIMEOUT, new DefaultDownloadOptions());
            ApkFileHelper downloadClient = ApkFileHelper.create(config);
            DownloadStateListener downloadListener = new MyDownloadListener(downloadClient,
                HOTA_FILE_ASC);
            downloadClient.download(temp, HOTA_FILE_ASC, false, downloadListener);
        } catch (IOException e) {
            Logger2.error(true, TAG, new Object[] {"download path getCanonicalPath error"});
        }
    }

    /**
     * 获取公钥
     *
     * @return 公钥
     */
    public PublicKey getPublicKey() {
        // Public access to the same key used for filelist.json.asc, for callers that verify with
        // getVerifySignResult.
        return createPublicKey();
    }

    /**
     * Builds the RSA key from hexadecimal modulus and exponent; returns null if the platform lacks
     * RSA or rejects the key spec, which the caller treats as a verification failure.
     */
    private PublicKey createPublicKey() {
        PublicKey publicKey = null;
        try {
            BigInteger bigInteger = new BigInteger(RSA_N_C2, RADIX);
            BigInteger eBigInteger = new BigInteger(RSA_E_C, RADIX);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(bigInteger, eBigInteger);
            KeyFactory rsaFactory = KeyFactory.getInstance(RSA);
            return rsaFactory.generatePublic(rsaPublicKeySpec);
        } catch (NoSuchAlgorithmException e) {
            Logger2.error(true, TAG, new Object[] {"createPublicKey NoSuchAlgorithmException"});
        } catch (InvalidKeySpecException e) {
            Logger2.error(true, TAG, new Object[] {"createPublicKey InvalidKeySpecException"});
        }
        return publicKey;
    }

    /**
     * RSA-PSS with SHA-384 for both digest and MGF1, a 48-byte salt matching the SHA-384 digest
     * length, and trailer field 1. Any exception from setup or verification leaves the result
     * false, so errors read as a bad signature.
     */
    private boolean verifySign(byte[] unsignedBytes, final byte[] signatureBytes,
                               PublicKey publicKey) {
        boolean isSucceed = false;
        try {
            Signature signature = Signature.getInstance(SHA_RSA_PSS);
            PSSParameterSpec pssParameterSpec = new PSSParameterSpec(MD_NAME,
                MGF_NAME, MGF1ParameterSpec.SHA384, 48, 1);
            signature.setParameter(pssParameterSpec);
            signature.initVerify(publicKey);
            signature.update(unsignedBytes);
            isSucceed = signature.verify(signatureBytes);
            Logger2.info(true, TAG,
                new Object[] {"verifySign isVerifyResult = ", isSucceed});
        } catch (NoSuchAlgorithmException e) {
            Logger2.error(true, TAG, new Object[] {"verifySign NoSuchAlgorithmException"});
        } catch (InvalidAlgorithmParameterException e) {
            Logger2.error(true, TAG, new Object[] {"verifySign InvalidAlgorithmParameterException"});
        } catch (InvalidKeyException e) {
            Logger2.error(true, TAG, new Object[] {"verifySign InvalidKeyException"});
        } catch (SignatureException e) {
            Logger2.error(true, TAG, new Object[] {"verifySign SignatureException"});
        }
        Logger2.info(true, TAG, new Object[] {"verifySign end isVerifyResult = ", isSucceed});
        return isSucceed;
    }

    /**
     * 获取校验结果
     *
     * @param publicContent publicContent
     * @param signed signed
     * @param publicKey publicKey
     * @return 校验结果
     */
    public boolean getVerifySignResult(byte[] publicContent, byte[] signed, PublicKey publicKey) {
        // Rejects null or empty input up front, so callers get false instead of a verification
        // attempt on nothing.
        if (publicContent == null || publicContent.length == 0 || signed == null
                || signed.length == 0 || publicKey == null) {
            Logger2.warn(true, TAG,
                new Object[] {"unsigned, signed or publicContent is null "});
            return false;
        }
        return verifySign(publicContent, signed, publicKey);
    }

    /**
     * First step of the chain: reads filelist.json, takes the entry keyed by the image file name
     * and saves its "hash" and "value" fields. It then starts the signature download. For example
     * {"image2_all_ota1.bin": {"hash": "...", "value": "AB12"}} sets mHashValue to "ab12". A
     * missing, empty or unparseable file, or a missing entry, reports an empty result instead.
     */
    private void processJsonFileDownloadResult(DownloadData data, String fileName,
                                               String callback) {
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult filelist.json fileName = ",
                CommonLibUtil.processString(fileName)});
        File file = new File(data.path, fileName);
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult file.length() = ", file.length()});
        if (file.length() == 0) {
            updateCheckInfo(EMPTY_STRING, callback);
            return;
        }
        String hotaJson = ConfigFileReader.readFileToString(file);
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult hotaJson = ",
                LogMasker.maskSensitive(hotaJson)});
        JSONObject jsonObject = CloudConfigManager.INSTANCE.parseJsonObject(hotaJson);
        if (jsonObject == null) {
            Logger2.warn(true, TAG,
                new Object[] {"processJsonFileDownloadResult jsonObject is null"});
            updateCheckInfo(EMPTY_STRING, callback);
            return;
        }
        JSONObject object = jsonObject.getJSONObject(HOTA_FILE_NAME);
        if (object == null) {
            Logger2.warn(true, TAG,
                new Object[] {"processJsonFileDownloadResult object is null"});
            updateCheckInfo(EMPTY_STRING, callback);
            return;
        }
        mHashType = object.getString(FILE_LIST_JSON_HASH);
        mHashValue = object.getString(FILE_LIST_JSON_HASH_VALUE);
        // The expected digest is lowercased here so that the later equality check in
        // processingHotaFileDownloadResult does not depend on the case used in the JSON.
        mHashValue = mHashValue.toLowerCase(LanguageUtil.getLocale());
        Logger2.info(true, TAG,
            new Object[] {"processJsonFileDownloadResult mHashType = ",
                LogMasker.maskSensitive(mHashType),
                " mHashValue = ", LogMasker.maskSensitive(mHashValue)});
        downloadHotaFileAsc();
    }

    /**
     * One listener per download, remembering which file it is for; completion and error both
     * report through the outer class's current callback and WebView.
     */
    public class MyDownloadListener implements DownloadStateListener {
        public ApkFileHelper mDownloadClient;

        public String mFileName;

        public MyDownloadListener(ApkFileHelper downloadClient, String fileName) {
            mDownloadClient = downloadClient;
            mFileName = fileName;
        }

        @Override
        public void init(DownloadData data) {
            Logger2.info(true, TAG, new Object[] {"download file init"});
        }

        @Override
        public void start(DownloadData data) {
            Logger2.info(true, TAG, new Object[] {"download file start"});
        }

        /**
         * Progress is ignored; the page hears nothing until the chain finishes or fails.
         */
        @Override
        public void progress(DownloadData data, float downloadProgress, long downloadSize,
                             long totalSize) {
        }

        @Override
        public void pause(DownloadData data) {
            Logger2.info(true, TAG, new Object[] {"download file pause"});
        }

        public void restart(DownloadData data) {
            Logger2.info(true, TAG, new Object[] {"download file restart"});
        }

        public void stop(DownloadData data) {
            Logger2.info(true, TAG, new Object[] {"download file stop"});
        }

        @Override
        public void done(DownloadData data) {
            if (data == null) {
                Logger2.warn(true, TAG, new Object[] {"download done data is null"});
                return;
            }
            Logger2.info(true, TAG,
                new Object[] {"download done data = ", CommonLibUtil.processString(data.toString())});
            // mCallback is read when the download completes, not when the listener was made, so a
            // newer downloadHotaFileList call redirects this result.
            downloadFileDone(mDownloadClient, data, mFileName, mCallback);
        }

        @Override
        public void error(DownloadData data, String errorMsg) {
            // An error with no data or an empty message returns before cancelling or reporting, so
            // the page gets no callback in those cases.
            if (data == null) {
                Logger2.warn(true, TAG, new Object[] {"download error data is null"});
                return;
            }
            if (TextUtils.isEmpty(errorMsg)) {
                Logger2.warn(true, TAG, new Object[] {"download error message isEmpty"});
                return;
            }
            Logger2.error(true, TAG,
                new Object[] {"download error message : ", CommonLibUtil.processString(errorMsg)});
            Logger2.error(true, TAG,
                new Object[] {"download error data = ",
                    LogMasker.maskSensitive(data.toString())});
            // Cancels this file's download, then reports an empty result so the page knows the
            // chain stopped.
            mDownloadClient.cancelDownload(mFileName, mDownloadClient.config);
            updateCheckInfo(EMPTY_STRING, mCallback);
        }

        @Override
        public void repeat(DownloadData data) {
            Logger2.info(true, TAG, new Object[] {"download file repeat"});
        }
    }
}
