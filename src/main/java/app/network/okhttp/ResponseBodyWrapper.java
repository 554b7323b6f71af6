package app.network.okhttp;

import app.network.http.HttpResponseBody;

import bq.c0_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Pass-through over c0_2. byteStream, charStream and string all read from the same body, and close
 * releases it.
 */
public class ResponseBodyWrapper implements HttpResponseBody {

    public static HttpResponseBody wrap(c0_2 body) {
        return new ResponseBodyWrapper(body);
    }

    private final c0_2 body;

    ResponseBodyWrapper(c0_2 body) {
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
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }
}
