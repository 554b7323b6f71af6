/*
 * Gson adapter that routes date text through DateTimes, so JSON dates share its pattern;
 * getInstance hands out one lazily built adapter.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import dates.DateTimes;

import java.io.IOException;
import java.util.Date;

/**
 * Reads and writes a Date as an ISO-8601 string.
 */
public class DateGsonAdapter extends TypeAdapter<Date> {
    private static DateGsonAdapter instance;

    /**
     * Creation is not synchronized, so concurrent first calls may each build one; the adapter has
     * no fields, so either behaves the same.
     */
    public static DateGsonAdapter getInstance() {
        if (instance == null) {
            instance = new DateGsonAdapter();
        }
        return instance;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(DateTimes.format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // The null token must be consumed, or the reader stays on it and the next read fails.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Unreadable text gives null rather than an exception, because DateTimes.parse catches the
        // ParseException.
        return DateTimes.parse(in.nextString());
    }
}
