/*
 * Checks FileHashUtils.computeFileHash. It returns the SHA-256 of the file's bytes, each byte
 * written as hex without zero padding, and "" when the path cannot be read. The second test hashes
 * 250,000 bytes so the whole file must pass through the digest across many reads.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileHashUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileIsHashedWithSha256InUnpaddedHexAndAMissingFileGivesEmpty() throws Exception {
        File file = folder.newFile("abc.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));

        // SHA-256("abc") = ba7816bf 8f01cfea 414140de 5dae2223 b00361a3 96177a9c b410ff61 f20015ad;
        // bytes below 0x10 ("01", "03", "00") lose their leading zero.
        assertEquals("ba7816bf8f1cfea414140de5dae2223b0361a396177a9cb410ff61f2015ad",
            FileHashUtils.computeFileHash(file.getPath()));
        // A path that does not exist gives an empty string, not an exception.
        assertEquals("", FileHashUtils.computeFileHash(new File(folder.getRoot(), "missing").getPath()));
    }

    @Test
    public void contentLargerThanTheReadBufferIsHashedWhole() throws Exception {
        byte[] data = new byte[250_000];
        for (int i = 0; i < data.length; i++) {
            // i * 31 cut to a byte gives a varied pattern. For example, i = 1 gives 0x1F and i = 9
            // gives 0x17, so results are not one repeated block.
            data[i] = (byte) (i * 31);
        }
        File file = folder.newFile("big.bin");
        Files.write(file.toPath(), data);

        byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(data);
        StringBuilder expected = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF maps a negative byte to 0 to 255 before formatting. Without it,
            // 0xBA would print as ffffffba. The expected string is built with the same unpadded
            // rule as the code under test.
            expected.append(Integer.toHexString(0xFF & b));
        }
        assertEquals(expected.toString(), FileHashUtils.computeFileHash(file.getPath()));
    }
}
