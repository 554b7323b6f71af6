/*
 * Sends blocking HTTP GET or POST requests through a Firebase Performance–instrumented connection
 * and hands the response body to a callback. All four public entry points lead to sendRequest. The
 * JSON variants use a fixed 30-second timeout, and the text variants take the caller's timeout.
 * sendRequest sets headers, writes any POST body, and reads the whole body from the input or error
 * stream depending on the status. dispatchSuccess or dispatchError then picks a delivery method
 * from the callback's runtime type, and every failure path reports a null body.
 */
package app.consent.query;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.useragent.UserAgentProvider;

import io.didomi.sdk.Log;
import io.didomi.sdk.m6_2;
import io.didomi.sdk.q5_2;
import io.didomi.sdk.x4_2;
import io.didomi.sdk.y6_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * An HTTP client that performs GET or POST requests synchronously.
 */
public class JsonHttpClient {

    /**
     * Milliseconds, applied to both the connect and the read timeout, so each phase may take up to
     * 30 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 30000;

    private final UserAgentProvider userAgentProvider;

    public JsonHttpClient(UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    public void getJson(String urlStr, q5_2 serviceJsonCallback) {
        sendDefaultRequest("GET", urlStr, null, serviceJsonCallback);
    }

    public void postJson(String urlStr, String json, q5_2 serviceJsonCallback) {
        byte[] data = json.getBytes();
        sendDefaultRequest("POST", urlStr, data, serviceJsonCallback);
    }

    /**
     * A lastFetch of 0 or less sends no If-Modified-Since header; serviceTimeout is in
     * milliseconds and bounds both connecting and reading.
     */
    public void getText(String urlStr, y6_2 serviceTextCallback, int serviceTimeout, long lastFetch) {
        sendRequest("GET", urlStr, null, serviceTextCallback, serviceTimeout, lastFetch);
    }

    public void postText(String urlStr, String json, y6_2 serviceTextCallback, int serviceTimeout) {
        byte[] data = json.getBytes();
        sendRequest("POST", urlStr, data, serviceTextCallback, serviceTimeout, 0);
    }

    private void sendDefaultRequest(String requestMethod, String urlStr, byte[] data, m6_2 serviceCallback) {
        sendRequest(requestMethod, urlStr, data, serviceCallback, DEFAULT_TIMEOUT, 0);
    }

    private void sendRequest(String requestMethod, String urlStr, byte[] data, m6_2 serviceCallback,
                             int serviceTimeout, long lastFetch) {
        try {
            URL url = new URL(urlStr);
            // A URL whose connection is not an HttpURLConnection, such as a file: URL, fails the
            // check below and is reported as an error with no body.
            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            if (!(urlConnection instanceof HttpURLConnection)) {
                Log.e("Invalid connection type : " + urlConnection);
                dispatchError(serviceCallback, null);
                return;
            }

            HttpURLConnection connection = (HttpURLConnection) urlConnection;

            connection.setConnectTimeout(serviceTimeout);
            connection.setReadTimeout(serviceTimeout);
            connection.setRequestMethod(requestMethod);
            connection.setRequestProperty("User-agent", userAgentProvider.getUserAgent());
            connection.setRequestProperty("Content-Type", "application/json");

            if (lastFetch > 0) {
                // The header value is whatever x4_2.a.b produces from lastFetch.
                connection.setRequestProperty("If-Modified-Since", x4_2.a.b(lastFetch));
            }

            if (requestMethod.equals("POST") && data != null) {
                writePostData(connection, data);
            }

            // openReader calls getResponseCode, which sends the request, so the POST body must
            // already be written here because output cannot be written after the response is read.
            BufferedReader reader = openReader(connection);

            if (reader == null) {
                dispatchError(serviceCallback, null);
                return;
            }

            StringBuffer response = readResponse(reader);

            // Statuses 200 to 399 count as success: a 304 Not Modified answer to If-Modified-Since
            // is dispatched as success, while a 404 goes to the error path with its error body.
            if (connection.getResponseCode() < 400 && connection.getResponseCode() >= 200) {
                dispatchSuccess(serviceCallback, response);
            } else {
                dispatchError(serviceCallback, response);
            }
        } catch (MalformedURLException e) {
            Log.e("URL is malformed", e);
            dispatchError(serviceCallback, null);
        } catch (IOException e) {
            Log.e("Error opening HTTP connection", e);
            dispatchError(serviceCallback, null);
        } catch (Exception e) {
            Log.e("Error sending the HTTP request", e);
            dispatchError(serviceCallback, null);
        }
    }

