/*
 * Keeps its own copy of the given bytes; null leaves data null.
 */
package cafebabe;

import androidx.annotation.NonNull;

public class ByteArrayHolder {
    public byte[] data;

    public ByteArrayHolder(@NonNull byte[] value) {
        if (value != null) {
            this.data = value.clone();
        }
    }
}
