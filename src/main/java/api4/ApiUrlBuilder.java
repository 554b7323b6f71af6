package api4;

import okhttp3.HttpUrl;

public class ApiUrlBuilder {
    private static String baseUrl = "https://backend.cycling.example";

    /**
     * Each call returns a fresh builder, so callers can append segments and parameters
     * independently.
     */
    static HttpUrl.Builder baseRequestBuilder() {
        HttpUrl baseUrl = HttpUrl.get(ApiUrlBuilder.baseUrl);
        // Only the scheme, host and path segments of the base are copied, so any port or query is
        // dropped.
        HttpUrl.Builder requestUrlBuilder = new HttpUrl.Builder().scheme(baseUrl.scheme()).host(baseUrl.host());
        for(String segment: baseUrl.pathSegments()) {
            requestUrlBuilder = requestUrlBuilder.addPathSegment(segment);
        }
        requestUrlBuilder = requestUrlBuilder.addPathSegment("api");
        requestUrlBuilder = requestUrlBuilder.addPathSegment("v2");
        // The resulting path ends in api/v2/computedroutes.
        return requestUrlBuilder.addPathSegment("computedroutes");
    }
}
