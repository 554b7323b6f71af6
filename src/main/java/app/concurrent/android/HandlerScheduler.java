/*
 * Runs Runnables on the thread of a given Android Handler by posting each one as a Message with a
 * delay. Direct scheduling through f and scheduling through the HandlerWorker returned by c both
 * wrap the task in a ScheduledRunnable. That object is both the Message callback and the
 * Disposable handed back, so disposing it removes exactly that pending message. When async is
 * true, every posted Message is marked asynchronous. A worker tags its messages with itself as obj
 * so that its dispose can drop all of them at once by token.
 */
package app.concurrent.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
  private final Handler handler;
  /**
   * When true, each Message posted by this scheduler or its workers gets setAsynchronous(true)
   * before it is sent.
   */
  private final boolean async;

  HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @SuppressLint("NewApi")
  @Override public io.reactivex.rxjava3.disposables.Disposable f(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // The ScheduledRunnable wraps whatever RxJavaPlugins.v returns, not the Runnable passed in.
    run = io.reactivex.rxjava3.plugins.RxJavaPlugins.v(run);
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    // Passing the ScheduledRunnable as the Message callback makes the Handler call scheduled.run()
    // when the message is dispatched.
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }

    // toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms, and any
    // sub-millisecond delay becomes 0.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    // The returned object is the same one that was posted, so dispose() can find the message again
    // through removeCallbacks(this).
    return scheduled;
  }

  @Override
  public Scheduler.Worker c() {
    return new HandlerWorker(handler, async);
  }

  private static final class ScheduledRunnable implements Runnable, io.reactivex.rxjava3.disposables.Disposable {
    private final Handler handler;
    private final Runnable delegate;

    private volatile boolean disposed; // Tracked solely for isDisposed().

    ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override
    public void dispose() {
      // This only removes a message that is still pending; if the task already ran or is running,
      // only the flag changes.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public void run() {
      // Throwables are caught and handed to io.reactivex.rxjava3.plugins.RxJavaPlugins.s, so they do not propagate into the Handler's
      // looper.
      try {
        delegate.run();
      } catch (Throwable t) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.s(t);
      }
    }

    @Override
    public boolean e() {
      return disposed;
    }
  }

  private static final class HandlerWorker extends Scheduler.Worker {
    private final Handler handler;
    private final boolean async;

    /**
     * Volatile because f-style scheduling in c and dispose() can run on different threads, and
     * each must see the other's write.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public io.reactivex.rxjava3.disposables.Disposable c(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // Once disposed, nothing is posted, and the caller gets the Disposable from a_2.a().
      if (disposed) {
        return io.reactivex.rxjava3.disposables.a_2.a();
      }

      run = io.reactivex.rxjava3.plugins.RxJavaPlugins.v(run);
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        // This removes the message by its callback, in case the token removal in dispose() ran
        // before sendMessageDelayed queued it.
        handler.removeCallbacks(scheduled);
        return io.reactivex.rxjava3.disposables.a_2.a();
      }

      return scheduled;
    }

    @Override
    public void dispose() {
      // The flag is set before the token removal so that a racing c sees it either at its first
      // check or at its re-check after sending. Either way, no message from this worker is left
      // pending.
      disposed = true;
      // This removes every pending message whose obj is this worker, which covers all messages
      // posted through c that have not yet run.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean e() {
      return disposed;
    }
  }
}
