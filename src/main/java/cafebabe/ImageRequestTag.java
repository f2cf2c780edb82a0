package cafebabe;

import java.util.Objects;

/**
 * Tags the image loads of one url, so they can be paused or cancelled together.
 */
public class ImageRequestTag {
    public final String url;

    public ImageRequestTag(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageRequestTag && Objects.equals(url, ((ImageRequestTag) other).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
