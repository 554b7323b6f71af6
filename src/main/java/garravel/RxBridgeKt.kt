package garravel

import fo.m_2
import fo.s_2
import kn.k_2
import kn.r_2

/**
 * A new adapter is made on every call, so no state is shared between conversions.
 */
fun <T : Any> r_2<T>.toSingle(): s_2<T> {
    return SingleSourceAdapter<T>().toSingle(this)
}

fun <T : Any> k_2<T>.toFlowable(): m_2<T> {
    return ObservableToFlowableAdapter<T>().toFlowable(this)
}
