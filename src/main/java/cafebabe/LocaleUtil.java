package cafebabe;

/**
 * The app locale and last configuration language of {@link LocaleUtil3}, under the name part of
 * the code uses.
 */
public class LocaleUtil extends LocaleUtil3 {
}
