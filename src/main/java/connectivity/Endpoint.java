/*
 * Immutable wrapper around a URL string for a connectivity check target, with a shared default
 * instance and value equality on the string. toUrl parses on each call, so a malformed string
 * fails only when it is converted.
 */
package connectivity;

import java.net.MalformedURLException;
import java.net.URL;

public class Endpoint {
    private static final Endpoint DEFAULT = of("https://connectivitycheck.android.com/generate_204");
    private final String url;

    private Endpoint(final String url) {
        this.url = url;
    }

    public static Endpoint getDefault() {
        return DEFAULT;
    }

    public static Endpoint of(final String url) {
        return new Endpoint(url);
    }

    public URL toUrl() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Endpoint endpoint = (Endpoint) o;
        // Null-safe: two endpoints built from null strings are equal, and hashCode returns 0 for
        // them.
        return url != null ? url.equals(endpoint.url) : endpoint.url == null;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Endpoint{" + "endpoint='" + url + '\'' + '}';
    }
}
