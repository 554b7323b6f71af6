package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

import dr.BaseActivity2

/**
 * Without a Root annotation, this class is mapped only as a nested value of Item.
 */
class Enclosure {

    @get:BaseActivity2
    @set:BaseActivity2
    var url: String = ""

    @get:BaseActivity2
    @set:BaseActivity2
    var length: Long = 0

    @get:BaseActivity2
    @set:BaseActivity2
    var type: String = ""
}
