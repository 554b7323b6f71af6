/*
 * Stand-in for Room's RxJava 3 support (androidx.room:room-rxjava3), which no registry reachable
 * here serves: the error a Single query gives when it finds no row.
 */
package androidx.room.rxjava3;

/** A query that must return a value found none. */
public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
