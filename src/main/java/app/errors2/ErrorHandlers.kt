/*
 * Forwards each reported error to one replaceable consumer, and drops errors while no consumer is
 * set.
 */
package app.errors2

import io.reactivex.rxjava3.functions.Consumer

object ErrorHandlers {

    private var handler: Consumer<Throwable>? = null

    fun report(throwable: Throwable) {
        handler?.accept(throwable)
    }

    fun setHandler(handler: Consumer<Throwable>?) {
        this.handler = handler
    }
}
