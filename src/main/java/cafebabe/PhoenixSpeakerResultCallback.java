/*
 * Passes the result of an asynchronous speaker request to the overseas speaker page: code 0 goes
 * to its success handler, and any other code goes to its failure handler together with that code.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.OverseaPhoenixSpeakerActivity;

public class PhoenixSpeakerResultCallback implements BaseResultCallback {
    public final OverseaPhoenixSpeakerActivity activity;

    public PhoenixSpeakerResultCallback(OverseaPhoenixSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, String errMsg, @Nullable Object obj) {
        if (errCode == 0) {
            OverseaPhoenixSpeakerActivity.handleResultSuccess(this.activity);
        } else {
            OverseaPhoenixSpeakerActivity.handleResultFailure(this.activity, errCode);
        }
    }
}
