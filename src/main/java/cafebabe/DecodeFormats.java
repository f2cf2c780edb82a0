/*
 * Holds fixed, read-only groups of ZXing barcode formats: eleven linear (1D) formats, QR code
 * alone and Data Matrix alone.
 */
package cafebabe;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * The barcode formats the QR scanner decodes, grouped by kind.
 */
public final class DecodeFormats {
    /**
     * Wrapped as unmodifiable, so the shared list cannot be changed by a caller; an add or remove
     * throws UnsupportedOperationException.
     */
    public static final Collection<BarcodeFormat> ONE_D_FORMATS = Collections.unmodifiableList(Arrays.asList(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));

    public static final Collection<BarcodeFormat> QR_CODE_FORMATS =
            Collections.singletonList(BarcodeFormat.QR_CODE);

    public static final Collection<BarcodeFormat> DATA_MATRIX_FORMATS =
            Collections.singletonList(BarcodeFormat.DATA_MATRIX);

    /**
     * No instances are made; only the constants are used.
     */
    private DecodeFormats() {
    }
}
