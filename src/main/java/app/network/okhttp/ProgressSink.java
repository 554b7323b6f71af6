/*
 * ForwardingSink that passes each write on to its delegate and then reports that write's byte
 * count to a ProgressListener.
 */
package app.network.okhttp;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {

    interface ProgressListener {
        void onProgress(long bytes) throws IOException;
    }

    private final ProgressListener listener;

    public ProgressSink(Sink delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    @Override
    public void n(Buffer source, long byteCount) throws IOException {
        super.n(source, byteCount);
        // Only the size of this one write is reported, not a total, and only after the delegate
        // write returned without throwing.
        listener.onProgress(byteCount);
    }
}
