package cafebabe;

/**
 * One route that a shortcut provider contributes to the service registry. The registry only
 * collects and keeps the entries; no caller reads anything from them yet.
 */
public class RouteEntry {
}
