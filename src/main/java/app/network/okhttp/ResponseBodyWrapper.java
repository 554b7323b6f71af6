/*
 * Adapts an OkHttp ResponseBody to HttpResponseBody by forwarding each method unchanged to the
 * wrapped body.
 */
package app.network.okhttp;

import app.network.http.HttpResponseBody;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Pass-through over ResponseBody. byteStream, charStream and string all read from the same body, and close
 * releases it.
 */
public class ResponseBodyWrapper implements HttpResponseBody {

    public static HttpResponseBody wrap(ResponseBody body) {
        return new ResponseBodyWrapper(body);
    }

    private final ResponseBody body;

    ResponseBodyWrapper(ResponseBody body) {
        this.body = body;
    }

    @Override
    public InputStream byteStream() {
        return body.byteStream();
    }

    @Override
    public Reader charStream() {
        return body.charStream();
    }

    @Override
    public String string() throws IOException {
        // This reads the whole body into memory, and because an OkHttp response body can be
        // consumed only once, only one of byteStream, charStream and string should be used.
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }
}
