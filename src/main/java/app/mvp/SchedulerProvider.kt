package app.mvp

import fo.r_2
import java.util.concurrent.Executor

/**
 * Supplies the schedulers and executor, so threading can be swapped out in tests.
 */
interface SchedulerProvider {
    fun getMainScheduler(): r_2
    fun getIoScheduler(): r_2
    fun getComputationScheduler(): r_2
    fun getSingleScheduler(): r_2
    fun getBackgroundExecutor(): Executor
}
