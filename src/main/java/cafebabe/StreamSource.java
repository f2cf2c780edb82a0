package cafebabe;

import okio.Source;

/**
 * The byte source an image request handler reads an image from.
 */
public interface StreamSource extends Source {
}
