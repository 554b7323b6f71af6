/*
 * Read-only contract for a tag with a name, URL, id, code and patterns.
 */
package app.model.response;

import java.util.regex.Pattern;

public interface Tag {

    public String getName();

    public String getUrl();

    public String getId();

    public String getCode();

    public Pattern[] getPatterns();
}
