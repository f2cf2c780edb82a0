package cafebabe;

/**
 * Ids of the messages the push client builds: a random prefix drawn once per process and a
 * counter, for example "aB3xY-7", so that no two messages of one process share an id.
 */
public class MessageIds {
    private static final String PREFIX = ListUtil2.randomString(5) + "-";

    private static long counter = 0L;

    public static synchronized String generate() {
        counter++;
        return PREFIX + counter;
    }
}
