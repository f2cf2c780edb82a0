/*
 * Records microphone audio on a background RecordThread into the app's files directory and streams
 * each captured chunk to a listener as Base64. startRecord builds and starts the thread, whose run
 * writes raw audio to a temp file while tracking the peak amplitude. finishRecord or stopRecord
 * set shouldSave and interrupt the thread, ending its loop. When saving, savePcmFile rescales the
 * audio to full range, writes the record (.hrc) file, which createWav prefixes with a header built
 * by buildWavHeader, and writes a converted .pcm file. The static INSTANCE shares recordDir and
 * bufferSize across every recording, and getRecordFilePath exposes the latest record file.
 */
package cafebabe;

import android.content.Context;
import android.media.AudioRecord;

import androidx.core.content.ContextCompat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.internal.websocket.Base64;

public class VoiceRecorder {
    /**
     * The thread's log calls pass this same "ja0" string literally instead of reading TAG.
     */
    public static final String TAG;
    public static VoiceRecorder instance;

    /**
     * The same recorder as instance.
     */
    public static final VoiceRecorder INSTANCE;
    /**
     * Set once by the constructor to a folder under the files directory; it stays null if the app
     * context was missing.
     */
    public String recordDir;
    /**
     * Byte size of every read and of the capture buffer; 0 until the first RecordThread computes
     * it, then reused by later recordings.
     */
    public int bufferSize;
    /**
     * Latest recording thread; each successful startRecord replaces it, and a finished thread
     * stays here until then.
     */
    public RecordThread recordThread;
    /**
     * Only onPrepared is invoked on it, right after a thread starts.
     */
    public RecordStateListener stateListener;
    /**
     * Receives every captured chunk; run casts it to DeviceJsBridge2.RecordDataCallback, so any
     * other implementation makes the cast throw ClassCastException.
     */
    public RecordListener recordListener;

    public interface RecordListener {
    }

    /**
     * One recording session; shouldSave, isFinished and recordFile are volatile because other
     * threads read or write them.
     */
    public class RecordThread extends Thread {
        public AudioRecord audioRecord;
        public File pcmFile;
        /**
         * createWav replaces this file object on the recording thread while getRecordFilePath
         * reads it from other threads.
         */
        public volatile File recordFile;
        // Whether the recording is saved once the thread is interrupted
        public volatile boolean shouldSave = true;
        /**
         * Starts true; startRecord sets it false before starting the thread and run sets it true
         * only after the recorder is released.
         */
        public volatile boolean isFinished = true;
        /**
         * These three values match those given to getMinBufferSize; savePcmFile also hardcodes
         * 8000 as the header sample rate.
         */
        public int sampleRate = 8000;
        public int channelConfig = 16;
        public int audioFormat = 2;

        public RecordThread() {
            // The size is computed only once; getMinBufferSize returns a negative code on error,
            // so any result of 0 or below falls back to 1024 bytes.
            if (VoiceRecorder.this.bufferSize == 0) {
                int minBufferSize = AudioRecord.getMinBufferSize(8000, 16, 2);
                VoiceRecorder.this.bufferSize = minBufferSize;
                if (minBufferSize <= 0) {
                    VoiceRecorder.this.bufferSize = 1024;
                }
            }
        }

