package app.extensions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Rx conversions called as RxUtils.x (the subscribe part's delivery address step).
 */
object RxUtils {

    /**
     * Completes when the flow completes, fails when it fails; its items are dropped.
     */
    fun toCompletable(flow: Observable<*>): Completable = flow.ignoreElements()
}
