/*
 * Writes the API key to ApiKeyProvider and the string resource to the static
 * ApiUrlBuilder.baseUrl; a second call overwrites that base URL.
 */
package maps;

import android.content.Context;

import api4.ApiUrlBuilder;
import com.telmerio.vls.luxembourg.R;
import config.ApiKeyProvider;

/**
 * Sets up the routing service client (api4): its API key and its base URL (R.string.routing_api_url).
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void init(Context context, String apiKey) {
        ApiKeyProvider.setApiKey(apiKey);
        ApiUrlBuilder.baseUrl = context.getString(R.string.routing_api_url);
    }
}
