package cafebabe;

/**
 * Marks a class whose loading sets something up once, such as a notification channel; holders keep
 * it to make sure the class is loaded.
 */
public interface Initializable {
}
