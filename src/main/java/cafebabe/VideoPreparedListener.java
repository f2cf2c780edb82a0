package cafebabe;

import android.media.MediaPlayer;

import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbumDetail;

/**
 * Video preview of the album: the thumbnail shown as the video view's background stays until the
 * first video frame is drawn.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LocalAlbumDetail activity;

    public VideoPreparedListener(LocalAlbumDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener((player, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && activity.videoView != null) {
                activity.videoView.setBackground(null);
            }
            return false;
        });
    }
}
