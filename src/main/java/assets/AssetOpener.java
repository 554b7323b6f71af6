/*
 * Abstracts opening an asset by path, returning an InputStream the caller reads.
 */
package assets;

import java.io.InputStream;

public interface AssetOpener {

    InputStream open(String path);
}
