/*
 * Maps one RSS item element; every child is optional and unknown children are skipped, so even an
 * empty item deserializes.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class Item {

    @get:Element(required = false)
    @set:Element(required = false)
    var title: String = ""

    @get:Element(required = false)
    @set:Element(required = false)
    var link: String? = null

    @get:Element(required = false)
    @set:Element(required = false)
    var description: String? = null

    /**
     * Absent title and author stay empty strings, while the other absent fields stay null.
     */
    @get:Element(required = false)
    @set:Element(required = false)
    var author: String = ""

    @get:Element(required = false)
    @set:Element(required = false)
    var guid: String? = null

    @get:Element(required = false)
    @set:Element(required = false)
    var pubDate: String? = null

    /**
     * When the enclosure element is present, it is parsed as Enclosure, and its attributes are
     * then required.
     */
    @get:Element(required = false)
    @set:Element(required = false)
    var enclosure: Enclosure? = null

}
