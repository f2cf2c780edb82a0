/*
 * Forwards the outcome of the settings page's authorization query to that page's handler as
 * message 99. Success attaches the result as obj, and failure sends the same what with obj left
 * null.
 */
package cafebabe;

import android.os.Message;

import com.huawei.smarthome.mine.SettingsActivity;

public class QueryAuthCallback implements RequestCallback3 {

    public final SettingsActivity settingsActivity;

    public QueryAuthCallback(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override // cafebabe.RequestCallback3
    public void onRequestSuccess(int statusCode, Object result) {
        Logger2.info(true, SettingsActivity.TAG, "queryAuth success");
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message obtain = Message.obtain();
        obtain.what = 99;
        obtain.obj = result;
        this.settingsActivity.mHandler.sendMessage(obtain);
    }

    @Override // cafebabe.RequestCallback3
    public void onRequestFailure(int errorCode, Object result) {
        Logger2.info(true, SettingsActivity.TAG, "queryAuth fail");
        this.settingsActivity.mHandler.sendEmptyMessage(99);
    }
}
