package app.network.okhttp;

import java.io.IOException;

import codec.f_2;
import codec.i_2;
import codec.x_2;

class ProgressSink extends i_2 {

    interface ProgressListener {
        void onProgress(long bytes) throws IOException;
    }

    private final ProgressListener listener;

    public ProgressSink(x_2 delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    @Override
    public void n(f_2 source, long byteCount) throws IOException {
        // The delegate write happens first, so a write that throws is never reported as progress.
        super.n(source, byteCount);
        listener.onProgress(byteCount);
    }
}
