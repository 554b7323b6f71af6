/*
 * Accumulates form fields and parts into an OkHttp MultipartBody.Builder. build returns the body
 * wrapped first in a ProgressRequestBody and then in a ProgressBody, so an upload listener can see
 * the bytes as they are written.
 */
package app.network.okhttp;

import app.network.http.HttpMediaType;
import app.network.http.HttpRequestBody;
import app.network.http.MultipartBodyBuilder;

import okhttp3.Headers;
import okhttp3.MultipartBody;

public class MultipartBuilder implements MultipartBodyBuilder {

    private MultipartBody.Builder builder;

    public MultipartBuilder() {
        this.builder = new MultipartBody.Builder();
    }

    @Override
    public MultipartBuilder addFormDataPart(String key, String value) {
        builder.a(key, value);
        return this;
    }

    @Override
    public MultipartBuilder addPart(Headers headers, HttpRequestBody body) {
        // The HttpRequestBody is unwrapped to its OkHttp RequestBody before the part is added.
        builder.b(headers, body.getRequestBody());
        return this;
    }

    @Override
    public MultipartBuilder setType(HttpMediaType type) {
        // type is dereferenced here, so passing null throws a NullPointerException.
        builder.e(type.getMediaType());
        return this;
    }

    @Override
    public ProgressBody build() {
        return ProgressBody.wrap(ProgressRequestBody.wrapBody(builder.d()));
    }

}
