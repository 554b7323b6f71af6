package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import dr.FinalScreenPresenter
import dr.Root

/**
 * Strict off lets unmapped item children be ignored.
 */
@Root(name = "item", strict = false)
class Item {

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var title: String = ""

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var link: String? = null

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var description: String? = null

    /**
     * Optional but non-null, so a missing author leaves the empty string rather than null.
     */
    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var author: String = ""

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var guid: String? = null

    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var pubDate: String? = null

    /**
     * Null when the item carries no enclosure.
     */
    @get:FinalScreenPresenter(required = false)
    @set:FinalScreenPresenter(required = false)
    var enclosure: Enclosure? = null

}
