/*
 * Adapts an OkHttp Response to HttpResponse by forwarding each query to it. PerfTracedCall.execute
 * produces these, and the caller owns the response until close.
 */
package app.network.okhttp;

import app.network.http.HttpRequest;
import app.network.http.HttpResponse;
import app.network.http.HttpResponseBody;

import okhttp3.Response;
import okhttp3.Headers;

/**
 * HttpResponse over Response. close releases the wrapped response.
 */
public class ResponseWrapper implements HttpResponse {

    public static HttpResponse wrap(Response response) {
        return new ResponseWrapper(response);
    }

    private final Response response;

    ResponseWrapper(Response response) {
        this.response = response;
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public boolean isSuccessful() {
        return response.c0();
    }

    @Override
    public HttpResponseBody body() {
        // Each call creates a new ResponseBodyWrapper over what response.c() returns.
        return ResponseBodyWrapper.wrap(response.c());
    }

    @Override
    public HttpRequest request() {
        // The request is wrapped through RequestWrapper.wrap, so its body() and url() also come
        // back as new wrappers.
        return RequestWrapper.wrap(response.v0());
    }

    @Override
    public Headers headers() {
        return response.f();
    }

    @Override
    public int code() {
        return response.l();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
