/*
 * HttpRequestBody over an OkHttp RequestBody that turns per-chunk byte counts into a running
 * total. When the delegate is a ProgressRequestBody, setProgressListener registers this object
 * with it. Each chunk that ProgressSink reports then reaches onProgress, which adds it to
 * bytesWritten and passes the total and contentLength() to the UploadListener.
 */
package app.network.okhttp;

import app.network.http.HttpMediaType;
import app.network.http.HttpRequestBody;

import okhttp3.RequestBody;

import java.io.IOException;

public class ProgressBody implements HttpRequestBody, ProgressSink.ProgressListener {

    public static ProgressBody create(HttpMediaType mediaType, byte[] content, int offset, int byteCount) {
        return wrap(ProgressRequestBody.wrapBody(RequestBody.f(mediaType.getMediaType(), content, offset, byteCount)));
    }

    public static ProgressBody wrap(RequestBody delegate) {
        return new ProgressBody(delegate);
    }

    private final RequestBody delegate;
    /**
     * Nothing resets this counter, so it keeps growing across every write of the body. For
     * example, a 100-byte body written twice reports 200 against a length of 100.
     */
    private long bytesWritten;
    private HttpRequestBody.UploadListener listener;

    private ProgressBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public RequestBody getRequestBody() {
        return delegate;
    }

    @Override
    public void setProgressListener(final HttpRequestBody.UploadListener listener) {
        this.listener = listener;
        // For any other delegate type, the listener is stored but onProgress is never triggered by
        // writes.
        if(delegate instanceof ProgressRequestBody) {
            ((ProgressRequestBody) delegate).setListener(this);
        }
    }

    public long contentLength() throws IOException {
        return delegate.a();
    }

    @Override
    public void onProgress(long bytes) throws IOException {
        bytesWritten += bytes;
        if(this.listener != null) {
            // contentLength() is queried again for every chunk, and an IOException from it
            // propagates out of the write.
            this.listener.onProgress(bytesWritten, contentLength());
        }
    }
}
