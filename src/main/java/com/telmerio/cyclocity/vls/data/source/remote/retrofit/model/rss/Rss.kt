package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import dr.FinalScreenPresenter
import dr.Root

/**
 * Top-level document element; channel defaults to an empty Channel.
 */
@Root(name = "rss", strict = false)
class Rss {

    @get:FinalScreenPresenter
    @set:FinalScreenPresenter
    var channel: Channel = Channel()

}
