/*
 * Thread-local flag that reads as false when unset or set to null.
 */
package app.rx

class BooleanThreadLocal : ThreadLocal<Boolean>() {

    override fun get(): Boolean {
        return super.get() ?: false
    }

    override fun initialValue() = false

}
