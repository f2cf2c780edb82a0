package cafebabe;

/**
 * A mesh sub-device add page: told when adding the device failed (it opens its failure page).
 */
public interface DeviceAddCallback {
    void onFailure();
}
