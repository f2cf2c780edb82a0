package cafebabe;

/**
 * Scanner of the Bluetooth SPP accessories that the Goer API may hold; the API keeps the field
 * but runs no scan of its own through it.
 */
public class SppScanner {
}
