/*
 * Holds an enclosure's url, length and type, each read from a required XML attribute rather than
 * from a child element.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import org.simpleframework.xml.Attribute

class Enclosure {

    @get:Attribute
    @set:Attribute
    var url: String = ""

    @get:Attribute
    @set:Attribute
    var length: Long = 0

    @get:Attribute
    @set:Attribute
    var type: String = ""
}
