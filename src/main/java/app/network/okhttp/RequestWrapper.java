/*
 * Adapts an OkHttp Request to HttpRequest. RequestBuilder collects the URL, headers, body and
 * method into a Request.Builder. build hands the builder to the RequestWrapper constructor, which
 * creates the Request by calling builder.builder.b(). wrap covers a Request that already exists,
 * such as the one ResponseWrapper returns. getRequest exposes the underlying Request so that
 * ClientAdapter can create a Call from it.
 */
package app.network.okhttp;

import app.network.http.HttpRequest;
import app.network.http.HttpRequestBody;
import app.network.http.HttpRequestBuilder;
import app.network.http.Url;

import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * HttpRequest over Request. The accessors return fresh wrappers on each call.
 */
public class RequestWrapper implements HttpRequest {


    public static class RequestBuilder implements HttpRequestBuilder {

        /**
         * The setters all mutate this one builder and return the same RequestBuilder, so the
         * settings accumulate until build.
         */
        protected final Request.Builder builder;

        public RequestBuilder() {
            this.builder = new Request.Builder();
        }

        @Override
        public HttpRequestBuilder url(Url url) {
            builder.m(url.getHttpUrl());
            return this;
        }

        @Override
        public HttpRequestBuilder url(String url) {
            builder.n(url);
            return this;
        }

        @Override
        public HttpRequestBuilder addHeader(String name, String value) {
            builder.a(name, value);
            return this;
        }

        @Override
        public HttpRequestBuilder setBody(RequestBody body) {
            builder.j(body);
            return this;
        }

        @Override
        public HttpRequestBuilder setBody(HttpRequestBody body) {
            // The HttpRequestBody is unwrapped to its OkHttp RequestBody, so a ProgressBody from
            // MultipartBuilder passes its ProgressRequestBody through unchanged.
            builder.j(body.getRequestBody());
            return this;
        }


        @Override
        public HttpRequest build() {
            // Each build creates a new RequestWrapper, which builds a new Request from the
            // builder's current state.
            return new RequestWrapper(this);
        }

        @Override
        public HttpRequestBuilder delete() {
            this.builder.c();
            return this;
        }

        @Override
        public HttpRequestBuilder get() {
            this.builder.f();
            return this;
        }
    }

    public static HttpRequest wrap(Request request) {
        return new RequestWrapper(request);
    }

    public static HttpRequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    protected Request request;

    RequestWrapper(Request request) {
        this.request = request;
    }

    RequestWrapper(RequestBuilder builder) {
        // This reads the protected builder field of the given RequestBuilder.
        this.request = builder.builder.b();
    }

    @Override
    public String method() {
        return request.h();
    }

    @Override
    public Url url() {
        // Although each call makes a new UrlImpl, two results compare equal because UrlImpl
        // equality follows the wrapped HttpUrl.
        return UrlImpl.wrap(request.k());
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public HttpRequestBody body() {
        // Each call creates a new ProgressBody, so its byte count and listener do not carry over
        // to a later call of body().
        return ProgressBody.wrap(request.a());
    }

    @Override
    public Headers headers() {
        return request.e();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
