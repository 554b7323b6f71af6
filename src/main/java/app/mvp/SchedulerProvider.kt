package app.mvp

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * Supplies the schedulers and executor, so threading can be swapped out in tests.
 */
interface SchedulerProvider {
    val mainScheduler: Scheduler
    /** The scheduler the presenters observe on to update their views: the main thread. */
    val ioScheduler: Scheduler
    /** Network and disk work (subscribeOn). */
    val net: Scheduler
    val computationScheduler: Scheduler
    val singleScheduler: Scheduler
    val backgroundExecutor: Executor
}
