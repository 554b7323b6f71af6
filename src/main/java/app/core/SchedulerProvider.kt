package app.core

import eo.AndroidSchedulers
import fo.Scheduler
import java.util.concurrent.Executor
import v4.MainThreadExecutor
import xo.Schedulers

class SchedulerProvider : app.mvp.SchedulerProvider {
    /**
     * Kept separate from newThreadScheduler so that work sent to singleScheduler is not mixed with
     * other new-thread work.
     */
    override val singleScheduler: Scheduler = Schedulers.newThread()
    private val newThreadScheduler: Scheduler = Schedulers.newThread()
    override val net: Scheduler = Schedulers.io()
    override val computationScheduler: Scheduler = Schedulers.computation()
    override val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
    /**
     * Executor form of the main thread, for APIs that take an Executor rather than a Scheduler.
     */
    override val mainThreadExecutor: Executor = MainThreadExecutor.MAIN_THREAD
}