    /**
     * Checks y6_2 before q5_2, and a callback that is neither receives nothing.
     */
    private void dispatchError(m6_2 serviceCallback, StringBuffer response) {
        if (serviceCallback == null) {
            return;
        }
        if (serviceCallback instanceof y6_2) {
            deliverTextError((y6_2) serviceCallback, response);
        } else if (serviceCallback instanceof q5_2) {
            deliverJsonError((q5_2) serviceCallback, response);
        }
    }

    private void dispatchSuccess(m6_2 serviceCallback, StringBuffer response) {
        if (serviceCallback == null) {
            return;
        }
        if (serviceCallback instanceof y6_2) {
            deliverTextSuccess((y6_2) serviceCallback, response);
        } else if (serviceCallback instanceof q5_2) {
            deliverJsonSuccess((q5_2) serviceCallback, response);
        }
    }

    private void deliverTextError(y6_2 serviceTextCallback, StringBuffer response) {
        if (serviceTextCallback == null) {
            return;
        }
        // Text errors go to b and text successes to a; a null body becomes an empty string.
        serviceTextCallback.b(response != null ? response.toString() : "");
    }

    private void deliverJsonError(q5_2 serviceJsonCallback, StringBuffer response) {
        if (serviceJsonCallback == null) {
            return;
        }
        // JSON errors go to a, the reverse of text callbacks; a null, empty or unparsable body
        // becomes an empty JSONObject instead of null.
        try {
            if (response != null && response.toString().length() > 0) {
                serviceJsonCallback.a(new JSONObject(response.toString()));
            } else {
                serviceJsonCallback.a(new JSONObject());
            }
        } catch (Exception exception) {
            Log.e("Cannot parse JSON error response", exception);
            serviceJsonCallback.a(new JSONObject());
        }
    }

    private void deliverTextSuccess(y6_2 serviceTextCallback, StringBuffer response) {
        if (serviceTextCallback == null) {
            return;
        }
        serviceTextCallback.a(response != null ? response.toString() : "");
    }

    private void deliverJsonSuccess(q5_2 serviceJsonCallback, StringBuffer response) {
        if (serviceJsonCallback == null) {
            return;
        }
        // Same fallback as deliverJsonError but delivered to b; a body of "[1]" is not a JSON
        // object, so b receives {}.
        try {
            if (response != null && response.toString().length() > 0) {
                serviceJsonCallback.b(new JSONObject(response.toString()));
            } else {
                serviceJsonCallback.b(new JSONObject());
            }
        } catch (Exception exception) {
            Log.e("Cannot parse JSON response", exception);
            serviceJsonCallback.b(new JSONObject());
        }
    }

    private void writePostData(HttpURLConnection connection, byte[] data) throws IOException {
        // setDoOutput must be enabled before getOutputStream, or HttpURLConnection refuses to
        // provide an output stream.
        connection.setDoOutput(true);
        OutputStream os = connection.getOutputStream();
        os.write(data);
        os.flush();
        os.close();
    }

    private BufferedReader openReader(HttpURLConnection connection) {
        try {
            int responseCode = connection.getResponseCode();

            BufferedReader reader;
            // Uses the same 200–399 rule as sendRequest, because getInputStream throws for error
            // statuses and those bodies are only available from getErrorStream.
            if (responseCode < 400 && responseCode >= 200) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            } else {
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            }
            return reader;
        } catch (IOException e) {
            Log.e("Error opening HTTP connection", e);
            return null;
        }
    }

    /**
     * Joins lines without separators, so a body "a\nb" yields "ab"; a read failure returns null,
     * which later arrives as an empty string or an empty JSONObject.
     */
    private StringBuffer readResponse(BufferedReader reader) {
        try {
            String inputLine;
            StringBuffer response = new StringBuffer();

            while ((inputLine = reader.readLine()) != null) {
                response.append(inputLine);
            }
            reader.close();
            return response;
        } catch (IOException e) {
            Log.e("Error opening HTTP connection", e);
            return null;
        }
    }
}
