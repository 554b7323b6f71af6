/*
 * Turns a Throwable into user-facing text. API errors go through ApiErrorUtils with their error
 * code and the default string as fallback, network errors get a fixed network message, and any
 * other error gets the default string.
 */
package app.extensions2

import android.content.Context
import androidx.annotation.StringRes
import com.telmerio.vls.luxembourg.R
import app.utils2.ApiErrorUtils
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitNetworkException

fun Throwable.getErrorMessageOrDefault(context: Context, @StringRes defaultMessage: Int): String? {
  return when (this) {
    is RetrofitApiException -> {
      ApiErrorUtils.resolveErrorMessage(
          context,
          this.error.code,
          context.getStringOrNull(defaultMessage))
    }
    is RetrofitNetworkException -> context.getString(R.string.error_network)
    else -> {
      context.getStringOrNull(defaultMessage)
    }
  }
}

/**
 * A resource id of 0 means there is no default, so errors that are neither API nor network errors
 * yield null.
 */
fun Throwable.getErrorMessage(context: Context): String? = getErrorMessageOrDefault(context, 0)
