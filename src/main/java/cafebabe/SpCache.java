/*
 * Keeps one value in memory, backed by an encrypted JSON string in shared preferences under
 * getSaveName. The constructor loads and decrypts it synchronously. set and delete change memory
 * at once but queue the write or removal on a shared background thread, so get sees a new value
 * before it is persisted. load runs in the base constructor, so subclass overrides must work
 * before subclass fields are initialized.
 */
package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;

public abstract class SpCache<T> {
    public static final String HANDLER_THREAD_NAME = "BaseSpCache";
    public static final String TAG = "pk1";
    public static Handler sHandler;
    /**
     * Holds raw text passed to set; when non-empty it is encrypted and stored as is instead of
     * serializing mData, and load never restores it.
     */
    public volatile String mOrigData = null;
    public volatile T mData = null;

    public abstract Class<T> getDataClass();

    public abstract String getSaveName();

    static {
        // One handler thread is shared by every cache, so queued writes and removals run one at a
        // time in posting order.
        HandlerThread handlerThread = StringUtils2.startHandlerThread("BaseSpCache");
        sHandler = new Handler(handlerThread.getLooper());
    }

    public SpCache() {
        load();
    }

    private void load() {
        String saveName = getSaveName();
        Class<T> dataClass = getDataClass();
        if (!TextUtils.isEmpty(saveName) && dataClass != null) {
            String string = SharedPreferencesUtil.getString(saveName);
            if (!TextUtils.isEmpty(string)) {
                // A missing or empty stored string leaves mData null until set is called.
                this.mData = JsonUtil.parseObject(CryptoUtil.decrypt(string), dataClass);
            }
        }
    }

    public void delete() {
        this.mData = null;
        this.mOrigData = null;
        remove();
    }

    private void remove() {
        final String saveName = getSaveName();
        if (TextUtils.isEmpty(saveName)) {
            Log.warn(true, TAG, "remove, name is null");
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesUtil.removeString(saveName);
            }
        });
    }

    public void set(T t) {
        set(t, null);
    }

    public void set(T t, String str) {
        this.mData = t;
        this.mOrigData = str;
        upload();
    }

    private void upload() {
        final String saveName = getSaveName();
        if (TextUtils.isEmpty(saveName)) {
            Log.warn(true, TAG, "upload, name is null");
            return;
        }
        // Values are captured now, so a later set does not change what this queued task writes.
        final T t = this.mData;
        final String str = this.mOrigData;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // prefer the original text over re-serializing the data
                String b = CryptoUtil.encrypt(TextUtils.isEmpty(str) ? JsonUtil.toJsonString(t) : str);
                SharedPreferencesUtil.setString(saveName, b);
            }
        });
    }

    public T get() {
        return this.mData;
    }
}
