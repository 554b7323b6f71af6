/*
 * Receives either the parsed result or a failure, with its response.
 */
package api4;

import okhttp3.Response;

public interface ItineraryCallback<T> {

    void onSuccess(T t);

    void onFailure(Response response, Throwable throwable);
}
