package cafebabe;

/**
 * The cloud's answer to moving devices to another home's room, read only to tell a readable
 * answer (the move went through) from an unreadable one.
 */
public class DeviceListResponse {
}
