package cafebabe;

import java.util.Arrays;

/**
 * Probability tables shared by the LZMA encoder and decoder: match/rep flags per state,
 * distance slots and the literal and length coder bases.
 */
public abstract class LzmaCoder {
    public final int posMask;

    public final int[] reps = new int[4];

    public final LzmaState state = new LzmaState();

    public final short[][] isMatch = new short[12][16];

    public final short[] isRep = new short[12];

    public final short[] isRep0 = new short[12];

    public final short[] isRep1 = new short[12];

    public final short[] isRep2 = new short[12];

    public final short[][] isRep0Long = new short[12][16];

    public final short[][] distSlots = new short[4][64];

    // Slots 4 to 13 read their footer bits from reverse trees of 1 << ((slot >> 1) - 1) entries.
    public final short[][] distSpecial = {new short[2], new short[2], new short[4], new short[4],
        new short[8], new short[8], new short[16], new short[16], new short[32], new short[32]};

    public final short[] distAlign = new short[16];

    public LzmaCoder(int pb) {
        this.posMask = (1 << pb) - 1;
    }

    /**
     * Literal coder base: the context is the top lc bits of the previous byte and the low lp bits
     * of the position.
     */
    public abstract class LiteralCoderBase {
        public final int lc;

        public final int literalPosMask;

        public LiteralCoderBase(int lc, int lp) {
            this.lc = lc;
            this.literalPosMask = (1 << lp) - 1;
        }

        /**
         * One literal tree: 256 symbols plus the two match-byte halves.
         */
        public abstract class SubcoderBase {
            public final short[] probs = new short[0x300];
        }
    }

    /**
     * Length coder base: a choice pair, then low and mid trees per position state and one high
     * tree.
     */
    public abstract class LenCoderBase {
        public final short[] choice = new short[2];

        public final short[][] low = new short[16][8];

        public final short[][] mid = new short[16][8];

        public final short[] high = new short[256];

        public void reset() {
            // 1024 is half of the 11-bit probability scale.
            Arrays.fill(choice, (short) 1024);
            for (short[] probs : low) {
                Arrays.fill(probs, (short) 1024);
            }
            for (short[] probs : mid) {
                Arrays.fill(probs, (short) 1024);
            }
            Arrays.fill(high, (short) 1024);
        }
    }
}
