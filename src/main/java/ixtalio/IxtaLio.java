/*
 * Int-indexed lookup contract offering size, a membership test, and a key-to-index lookup with a
 * fallback value.
 */
package ixtalio;

import sparsekeys.SparseKey;

public interface IxtaLio {

    int size();

    boolean contains(int index);

    int indexOf(SparseKey key, int defValue);
}
