package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import dr.ElementList
import dr.FinalScreenPresenter
import dr.Root

/**
 * Root element "channel"; with strict off, child elements that no property maps are skipped rather
 * than failing the parse.
 */
@Root(name = "channel", strict = false)
class Channel {

    @get:FinalScreenPresenter
    @set:FinalScreenPresenter
    var title: String = ""

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var link: String? = null

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var description: String? = null

    /**
     * Inline list means each "item" element sits directly under channel with no wrapper; stays
     * empty when none appear.
     */
    @get:ElementList(inline = true, name = "item", required = false)
    @set:ElementList(inline = true, name = "item", required = false)
    var items: List<Item> = ArrayList()

}
