package cafebabe;

/**
 * The logger the device media player code names; the same levels as the app's logger.
 */
public class MediaLogger extends Logger3 {
}
