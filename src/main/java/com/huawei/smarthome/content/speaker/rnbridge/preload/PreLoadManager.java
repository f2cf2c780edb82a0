/*
 * Keeps one shared manager for React Native preloading: it holds the preloaded activity delegate
 * and column, queues scenes to start later, and updates the local JS bundle from a remote version
 * list. Scenes queued by the two add methods start oldest first when the event bus delivers
 * initCompleted or ReactNativeIsDestroyed to the registered listener. A destroy event while the
 * recreating flag is set rebuilds the delegate instead of starting scenes. The update runs as a
 * callback chain: download the official version list, falling back to the sandbox list; pick the
 * highest version whose app range matches; download that bundle to an update file; and swap it
 * into the index bundle only after the digest check passes.
 */
package com.huawei.smarthome.content.speaker.rnbridge.preload;

import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.EventBus;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.huawei.smarthome.content.speaker.network.ContentOperationCloud;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerCommonUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ReactNative预加载管理类
 */
public class PreLoadManager {
    /**
     * >X
     */
    public static final String PATTERN_MORE_THAN = "^[0-9]+-$";

    /**
     * <Y
     */
    public static final String PATTERN_LESS_THAN = "^-[0-9]+$";

    /**
     * 0<X<Y; eg:"1000-10000"
     */
    public static final String PATTERN_SECTION = "^[0-9]+-[0-9]+$";

    /**
     * eg: "1000"
     */
    public static final String PATTERN_SPECIFY = "^[0-9]+$";

    /**
     * short Sandbox Bundle Url
     */
    public static final String SANDBOX_BUNDLE_URL_SHORT = "/sandbox/cch5/AISpeaker/bundleSource";

    /**
     * short Official Bundle Url
     */
    public static final String OFFICIAL_BUNDLE_URL_SHORT = "/cch5/AISpeaker/bundleSource";

    /**
     * Bundle
     */
    public static final String BUNDLE = "/bundle/";

    /**
     * Sandbox Bundle Url
     */
    public static final String SANDBOX_BUNDLE_URL = SANDBOX_BUNDLE_URL_SHORT + BUNDLE;

    /**
     * Official Bundle Url
     */
    public static final String OFFICIAL_BUNDLE_URL = OFFICIAL_BUNDLE_URL_SHORT + BUNDLE;

    public static final String TAG = PreLoadManager.class.getSimpleName();

    public static final String EMPTY_STRING = "";

    public static final String AAR_VERSION_MATCH_KEY = "aarVersionMatch";

    public static final String BUNDLE_VERSION_CODE_KEY = "bundleVersionCode";

    public static final String SIGN_DIGEST_KEY = "signDigest";

    public static final String BUNDLE_DATA_KEY = "bundleData";

    public static final String COMMA_SEPERATOR = ",";

    public static final String DASH_SIGN = "-";

    /**
     * Monitor used by getInstance and getPreReactActivityDelegate around their second null check,
     * so that creating the singleton and rebuilding a missing delegate are serialized.
     */
    public static final Object LOCKED = new Object();

    /**
     * Built lazily by getInstance. Its constructor also registers the event listener, so the first
     * getInstance call is what starts listening for scene events.
     */
    public static PreLoadManager sPreLoadManager;

    public static final String OFFICIAL_DIRECTORY = "/official";

    public static final String SANDBOX_DIRECTORY = "/sandbox";

    /**
     * Temporary name for the freshly downloaded version list. It is renamed to the name below only
     * after a successful download, so a failed download leaves the previous list in place.
     */
    public static final String NEW_BUNDLE_VERSION_DATA = "newBundleVersionData.json";

    public static final String BUNDLE_VERSION_DATA_JSON = "bundleVersionData.json";

    public static final String JS_DIR = "/js/";

    /**
     * Downloads land in the update file first; handleDownloadResult renames it over this index
     * file only after the digest check passes.
     */
    public static final String BUNDLE_FILE = "index.android.bundle";

    public static final String UPDATE_FILE = "update.android.bundle";

    public static final String URL_SEPERATOR = "/";

    /**
     * Replaced by recreatePreDelegate and rebuilt by getPreReactActivityDelegate when null.
     * handleDownloadResult calls loadJsBundle on it after a first bundle install.
     */
    public PreReactActivityDelegate mPreReactActivityDelegate;

