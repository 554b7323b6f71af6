/*
 * Builds the POST for the ChasitorSneakPeek endpoint. The given text and a position form the JSON
 * body, and the session key, affinity token and sequence number go in headers.
 */
package app.chat.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import http.HttpFactory;
import http.HttpRequest;
import httpbody.HttpBody;
import liveagent.LiveAgentRequest;
import dagger.internal.Preconditions;

/**
 * This request object calls the ChatSneakPeek REST API.
 */
public class ChatSneakPeekRequest implements LiveAgentRequest {

    /**
     * Set only by its initializer, so each body reports position 0.
     */
    @SerializedName("position")
    private int position = 0;

    /**
     * Held as a CharSequence; a String "hel" yields a body holding position 0 and text "hel".
     */
    @SerializedName("text")
    private CharSequence text;

    /**
     * Transient keeps both keys out of the body.
     */
    private final transient String sessionKey;

    private final transient String affinityToken;

    ChatSneakPeekRequest(CharSequence text, String sessionKey,
                         String affinityToken) {
        this.text = text;
        this.sessionKey = sessionKey;
        this.affinityToken = affinityToken;
    }

    @Override
    public String getUrl(String pod) {
        return String.format(
                "https://%s/chat/rest/%s",
                Preconditions.checkNotNullFromProvides(pod, "LiveAgent Pod must not be null"),
                "Chasitor/ChasitorSneakPeek"
        );
    }

    @Override
    public HttpRequest toHttpRequest(String pod, Gson gson, int sequenceNumber) {
        // The body comes from toJson at call time, so body and headers are built from the same
        // object.
        return HttpFactory.requestBuilder()
                .url(getUrl(pod))
                .addHeader("Accept", "application/json; charset=utf-8")
                .addHeader("x-liveagent-api-version", "43")
                .addHeader("x-liveagent-session-key", sessionKey)
                .addHeader("x-liveagent-affinity", affinityToken)
                .addHeader("x-liveagent-sequence", Integer.toString(sequenceNumber))
                .post(HttpBody
                .create(LiveAgentRequest.MEDIA_TYPE, toJson(gson)))
                .build();
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }
}
