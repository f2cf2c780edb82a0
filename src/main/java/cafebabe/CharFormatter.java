package cafebabe;

/**
 * Formatter passed along with a string to interleave; the interleaver only holds it.
 */
public interface CharFormatter {
}
