/*
 * Url backed by an OkHttp HttpUrl. UrlBuilder wraps an HttpUrl.Builder with chained setters, and
 * its build puts the result in a new UrlImpl. newBuilder() copies the URL's parts one by one into
 * a fresh UrlBuilder. newBuilder(String) instead resolves the text through httpUrl.m and returns
 * null when that throws IllegalArgumentException. parse ignores the current builder and starts
 * from a freshly parsed URL.
 */
package app.network.okhttp;

import app.network.http.Url;
import app.network.http.UrlEditor;

import okhttp3.HttpUrl;

import java.util.List;

/**
 * Url backed by HttpUrl. Equality, hashing and toString all follow the wrapped value.
 */
public class UrlImpl implements Url {


    public static class UrlBuilder implements UrlEditor {

        private HttpUrl.Builder builder;

        public UrlBuilder() {
            this.builder = new HttpUrl.Builder();
        }

        UrlBuilder(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        @Override
        public UrlEditor addQueryParameter(String key, String value) {
            this.builder.d(key, value);
            return this;
        }

        public UrlEditor addPathSegment(String property) {
            // Each call appends exactly one segment after those already present.
            this.builder.a(property);
            return this;
        }

        public UrlEditor addPathSegments(List<String> property) {
            // Segments are appended in list order; an empty list leaves the builder unchanged.
            for(String item: property) {
                addPathSegment(item);
            }
            return this;
        }

        @Override
        public Url build() {
            return new UrlImpl(this.builder.e());
        }

        public UrlEditor username(String property) {
            this.builder.g(property);
            return this;
        }

        public UrlEditor password(String property) {
            this.builder.h(property);
            return this;
        }

        public UrlEditor host(String property) {
            this.builder.i(property);
            return this;
        }

        public UrlEditor scheme(String property) {
            this.builder.j(property);
            return this;
        }

        public UrlEditor query(String property) {
            this.builder.m(property);
            return this;
        }

        @Override
        public UrlEditor parse(String property) {
            // this.builder is not touched here. The text goes through HttpUrl.n, is wrapped in a
            // UrlImpl, and that URL's newBuilder() is returned, which is a different UrlBuilder
            // from this one.
            return wrap(HttpUrl.n(property)).newBuilder();
        }

        public UrlEditor port(int port) {
            this.builder.s(port);
            return this;
        }

        public UrlEditor fragment(String fragment) {
            this.builder.x(fragment);
            return this;
        }
    }

    public static UrlImpl wrap(HttpUrl url) {
        return new UrlImpl(url);
    }

    private HttpUrl httpUrl;

    protected UrlImpl(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
    }

    @Override
    public UrlBuilder newBuilder(String url) {
        try {
            // An IllegalArgumentException from httpUrl.m becomes a null return, so callers must
            // check for null before chaining.
            return new UrlBuilder(httpUrl.m(url));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public UrlBuilder newBuilder() {
        // The URL is rebuilt from its accessors rather than from a copy of the HttpUrl, and the
        // path segments are appended one by one through addPathSegments.
        UrlBuilder builder = new UrlBuilder();
        builder.fragment(this.fragment());
        builder.scheme(this.scheme());
        builder.password(this.password());
        builder.query(this.query());
        builder.port(this.port());
        builder.addPathSegments(pathSegments());
        builder.host(this.host());
        builder.username(username());
        return builder;
    }


    public String scheme() {
        return httpUrl.b();
    }

    public String username() {
        return httpUrl.c();
    }

    public List<String> pathSegments() {
        return httpUrl.e();
    }

    public String fragment() {
        return httpUrl.f();
    }

    public String password() {
        return httpUrl.g();
    }

    public String host() {
        return httpUrl.j();
    }

    public String query() {
        return httpUrl.t();
    }

    public int port() {
        return httpUrl.p();
    }

    @Override
    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    @Override
    public String toString() {
        return httpUrl.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Any Url implementation can be equal to this one, because only the wrapped HttpUrl values
        // are compared, which keeps this consistent with hashCode.
        return (obj instanceof Url) && httpUrl.equals(((Url) obj).getHttpUrl());
    }

    @Override
    public int hashCode() {
        return httpUrl.hashCode();
    }
}
