/*
 * Thread-safe counter that starts from a random value and advances in a compare-and-set retry
 * loop, with the stored value wrapping back to 1 once the next value would reach 65535.
 */
package cafebabe;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceGenerator {
    public AtomicInteger sequence = new AtomicInteger();

    public SequenceGenerator() {
        this.sequence.set(NpsManager.newSecureRandom().nextInt(32767));
    }

    public int nextSequence() {
        int prev;
        int seq;
        do {
            prev = this.sequence.get();
            seq = prev + 1;
        } while (!this.sequence.compareAndSet(prev, seq >= 65535 ? 1 : seq));
        return seq;
    }
}