    public ReactNativeColumn mReactNativeColumn;

    /**
     * Starts true, so until a setter says otherwise the activity is reported as destroyed.
     */
    public boolean mIsReactNativeActivityDestroyed = true;

    public boolean mIsReactNativeActivityFinished = false;

    public boolean mIsReactNativeInitialed = false;

    /**
     * When true, the next ReactNativeIsDestroyed event rebuilds the delegate instead of starting
     * the after-destroy queue; the listener clears it before calling recreatePreDelegate.
     */
    public boolean mIsRecreating = false;

    /**
     * Scenes waiting for initCompleted, drained in insertion order by the listener and cleared by
     * clean and recreatePreDelegate.
     */
    public final ArrayList<SceneInfo> mPendingLoadSceneList = new ArrayList<>(2);

    /**
     * Scenes waiting for ReactNativeIsDestroyed, drained the same way unless that event triggers a
     * rebuild.
     */
    public final ArrayList<SceneInfo> mPendingLoadSceneAfterDestroyList = new ArrayList<>(2);

    public final EventBus.EventListener2 mInitCompletedCallback = event -> {
        Log.info(TAG, "receiver callback message");
        if (event == null) {
            Log.warn(TAG, "event is null");
            return;
        }

        ArrayList<SceneInfo> pendingStartSceneList;
        // The event name picks which queue to drain; any other name picks none and the listener
        // returns after logging.
        switch (event.name) {
            case "initCompleted":
                Log.info(TAG, "receiver init completed message");
                pendingStartSceneList = mPendingLoadSceneList;
                break;
            case "ReactNativeIsDestroyed":
                Log.info(TAG, "receiver react native destroyed: " + mIsRecreating);
                // The flag is reset before the call because recreatePreDelegate returns at once
                // while it is still set; the rebuild then clears the queued scenes instead of
                // starting them.
                if (mIsRecreating) {
                    mIsRecreating = false;
                    recreatePreDelegate();
                    return;
                }
                pendingStartSceneList = mPendingLoadSceneAfterDestroyList;
                break;
            default:
                Log.info(TAG, "ignore message");
                pendingStartSceneList = null;
                break;
        }
        if (pendingStartSceneList == null) {
            Log.warn(TAG, "pending list is null");
            return;
        }
        if (pendingStartSceneList.isEmpty()) {
            Log.warn(TAG, "pending list is empty");
            return;
        }
        // Removes from the head until the list is empty, so scenes start in the order they were
        // queued; a null entry is skipped rather than started.
        while (!pendingStartSceneList.isEmpty()) {
            SceneInfo scene = pendingStartSceneList.remove(0);
            if (scene == null) {
                Log.warn(TAG, "first scene is null");
                continue;
            }
            String sceneName = scene.getSceneName();
            Log.info(TAG, "start pending scene: ", sceneName);
            // Each scene is launched on whatever activity getMatchedActivity returns at this
            // moment, not one captured when the scene was queued.
            ReactNativeActivityUtil.startReactScene(CommonLibUtil.getMatchedActivity(), sceneName, scene.getSceneParam());
        }
    };

    public PreLoadManager() {
        Log.info(TAG, "PreLoadManager");
        // Delegate and column are built from the activity matched at construction time, before the
        // listener is registered.
        mPreReactActivityDelegate = new PreReactActivityDelegate(CommonLibUtil.getMatchedActivity(),
                "MyReactNativeApp");
        mReactNativeColumn = new ReactNativeColumn(CommonLibUtil.getMatchedActivity());
        // The listener is subscribed to the two event names its switch handles.
        EventBus.register(mInitCompletedCallback, 2,
                "initCompleted", "ReactNativeIsDestroyed");
    }

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static PreLoadManager getInstance() {
        // The outer test skips the lock once the instance exists; the inner test keeps a thread
        // that waited on the lock from building a second instance.
        if (sPreLoadManager == null) {
            synchronized (LOCKED) {
                if (sPreLoadManager == null) {
                    sPreLoadManager = new PreLoadManager();
                }
            }
        }
        return sPreLoadManager;
    }

    /**
     * 添加待加载场景
     *
     * @param sceneName ReactNative场景名称
     * @param param     场景启动参数
     */
    public synchronized void addPendingLoadScene(String sceneName, Bundle param) {
        // Synchronized so concurrent callers do not corrupt the list; the scene starts only when
        // initCompleted arrives.
        mPendingLoadSceneList.add(new SceneInfo(sceneName, param));
    }

