package com.huawei.smarthome.content.speaker.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer: granted, refused, or refused for good.
 */
public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    private static final String FRAGMENT_TAG = "speaker_permission_request";
    private static final int REQUEST_CODE = 4097;

    private PermissionUtils() {
    }

    public static void request(Activity activity, String permission, PermissionCallback callback) {
        request(activity, new String[]{permission}, callback);
    }

    /**
     * Asks for the permissions not yet granted; when all are granted already the callback hears
     * it at once.
     *
     * @param activity the asking page
     * @param permissions the permissions
     * @param callback the answer
     */
    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null || permissions == null || callback == null) {
            Log.warn(TAG, "request param is null");
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mCallback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        fragment.requestPermissions(fragment.mPermissions, REQUEST_CODE);
    }

    /**
     * Hidden fragment that receives the answer of the system permission dialog, then leaves.
     */
    public static class RequestFragment extends Fragment {
        private String[] mPermissions;
        private PermissionCallback mCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            boolean isAllGranted = true;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                isAllGranted = false;
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    mCallback.onReject(permissions[i]);
                } else {
                    mCallback.onNoAskAgain(permissions[i]);
                }
                break;
            }
            if (isAllGranted && grantResults.length > 0) {
                mCallback.onGranted();
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
