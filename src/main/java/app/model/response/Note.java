/*
 * Read-only contract for a dated note with a code, a URL and text.
 */
package app.model.response;

import java.util.Date;

public interface Note {

    public Date getDate();

    public String getCode();

    public String getUrl();

    public String getText();

}
