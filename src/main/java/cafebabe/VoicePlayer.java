package cafebabe;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays the voice clips of the security gateway pages: 8000 Hz mono 16-bit PCM, as the voice
 * recorder writes them, on a background thread. The play state uses the AudioTrack values
 * (1 stopped, 2 paused, 3 playing) and the progress runs from 0 to 100.
 */
public class VoicePlayer {
    private static final String TAG = "VoicePlayer";
    private static final int SAMPLE_RATE = 8000;
    private static final int WAV_HEADER_SIZE = 44;
    private static final VoicePlayer INSTANCE = new VoicePlayer();

    public AudioTrack audioTrack;
    public volatile int playState = AudioTrack.PLAYSTATE_STOPPED;
    public volatile int progress = 0;
    public PlayListener playListener;

    /**
     * Told when a clip has played to its end.
     */
    public interface PlayListener {
        void onPlayComplete();
    }

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Plays the clip from its start, stopping the one playing; with hasWavHeader the 44-byte WAV
     * header at the start of the file is skipped.
     */
    public synchronized void play(File file, boolean hasWavHeader) {
        release();
        if (file == null || !file.isFile()) {
            AppLogger.warn(true, TAG, "play: no file");
            return;
        }
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
        final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        audioTrack = track;
        progress = 0;
        track.play();
        playState = AudioTrack.PLAYSTATE_PLAYING;
        Thread thread = new Thread(() -> writeClip(track, file, hasWavHeader, bufferSize), TAG);
        thread.start();
    }

    private void writeClip(AudioTrack track, File file, boolean hasWavHeader, int bufferSize) {
        long total = Math.max(1L, file.length() - (hasWavHeader ? WAV_HEADER_SIZE : 0));
        long written = 0L;
        boolean isComplete = false;
        try (InputStream input = new FileInputStream(file)) {
            if (hasWavHeader && input.skip(WAV_HEADER_SIZE) < WAV_HEADER_SIZE) {
                return;
            }
            byte[] buffer = new byte[bufferSize];
            int read;
            while (audioTrack == track && (read = input.read(buffer)) > 0) {
                // A paused track blocks here until it is played again or released.
                while (audioTrack == track && playState == AudioTrack.PLAYSTATE_PAUSED) {
                    Thread.sleep(50L);
                }
                if (audioTrack != track || playState != AudioTrack.PLAYSTATE_PLAYING) {
                    return;
                }
                track.write(buffer, 0, read);
                written += read;
                progress = (int) (written * 100 / total);
            }
            isComplete = audioTrack == track;
        } catch (IOException | IllegalStateException exception) {
            AppLogger.error(true, TAG, "play failed: ", exception.getClass().getSimpleName());
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
        }
        if (isComplete) {
            stop();
            PlayListener listener = playListener;
            if (listener != null) {
                listener.onPlayComplete();
            }
        }
    }

    public synchronized void stop() {
        AudioTrack track = audioTrack;
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.stop();
        }
        playState = AudioTrack.PLAYSTATE_STOPPED;
    }

    /**
     * Stops the clip and frees the audio track.
     */
    public synchronized void release() {
        stop();
        AudioTrack track = audioTrack;
        audioTrack = null;
        if (track != null) {
            track.release();
        }
        progress = 0;
    }
}
