package cafebabe;

/**
 * Hands the answer of the download of a product's virtual sub-device file (virtualSubDevice.json)
 * to its callback as {@link AppVersionCallback} does.
 */
public class VirtualSubDeviceFileCallback extends AppVersionCallback {
    public VirtualSubDeviceFileCallback(BaseResultCallback callback) {
        super(callback, "virtual sub device file");
    }
}
