/*
 * Starts each request builder with the API key, a Source of Android and a JSON Accept header.
 */
package api4;

import config.ApiKeyProvider;

import okhttp3.Request;

public class RequestHeaders {

    static Request.Builder defaultHeaders() {
        return new Request.Builder()
                .addHeader("Api-Key", ApiKeyProvider.getApiKey())
                .addHeader("Source", "Android")
                .addHeader("Accept", "application/json");
    }
}
