/*
 * Builds the POST that tells the chat server, through the ChasitorNotTyping endpoint, that typing
 * has stopped. Only the URL and headers carry data, since both fields are transient.
 */
package app.chat.request;

import com.google.gson.Gson;

import http.HttpFactory;
import http.HttpRequest;
import httpbody.HttpBody;
import liveagent.LiveAgentRequest;
import dagger.internal.Preconditions;

/**
 * This request object calls the ChasitorNotTyping REST API.
 */
public class ChatNotTypingRequest implements LiveAgentRequest {
    /**
     * Transient, so Gson skips both keys and toJson yields the empty object "{}"; the keys are
     * sent only as headers.
     */
    private final transient String sessionKey;
    private final transient String affinityToken;

    ChatNotTypingRequest(String sessionKey, String affinityToken) {
        this.affinityToken = affinityToken;
        this.sessionKey = sessionKey;
    }

    @Override
    public String getUrl(String pod) {
        // The pod is checked for null first, so a missing pod fails here instead of producing a
        // host of "null".
        return String.format(
                "https://%s/chat/rest/%s",
                Preconditions.checkNotNullFromProvides(pod, "LiveAgent Pod must not be null"),
                "Chasitor/ChasitorNotTyping"
        );
    }

    @Override
    public HttpRequest toHttpRequest(String pod, Gson gson, int sequenceNumber) {
        // Uses the same header set and API version 43 as the other chat requests; a sequenceNumber
        // of 7 becomes the header text "7".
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
