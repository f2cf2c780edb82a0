package cafebabe;

/**
 * One device shown inside a skill card's device list.
 */
public class InnerDeviceItem {
}
