/*
 * Static helpers that each consume exactly one JSON value from a Gson JsonReader and turn a JSON
 * null into a default; the list readers reuse the scalar ones per element, so null elements become
 * 0 too.
 */
package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads single JSON values for the routing adapters; a JSON null gives null, 0 or an empty array.
 */
public final class JsonReaders {

    private JsonReaders() {
    }

    /**
     * Consumes the null token when present so the reader moves past it, and tells the caller to
     * return its default.
     */
    private static boolean skipNull(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return true;
        }
        return false;
    }

    public static String readString(JsonReader reader) throws IOException {
        return skipNull(reader) ? null : reader.nextString();
    }

    public static int readNumber(JsonReader reader) throws IOException {
        // Reads a double and rounds half up: 2.5 gives 3 and -2.5 gives -2; nextDouble also
        // accepts a quoted number such as "7".
        return skipNull(reader) ? 0 : (int) Math.round(reader.nextDouble());
    }

    public static double readDouble(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0d : reader.nextDouble();
    }

    public static double readDecimal(JsonReader reader) throws IOException {
        return readDouble(reader);
    }

    public static int[] readIntList(JsonReader reader) throws IOException {
        if (skipNull(reader)) {
            // A JSON null gives a new empty array, never null.
            return new int[0];
        }
        List<Integer> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add(readNumber(reader));
        }
        reader.endArray();
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /** A station is sent as its id, or as an object holding an "id". */
    public static long readStation(JsonReader reader) throws IOException {
        if (skipNull(reader)) {
            return 0L;
        }
        // In object form only the id member is read, and any other member is skipped whatever its
        // type; no id gives 0, and a repeated id keeps the last.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            long id = 0L;
            reader.beginObject();
            while (reader.hasNext()) {
                if ("id".equals(reader.nextName())) {
                    id = reader.nextLong();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return id;
        }
        // Otherwise the value itself must be a number or a numeric string.
        return reader.nextLong();
    }

    public static long[] readStationIds(JsonReader reader) throws IOException {
        if (skipNull(reader)) {
            return new long[0];
        }
        List<Long> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add(readStation(reader));
        }
        reader.endArray();
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
