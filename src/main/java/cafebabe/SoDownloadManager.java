package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The native libraries that the speaker pages need on 32-bit phones, downloaded once into the
 * app's private "armeabi" directory. Their list ("SoVersion.json" of the library version, kept
 * under "armeabiMap") is a JSON object holding "version" and, under each library's file name, an
 * object with its "url" and "sha256" (the names the app's other native-library list uses). A
 * library counts as present only when its file's SHA-256 matches. Once all are present the
 * version is recorded ("armeabiVersion") with "armeabi_load_finish" true.
 * downloadState: 0 idle, 1 list or download under way, 2 files downloading, 3 done, 4 failed.
 */
public final class SoDownloadManager {
    private static final String TAG = "SoDownloadManager";

    private static final String SO_VERSION = "20210601";

    private static final String LIB_DIR = "armeabi";

    private static final SoDownloadManager INSTANCE = new SoDownloadManager();

    /**
     * The libraries of the list, by file name.
     */
    public final Map<String, SoInfo> soInfoMap = new ConcurrentHashMap<>();

    public volatile int downloadState;

    /**
     * One library of the list.
     */
    public static class SoInfo {
        public final String name;

        public final String url;

        public final String sha256;

        public SoInfo(String name, String url, String sha256) {
            this.name = name;
            this.url = url;
            this.sha256 = sha256;
        }
    }

    private SoDownloadManager() {
    }

    public static SoDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the library list into soInfoMap; entries without a name, address or hash are skipped.
     */
    public void parseSoList(String soListJson) {
        JSONObject list;
        try {
            list = JSONObject.parseObject(soListJson);
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "so list not parsed");
            return;
        }
        if (list == null) {
            return;
        }
        for (String name : list.keySet()) {
            Object value = list.get(name);
            if ("version".equals(name) || !(value instanceof JSONObject)) {
                continue;
            }
            JSONObject entry = (JSONObject) value;
            String url = entry.getString("url");
            String sha256 = entry.getString("sha256");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url) || TextUtils.isEmpty(sha256)) {
                continue;
            }
            soInfoMap.put(name, new SoInfo(name, url, sha256));
        }
    }

    /**
     * Downloads the libraries of soInfoMap that are missing or changed, one after the other; the
     * callback hears 0 once all are present, -1 when one failed or the list is empty.
     */
    public void startDownload(BaseResultCallback callback) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || soInfoMap.isEmpty()) {
            finish(false, callback);
            return;
        }
        downloadState = 2;
        File dir = context.getDir(LIB_DIR, Context.MODE_PRIVATE);
        downloadNext(dir, new ArrayList<>(soInfoMap.values()), 0, callback);
    }

    private void downloadNext(File dir, List<SoInfo> libs, int index, BaseResultCallback callback) {
        if (index >= libs.size()) {
            finish(true, callback);
            return;
        }
        SoInfo lib = libs.get(index);
        File target = new File(dir, lib.name);
        if (!isInside(dir, target)) {
            AppLogger.warn(true, TAG, "library path outside its directory");
            finish(false, callback);
            return;
        }
        if (isValid(target, lib)) {
            downloadNext(dir, libs, index + 1, callback);
            return;
        }
        FileDownloader.getInstance().downloadFile(lib.url, dir.getPath(), lib.name, new FileDownloader.DownloadCallback() {
            @Override
            public void onComplete() {
                if (isValid(target, lib)) {
                    downloadNext(dir, libs, index + 1, callback);
                } else {
                    AppLogger.warn(true, TAG, "library hash mismatch");
                    finish(false, callback);
                }
            }

            @Override
            public void onFailure() {
                finish(false, callback);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private static boolean isValid(File file, SoInfo lib) {
        return file.isFile() && lib.sha256.equalsIgnoreCase(FileSha256Util.computeFileSha256(file));
    }

    private static boolean isInside(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException exception) {
            return false;
        }
    }

    private void finish(boolean isSuccess, BaseResultCallback callback) {
        if (isSuccess) {
            DataBaseApi.setInternalStorage("armeabiVersion", SO_VERSION);
            DataBaseApi.setInternalStorage("armeabi_load_finish", "true");
            downloadState = 3;
        } else {
            downloadState = 4;
        }
        if (callback != null) {
            callback.onResult(isSuccess ? 0 : -1, isSuccess ? "so download success" : "so download failed", null);
        }
    }
}
