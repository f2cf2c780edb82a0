package cafebabe;

/**
 * Told the outcome of a device delete that DeviceDeleteHelper tracks: code, message and the
 * result data as a JSON string (null when there is none).
 */
public interface DeleteResultCallback extends BaseResultCallback<String> {
}
