/*
 * Resolves a Key request to a File, possibly null, with per-request Options and a nullable-result
 * builder.
 */
package cafebabe;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileResolver {

    interface Options {
    }

    @Nullable
    File getFile(Key fileRequest);

    void setOptions(Key fileRequest, Options options);

    interface Builder {
        @Nullable
        FileResolver build();
    }
}
