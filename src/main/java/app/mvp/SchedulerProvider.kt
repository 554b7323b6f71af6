package app.mvp

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * Supplies the schedulers and executor, so threading can be swapped out in tests.
 */
interface SchedulerProvider {
    fun getMainScheduler(): Scheduler
    fun getIoScheduler(): Scheduler
    fun getComputationScheduler(): Scheduler
    fun getSingleScheduler(): Scheduler
    fun getBackgroundExecutor(): Executor
}
