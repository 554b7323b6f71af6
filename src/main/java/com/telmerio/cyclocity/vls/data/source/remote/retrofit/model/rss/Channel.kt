/*
 * Maps the channel element of an RSS document with Simple XML; the root is non-strict, so unknown
 * child elements are ignored.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
class Channel {

    /**
     * Title is the only required element, so a channel without it fails to deserialize.
     */
    @get:Element
    @set:Element
    var title: String = ""

    @get:Element(required = false)
    @set:Element(required = false)
    var link: String? = null

    @get:Element(required = false)
    @set:Element(required = false)
    var description: String? = null

    /**
     * Item elements sit directly under channel with no wrapper; if there are none, the empty
     * default list remains.
     */
    @get:ElementList(inline = true, name = "item", required = false)
    @set:ElementList(inline = true, name = "item", required = false)
    var items: List<Item> = ArrayList()

}
