/*
 * Decodes an LZMA stream into a sliding window. Each pass reads range-coded bits that choose
 * between a literal byte, a new match, or a repeat of one of four recent distances, then writes
 * the resulting bytes into the window. The probability tables and the four reps live in LzmaCoder;
 * the constructor resets them all. decode runs until the window reaches its limit, first copying
 * any match left pending in the window. LiteralDecoder picks a probability table from the previous
 * byte and position, and LenDecoder turns choice bits and bit trees into match lengths.
 */
package cafebabe;

import java.io.IOException;
import java.util.Arrays;

public final class LzmaDecoder extends LzmaCoder {
    /**
     * Lengths for new matches; repLenDecoder keeps separate probabilities for lengths of repeated
     * distances.
     */
    public final LenDecoder matchLenDecoder = new LenDecoder();
    public final LzWindow window;
    public final LiteralDecoder literalDecoder;
    public final RangeBitDecoder rangeDecoder;
    public final LenDecoder repLenDecoder;

    /**
     * lc is the number of high bits of the previous byte used for literal context, lp the number
     * of position bits for it, and pb is passed on to LzmaCoder.
     */
    public LzmaDecoder(LzWindow slidingWindow, RangeBitDecoder rangeDecoder, int lc, int lp, int pb) {
        super(pb);
        LenDecoder lenDecoder = new LenDecoder();
        this.repLenDecoder = lenDecoder;
        this.window = slidingWindow;
        this.rangeDecoder = rangeDecoder;
        this.literalDecoder = new LiteralDecoder(lc, lp);
        // Reps hold distance minus one, so 0 means the byte just before the current position;
        // state 0 starts the stream as if the last symbols were literals.
        reps[0] = 0;
        reps[1] = 0;
        reps[2] = 0;
        reps[3] = 0;
        state.value = 0;
        int i = 0;
        while (true) {
            short[][] isMatchProbs = this.isMatch;
            if (i >= isMatchProbs.length) {
                break;
            }
            // Every probability starts at 1024, which is even odds on LZMA's 11-bit scale.
            Arrays.fill(isMatchProbs[i], (short) 1024);
            i++;
        }
        Arrays.fill(isRep, (short) 1024);
        Arrays.fill(isRep0, (short) 1024);
        Arrays.fill(isRep1, (short) 1024);
        Arrays.fill(isRep2, (short) 1024);
        int rep0LongIndex = 0;
        while (true) {
            short[][] isRep0LongProbs = this.isRep0Long;
            if (rep0LongIndex >= isRep0LongProbs.length) {
                break;
            }
            Arrays.fill(isRep0LongProbs[rep0LongIndex], (short) 1024);
            rep0LongIndex++;
        }
        int slotIndex = 0;
        while (true) {
            short[][] distSlotProbs = this.distSlots;
            if (slotIndex >= distSlotProbs.length) {
                break;
            }
            Arrays.fill(distSlotProbs[slotIndex], (short) 1024);
            slotIndex++;
        }
        int specialIndex = 0;
        while (true) {
            short[][] distSpecialProbs = this.distSpecial;
            if (specialIndex >= distSpecialProbs.length) {
                break;
            }
            Arrays.fill(distSpecialProbs[specialIndex], (short) 1024);
            specialIndex++;
        }
        Arrays.fill(distAlign, (short) 1024);
        for (int subIndex = 0; subIndex < this.literalDecoder.subdecoders.length; subIndex++) {
            Arrays.fill(this.literalDecoder.subdecoders[subIndex].probs, (short) 1024);
        }
        // lenDecoder is the same object as repLenDecoder, so both length decoders are reset here.
        this.matchLenDecoder.reset();
        lenDecoder.reset();
    }

