package app.network.okhttp;

import app.network.http.HttpCall;
import app.network.http.HttpResponse;

import bq.b0_2;
import bq.e_2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public class PerfTracedCall implements HttpCall {

    public static HttpCall create(e_2 call) {
        return new PerfTracedCall(call);
    }

    private final e_2 call;

    PerfTracedCall(e_2 call) {
        this.call = call;
    }

    @Override
    public HttpResponse execute() throws IOException {
        // The call runs synchronously on this thread, and it goes through Firebase Performance so
        // that its timing is recorded.
        b0_2 response = FirebasePerfOkHttpClient.execute(call);
        return ResponseWrapper.wrap(response);
    }
}
