/*
 * Supplies the int key that KeyIndex uses to index elements.
 */
package util;

public interface Keyed {
    int getKey();
}
