/*
 * Builds the POST that signals typing to the ChasitorTyping endpoint. It has no body fields, so
 * all request data is in the URL and headers.
 */
package app.chat.request;

import com.google.gson.Gson;

import http.HttpFactory;
import http.HttpRequest;
import httpbody.HttpBody;
import liveagent.LiveAgentRequest;
import dagger.internal.Preconditions;

/**
 * This request object calls the ChasitorTyping REST API.
 */
public class ChatTypingRequest implements LiveAgentRequest {
    /**
     * Both fields are transient, so Gson leaves them out and the body is "{}".
     */
    private final transient String sessionKey;
    private final transient String affinityToken;

    ChatTypingRequest(String sessionKey, String affinityToken) {
        this.affinityToken = affinityToken;
        this.sessionKey = sessionKey;
    }

    @Override
    public String getUrl(String pod) {
        // Only the endpoint name differs from ChatNotTypingRequest; the pod null check and URL
        // shape are the same.
        return String.format(
                "https://%s/chat/rest/%s",
                Preconditions.checkNotNullFromProvides(pod, "LiveAgent Pod must not be null"),
                "Chasitor/ChasitorTyping"
        );
    }

    @Override
    public HttpRequest toHttpRequest(String pod, Gson gson, int sequenceNumber) {
        // The sequence number is written as decimal text, so 12 gives "12"; no ordering check is
        // done here.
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
