/*
 * Holds a log tag and a fixed list of third-party package names; creating an instance does nothing
 * but log.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * 消息定义
 *
 * 
 */
public class MessengerConstants {
    public static final String TAG = MessengerConstants.class.getSimpleName();

    /**
     * 三方应用包名列表
     */
    public static final String[] SUPPORTED_PACKAGES = new String[] {"cn.wps.moffice_eng", "com.huawei.notepad",
        "com.huawei.photos", "com.android.gallery3d", "com.huawei.browser", "com.hicloud.browser",
        "com.android.browser", "com.orange.note", "com.huawei.filemanager", "com.huawei.hidisk"};

    /**
     * No state to set up; it only writes an info log under TAG.
     */
    public MessengerConstants() {
        Log.info(true, TAG, "new MessengerConstants");
    }
}
