/*
 * Wraps an OkHttp MediaType as an HttpMediaType. equals, hashCode and toString all follow the
 * wrapped value, so two wrappers over equal media types compare equal. A null MediaType yields a
 * null wrapper rather than a wrapper over null.
 */
package app.network.okhttp;

import app.network.http.HttpMediaType;

import okhttp3.MediaType;

public class MediaTypeWrapper implements HttpMediaType {
    private final MediaType mediaType;

    private MediaTypeWrapper(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaTypeWrapper wrapNullable(MediaType mediaType) {
        // Null in gives null out, so callers of wrapNullable and parse must check the result.
        if(mediaType == null)
            return null;
        else
            return new MediaTypeWrapper(mediaType);
    }

    @Override
    public MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public boolean equals(Object obj) {
        // Any HttpMediaType implementation can be equal to this one, because only the unwrapped
        // MediaType values are compared.
        return (obj instanceof HttpMediaType) && mediaType.equals(((HttpMediaType) obj).getMediaType());
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String type() {
        return mediaType.h();
    }

    public static MediaTypeWrapper parse(String mediaType) {
        // Gives null whenever MediaType.g yields null for the text.
        return wrapNullable(MediaType.g(mediaType));
    }
}
