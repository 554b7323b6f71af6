/*
 * Weak reference that compares its referent by identity and acts only while the referent is still
 * reachable.
 */
package functional;

import java.lang.ref.WeakReference;

public class TrackedWeakReference<T> extends WeakReference<T> {

    public TrackedWeakReference(T r) {
        super(r);
    }

    public boolean isSameReferent(T r) {
        // Uses ==, not equals; once the reference is cleared it matches null.
        return r == get();
    }

    public void clearIfSame(T r) {
        if(isSameReferent(r)) {
            clear();
        }
    }

    public boolean isAlive() {
        return this.get() != null;
    }

    public void ifAlive(ValueConsumer<? super T> consumer) {
        // Reading get() once holds a strong local, so the referent cannot be collected between the
        // check and the call.
        T referent = get();
        if(referent != null) {
            consumer.accept(referent);
        }
    }

    @Override
    public T get() {
        return super.get();
    }
}
