/*
 * Read-only ByteSource over a window of a byte array: reads copy from mPosition up to mLimit and
 * move the position forward, and every write throws.
 */
package cafebabe;

public final class ByteArrayInputBuffer extends ByteSource {
    public byte[] mBuffer;
    public int mLimit;
    public int mPosition;

    @Override 
    public int getRemaining() {
        return this.mLimit - this.mPosition;
    }

    @Override 
    public void advance(int i) {
        this.mPosition += i;
    }

    @Override 
    public byte[] getBuffer() {
        return this.mBuffer;
    }

    /**
     * Clamps length to the bytes left, so with mPosition 7, mLimit 10 and a request for 5 it
     * copies 3 and returns 3; at the end it copies nothing and returns 0, not -1.
     */
    @Override 
    public int read(byte[] buffer, int offset, int length) {
        int remaining = getRemaining();
        if (length > remaining) {
            length = remaining;
        }
        if (length > 0) {
            System.arraycopy(this.mBuffer, this.mPosition, buffer, offset, length);
            advance(length);
        }
        return length;
    }

    @Override 
    public void write(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException("No writing allowed!");
    }

    @Override
    public int getPosition() {
        return this.mPosition;
    }
}
