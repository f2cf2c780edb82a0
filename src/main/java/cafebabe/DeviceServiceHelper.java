package cafebabe;

/**
 * The device-service helper that AiLifeServiceManager keeps in a static field; no caller uses a member of it.
 */
public class DeviceServiceHelper {
}
