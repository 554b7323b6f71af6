/*
 * Reads an array of positional rows into a list of ItineraryInstruction, dropping the first row.
 * Each later row is read column by column: the instruction type, road name, index, road type,
 * sign, exit direction and a ';'-separated list of street names. Values that fail to parse are
 * replaced by fixed defaults. After parsing, a second pass sets each instruction's distNextInst
 * from the index of the instruction before it. The last instruction may take its road name from
 * the one before it when it has none.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryInstruction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.JsonReaders;

import app.itinerary2.CardinalDirection;
import app.itinerary2.InstructionType;
import app.itinerary2.RoadType;

import text.EmptyChecks;

public class ItineraryInstructionListGsonAdapter extends TypeAdapter<List<ItineraryInstruction>> {
    private static ItineraryInstructionListGsonAdapter instance;

    public static ItineraryInstructionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryInstructionListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItineraryInstruction> read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        List<ItineraryInstruction> list = new ArrayList<>();

        // countRow counts every inner array, including the first, so it is one ahead of the
        // instruction's place in the returned list.
        int countRow = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            ItineraryInstruction instruction = new ItineraryInstruction();
            // duration is set to the instruction's zero-based position among the kept rows. For
            // example, the second inner array (countRow 1) gives 0, and the fourth gives 2. The
            // first row gets -1, but it is never added.
            instruction.duration = countRow - 1;

            int countCol = 0;
            reader.beginArray();
            while (reader.hasNext()) {
                // All values of the first inner array are skipped so that the reader still reaches
                // its closing bracket.
                if (countRow == 0) {
                    reader.skipValue();
                } else {
                    if (countCol == 0) {
                        // Any exception from reading or parsing the type is swallowed and the
                        // summary becomes "UNKNOWN", so one unrecognised value does not abort the
                        // whole list.
                        try {
                            instruction.summary = InstructionType.parse(JsonReaders.readString(reader));
                        } catch (Exception ignored) {
                            instruction.summary = "UNKNOWN";
                        }
                    } else if (countCol == 1) {
                        instruction.roadName = JsonReaders.readString(reader);
                    } else if (countCol == 2) {
                        // index is the value the second pass later copies into the next
                        // instruction's distNextInst.
                        instruction.index = JsonReaders.readNumber(reader);
                    } else if (countCol == 3) {
                        // An unparseable road type becomes "NONE".
                        try {
                            instruction.roadType = RoadType.parse(JsonReaders.readString(reader));
                        } catch (Exception ignored) {
                            instruction.roadType = "NONE";
                        }
                    } else if (countCol == 5) {
                        instruction.sign = JsonReaders.readNumber(reader);
                    } else if (countCol == 6) {
                        // An unparseable direction becomes "North".
                        try {
                            instruction.exitName = CardinalDirection.parse(JsonReaders.readString(reader));
                        } catch (Exception ignored) {
                            instruction.exitName = "North";
                        }
                    } else if (countCol == 7) {
                        // The street names start as an empty list even when the column is empty.
                        // Empty pieces are dropped, so "A;;B;" gives [A, B].
                        instruction.streetNames = new ArrayList<>();
                        String names = JsonReaders.readString(reader);
                        if (!EmptyChecks.isEmpty(names)) {
                            for (String name : names.split(";")) {
                                if (!EmptyChecks.isEmpty(name)) {
                                    instruction.streetNames.add(name);
                                }
                            }
                        }
                    } else {
                        reader.skipValue();
                    }
                    countCol++;
                }
            }
            reader.endArray();

            if (countRow != 0) {
                list.add(instruction);
            }
            countRow++;
        }
        reader.endArray();

        // The first instruction gets 0 and each later one copies the previous instruction's index.
        // For example, indexes 3, 7 and 12 give distNextInst values of 0, 3 and 7.
        for (int i = 0; i < list.size(); ++i) {
            if (i == 0) {
                list.get(i).distNextInst = 0;
            } else {
                list.get(i).distNextInst = list.get(i - 1).index;
            }
        }

        // An empty list, which happens when the array holds only the skipped first row or nothing,
        // is returned as it is.
        if (list.isEmpty()) {
            return list;
        }
        // The last instruction borrows the previous instruction's road name only when its own road
        // name is empty, its summary is exactly "REACHED_YOUR_DESTINATION", and the list holds at
        // least two instructions.
        ItineraryInstruction lastItineraryInstruction = list.get(list.size() - 1);
        if (EmptyChecks.isEmpty(lastItineraryInstruction.roadName) && lastItineraryInstruction.summary.equals("REACHED_YOUR_DESTINATION") && list.size() > 1) {
            lastItineraryInstruction.roadName = list.get(list.size() - 2).roadName;
        }

        return list;
    }

    @Override
    public void write(JsonWriter writer, List<ItineraryInstruction> value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
