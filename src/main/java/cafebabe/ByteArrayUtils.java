/*
 * Joins any number of byte arrays end to end into one newly allocated array, skipping null
 * entries; a null argument list yields an empty array.
 */
package cafebabe;

/**
 * 处理byte数组的工具类
 */
public final class ByteArrayUtils {
    /**
     * A shared zero-length array.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * 连接二进制数据
     *
     * @param byteArrays 要连接的二进制数据
     * @return 返回连接后的二进制数据，若parameter为null，返回new byte[0]
     */
    public static byte[] concat(byte[]... byteArrays) {
        if (byteArrays == null) {
            return new byte[0];
        }
        // A first pass sums the lengths so the result is allocated once at its exact size; for
        // example {1,2}, null, {3} gives length 3.
        int totalLength = 0;
        for (byte[] bytes : byteArrays) {
            if (bytes != null) {
                totalLength += bytes.length;
            }
        }
        byte[] result = new byte[totalLength];
        // cur is the write offset into result; it advances by each copied length, so {1,2}, null,
        // {3} ends as {1,2,3} with cur at 3.
        int cur = 0;
        for (byte[] bArr : byteArrays) {
            if (bArr != null) {
                System.arraycopy(bArr, 0, result, cur, bArr.length);
                cur += bArr.length;
            }
        }
        return result;
    }
}
