package cafebabe;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * LZMA range decoder over a byte stream: adaptive bits with 11-bit probabilities, bit trees and
 * reverse bit trees.
 */
public final class RangeBitDecoder {
    public final DataInputStream input;

    public int range = 0xFFFFFFFF;

    public int code = 0;

    public RangeBitDecoder(DataInputStream input) throws IOException {
        this.input = input;
        // The first byte is always 0, then four bytes give the starting code.
        if (input.readUnsignedByte() != 0x00) {
            throw new IOException("corrupted LZMA data");
        }
        code = input.readInt();
    }

    public void normalize() throws IOException {
        if ((range & 0xFF000000) == 0) {
            code = (code << 8) | input.readUnsignedByte();
            range <<= 8;
        }
    }

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        int prob = probs[index];
        int bound = (range >>> 11) * prob;
        // Unsigned comparison of code and bound.
        if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
            range = bound;
            probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            return 0;
        }
        range -= bound;
        code -= bound;
        probs[index] = (short) (prob - (prob >>> 5));
        return 1;
    }

    public int decodeBitTree(short[] probs) throws IOException {
        int symbol = 1;
        do {
            symbol = (symbol << 1) | decodeBit(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }

    public int decodeReverseBitTree(short[] probs) throws IOException {
        int symbol = 1;
        int i = 0;
        int result = 0;
        do {
            int bit = decodeBit(probs, symbol);
            symbol = (symbol << 1) | bit;
            result |= bit << i++;
        } while (symbol < probs.length);
        return result;
    }
}
