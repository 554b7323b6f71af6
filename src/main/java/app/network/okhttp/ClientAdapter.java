/*
 * Adapts OkHttpClient to the HttpClient interface. ClientBuilder collects interceptors and
 * timeouts into an OkHttpClient.Builder, and build wraps the client it produces in a new
 * ClientAdapter. newBuilder starts a ClientBuilder from whatever client.B() returns for this
 * adapter's client. The adapter only forwards requests; each HttpRequest is unwrapped to its
 * OkHttp Request before a call is made.
 */
package app.network.okhttp;

import app.network.http.HttpCall;
import app.network.http.HttpClient;
import app.network.http.HttpClientBuilder;
import app.network.http.HttpRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * HttpClient over OkHttpClient. Every call it creates is wrapped in PerfTracedCall.
 */
public class ClientAdapter implements HttpClient {

    public static class ClientBuilder implements HttpClientBuilder {

        /**
         * Every chained setter mutates this one builder and returns the same ClientBuilder, so the
         * settings accumulate until build.
         */
        protected final OkHttpClient.Builder builder;

        public ClientBuilder() {
            this.builder = new OkHttpClient.Builder();
        }

        protected ClientBuilder(ClientAdapter client) {
            // This reads the protected client field of the given adapter, which is why the
            // constructor takes a ClientAdapter rather than an OkHttpClient.
            this.builder = client.client.B();
        }

        @Override
        public HttpClientBuilder addInterceptor(Interceptor interceptor) {
            this.builder.a(interceptor);
            return this;
        }

        @Override
        public HttpClientBuilder setTimeout(long timeout, TimeUnit unit) {
            this.builder.J(timeout, unit);
            return this;
        }

        @Override
        public HttpClient build() {
            // Each call wraps a new client from builder.c() in a new ClientAdapter.
            return new ClientAdapter(this.builder.c());
        }
    }

    public static HttpClientBuilder builder() {
        return new ClientBuilder();
    }

    protected final OkHttpClient client;

    ClientAdapter(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpCall newCall(HttpRequest request) {
        // getRequest() exposes the OkHttp Request held by the HttpRequest, and client.a turns it
        // into the Call that gets wrapped.
        return PerfTracedCall.create(client.a(request.getRequest()));
    }

    @Override
    public HttpClientBuilder newBuilder() {
        return new ClientBuilder(this);
    }
}
