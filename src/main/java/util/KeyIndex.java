/*
 * Builds an int-keyed sparse lookup from an array; for a repeated key the later element replaces
 * the earlier one.
 */
package util;

import androidx.collection.SparseArrayCompat;

public class KeyIndex {

    public static <T extends Keyed>  SparseArrayCompat<T> indexByKey(T[] elements, Class<T> clazz) {
        SparseArrayCompat<T> indexedElements = new SparseArrayCompat<>();
        for(T element: elements) {
            indexedElements.put(element.getKey(), element);
        }
        return indexedElements;
    }
}
