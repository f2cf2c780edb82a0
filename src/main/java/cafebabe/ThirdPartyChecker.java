package cafebabe;

/**
 * The third-party platform support a host registers in DeviceHelper.mThirdChecker; while none is
 * registered, DeviceHelper treats every platform as not third-party.
 */
public interface ThirdPartyChecker {
}
