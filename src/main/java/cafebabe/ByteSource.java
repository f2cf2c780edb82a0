package cafebabe;

/**
 * A byte buffer read (and, where allowed, written) from a moving position.
 */
public abstract class ByteSource {
    public abstract int getRemaining();

    public abstract void advance(int count);

    public abstract byte[] getBuffer();

    public abstract int read(byte[] dest, int offset, int length);

    public abstract void write(byte[] src, int offset, int length);

    public abstract int getPosition();
}