        // Scales the recorded samples to full range and writes them to the record and pcm files
        public final void savePcmFile(File file, double peak) {
            int length = (int) file.length();
            // Nothing is written for an empty temp file or a peak of 0, since 32767 / 0 would make
            // the gain infinite.
            if (length > 0 && peak != 0.0d) {
                FileInputStream inputStream = null;
                FileOutputStream pcmStream = null;
                FileOutputStream recordStream = null;
                try {
                    pcmStream = FileStreamUtils.openOutputStream(this.pcmFile);
                    inputStream = new FileInputStream(file);
                    recordStream = FileStreamUtils.openOutputStream(this.recordFile);
                    byte[] buffer = new byte[length];
                    // Gain lifts the loudest sample to full scale: with a peak of 8000 the gain is
                    // about 4.096, so a sample of 1000 becomes 4095.
                    double gain = Math.abs(32767.0d / peak);
                    while (inputStream.read(buffer, 0, buffer.length) != -1) {
                        int last = buffer.length - 1;
                        for (int i = 0; i < last; i += 2) {
                            // Each sample is 16-bit little-endian, low byte first: bytes 0x10 and
                            // 0xFF give 0xFF10, which is -240.
                            double scaled = (short) ((buffer[i] & 0xff) | (buffer[i + 1] & 0xff) << 8) * gain;
                            short sample;
                            // Scaled values are clamped to the short range: with a gain of 4.096,
                            // a sample of 8001 gives about 32772 and is stored as 32767.
                            if (scaled >= 32768.0d) {
                                sample = 32767;
                            } else if (scaled < -32768.0d) {
                                sample = -32768;
                            } else {
                                sample = (short) (int) scaled;
                            }
                            // The scaled sample is written back in place, again low byte first.
                            buffer[i] = (byte) sample;
                            buffer[i + 1] = (byte) (sample >> 8);
                        }
                        // The scaled bytes go to the record file first; createWav then prefixes
                        // them with a header whose data length is this buffer's length.
                        recordStream.write(buffer, 0, buffer.length);
                        recordStream.flush();
                        createWav(VoiceRecorder.buildWavHeader(VoiceRecorder.this, buffer.length, 8000,
                                this.audioRecord.getChannelCount()));
                        // The .pcm file gets the bytes returned by AudioDataUtils.convert rather
                        // than the scaled bytes themselves.
                        buffer = AudioDataUtils.convert(buffer);
                        pcmStream.write(buffer, 0, buffer.length);
                        pcmStream.flush();
                    }
                } catch (IOException unused) {
                    // An IOException is only logged; the finally block still closes all three
                    // streams, and anything already written stays on disk.
                    AppLogger.error(false, "ja0", "savePcmFile IOException");
                } finally {
                    VoiceRecorder.closeQuietly(VoiceRecorder.this, inputStream);
                    VoiceRecorder.closeQuietly(VoiceRecorder.this, pcmStream);
                    VoiceRecorder.closeQuietly(VoiceRecorder.this, recordStream);
                }
            }
        }

