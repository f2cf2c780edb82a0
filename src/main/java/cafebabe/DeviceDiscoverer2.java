package cafebabe;

/**
 * The third-party device side of the add-device discovery, held by the auto-scan service and
 * DeviceDiscoverManager (thirdDeviceManager). The auto-scan service and the hand-add page only
 * build one; nothing of it is read there. Its router login (DeviceDiscoverManager's loginRouter)
 * and the portal page's run are not in the tree and are not written.
 */
public class DeviceDiscoverer2 {
}
