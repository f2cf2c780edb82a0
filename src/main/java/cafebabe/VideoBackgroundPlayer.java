/*
 * A fresh MediaPlayer is built from the asset and prepared asynchronously each time the surface is
 * created, and destroying the surface releases it. The isPaused flag covers the gap between a page
 * pause and the prepared callback, so a player prepared while the page is paused stays stopped
 * until resume.
 */
package cafebabe;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.huawei.perrier.ota.base.utils.MediaPlaySurfaceView;

import java.io.IOException;

/**
 * Plays a video of the app's assets silently and in a loop on a touch settings page's surface;
 * the surface shows the page's background colour until the first frame. The page pauses, resumes
 * and releases it with its own lifecycle.
 */
public class VideoBackgroundPlayer implements SurfaceHolder.Callback {
    private static final String TAG = "VideoBackgroundPlayer";

    private final Context context;

    private final String assetName;

    private final MediaPlaySurfaceView surfaceView;

    private MediaPlayer mediaPlayer;

    private boolean isPaused;

    private boolean isPrepared;

    public VideoBackgroundPlayer(Context context, String assetName, MediaPlaySurfaceView surfaceView,
            int backgroundColor) {
        this.context = context;
        this.assetName = assetName;
        this.surfaceView = surfaceView;
        surfaceView.setBackgroundColor(backgroundColor);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Drops any player left from an earlier surface, so at most one player is held.
        release();
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(assetName)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setDisplay(holder);
            player.setLooping(true);
            player.setVolume(0.0F, 0.0F);
            player.setOnVideoSizeChangedListener((mp, width, height) -> {
                surfaceView.videoWidth = width;
                surfaceView.videoHeight = height;
                surfaceView.requestLayout();
            });
            player.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Colour 0 is fully transparent, so the background colour set in the
                    // constructor goes once frames are drawn.
                    surfaceView.setBackgroundColor(0);
                }
                return false;
            });
            player.setOnPreparedListener(mp -> {
                // Preparing is asynchronous, and pause() and resume() skip an unprepared player,
                // so this start obeys a pause that came first.
                isPrepared = true;
                if (!isPaused) {
                    mp.start();
                }
            });
            player.prepareAsync();
            // Stored only after prepareAsync returns; on failure the local player is released and
            // the field keeps the null set by release().
            mediaPlayer = player;
        } catch (IOException | IllegalStateException exception) {
            ShortNameLogger.e(TAG, "cannot play ", assetName);
            player.release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    public void pause() {
        isPaused = true;
        // Before preparation only the flag is set, and the prepared listener then leaves the
        // player stopped.
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        isPaused = false;
        // Before preparation clearing the flag is enough, since the prepared listener then starts
        // playback.
        if (mediaPlayer != null && isPrepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // Reset so pause and resume ignore the next player until it is prepared.
            isPrepared = false;
        }
    }
}
