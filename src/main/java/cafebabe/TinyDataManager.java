/*
 * Keeps one process-wide instance tied to the first non-null context and forwards client upload
 * items for a package. uploadClientDataItem rejects an empty package name and any item
 * ClientUploadFilter.shouldSkip flags, calls f with ClientUploadFilter.generateId() when d() is
 * empty, calls g with the package name and hands the item to ClientUploadSender with the stored
 * context.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TinyDataManager {
    public static volatile TinyDataManager instance;
    public Map<String, ClientDataItemCache> itemMap = new HashMap<>();
    public final Context context;

    public TinyDataManager(Context context2) {
        this.context = context2;
    }

    /**
     * 获取实例
     *
     * @param context 上下文环境
     * @return 返回TinyDataManager实例
     */
    public static TinyDataManager getInstance(Context context) {
        // A null context returns null before the singleton is checked, even when an instance
        // already exists.
        if (context == null) {
            ErrorReporter.logError("[TinyDataManager]:mContext is null, TinyDataManager.getInstance(Context) failed.");
            return null;
        }
        // Double-checked locking on a volatile field: later calls keep the context of the first
        // call, whatever context they pass.
        if (instance == null) {
            synchronized (TinyDataManager.class) {
                if (instance == null) {
                    instance = new TinyDataManager(context);
                }
            }
        }
        return instance;
    }

    public boolean uploadClientDataItem(com.xiaomi.push.hj clientUploadDataItem, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            ErrorReporter.logWarning("pkgName is null or empty, upload ClientUploadDataItem failed.");
            return false;
        } else if (ClientUploadFilter.shouldSkip(clientUploadDataItem, false)) {
            return false;
        } else {
            // f is called only when d() is empty; shouldSkip has already seen the item as
            // received, before this change and the g call.
            if (TextUtils.isEmpty(clientUploadDataItem.d())) {
                clientUploadDataItem.f(ClientUploadFilter.generateId());
            }
            clientUploadDataItem.g(pkgName);
            ClientUploadSender.send(this.context, clientUploadDataItem);
            return true;
        }
    }
}
