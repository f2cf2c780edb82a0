package app.ble.gatt;

/**
 * The configuration run that listens to the BLE service's events; the service hands its events to
 * the run it holds (the BLE configuration handler).
 */
public interface ConfigListener {
}
