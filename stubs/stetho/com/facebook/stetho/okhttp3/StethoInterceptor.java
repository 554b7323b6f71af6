/*
 * Stand-in for Stetho's OkHttp 3 bridge (com.facebook.stetho:stetho-okhttp3), which no registry
 * reachable here serves: a network interceptor that, with no inspector attached, passes each
 * request through unchanged.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Passes the chain on; the real one also reports the exchange to the inspector. */
public class StethoInterceptor implements Interceptor {
  public StethoInterceptor() {}

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
