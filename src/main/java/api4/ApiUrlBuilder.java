package api4;

import okhttp3.HttpUrl;

public class ApiUrlBuilder {
    public static String baseUrl; // set by maps.MapsInitializer

    /**
     * Each call returns a fresh builder, so callers can append segments and parameters
     * independently.
     */
    static HttpUrl.Builder baseRequestBuilder() {
        HttpUrl baseUrl = HttpUrl.get(ApiUrlBuilder.baseUrl);
        // Only the scheme, host, port and path segments of the base are copied, so any query is
        // dropped.
        HttpUrl.Builder requestUrlBuilder = new HttpUrl.Builder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port());
        for(String segment: baseUrl.pathSegments()) {
            requestUrlBuilder = requestUrlBuilder.addPathSegment(segment);
        }
        requestUrlBuilder = requestUrlBuilder.addPathSegment("api");
        requestUrlBuilder = requestUrlBuilder.addPathSegment("v2");
        // The resulting path ends in api/v2/computedroutes.
        return requestUrlBuilder.addPathSegment("computedroutes");
    }
}