        @Override
        public void run() {
            // The .pcm and .hrc files share one timestamped base name in recordDir and differ only
            // by extension.
            String formatCurrentDate = SharedHelpers.formatCurrentDate(new SimpleDateFormat("yyMMdd_HHmmss", Locale.ENGLISH));
            File file = new File(VoiceRecorder.this.recordDir + File.separator + "r" + formatCurrentDate + ".pcm");
            this.pcmFile = file;
            this.recordFile = new File(VoiceRecorder.this.recordDir + File.separator + "r" + formatCurrentDate + ".hrc");
            try {
                // A failure to create the file is only logged, and the recording goes on.
                this.pcmFile.createNewFile();
            } catch (IOException unused) {
                AppLogger.error(false, "ja0", "create record file exception");
            }
            // The AudioRecord is built before the permission check, so the release at the end of
            // run covers both paths.
            this.audioRecord = new AudioRecord(1, this.sampleRate, this.channelConfig, this.audioFormat, VoiceRecorder.this.bufferSize);
            this.shouldSave = true;
            this.isFinished = false;
            // Without RECORD_AUDIO nothing is captured or saved, but the thread still releases the
            // recorder and sets isFinished to true.
            if (ContextCompat.checkSelfPermission(AppContextHelper.getAppContext(), "android.permission.RECORD_AUDIO") != 0) {
                AppLogger.warn(true, "ja0", "Have not RECORD_AUDIO permission");
            } else {
                FileOutputStream fileOutputStream = null;
                File tempFile = null;
                try {
                    // Raw capture goes to a temp file in recordDir, which the finally block
                    // deletes whether or not it was saved.
                    tempFile = File.createTempFile("recording", ".pcm", new File(VoiceRecorder.this.recordDir));
                    fileOutputStream = FileStreamUtils.openOutputStream(tempFile);
                    this.audioRecord.startRecording();
                    int size = VoiceRecorder.this.bufferSize;
                    byte[] buffer = new byte[size];
                    double peak = 0.0d;
                    // Thread.interrupted clears the flag as it reads it. The loop ends when
                    // finishRecord or stopRecord interrupts the thread, or when a read returns a
                    // negative error code.
                    while (!Thread.interrupted()) {
                        int read = this.audioRecord.read(buffer, 0, size);
                        if (read < 0) {
                            break;
                        }
                        int last = size - 1;
                        int index = 0;
                        // The peak carries over between chunks, so savePcmFile receives the
                        // maximum over the whole recording.
                        double maxAmplitude = peak;
                        // Track the loudest sample seen so far
                        while (true) {
                            if (index >= last) {
                                peak = maxAmplitude;
                                break;
                            }
                            short sample = (short) ((buffer[index] & 0xff) | (buffer[index + 1] & 0xff) << 8);
                            // For a short value, only -32768 has an absolute value above 32767; it
                            // pins the peak at 32767, giving a gain of 1, and stops this chunk's
                            // scan.
                            if (Math.abs(sample) > 32767) {
                                peak = 32767.0d;
                                break;
                            }
                            if (Math.abs(sample) > maxAmplitude) {
                                maxAmplitude = Math.abs(sample);
                            }
                            index += 2;
                        }
                        // Only the bytes actually read are written to the temp file.
                        fileOutputStream.write(buffer, 0, read);
                        fileOutputStream.flush();
                        if (VoiceRecorder.this.recordListener != null) {
                            RecordListener listener = VoiceRecorder.this.recordListener;
                            // Each chunk is sent to the JS listener as Base64, limited to the bytes
                            // read.
                            String encodeBytes = Base64.encodeBytes(Arrays.copyOf(buffer, read));
                            DeviceJsBridge2.RecordDataCallback dataCallback = (DeviceJsBridge2.RecordDataCallback) listener;
                            dataCallback.callback.onResult(DeviceJsBridge2.buildJsCallback(dataCallback.request,
                                    DeviceJsBridge2.buildResultJson(0, encodeBytes)));
                        }
                    }
                    // Saving runs after the loop, using the final peak; with shouldSave false the
                    // capture is dropped along with the temp file.
                    if (this.shouldSave) {
                        savePcmFile(tempFile, peak);
                    }
                } catch (IOException unused2) {
                    AppLogger.error(false, "ja0", "recordAudioPcm IOException");
                } catch (IllegalStateException unused3) {
                    // AudioRecord throws IllegalStateException, for example from startRecording on
                    // a recorder that failed to initialize; it is only logged.
                    AppLogger.error(false, "ja0", "recordAudioPcm IllegalStateException");
                } finally {
                    VoiceRecorder.closeQuietly(VoiceRecorder.this, fileOutputStream);
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            }
            // This release is reached on every path through run, including a missing permission or
            // a caught exception.
            AudioRecord record = this.audioRecord;
            if (record != null) {
                record.release();
                this.audioRecord = null;
            }
            // Set last, so startRecord can begin a new session only after this recorder has been
            // released.
            this.isFinished = true;
        }

        // Writes the header into the record file, then rewrites the file with the converted content
        public final void createWav(byte[] header) {
            RandomAccessFile randomAccessFile = null;
            RandomAccessFile wavFile = null;
            try {
                randomAccessFile = new RandomAccessFile(FileStreamUtils.normalizeFile(this.recordFile, new String[0]).getCanonicalFile(), "rw");
                // The existing audio is read in after the header bytes, so the content starts
                // with the header.
                byte[] content = new byte[header.length + (int) this.recordFile.length()];
                System.arraycopy(header, 0, content, 0, header.length);
                randomAccessFile.seek(0L);
                // The file is rewritten only if at least one audio byte was read after the header;
                // otherwise it is left unchanged.
                if (randomAccessFile.read(content, header.length, content.length - header.length) > 0) {
                    String canonicalPath = this.recordFile.getCanonicalPath();
                    // A failed delete is only logged; the write then starts at offset 0 of the
                    // same canonical path.
                    if (!this.recordFile.delete()) {
                        AppLogger.warn(false, "ja0", "createWav:delete false");
                    }
                    this.recordFile = new File(canonicalPath);
                    wavFile = new RandomAccessFile(FileStreamUtils.normalizeFile(this.recordFile, new String[0]).getCanonicalFile(), "rw");
                    wavFile.write(AudioDataUtils.convert(content));
                }
            } catch (FileNotFoundException unused) {
                AppLogger.error(false, "ja0", "createWav:FileNotFoundException");
            } catch (IOException unused2) {
                AppLogger.error(false, "ja0", "createWav:IOException");
            } finally {
                // Both files are closed in finally, even when opening the second one failed.
                VoiceRecorder.closeQuietly(VoiceRecorder.this, randomAccessFile);
                VoiceRecorder.closeQuietly(VoiceRecorder.this, wavFile);
            }
        }
    }

    static {
        TAG = "ja0";
        // The single instance is built when the class loads, so the app context must already be
        // available then.
        INSTANCE = new VoiceRecorder();
        instance = INSTANCE;
    }

    public VoiceRecorder() {
        Context appContext = AppContextHelper.getAppContext();
        // With no context, recordDir stays null and no folder is created.
        if (appContext == null) {
            AppLogger.warn(false, TAG, "application context is null");
            return;
        }
        try {
            this.recordDir = appContext.getFilesDir().getCanonicalPath() + File.separator + "smart_home_voice_record";
            File file = new File(this.recordDir);
            if (!file.exists()) {
                // The result of mkdirs is only logged; a failure does not stop construction.
                boolean mkdirs = file.mkdirs();
                AppLogger.info(false, TAG, "create record folder:", Boolean.valueOf(mkdirs));
            }
        } catch (IOException unused) {
            AppLogger.error(false, TAG, "init() getCanonicalPath IOException");
        }
    }

