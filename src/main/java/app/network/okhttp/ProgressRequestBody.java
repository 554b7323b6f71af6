/*
 * RequestBody whose write method i can route the content through a ProgressSink. wrapBody adapts
 * any RequestBody by forwarding b and a to it and writing it through its own i inside
 * writeContent. If no listener has been set through setListener, the content goes straight to the
 * sink.
 */
package app.network.okhttp;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

abstract class ProgressRequestBody extends RequestBody {

    /**
     * Null until setListener is called, and while it stays null i writes without counting.
     */
    private ProgressSink.ProgressListener listener;

    public static ProgressRequestBody wrapBody(final RequestBody body) {
        return new ProgressRequestBody() {

            @Override
            public MediaType b() {
                return body.b();
            }

            @Override
            public long a() throws IOException {
                return body.a();
            }

            @Override
            public void writeContent(BufferedSink sink) throws IOException {
                body.i(sink);
            }
        };
    }

    abstract public void writeContent(BufferedSink sink) throws IOException;

    public void setListener(ProgressSink.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void i(BufferedSink sink) throws IOException {
        if(listener == null) {
            writeContent(sink);
        } else {
            // Route the content through a counting sink so the listener sees every written chunk.
            BufferedSink sink2 = Okio.c(new ProgressSink(sink, listener));
            writeContent(sink2);
            // Bytes still held in sink2's buffer are pushed into the ProgressSink here. Without
            // this, the tail of the content would neither reach sink nor be reported before i
            // returns.
            sink2.flush();
        }
    }
}
