package retrofit.annotations

import bq.y_2
import or.t_2

/**
 * Starts annotation support; build then produces the configured instance.
 */
fun t_2.b_2.withAnnotationSupport(client: y_2): AnnotationRetrofitBuilder = AnnotationRetrofitBuilder(this, client)
