package reactive;

import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.util.NotificationLite;

/**
 * An unbounded, append-only list that keeps its values in linked arrays of a fixed size.
 *
 * <p><strong>This class is not thread safe</strong>
 *
 * @param <T> the contained value type
 */
public class LinkedArrayList<T> {

    /** Stores the size of linked nodes. */
    final int blockSize;
    /** The first linked node. */
    final Object[] head;
    /** The last linked node. */
    Object[] tail;
    /** Number of used elements in the last linked node. */
    int count;
    /**
     * Constructs an empty list with the given capacity per linked node.
     * @param blockSize the capacity per array
     */
    public LinkedArrayList(int blockSize) {
        this.blockSize = blockSize;
        // Each array has one extra slot. Index blockSize holds the link to the next array, or null
        // at the tail.
        this.head = new Object[blockSize + 1];
        this.tail = head;
    }

    /**
     * Passes each stored non-null value with the given observer to NotificationLite
     * and stops as soon as that returns true.
     * @param <U> the value type
     * @param consumer the observer receiving the values
     * @return true if the iteration was stopped, false if all values were passed
     */
    @SuppressWarnings("unchecked")
    public <U> boolean anyMatch(Observer<? super U> consumer) {
        int b = blockSize;
        Object[] a = head;
        while (a != null) {

            for (int i = 0; i < b; i++) {
                Object o = a[i];
                // A null slot marks the unused end of the tail array. A stored null would end its
                // block early.
                if (o == null) {
                    break;
                }
                if (NotificationLite.acceptFull(o, consumer)) {
                    return true;
                }
            }

            // Follows the link slot. It is null after the tail, which ends the loop.
            a = (Object[])a[b];
        }
        return false;
    }

    /**
     * Append the value to the list.
     * @param value the value to append
     */
    public void add(T value) {
        final int s = blockSize;
        int c = count;
        // With blockSize 4, the fifth add creates a second array, writes at index 0 and sets count
        // to 1.
        if (c == s) {
            Object[] next = new Object[s + 1];

            // the extra last slot of each array links to the next array
            tail[s] = next;
            tail = next;
            c = 0;
        }
        tail[c] = value;
        count = c + 1;
    }

    /**
     * Traverse the list in insertion order and evaluate each value in a predicate
     * that returns true to stop the process.
     * @param consumer the consumer of items and returns true if the processing should stop
     */
    @SuppressWarnings("unchecked")
    public void forEachWhile(ItemPredicate<? super T> consumer) {
        int b = blockSize;
        Object[] a = head;
        while (a != null) {
            for (int i = 0; i < b; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }
                if (consumer.test((T)o)) {
                    return;
                }
            }

            a = (Object[])a[b];
        }
    }

    /**
     * Sets the first slot with a custom value.
     * @param value the value to set
     */
    public void setFirst(T value) {
        // Writes into the head array directly and leaves count unchanged.
        head[0] = value;
    }

    /**
     * A predicate whose test throws no checked exception.
     *
     * @param <T> the element type of the list
     */
    public interface ItemPredicate<T> extends Predicate<T> {
        @Override
        boolean test(T t);
    }
}
