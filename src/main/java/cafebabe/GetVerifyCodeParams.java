package cafebabe;

/**
 * What the Wi-Fi register flow asks of the home's device verify code: the code type and whether a
 * new code is made instead of the last one.
 */
public class GetVerifyCodeParams {
    public int type;

    public boolean needRefresh;
}
