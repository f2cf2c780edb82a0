package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.apache.commons.compress.archivers.zip.ZipShort;
import org.junit.Test;

import java.util.zip.ZipException;

public class AlgorithmExtraHeaderTest {
    @Test
    public void centralDirectoryDataNeedsFourBytesAtTheGivenOffset() throws Exception {
        AlgorithmExtraHeader header = new AlgorithmExtraHeader();
        assertEquals(new ZipShort(22), header.getHeaderId());
        // a leading byte, then the count and the hash algorithm code (0x8004 = SHA1), little endian
        header.parseFromCentralDirectoryData(new byte[] {9, 1, 0, 4, (byte) 0x80}, 1, 4);
        try {
            header.parseFromCentralDirectoryData(new byte[] {1, 0, 4, (byte) 0x80}, 0, 3);
            fail("three bytes are too short for the field");
        } catch (ZipException expected) {
            // the length check rejects it before anything is read
        }
    }
}
