/*
 * Wraps InputStream calls so that their checked IOExceptions surface as RuntimeExceptions. It also
 * opens a content Uri as a BufferedInputStream, delivered through a Promise that is already
 * settled when openStream returns.
 */
package app.content.io;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.promise.DefaultPromise;
import app.promise.Promise;

public class InputStreamHelper {

    public int available(InputStream stream) {
        try {
            return stream.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void close(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void reset(InputStream stream) {
        try {
            // InputStream.reset throws IOException when mark is unsupported or unset, so that case
            // surfaces here as a RuntimeException.
            stream.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Promise<InputStream> openStream(ContentResolver resolver, Uri targetUri) {
        final DefaultPromise<InputStream> result = DefaultPromise.create();

        try {
            InputStream stream = resolver.openInputStream(targetUri);
            // A null stream from the resolver is turned into a FileNotFoundException, so it
            // rejects the promise just like a missing file does.
            if(stream == null)
                throw new FileNotFoundException();
            result.resolve(new BufferedInputStream(stream));
        } catch (FileNotFoundException e) {
            result.reject(e);
        }
        return result;
    }
}
