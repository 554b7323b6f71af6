/*
 * Root of an RSS document: needs one channel child and ignores any other content.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
class Rss {

    @get:Element
    @set:Element
    var channel: Channel = Channel()

}