    // 44-byte RIFF/WAVE header for 16-bit PCM data
    public static byte[] buildWavHeader(VoiceRecorder recorder, long dataLength, int sampleRate, int channels) {
        byte[] header = new byte[44];
        header[0] = 82;
        header[1] = 73;
        header[2] = 70;
        header[3] = 70;
        // The RIFF size is the data length plus 36, stored low byte first: a dataLength of 1000
        // gives 1036, so bytes 4 to 7 are 12, 4, 0, 0.
        long riffLength = dataLength + 36L;
        header[4] = (byte) (riffLength & 0xffL);
        header[5] = (byte) (riffLength >> 8 & 0xffL);
        header[6] = (byte) (riffLength >> 16 & 0xffL);
        header[7] = (byte) (riffLength >> 24 & 0xffL);
        header[8] = 87;
        header[9] = 65;
        header[10] = 86;
        header[11] = 69;
        header[12] = 102;
        header[13] = 109;
        header[14] = 116;
        header[15] = 32;
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;
        header[21] = 0;
        // Only the low byte of the channel count is stored; byte 23 stays 0.
        header[22] = (byte) channels;
        header[23] = 0;
        // The sample rate is stored low byte first: 8000 gives bytes 64, 31, 0, 0.
        header[24] = (byte) (sampleRate & 0xff);
        header[25] = (byte) (sampleRate >> 8 & 0xff);
        header[26] = (byte) (sampleRate >> 16 & 0xff);
        header[27] = (byte) (sampleRate >> 24 & 0xff);
        header[28] = (byte) 128;
        header[29] = (byte) 62;
        // The chained assignment sets both byte 30 and byte 31 to 0.
        header[31] = header[30] = 0;
        // Bytes per sample frame are channels times 2: a mono recording gives 2.
        header[32] = (byte) (channels * 2);
        header[33] = 0;
        header[34] = 16;
        header[35] = 0;
        header[36] = 100;
        header[37] = 97;
        header[38] = 116;
        header[39] = 97;
        // The data length uses the same little-endian layout, without the 36-byte offset.
        header[40] = (byte) (dataLength & 0xffL);
        header[41] = (byte) (dataLength >> 8 & 0xffL);
        header[42] = (byte) (dataLength >> 16 & 0xffL);
        header[43] = (byte) (dataLength >> 24 & 0xffL);
        return header;
    }

    public boolean startRecord() {
        RecordThread thread = this.recordThread;
        // Returns false and starts nothing while the previous thread has not finished.
        if (thread != null && !thread.isFinished) {
            return false;
        }
        this.recordThread = new RecordThread();
        // Marking the thread unfinished before start means a second, immediate call is refused
        // even before run begins.
        this.recordThread.isFinished = false;
        this.recordThread.start();
        RecordStateListener listener = this.stateListener;
        if (listener != null) {
            // onPrepared fires on the caller's thread right after start, not when capture actually
            // begins.
            listener.onPrepared();
        }
        return true;
    }

    /**
     * Sets shouldSave before interrupting, so run reads the new value once its loop ends; it does
     * nothing without a thread and does not wait for the thread to finish.
     */
    public void finishRecord(boolean shouldSave) {
        RecordThread thread = this.recordThread;
        if (thread != null) {
            thread.shouldSave = shouldSave;
            this.recordThread.interrupt();
        }
    }

    /**
     * Null is skipped and an IOException is only logged, so a finally block can go on to close its
     * remaining streams.
     */
    public static void closeQuietly(VoiceRecorder recorder, Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
                AppLogger.error(false, "ja0", "closeFileStream: IOException");
            }
        }
    }

    /**
     * Returns null before any recording, or while the thread has not yet set its record file; the
     * file may still be mid-write.
     */
    public String getRecordFilePath() {
        RecordThread thread = this.recordThread;
        if (thread == null || thread.recordFile == null) {
            return null;
        }
        try {
            return this.recordThread.recordFile.getCanonicalPath();
        } catch (IOException unused) {
            AppLogger.error(false, "ja0", "getRecordFilePath() getCanonicalPath IOException");
            return null;
        }
    }

    /**
     * Behaves the same as finishRecord: it sets shouldSave to z, then interrupts the thread.
     */
    public void stopRecord(boolean z) {
        RecordThread thread = this.recordThread;
        if (thread != null) {
            thread.shouldSave = z;
            this.recordThread.interrupt();
        }
    }
}
