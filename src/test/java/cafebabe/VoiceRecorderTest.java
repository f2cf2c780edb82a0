/*
 * Checks that RecordThread.savePcmFile writes a WAV file of a 44-byte header followed by every
 * captured PCM byte.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.AudioRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class VoiceRecorderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSavedRecordingKeepsAllItsAudioAfterTheWavHeader() throws Exception {
        // 50 samples at full scale already, so the gain is 1 and the bytes stay as recorded
        byte[] audio = new byte[100];
        // Samples are 16-bit little-endian, low byte first. The first is 32767 and each other is i
        // × 100, so i = 2 gives 200 and i = 98 gives 9800.
        for (int i = 0; i < audio.length; i += 2) {
            short sample = (short) (i == 0 ? 32767 : i * 100);
            audio[i] = (byte) sample;
            audio[i + 1] = (byte) (sample >> 8);
        }
        File capture = folder.newFile("capture.pcm");
        Files.write(capture.toPath(), audio);
        // RecordThread is an inner class, so it is created through VoiceRecorder.INSTANCE.
        VoiceRecorder.RecordThread thread = VoiceRecorder.INSTANCE.new RecordThread();
        thread.pcmFile = folder.newFile("r1.pcm");
        thread.recordFile = new File(folder.getRoot(), "r1.hrc");
        // The expected header below is built for 8000 Hz and one channel, the sample rate passed
        // here.
        thread.audioRecord = new AudioRecord(1, 8000, 16, 2, 1024);

        thread.savePcmFile(capture, 32767.0d);

        byte[] saved = Files.readAllBytes(thread.recordFile.toPath());
        // 44 header bytes plus the 100 audio bytes make 144.
        assertEquals(44 + audio.length, saved.length);
        // The header must equal what buildWavHeader produces for 100 bytes of audio.
        assertArrayEquals(VoiceRecorder.buildWavHeader(VoiceRecorder.INSTANCE, audio.length, 8000, 1),
            Arrays.copyOf(saved, 44));
        assertArrayEquals(audio, Arrays.copyOfRange(saved, 44, saved.length));
    }
}