    /**
     * 添加待销毁之后加载场景
     *
     * @param sceneName ReactNative场景名称
     * @param param     场景启动参数
     */
    public synchronized void addPendingLoadSceneBeforeDestroy(String sceneName, Bundle param) {
        // The queue this feeds is drained when ReactNativeIsDestroyed arrives and no rebuild is
        // pending.
        mPendingLoadSceneAfterDestroyList.add(new SceneInfo(sceneName, param));
    }

    /**
     * app检测线上 是否需要更新bundle包
     */
    public void checkOfficialBundleConfig() {
        // 线上bundleVersionData.json文件的url
        String downloadFileWithFileNameUrl = ContentOperationCloud.getStaticUrl();
        // Worked URL: static URL + /cch5/AISpeaker/bundleSource/bundle/bundleVersionData.json. The
        // file is saved under the temporary new name in the official subfolder of the content
        // cache.
        String officialBundleUrl = downloadFileWithFileNameUrl + OFFICIAL_BUNDLE_URL + BUNDLE_VERSION_DATA_JSON;
        String filePath = CommonLibUtil.getContentCachedDir() + OFFICIAL_DIRECTORY;
        final File bundleVersionJson = new File(filePath + URL_SEPERATOR + BUNDLE_VERSION_DATA_JSON);
        final File newBundleVersionJson = new File(filePath + URL_SEPERATOR + NEW_BUNDLE_VERSION_DATA);
        // 下载线上的bundleVersionData.json，完成之后替换本地的bundleVersionData.json
        FileManager.downloadFileWithFileName(filePath, NEW_BUNDLE_VERSION_DATA,
                officialBundleUrl, new Promise() {
                    @Override
                    public void resolve(Object value) {
                        // 下载文件成功后，执行的操作
                        boolean isReactNativeFileExist = Boolean.TRUE.equals(value);
                        resolveOfficialBundle(isReactNativeFileExist, bundleVersionJson, newBundleVersionJson, filePath);
                    }

                    @Override
                    public void reject(String s) {
                    }

                    @Override
                    public void reject(String s, String s1) {
                    }

                    @Override
                    public void reject(String s, Throwable throwable) {
                    }

                    @Override
                    public void reject(Throwable throwable) {
                    }

                    @Override
                    public void reject(String s, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, Throwable throwable, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(Throwable throwable, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, String s1, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, String s1, Throwable throwable) {
                    }

                    @Override
                    public void reject(String s, String s1, Throwable throwable, WritableMap writableMap) {
                    }
                });
    }

    /**
     * A failed download and a version list with no usable entry both fall back to the sandbox
     * check; a usable entry downloads the bundle from the official path.
     */
    private void resolveOfficialBundle(boolean isReactNativeFileExist, File bundleVersionJson, File newBundleVersionJson, String filePath) {
        if (!isReactNativeFileExist) {
            checkSandboxBundleConfig();
            return;
        }
        // The old list is deleted first so the rename has no existing target. Both failures are
        // only logged, and parsing then reads whatever file sits at the final name.
        if (bundleVersionJson.exists() && !bundleVersionJson.delete()) {
            Log.warn(TAG, "bundleVersionJson delete fail");
        }
        boolean ret = newBundleVersionJson.renameTo(bundleVersionJson);
        if (!ret) {
            Log.warn(TAG, "newBundleVersionJson rename fail");
        }
        handleBundleVersionFile(filePath, new VersionBundleCallback() {
            @Override
            public void onResult(int maxVersion, String signDigest) {
                Log.info(TAG, "maxBundleVersion:", maxVersion);
                downloadJsRemoteBundle(maxVersion, signDigest, OFFICIAL_BUNDLE_URL_SHORT);
            }

            @Override
            public void onFailure() {
                // 执行Sandbox
                checkSandboxBundleConfig();
            }
        });
    }

    /**
     * app检测测试 是否需要更新bundle包
     */
    private void checkSandboxBundleConfig() {
        // 沙箱bundleVersionData.json文件的url
        String downloadFileWithFileNameUrl = ContentOperationCloud.getStaticUrl();
        // Worked URL: static URL +
        // /sandbox/cch5/AISpeaker/bundleSource/bundle/bundleVersionData.json. It is stored in the
        // sandbox subfolder, so it never overwrites the official list.
        String officialBundleUrl = downloadFileWithFileNameUrl + SANDBOX_BUNDLE_URL + BUNDLE_VERSION_DATA_JSON;
        String filePath = CommonLibUtil.getContentCachedDir() + SANDBOX_DIRECTORY;
        final File bundleVersionJson = new File(filePath + URL_SEPERATOR + BUNDLE_VERSION_DATA_JSON);
        final File newBundleVersionJson = new File(filePath + URL_SEPERATOR + NEW_BUNDLE_VERSION_DATA);
        // 下载沙箱的bundleVersionData.json，完成之后替换本地的bundleVersionData.json
        FileManager.downloadFileWithFileName(filePath, NEW_BUNDLE_VERSION_DATA,
                officialBundleUrl, new Promise() {
                    @Override
                    public void resolve(Object value) {
                        // 下载文件成功后，执行的操作
                        boolean isReactNativeFileExist = Boolean.TRUE.equals(value);
                        // Same Boolean TRUE rule as the official step, but the result goes to
                        // resolveBundleResult, which has no further fallback.
                        resolveBundleResult(isReactNativeFileExist, bundleVersionJson, newBundleVersionJson, filePath);
                    }

                    @Override
                    public void reject(String s) {
                    }

                    @Override
                    public void reject(String s, String s1) {
                    }

                    @Override
                    public void reject(String s, Throwable throwable) {
                    }

                    @Override
                    public void reject(Throwable throwable) {
                    }

                    @Override
                    public void reject(String s, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, Throwable throwable, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(Throwable throwable, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, String s1, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, String s1, Throwable throwable) {
                    }

                    @Override
                    public void reject(String s, String s1, Throwable throwable, WritableMap writableMap) {
                    }
                });
    }

    /**
     * Last step for the sandbox. A failed download or an unusable list only logs and ends the
     * update, leaving local bundles unchanged.
     */
    private void resolveBundleResult(boolean isReactNativeFileExist, File bundleVersionJson, File newBundleVersionJson, String filePath) {
        if (!isReactNativeFileExist) {
            Log.warn(TAG, "failed to downloadFileWithFileName");
            return;
        }
        if (bundleVersionJson.exists() && !bundleVersionJson.delete()) {
            Log.warn(TAG, "bundleVersionJson delete fail");
        }
        boolean ret = newBundleVersionJson.renameTo(bundleVersionJson);
        if (!ret) {
            Log.warn(TAG, "newBundleVersionJson rename fail");
        }
        handleBundleVersionFile(filePath, new VersionBundleCallback() {
            @Override
            public void onResult(int maxVersion, String signDigest) {
                downloadJsRemoteBundle(maxVersion, signDigest, SANDBOX_BUNDLE_URL_SHORT);
            }

            @Override
            public void onFailure() {
                Log.warn(TAG, "failed to checkSandboxBundleConfig");
            }
        });
    }

    /**
     * Reads the list at filePath and keeps the entry with the highest bundleVersionCode among
     * those whose aarVersionMatch accepts the fixed code 20210802, then reports it with its
     * signDigest. Example: entries ("-20210801", 5) and ("20210800-", 7, digest d) give 7 and d,
     * since the first range rejects the code. Ties keep the earlier entry, because only a strictly
     * greater code replaces the current best.
     */
    private void handleBundleVersionFile(String filePath, VersionBundleCallback versionBundleCallback) {
        try {
            String bundleVersionData = FileManager.readDataFromFile(filePath + "/" + BUNDLE_VERSION_DATA_JSON);
            JSONArray bundleData = new JSONObject(bundleVersionData).getJSONArray(BUNDLE_DATA_KEY);
            int length = bundleData.length();
            int maxBundleVersion = Integer.MIN_VALUE;
            String signDigest = "";
            for (int index = 0; index < length; index++) {
                JSONObject jsonObject = bundleData.getJSONObject(index);
                // A missing key makes getString throw JSONException, which ends the whole scan
                // with onFailure rather than skipping the entry.
                String aarVersionMatch = jsonObject.getString(AAR_VERSION_MATCH_KEY);
                boolean matched = appVersionCheck(aarVersionMatch, 20210802);
                if (matched) {
                    // Version code and digest are read only for matching entries, so an entry that
                    // does not match may omit them.
                    int bundleVersionCode = jsonObject.getInt(BUNDLE_VERSION_CODE_KEY);
                    if (bundleVersionCode > maxBundleVersion) {
                        maxBundleVersion = bundleVersionCode;
                        signDigest = jsonObject.getString(SIGN_DIGEST_KEY);
                    }
                }
            }
            // MIN_VALUE means no entry matched. An empty digest also fails, so a winning entry
            // with an empty signDigest never triggers a download.
            if (maxBundleVersion == Integer.MIN_VALUE || signDigest.equals(EMPTY_STRING)) {
                versionBundleCallback.onFailure();
            } else {
                Log.warn(TAG, "maxBundleVersion:", maxBundleVersion);
                versionBundleCallback.onResult(maxBundleVersion, signDigest);
            }
        } catch (JSONException e) {
            // Malformed JSON, a missing bundleData array or a missing key in a matching entry all
            // end here, reported as onFailure just like no match.
            Log.warn(TAG, "invalid Json file");
            versionBundleCallback.onFailure();
        }
    }

    /**
     * Works in a js folder named with the same fixed code used for the range check. Returns early
     * when the current index bundle already passes the digest check; otherwise downloads the
     * chosen version into the update file.
     */
    private void downloadJsRemoteBundle(int maxVersion, String signDigest, String url) {
        String jsPath = CommonLibUtil.getContentCachedDir() + "/20210802" + JS_DIR;
        final File indexBundleFile = new File(jsPath + BUNDLE_FILE);
        final File updateBundleFile = new File(jsPath + UPDATE_FILE);
        // If the local index bundle already matches the newest digest, no download is made.
        if (SpeakerCommonUtils.checkApkSecurity(indexBundleFile, signDigest)) {
            Log.info(TAG, "The newest bundle exists and is secure");
            return;
        }
        // Example: url /cch5/AISpeaker/bundleSource and maxVersion 7 give static URL +
        // /cch5/AISpeaker/bundleSource7/bundle/index.android.bundle, with the version appended
        // directly to the short path.
        String updateUrl = ContentOperationCloud.getStaticUrl() + url + maxVersion + BUNDLE + BUNDLE_FILE;
        FileManager.downloadFileWithFileName(jsPath, UPDATE_FILE,
                updateUrl, new Promise() {
                    @Override
                    public void resolve(Object value) {
                        handleDownloadResult(value, updateBundleFile, signDigest, indexBundleFile);
                    }

                    @Override
                    public void reject(String s) {
                    }

                    @Override
                    public void reject(String s, String s1) {
                    }

                    @Override
                    public void reject(String s, Throwable throwable) {
                    }

                    @Override
                    public void reject(Throwable throwable) {
                    }

                    @Override
                    public void reject(String s, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, Throwable throwable, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(Throwable throwable, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, String s1, WritableMap writableMap) {
                    }

                    @Override
                    public void reject(String s, String s1, Throwable throwable) {
                    }

                    @Override
                    public void reject(String s, String s1, Throwable throwable, WritableMap writableMap) {
                    }
                });
    }

    /**
     * Swaps in the downloaded bundle only when the download reported TRUE and the update file
     * passes the digest check. Otherwise the index bundle is left as is and the update file stays
     * on disk.
     */
    private void handleDownloadResult(Object value, File updateBundleFile, String signDigest, File indexBundleFile) {
        boolean isDownloadSuccess = Boolean.TRUE.equals(value);
        Log.info(true, TAG, "downloadJsRemoteBundle: success: ", isDownloadSuccess);
        // The check runs even after a failed download; its result only matters when the download
        // succeeded.
        boolean isSecure = SpeakerCommonUtils.checkApkSecurity(updateBundleFile, signDigest);
        // Existence is captured before the delete, because it later decides whether to load the
        // bundle.
        boolean isIndexExist = indexBundleFile.exists();
        // 下载后先校验安全性，校验不通过则不替换本地bundle
        if (isDownloadSuccess && isSecure) {
            // Delete before rename so the rename has no existing target; a failed rename is only
            // logged.
            if (isIndexExist && !indexBundleFile.delete()) {
                Log.warn(TAG, "indexBundleFile delete fail");
            }
            boolean ret = updateBundleFile.renameTo(indexBundleFile);
            if (!ret) {
                Log.warn(TAG, "updateBundleFile rename fail");
            }
            // Only a first install, where no index bundle existed, loads the bundle into the
            // delegate right away; a replaced bundle is not reloaded here.
            if (!isIndexExist) {
                Log.info(TAG, "load bundle");
                mPreReactActivityDelegate.loadJsBundle();
            }
        }
    }

    /**
     * 检查App版本号是否匹配
     *
     * @param appVersionMatch app开发者给定的bundle包版本的范围，可以同时指定多个范围，每个范围之间用逗号分隔; 每个范围适配的app版本号， -X 表示不大于X，X- 表示不小于X，MIN-MAX表示不小于MIN且不大于MAX的范围
     * @param appVersionCode  app版本，开发者指定
     * @return true 在范围内，false 不在范围内
     */
    public static boolean appVersionCheck(String appVersionMatch, int appVersionCode) {
        // Null or empty input matches nothing.
        if (TextUtils.isEmpty(appVersionMatch)) {
            Log.warn(true, TAG, "appVersionMatch appVersionMatch isEmpty");
            return false;
        }
        boolean isValid = false;
        // Ranges are split on commas and trimmed. Each range overwrites isValid, but the loop
        // stops at the first true, so the result is true when any range accepts the code. Example
        // with code 20210802 and "1000-10000, 20210801-": the section fails because 20210802 >
        // 10000, the open-ended range passes, and the result is true.
        String[] matchVersionRanges = appVersionMatch.split(COMMA_SEPERATOR);
        for (String matchVersionRange : matchVersionRanges) {
            try {
                // "-X" is an upper bound: removing the dash from "-500" leaves 500, and the code
                // passes when it is at most 500.
                if (Pattern.matches(PATTERN_LESS_THAN, matchVersionRange.trim())) {
                    int matchVersion = Integer.parseInt(matchVersionRange.trim().replace(DASH_SIGN, EMPTY_STRING));
                    isValid = (appVersionCode <= matchVersion);
                } else if (Pattern.matches(PATTERN_MORE_THAN, matchVersionRange.trim())) {
                    // "X-" is a lower bound: "20210801-" passes any code of at least 20210801.
                    int matchVersion = Integer.parseInt(matchVersionRange.trim().replace(DASH_SIGN, EMPTY_STRING));
                    isValid = (appVersionCode >= matchVersion);
                } else if (Pattern.matches(PATTERN_SECTION, matchVersionRange.trim())) {
                    // Splitting "1000-10000" on the dash gives both bounds, inclusive at each end;
                    // a left bound above the right one matches nothing.
                    String[] matchVersionArray = matchVersionRange.trim().split(DASH_SIGN);
                    if (matchVersionArray.length > 1) {
                        int leftVersion = Integer.parseInt(matchVersionArray[0]);
                        int rightVersion = Integer.parseInt(matchVersionArray[1]);
                        isValid = (appVersionCode >= leftVersion) && (appVersionCode <= rightVersion);
                    }
                } else if (Pattern.matches(PATTERN_SPECIFY, matchVersionRange.trim())) {
                    // A bare number needs an exact match.
                    int matchVersion = Integer.parseInt(matchVersionRange.trim());
                    isValid = appVersionCode == matchVersion;
                } else {
                    // Ranges in any other shape, such as "1-2-3" or text, are skipped and leave
                    // isValid unchanged.
                    Log.warn(true, TAG, "no macted version");
                }
            } catch (NumberFormatException e) {
                // A digit run too long for an int throws here; that range is skipped and the next
                // one is tried.
                Log.warn(true, TAG, "downloadDeviceConfig Exception");
            }
            if (isValid) {
                break;
            }
        }
        return isValid;
    }

    /**
     * 清除
     */
    public void clean() {
        // Drops both queues without starting anything; the flags and the delegate are left as they
        // are.
        Log.info(TAG, "clean");
        mPendingLoadSceneList.clear();
        mPendingLoadSceneAfterDestroyList.clear();
    }

    /**
     * 获取预加载代理
     *
     * @return 预加载代理
     */
    public PreReactActivityDelegate getPreReactActivityDelegate() {
        // Rebuilds the delegate when it is null, using the same lock as getInstance; otherwise
        // returns the current one, which recreatePreDelegate may later replace.
        if (mPreReactActivityDelegate == null) {
            synchronized (LOCKED) {
                if (mPreReactActivityDelegate == null) {
                    mPreReactActivityDelegate = new PreReactActivityDelegate(CommonLibUtil.getMatchedActivity(), "MyReactNativeApp");
                }
            }
        }
        return mPreReactActivityDelegate;
    }

    /**
     * 获取ReactNative卡片
     *
     * @return ReactNative卡片
     */
    public ReactNativeColumn getReactNativeColumn() {
        return mReactNativeColumn;
    }

    /**
     * 判断ReactNativeActivity是否已经被销毁
     *
     * @return 如果ReactNativeActivity被销毁返回true，反之返回false
     */
    public boolean isReactNativeActivityDestroyed() {
        return mIsReactNativeActivityDestroyed;
    }

    /**
     * 判断ReactNativeActivity是否已经结束
     *
     * @return 如果ReactNativeActivity结束返回true，反之返回false
     */
    public boolean isReactNativeActivityFinished() {
        return mIsReactNativeActivityFinished;
    }

    /**
     * 判断ReactNative是否已经初始化
     *
     * @return 如果ReactNative初始化返回true，反之返回false
     */
    public boolean isReactNativeInitialed() {
        return mIsReactNativeInitialed;
    }

    /**
     * 重新恢复预加载代理
     */
    public void recreatePreDelegate() {
        Log.info(TAG, "recreate pre delegate");
        // Returns without doing anything while the flag is set, which is why the listener clears
        // it before calling.
        if (mIsRecreating) {
            Log.warn(TAG, "recreating pre delegate");
            return;
        }
        // Queued scenes are dropped rather than started, and the initialed flag goes back to false
        // until set again.
        mPendingLoadSceneList.clear();
        mPendingLoadSceneAfterDestroyList.clear();
        mIsReactNativeInitialed = false;
        // The old delegate is destroyed before the new one is built.
        if (mPreReactActivityDelegate != null) {
            mPreReactActivityDelegate.destroy();
            mPreReactActivityDelegate = null;
        }
        mPreReactActivityDelegate = new PreReactActivityDelegate(CommonLibUtil.getMatchedActivity(),
                "MyReactNativeApp");
        // Leaves the flag false once the rebuild is done.
        mIsRecreating = false;
    }

    /**
     * 设置是否正在恢复预加载代理状态
     *
     * @param isRecreating 是否正在恢复预加载代理状态
     */
    public void setIsRecreating(boolean isRecreating) {
        // Must be set before the ReactNativeIsDestroyed event arrives, so that the event rebuilds
        // the delegate instead of draining the after-destroy queue.
        Log.info(TAG, "setIsRecreating: ", isRecreating);
        this.mIsRecreating = isRecreating;
    }

    /**
     * 设置是否被销毁
     *
     * @param isDestroyed 是否被销毁
     */
    public void setReactNativeActivityDestroyed(boolean isDestroyed) {
        mIsReactNativeActivityDestroyed = isDestroyed;
    }

    /**
     * 设置是否已经结束
     *
     * @param isFinished 是否已经结束
     */
    public void setReactNativeActivityFinished(boolean isFinished) {
        this.mIsReactNativeActivityFinished = isFinished;
    }

    /**
     * 设置是否已经初始化ReactNative
     *
     * @param isInitialed 是否已经初始化
     */
    public void setReactNativeInitialed(boolean isInitialed) {
        this.mIsReactNativeInitialed = isInitialed;
    }

    /**
     * Pairs a scene name with its launch Bundle as queued by the add methods; the private
     * constructor keeps creation inside this class.
     */
    public static class SceneInfo {
        public String mSceneName;

        public Bundle mSceneParam;

        private SceneInfo(String sceneName, Bundle param) {
            mSceneName = sceneName;
            mSceneParam = param;
        }

        public String getSceneName() {
            return mSceneName;
        }

        public Bundle getSceneParam() {
            return mSceneParam;
        }
    }

    /**
     * Result channel of handleBundleVersionFile, which reports each call through one of the two
     * methods. The private constructor limits subclasses to the anonymous ones in this class.
     */
    public abstract static class VersionBundleCallback {
        private VersionBundleCallback() {
        }

        /**
         * Receives the highest matching bundle version and the digest read from the same entry.
         */
        public abstract void onResult(int maxVersion, String signDigest);

        public abstract void onFailure();
    }
}
