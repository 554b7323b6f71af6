/*
 * Sends routing requests asynchronously through OkHttp and turns JSON responses into Itinerary
 * objects for an ItineraryCallback. Each method builds its URL from
 * ApiUrlBuilder.baseRequestBuilder(), adds the headers from RequestHeaders.defaultHeaders(),
 * enqueues the call and returns it at once. Outcomes reach the callback on OkHttp's callback
 * thread: a parsed body goes to onSuccess, a non-2xx status or an unreadable body goes to
 * onFailure with the response, and a transport error goes to onFailure with a null response.
 */
package api4;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.reflect.TypeToken;

import text.EmptyChecks;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.GsonProvider;

public class HttpRoutingApi implements RoutingApi {

    /**
     * A single client creates every call, so both methods share its connection pool and
     * dispatcher.
     */
    private OkHttpClient client;
    private ApiUrlBuilder urlBuilder;


    /**
     * Builds a new OkHttpClient for this instance.
     */
    public HttpRoutingApi() {
        this(new OkHttpClient());
    }

    public HttpRoutingApi(OkHttpClient client) {
        this(client, new ApiUrlBuilder());
    }

    public HttpRoutingApi(OkHttpClient client, ApiUrlBuilder urlBuilder) {
        this.client = client;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public Call computeRoutes(ItineraryRequest itineraryRequest, final ItineraryCallback<List<Itinerary>> callback) {
        // A null request with a callback fails through the callback and returns null before any
        // network work is done.
        if(itineraryRequest == null && callback != null) {
            callback.onFailure(null, new IllegalArgumentException("Parameter 'itineraryRequest' can not be null."));
            return null;
        }

        MediaType bodyMediaType = MediaType.get("application/json; charset=utf-8");

        String encodedRequest = GsonProvider.getGson().toJson(itineraryRequest);



        // Each boolean is sent as the string "true" or "false"; single_result carries the negation
        // of eBike, so eBike=false sends single_result=true.
        HttpUrl computeRoutesUrl = ApiUrlBuilder.baseRequestBuilder()
                .addQueryParameter("geometry", itineraryRequest.preferBikeLanes+"")
                .addQueryParameter("instructions", itineraryRequest.avoidStairs+"")
                .addQueryParameter("elevations", itineraryRequest.avoidHills+"")
                .addQueryParameter("single_result", !itineraryRequest.eBike+"")
                .addQueryParameter("energy", itineraryRequest.optimizeForDistance+"")
                .build();

        // The request is a POST whose body is the Gson JSON of the whole request object.
        Request computeRoutesRequest = RequestHeaders.defaultHeaders()
                .url(computeRoutesUrl)
                .post(RequestBody.create(bodyMediaType, encodedRequest))
                .build();

        Call computeRoutesCall = client.newCall(computeRoutesRequest);

        computeRoutesCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                // isSuccessful() holds only for status codes 200 to 299.
                if(response.isSuccessful()){
                    try {
                        // string() reads the whole body into memory and can throw the IOException
                        // handled below.
                        String stringResponse = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // an ArrayList<Itinerary> and not raw maps.
                        Type listType = new TypeToken<ArrayList<Itinerary>>(){}.getType();
                        ArrayList<Itinerary> result = GsonProvider.getGson().fromJson(stringResponse, listType);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (IOException e) {
                        if (callback != null) {
                            // A failure while reading the body is reported with the response and a
                            // message such as "200 : OK", with the IOException as its cause.
                            callback.onFailure(response, new RuntimeException(response.code() + " : " + response.message(), e));
                        }
                    }
                } else {
                    if (callback != null) {
                        // A non-2xx status produces a message such as "404 : Not Found" with no
                        // cause.
                        callback.onFailure(response, new RuntimeException(response.code() + " : " + response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP response exists for transport failures, so the callback gets null with
                // the IOException.
                if (callback != null) {
                    callback.onFailure(null, e);
                }
            }
        });

        // Returning the enqueued Call lets the caller cancel it.
        return computeRoutesCall;
    }

    @Override
    public Call fetchRoute(String requestPartId, final ItineraryCallback<Itinerary> callback) {
        // An id that is null or empty, with a callback present, fails early and returns null.
        if(EmptyChecks.isNullOrEmpty(requestPartId) && callback != null) {
            callback.onFailure(null, new IllegalArgumentException("Parameter 'id' can not be null."));
            return null;
        }

        HttpUrl url = ApiUrlBuilder.baseRequestBuilder()
                .addPathSegment(requestPartId)
                .addQueryParameter("geometry", "true")
                .addQueryParameter("instructions", "true")
                .addQueryParameter("elevations", "true")
                .addQueryParameter("energy", "true")
                .build();

        Request request = RequestHeaders.defaultHeaders()
                .url(url)
                .get()
                .build();

        Call fetchRouteCall = client.newCall(request);

        fetchRouteCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if(response.isSuccessful()){

                    try {
                        String stringResponse = response.body().string();
                        Type listType = new TypeToken<ArrayList<Itinerary>>(){}.getType();
                        ArrayList<Itinerary> tempResult = GsonProvider.getGson().fromJson(stringResponse, listType);
                        // The server answers with a list; only the first element is kept, and an
                        // empty list yields onSuccess(null).
                        Itinerary result = (tempResult.size() > 0) ? tempResult.get(0) : null;

                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(response, new RuntimeException(response.code() + " : " + response.message(), e));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(response, new RuntimeException(response.code() + " : " + response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(null, e);
                }
            }
        });

        return fetchRouteCall;
    }
}
