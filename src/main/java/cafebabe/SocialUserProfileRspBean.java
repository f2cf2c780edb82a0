/*
 * Produces a fixed log string in which each of the three field values is LogMasker's output for
 * null.
 */
package cafebabe;

public class SocialUserProfileRspBean {

    @Override
    public String toString() {
        return "SocialUserProfileRspBean{" + "mOpenId='" + LogMasker.mask((String) null) + '\'' + ", mScope='" + LogMasker.mask((String) null) + '\'' + ", mUnionId='" + LogMasker.mask((String) null) + '\'' + "}";
    }
}
