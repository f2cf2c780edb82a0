/*
 * Packs bit fields of a given width, most significant bit first, into a growing byte buffer, and
 * appends whole byte arrays either directly or bit by bit when the stream is not byte-aligned.
 * currentByte and bitIndex hold the partly filled byte between calls; finish pads that byte with
 * zero bits, returns all output and resets the writer.
 */
package cafebabe;

import java.io.ByteArrayOutputStream;

public class BitWriter {

    /** 将多个小于8位的二进制拼成字节，或者将输入的byte[]原样输出 */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /** 当前正在写入的目标字节 */
    public byte currentByte = 0;

    /** 当前字节中下一个待写入的位位置，从最高位7开始递减 */
    public int bitIndex = 7;

    /**
     * 写入指定位数的bit
     *
     * @param value 要填入的bites的值
     * @param count 要处理的bites的数量。
     */
    public void writeBits(int value, int count) {
        // 索引为0的byte早于索引为1的byte输出，
        // 索引为0的byte的bit位中，高位bit早于低位bit输出
        for (int i = count - 1; i >= 0; i--) {
            boolean currentBit = ((value >> i) & 1) != 0;

            // 该位为1时置位
            if (currentBit) {
                // For example, writeBits(5, 3) sets bits 7 and 5, which leaves 0xA0 pending with
                // bitIndex 4.
                currentByte |= (1 << bitIndex);
            }
            bitIndex--;
            // 如果写满了8位
            if (bitIndex < 0) {
                // 累积成字节
                flushByte();
            }
        }
    }

    /** 将未写满的当前字节（低位补零）写出，并重置暂存字节 */
    public void flushByte() {
        // When no bit is pending nothing is written, so calling finish on a byte boundary adds no
        // extra zero byte.
        if (bitIndex < 7) {
            buffer.write(currentByte);
            currentByte = 0;
            bitIndex = 7;
        }
    }

    /** 写入多个字节，此方法调用前可以调用若干次writeBits。 */
    public void writeBytes(byte[] raw) {
        if (raw == null) {
            return;
        }
        if (bitIndex < 7) {
            // 如果有基于位的写入在使用，则：
            // 将byte[]的各个byte的bit位逐一写入
            for (int i = 0; i < raw.length; i++) {
                // A negative byte sign-extends to int, but only its low eight bits are read, so -1
                // writes eight one bits.
                writeBits(raw[i], 8);
            }
        } else {
            // 当前处于字节边界，直接整体写入
            buffer.write(raw, 0, raw.length);
        }
    }

    /**
     * 结束写入，并返回所有结果
     *
     * @return 返回输出的字节
     */
    public byte[] finish() {
        flushByte();
        byte[] data = buffer.toByteArray();
        // The buffer is emptied after copying, so the writer can be reused.
        buffer.reset();
        return data;
    }
}
