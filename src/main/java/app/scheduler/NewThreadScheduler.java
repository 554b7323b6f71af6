/*
 * A scheduler that gives each worker its own new thread through RxJava's NewThreadWorker. Threads
 * come from one shared default factory unless a ThreadFactory is passed in.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

import app.rx.StationsRepository;

@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public final class NewThreadScheduler extends StationsRepository {
    private static final RxThreadFactory defaultThreadFactory;

    static {
        // The priority comes from the system property rx2.newthread-priority, defaulting to
        // normal. It is clamped to the legal range, so 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer
                .getInteger("rx2.newthread-priority",
                        Thread.NORM_PRIORITY).intValue()));

        defaultThreadFactory = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(defaultThreadFactory);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        // Each call creates a separate worker, and with it a separate thread from threadFactory.
        return new NewThreadWorker(threadFactory);
    }

}
