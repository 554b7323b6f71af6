package com.telmerio.vls.app.subscribe

import javax.inject.Qualifier

/**
 * Marks the flag telling whether the subscription was started from self-care.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsSubscribing
