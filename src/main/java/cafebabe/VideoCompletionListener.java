package cafebabe;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbumDetail;

/**
 * End of a previewed video: shows the play icon again, so a tap on the video plays it anew.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LocalAlbumDetail activity;

    public VideoCompletionListener(LocalAlbumDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (activity.videoPlayIcon != null) {
            activity.videoPlayIcon.setVisibility(View.VISIBLE);
        }
    }
}
