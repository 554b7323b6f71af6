/*
 * Open LiveData base whose values are typed Any, whatever T is.
 */
package com.telmerio.cyclocity.vls.core.lifecycle

import androidx.lifecycle.LiveData

open class BaseLiveData<T> : LiveData<Any>()
