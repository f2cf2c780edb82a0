/*
 * Runs one retry of the stereo data request with one fewer try left, the same caller callback and
 * no extra device.
 */
package cafebabe;

public class StereoRetryRunnable implements Runnable {
    public final StereoDataCallback dataCallback;

    public StereoRetryRunnable(StereoDataCallback stereoDataCallback) {
        this.dataCallback = stereoDataCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppLogger.warn(true, SpeakerStereoManager.getTag(), "get stereo data again");
        StereoDataCallback stereoDataCallback = this.dataCallback;
        stereoDataCallback.manager.getStereoData(stereoDataCallback.times - 1, null, this.dataCallback.callback);
    }
}
