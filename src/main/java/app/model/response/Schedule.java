/*
 * Read-only contract for a titled, dated schedule whose slots each carry a name and an index.
 */
package app.model.response;

import java.util.Date;

public interface Schedule {
    public String getTitle();

    public Date getDate();

    public Schedule.ScheduleSlot[] getItems();

    public static interface ScheduleSlot {

        public String getName();

        public int getIndex();
    }
}
