package cafebabe;

/**
 * Told whether the satisfaction survey (NPS) should be offered.
 */
public interface NpsEnableCallback {
    void onResult(boolean isEnabled);

    void onFailure(int errorCode);
}
