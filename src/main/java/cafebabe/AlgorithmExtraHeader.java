/*
 * Zip extra field with header ID 22. Its central-directory parse needs at least 4 bytes, so
 * assertMinimalLength throws ZipException on shorter data. It then reads two little-endian shorts,
 * and the second is looked up as a hash algorithm code.
 */
package cafebabe;

import java.util.zip.ZipException;

import org.apache.commons.compress.archivers.zip.PKWareExtraHeader;
import org.apache.commons.compress.archivers.zip.ZipShort;

public class AlgorithmExtraHeader extends PKWareExtraHeader {
    public AlgorithmExtraHeader() {
        super(new ZipShort(22));
    }

    @Override // org.apache.commons.compress.archivers.zip.PKWareExtraHeader, org.apache.commons.compress.archivers.zip.ZipExtraField
    public void parseFromCentralDirectoryData(byte[] bArr, int i10, int i11) throws ZipException {
        super.assertMinimalLength(4, i11);
        ZipShort.getValue(bArr, i10);
        PKWareExtraHeader.HashAlgorithm.getAlgorithmByCode(ZipShort.getValue(bArr, i10 + 2));
    }
}
