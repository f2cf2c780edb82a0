/*
 * Resolves a key to a string resource named "agc_" followed by the hex SHA-256 of the key's UTF-8
 * bytes, looked up in the given package. defVal is returned when hashing fails, no such resource
 * exists, or reading it throws.
 */
package cafebabe;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResourceStringResolver implements StringResolver {

    public final Context context;
    public final String packageName;

    @Override
    public String resolve(String key, String defVal) {
        String name = "";

        try {
            final byte[] input = key.getBytes("UTF-8");
            final byte[] sha256 = MessageDigest.getInstance("SHA-256").digest(input);
            name = "agc_" + HexUtil.bytesToHex(sha256);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ignored) {
        }

        // The name can only be empty when hashing threw.
        if (TextUtils.isEmpty(name)) {
            return defVal;
        }

        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        int id = context.getResources().getIdentifier(name, "string", packageName);
        if (id == 0) {
            return defVal;
        }
        try {
            return context.getResources().getString(id);
        } catch (Resources.NotFoundException ignored) {
            return defVal;
        }
    }

    public ResourceStringResolver(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
