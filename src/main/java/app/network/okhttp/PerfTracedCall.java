/*
 * Executes an OkHttp Call synchronously through FirebasePerfOkHttpClient.execute, which records a
 * network performance trace, and wraps the resulting Response.
 */
package app.network.okhttp;

import app.network.http.HttpCall;
import app.network.http.HttpResponse;

import okhttp3.Response;
import okhttp3.Call;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public class PerfTracedCall implements HttpCall {

    public static HttpCall create(Call call) {
        return new PerfTracedCall(call);
    }

    private final Call call;

    PerfTracedCall(Call call) {
        this.call = call;
    }

    @Override
    public HttpResponse execute() throws IOException {
        Response response = FirebasePerfOkHttpClient.execute(call);
        // The response is wrapped without being read, so the caller must close the returned
        // HttpResponse.
        return ResponseWrapper.wrap(response);
    }
}