    public void decode() throws IOException {
        int distIndex;
        int matchByte;
        int offset;
        int pendingLen = this.window.pendingLen;
        // Before new symbols are read, pendingLen bytes are copied at the distance the window
        // saved from an earlier call.
        if (pendingLen > 0) {
            LzWindow pendingWindow = this.window;
            pendingWindow.repeat(pendingWindow.pendingDist, pendingLen);
        }
        while (this.window.pos < this.window.limit) {
            // posState is the low position bits that select among the per-position probabilities.
            int posState = this.posMask & this.window.pos;
            // Stays 1 for a short rep, which repeats a single byte at rep0.
            int decodeLength = 1;
            if (this.rangeDecoder.decodeBit(this.isMatch[state.value], posState) == 0) {
                LiteralDecoder literalDecoder = this.literalDecoder;
                LzWindow prevWindow = this.window;
                int pos = prevWindow.pos;
                // index of the byte just before the current position, wrapping around the buffer
                int prevIndex = pos - 1;
                if (pos <= 0) {
                    prevIndex += prevWindow.bufSize;
                }
                int prevByte = prevWindow.buf[prevIndex] & 255;
                // The subdecoder index combines the top lc bits of the previous byte with the
                // position bits; with lc=3, lp=0 and a previous byte of 200, 200>>5 selects table
                // 6.
                LiteralDecoder.LiteralSubdecoder literalSubdecoder = literalDecoder.subdecoders[(prevByte >> (8 - literalDecoder.lc)) + ((literalDecoder.literalPosMask & this.window.pos) << literalDecoder.lc)];
                // States below 7 mean the last symbol was a literal, so the byte is decoded
                // plainly; otherwise the byte at rep0 guides the probabilities.
                boolean isLiteralState = this.state.value < 7;
                int symbol = 1;
                if (isLiteralState) {
                    // symbol starts at 1 as a marker bit; eight decoded bits push it into
                    // 256..511, and the later byte cast keeps only the low eight.
                    do {
                        symbol = this.rangeDecoder.decodeBit(literalSubdecoder.probs, symbol) | (symbol << 1);
                    } while (symbol < 256);
                } else {
                    LzWindow matchWindow = this.window;
                    int rep0 = reps[0];
                    int matchPos = matchWindow.pos;
                    // For example, pos 3 with rep0 5 gives 3-5-1 = -3, which wraps to bufSize-3.
                    int matchIndex = matchPos - rep0 - 1;
                    if (rep0 >= matchPos) {
                        matchIndex += matchWindow.bufSize;
                    }
                    matchByte = matchWindow.buf[matchIndex] & 255;
                    // offset stays 256 while the decoded bits equal the match byte's bits, which
                    // selects the matched half of the table. After the first mismatch it drops to
                    // 0, and the rest of the byte is decoded as a plain literal.
                    offset = 256;
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        int bit = this.rangeDecoder.decodeBit(literalSubdecoder.probs, offset + matchBit + symbol);
                        symbol = symbol << 1 | bit;
                        // If bit is 1 the mask becomes matchBit, and if bit is 0 it becomes
                        // ~matchBit, so offset survives only when the bit and the match bit agree.
                        offset &= ~matchBit ^ (0 - bit);
                    } while (symbol < 256);
                }
                LzWindow outWindow = this.window;
                byte literal = (byte) symbol;
                byte[] buf = outWindow.buf;
                int writePos = outWindow.pos;
                outWindow.pos = writePos + 1;
                int nextState = 0;
                buf[writePos] = literal;
                // full records the furthest position written so far.
                int full = outWindow.full;
                int newPos = outWindow.pos;
                if (full < newPos) {
                    outWindow.full = newPos;
                }
                LzmaState literalState = this.state;
                int oldState = literalState.value;
                // Literal state update: 0..3 go to 0, 4..9 drop by 3 and 10..11 drop by 6, so
                // after a literal the state is always below 7.
                if (oldState <= 3) {
                    nextState = 0;
                } else if (oldState <= 9) {
                    nextState = oldState - 3;
                } else {
                    nextState = oldState - 6;
                }
                literalState.value = nextState;
                continue;
            } else if (this.rangeDecoder.decodeBit(this.isRep, state.value) == 0) {
                LzmaState matchState = this.state;
                // The new state is 7 after a literal and 10 after a match-type symbol.
                matchState.value = matchState.value < 7 ? 7 : 10;
                int[] matchReps = reps;
                matchReps[3] = matchReps[2];
                matchReps[2] = matchReps[1];
                matchReps[1] = matchReps[0];
                decodeLength = this.matchLenDecoder.decodeLength(posState);
                RangeBitDecoder slotDecoder = this.rangeDecoder;
                short[][] distSlotProbs = this.distSlots;
                // The length picks the slot table: lengths 2..5 use tables 0..3, and longer ones
                // share table 3.
                if (decodeLength < 6) {
                    distIndex = decodeLength - 2;
                } else {
                    distIndex = 3;
                }
                int distSlot = slotDecoder.decodeBitTree(distSlotProbs[distIndex]);
                // Slots 0..3 are the distance value itself.
                if (distSlot < 4) {
                    reps[0] = distSlot;
                } else {
                    // For slot 6, footerBits is 2 and the base is 2<<2 = 8, so the reverse tree
                    // adds 0..3 to give distances 8..11.
                    int footerBits = (distSlot >> 1) - 1;
                    matchReps[0] = (distSlot & 1) | 2;
                    matchReps[0] = matchReps[0] << footerBits;
                    // Slots 4..13 decode all footer bits with probabilities; from slot 14 on, all
                    // but the low 4 bits are direct bits, and the low 4 come from distAlign.
                    if (distSlot < 14) {
                        matchReps[0] = matchReps[0] | this.rangeDecoder.decodeReverseBitTree(this.distSpecial[distSlot - 4]);
                    } else {
                        int distBase = matchReps[0];
                        RangeBitDecoder directDecoder = this.rangeDecoder;
                        int directCount = footerBits - 4;
                        int directBits = 0;
                        // direct bits decoded without probabilities
                        do {
                            directDecoder.normalize();
                            int range = directDecoder.range >>> 1;
                            directDecoder.range = range;
                            int code = directDecoder.code;
                            // borrow is 1 when code is below the halved range; code is then kept
                            // and the bit is 0. Otherwise the range is subtracted and the bit is
                            // 1.
                            int borrow = (code - range) >>> 31;
                            directDecoder.code = code - (range & (borrow - 1));
                            directBits = directBits << 1 | (1 - borrow);
                        } while (--directCount != 0);
                        // For slot 14, footerBits is 6 and the base is 128; two direct bits are
                        // shifted left by 4, then distAlign fills bits 0..3.
                        int dist = (directBits << 4) | distBase;
                        matchReps[0] = dist;
                        matchReps[0] = dist | this.rangeDecoder.decodeReverseBitTree(this.distAlign);
                    }
                }
            } else {
                boolean isShortRep = false;
                // An isRep0 bit of 0 selects rep0, and an isRep0Long bit of 0 then makes it a
                // one-byte short rep.
                if (this.rangeDecoder.decodeBit(this.isRep0, state.value) == 0) {
                    if (this.rangeDecoder.decodeBit(this.isRep0Long[state.value], posState) == 0) {
                        LzmaState shortRepState = this.state;
                        shortRepState.value = shortRepState.value < 7 ? 9 : 11;
                        isShortRep = true;
                    }
                } else {
                    // The chosen rep moves to the front and the ones ahead of it shift back:
                    // choosing rep2 from [a,b,c,d] gives [c,a,b,d], and choosing rep3 gives
                    // [d,a,b,c].
                    int isRep1Bit = this.rangeDecoder.decodeBit(this.isRep1, state.value);
                    int[] repReps = reps;
                    if (isRep1Bit == 0) {
                        offset = repReps[1];
                    } else {
                        if (this.rangeDecoder.decodeBit(isRep2, state.value) == 0) {
                            offset = repReps[2];
                        } else {
                            offset = repReps[3];
                            repReps[3] = repReps[2];
                        }
                        repReps[2] = repReps[1];
                    }
                    repReps[1] = repReps[0];
                    repReps[0] = offset;
                }
                if (!isShortRep) {
                    LzmaState repState = this.state;
                    // The new state is 8 after a literal and 11 otherwise; short reps already set
                    // 9 or 11 above.
                    repState.value = repState.value < 7 ? 8 : 11;
                    decodeLength = this.repLenDecoder.decodeLength(posState);
                }
            }
            // Matches and reps alike copy decodeLength bytes from distance rep0.
            this.window.repeat(reps[0], decodeLength);
        }
        this.rangeDecoder.normalize();
    }

    public class LiteralDecoder extends LzmaCoder.LiteralCoderBase {
        public final LiteralSubdecoder[] subdecoders;

        public class LiteralSubdecoder extends LzmaCoder.LiteralCoderBase.SubcoderBase {
            public LiteralSubdecoder() {
            }
        }

        public LiteralDecoder(int lc, int lp) {
            super(lc, lp);
            // One subdecoder per context, 1 << (lc + lp) in all; for example 8 for lc=3, lp=0.
            this.subdecoders = new LiteralSubdecoder[(1 << (lc + lp))];
            int i = 0;
            while (true) {
                LiteralSubdecoder[] literalSubdecoders = this.subdecoders;
                if (i < literalSubdecoders.length) {
                    literalSubdecoders[i] = new LiteralSubdecoder();
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    public class LenDecoder extends LzmaCoder.LenCoderBase {

        public LenDecoder() {
        }

        /**
         * A first choice bit of 0 uses the low tree for this posState and returns tree+2; a second
         * bit of 0 uses the mid tree and returns tree+10; otherwise the shared high tree returns
         * tree+18. For a tree value of 5 that gives 7, 15 or 23.
         */
        public int decodeLength(int posState) throws IOException {
            int extra;
            int len;
            if (LzmaDecoder.this.rangeDecoder.decodeBit(this.choice, 0) == 0) {
                len = LzmaDecoder.this.rangeDecoder.decodeBitTree(this.low[posState]);
            } else if (LzmaDecoder.this.rangeDecoder.decodeBit(this.choice, 1) == 0) {
                len = LzmaDecoder.this.rangeDecoder.decodeBitTree(this.mid[posState]) + 8;
            } else {
                len = LzmaDecoder.this.rangeDecoder.decodeBitTree(this.high) + 8;
                extra = 8;
                return len + extra + 2;
            }
            extra = 0;
            return len + extra + 2;
        }
    }
}
