package yp

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher on the main looper, or null when its handler cannot be created
@JvmField
val a: b_2? = try {
    // Any failure, such as a missing main looper or a reflection error, leaves this null.
    a_2(Looper.getMainLooper().a(true))
} catch (t: Throwable) {
    null
}

// Creates a handler for this looper; when async is requested, uses the platform factory or the hidden constructor
fun Looper.a(async: Boolean): Handler {
    return when {
        !async -> Handler(this)
        // From API 28 the public createAsync factory exists and is called via reflection.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null,
                    this) as Handler
        else -> {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java)
            } catch (e: NoSuchMethodException) {
                // If the hidden async constructor is absent, falls back to a plain synchronous
                // handler.
                return Handler(this)
            }
            constructor.newInstance(this, null, true)
        }
    }
}
