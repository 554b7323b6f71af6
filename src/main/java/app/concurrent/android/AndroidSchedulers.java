package app.concurrent.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Schedulers that execute work on the Android UI thread.
 */
public final class AndroidSchedulers {
  /**
   * The supplier defers touching MainThreadHolder, so the main-looper Handler is built only on
   * first use.
   */
  private static final Scheduler mainThread =
          do_.a_2.d(AndroidSchedulers::mainThreadSupplier);

  /**
   * A scheduler which executes actions on the Android UI thread.
   */
  public static Scheduler mainThread() {
    return do_.a_2.e(mainThread);
  }

  private static Scheduler mainThreadSupplier() throws Exception {
    return MainThreadHolder.mainThread;
  }

  private static final class MainThreadHolder {
    /**
     * async is true, so posted messages are not held back by synchronization barriers.
     */
    static final Scheduler mainThread =
            new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
  }
}
