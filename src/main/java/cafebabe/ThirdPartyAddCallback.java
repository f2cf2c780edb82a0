package cafebabe;

/**
 * What a third-party add process reports to; the add page hands its own progress callback to
 * {@link ThirdPartyAddProcess#startAddDevice}.
 */
public interface ThirdPartyAddCallback {
}
