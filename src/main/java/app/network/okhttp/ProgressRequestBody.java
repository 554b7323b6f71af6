package app.network.okhttp;

import bq.a0_2;
import bq.w_2;

import java.io.IOException;

import codec.g_2;
import codec.o_2;

/**
 * Request body that can pass each written chunk to a listener. Subclasses supply writeContent, and
 * i decides whether the bytes are counted.
 */
abstract class ProgressRequestBody extends a0_2 {

    private ProgressSink.ProgressListener listener;

    /**
     * The content type, length and bytes all come from body. The only thing added is the counting.
     */
    public static ProgressRequestBody wrapBody(final a0_2 body) {
        return new ProgressRequestBody() {

            @Override
            public w_2 b() {
                return body.b();
            }

            @Override
            public long a() throws IOException {
                return body.a();
            }

            @Override
            public void writeContent(g_2 sink) throws IOException {
                body.i(sink);
            }
        };
    }

    abstract public void writeContent(g_2 sink) throws IOException;

    public void setListener(ProgressSink.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void i(g_2 sink) throws IOException {
        if(listener == null) {
            writeContent(sink);
        } else {
            // Route the content through a counting sink so the listener sees every written chunk.
            g_2 sink2 = o_2.c(new ProgressSink(sink, listener));
            writeContent(sink2);
            // The flush pushes bytes still held in sink2 through the counting sink before the
            // write returns, so the last chunk is reported too.
            sink2.flush();
        }
    }
}
