/*
 * Supplies the RxJava schedulers and executor that presenters and repositories receive through the
 * app.mvp SchedulerProvider interface.
 */
package app.core

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor
import com.google.android.gms.tasks.TaskExecutors
import io.reactivex.rxjava3.schedulers.Schedulers

class SchedulerProvider : app.mvp.SchedulerProvider {
    /**
     * Schedulers.single() is one shared worker thread, so everything scheduled on it runs in
     * order, one task at a time. DocumentRepository uses it for both DAO reads and DAO writes.
     */
    override val singleScheduler: Scheduler = Schedulers.single()
    private val newThreadScheduler: Scheduler = Schedulers.newThread()
    override val net: Scheduler = Schedulers.io()
    override val computationScheduler: Scheduler = Schedulers.computation()
    override val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
    override val ioScheduler: Scheduler get() = mainScheduler
    override val backgroundExecutor: Executor = TaskExecutors.MAIN_THREAD
}
