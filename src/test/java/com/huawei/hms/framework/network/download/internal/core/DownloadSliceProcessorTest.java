/*
 * Runs one DownloadSliceProcessor at a time against a local RangeServer. It checks the Range
 * header the processor sends, where the bytes land in the task's temp file, the slice's finished
 * count and which listener callback fired. Each test builds a task whose temp file lives in the
 * JUnit temporary folder and hands a configured slice to run. The processor's run is called
 * directly on the test thread, so the results are read only after it returns.
 */
package com.huawei.hms.framework.network.download.internal.core;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadManagerBean;
import com.huawei.hms.framework.network.download.internal.transporter.DownloadUtils;
import com.huawei.hms.framework.network.util.ContextUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadSliceProcessorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final RangeServer server = new RangeServer();

    /**
     * Every test downloads these 4000 bytes from /radio.bin, which the constructor registers
     * before any request.
     */
    private final byte[] data = RangeServer.content(4000);

    /**
     * The listener sets this to "completed" or to "failed " plus the error code. It stays empty if
     * neither callback fires, so an assertion on it shows which path the processor ended on.
     */
    private String outcome = "";

    public DownloadSliceProcessorTest() throws IOException {
        server.files.put("/radio.bin", data);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private DownloadTask task(long size) {
        // The context is set again for every task, so it is in place whatever order the tests run
        // in.
        ContextUtil.setContext(RuntimeEnvironment.getApplication());
        return new DownloadTask("radio.bin", new ArrayList<>(Collections.singletonList(server.url("/radio.bin"))), size,
            new File(dir.getRoot(), "radio.bin").getPath(), null);
    }

    private DownloadSlice run(DownloadTask task, long start, long end, long finished) {
        // This is slice 0 of task 1, and finished is the count already on disk. The tests expect
        // the request to begin at start plus finished.
        DownloadSlice slice = new DownloadSlice(1, 0, start, end);
        slice.setFinished(finished);
        slice.setDownloadUrl(server.url("/radio.bin"));
        new DownloadSliceProcessor(task, slice, new DownloadListener() {
            @Override
            public void onDownloadProgress() {
            }

            @Override
            public void onDownloadCompleted() {
                outcome = "completed";
            }

            @Override
            public void onDownloadFailed(DownloadException exception, DownloadSliceProcessor processor) {
                outcome = "failed " + exception.getErrorCode();
            }
        }, new DownloadUtils(new DownloadManagerBean(), null)).run();
        return slice;
    }

    private byte[] written(DownloadTask task) throws IOException {
        return Files.readAllBytes(new File(task.getTmpFilePath()).toPath());
    }

    @Test
    public void aSliceAsksOnlyForItsRemainingBytesAndWritesThemRelativeToTheTaskStart() throws IOException {
        DownloadTask task = task(3000);
        // The task starts at byte 1000 and 500 bytes of the slice are done, so the request must
        // start at 1000 + 500 = 1500. Those bytes go to file offset 1500 - 1000 = 500 and fill the
        // 3000-byte temp file to its end, and finished becomes 500 + 2500 = 3000.
        task.setStartPostition(1000);

        DownloadSlice slice = run(task, 1000, 3999, 500);

        assertEquals("completed", outcome);
        assertEquals(Collections.singletonList("/radio.bin bytes=1500-3999"), server.requests);
        assertEquals(3000, slice.getFinished());
        byte[] file = written(task);
        assertEquals(3000, file.length);
        assertArrayEquals(Arrays.copyOfRange(data, 1500, 4000), Arrays.copyOfRange(file, 500, 3000));
    }

    @Test
    public void aDroppedConnectionIsRetriedFromTheLastWrittenByte() throws IOException {
        // For "bytes=0-", RangeServer announces 4000 bytes, sends 4000 / 2 = 2000 and then drops
        // the connection. The retry must ask for "bytes=2000-", and the file must still end up
        // identical to the source.
        server.dropOnce.add("/radio.bin");
        DownloadTask task = task(0);

        // An end of -1 together with a task size of 0 is expected to produce the open-ended
        // "bytes=0-" request.
        DownloadSlice slice = run(task, 0, -1, 0);

        assertEquals("completed", outcome);
        assertEquals(Arrays.asList("/radio.bin bytes=0-", "/radio.bin bytes=2000-"), server.requests);
        assertEquals(4000, slice.getFinished());
        assertArrayEquals(data, written(task));
    }

    @Test
    public void aRangeAnsweredOnlyInPartFailsTheSliceButKeepsWhatCame() {
        // The server answers "bytes=0-3999" with a Content-Length of 2000 and closes normally. The
        // slice then reports failure code 1100 but keeps finished at the 2000 bytes that arrived.
        server.halfRanges.add("/radio.bin");

        DownloadSlice slice = run(task(4000), 0, 3999, 0);

        assertEquals("failed 1100", outcome);
        assertEquals(2000, slice.getFinished());
    }
}
