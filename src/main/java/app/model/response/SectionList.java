/*
 * Read-only contract for a list of sections, each with a name, an index and text.
 */
package app.model.response;

public interface SectionList {

    Section2[] getSections();

    interface Section2 {

        String getName();

        int getIndex();

        String getText();
    }

}
