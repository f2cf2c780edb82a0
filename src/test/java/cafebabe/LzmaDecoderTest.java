/*
 * Checks LzmaDecoder against streams from the XZ for Java LZMA encoder, comparing the decoded
 * window with the input byte for byte. decoderFor encodes a sample and hands the raw range-coded
 * data to a RangeBitDecoder. Each decode call fills the LzWindow up to window.limit, so the tests
 * set the limit before every call.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

public class LzmaDecoderTest {
    /**
     * 64 KiB. The sample is at most 6000 + 3000 × 8 + 1000 × 27 = 57000 bytes, so the second noise
     * copy can still refer back to the first within this window.
     */
    private static final int DICT_SIZE = 1 << 16;

    /** Random runs, words and device records, so long-distance matches and rep0 to rep3 matches all occur. */
    private static byte[] sample() {
        // A fixed seed makes the sample, and therefore the encoded stream, the same on every run.
        Random random = new Random(7);
        String[] words = {"light", "switch", "on", "off", "curtain", "sensor", "gateway", "room"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] noise = new byte[3000];
        random.nextBytes(noise);
        out.write(noise, 0, noise.length);
        for (int i = 0; i < 3000; i++) {
            byte[] word = (words[random.nextInt(words.length)] + (i % 7 == 0 ? "\n" : " "))
                    .getBytes(StandardCharsets.US_ASCII);
            out.write(word, 0, word.length);
        }
        // device records: the encoder codes their fields as matches at the last few distances
        for (int i = 0; i < 1000; i++) {
            byte[] record = ("{\"dev\":" + random.nextInt(50) + ",\"on\":" + random.nextInt(2) + ",\"lvl\":"
                    + random.nextInt(100) + "}\n").getBytes(StandardCharsets.US_ASCII);
            out.write(record, 0, record.length);
        }
        // The same noise again, after the words and records, so it can be coded as a long-distance
        // match.
        out.write(noise, 0, noise.length);
        return out.toByteArray();
    }

    /** Raw LZMA stream behind the 13-byte .lzma header, coded with lc 3, lp 0, pb 2. */
    private static LzmaDecoder decoderFor(byte[] data, LzWindow window) throws Exception {
        LZMA2Options options = new LZMA2Options();
        options.setDictSize(DICT_SIZE);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Passing data.length lets the encoder write the known size into the header, and closing
        // the stream finishes the encoded data before it is read.
        try (LZMAOutputStream out = new LZMAOutputStream(packed, options, data.length)) {
            out.write(data);
        }
        byte[] stream = packed.toByteArray();
        // Skips the 13-byte .lzma header (a properties byte, a 4-byte dictionary size and an
        // 8-byte uncompressed size), leaving only the raw range-coded data.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(stream, 13, stream.length - 13));
        // lc 3, lp 0 and pb 2 match the LZMA2Options defaults, which decoderFor never changes.
        return new LzmaDecoder(window, new RangeBitDecoder(in), 3, 0, 2);
    }

    @Test
    public void decodesAStreamOfTheXzEncoderByteForByte() throws Exception {
        byte[] data = sample();
        LzWindow window = new LzWindow(DICT_SIZE);
        LzmaDecoder decoder = decoderFor(data, window);
        // The limit must be set before decode, which stops when pos reaches it.
        window.limit = data.length;
        decoder.decode();
        assertEquals(data.length, window.pos);
        assertArrayEquals(data, Arrays.copyOf(window.buf, data.length));
    }

    @Test
    public void aMatchCutAtTheLimitIsFinishedOnTheNextCall() throws Exception {
        byte[] data = sample();
        LzWindow window = new LzWindow(DICT_SIZE);
        LzmaDecoder decoder = decoderFor(data, window);
        boolean cut = false;
        // Limits start at 3001 and grow in steps of 997, so some stops fall inside a match.
        // pendingLen > 0 after a call shows that a match was cut and its remainder is held for the
        // next call.
        for (int limit = 3001; limit < data.length; limit += 997) {
            window.limit = limit;
            decoder.decode();
            assertEquals(limit, window.pos);
            cut |= window.pendingLen > 0;
        }
        // At least one stop must have cut a match, or the resume path would go untested.
        assertTrue(cut);
        window.limit = data.length;
        decoder.decode();
        assertArrayEquals(data, Arrays.copyOf(window.buf, data.length));
    }
}
