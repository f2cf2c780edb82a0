package cafebabe;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceGenerator {
    public AtomicInteger sequence = new AtomicInteger();

    public SequenceGenerator() {
        // Starts at a random value in 0 to 32766 so sequences differ between instances.
        this.sequence.set(NpsManager.newSecureRandom().nextInt(32767));
    }

    public int nextSequence() {
        int seq = this.sequence.incrementAndGet();
        // 65535 is still returned; the counter goes back to 1, so the next value is 2, never 0 or
        // 1.
        if (seq >= 65535) {
            this.sequence.set(1);
        }
        return seq;
    }
}
