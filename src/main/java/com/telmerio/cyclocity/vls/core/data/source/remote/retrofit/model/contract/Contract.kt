/*
 * Gathers one contract's identifying, locale and timestamp strings, a geographic position and
 * lists of aliases, languages and features.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

import model.Location

/**
 * Every property is a var with a default, so Contract() builds an empty instance.
 */
data class Contract(
    var id: Int = 0,
    var name: String? = null,
    var commercialName: String? = null,
    var language: String? = null,
    var kiwiName: String? = null,
    var currency: String? = null,
    var timezone: String? = null,
    var url: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var aliases: MutableList<Alias> = ArrayList(),
    var contractLanguages: MutableList<ContractLanguage> = ArrayList(),
    var geoPosition: Location? = null,
    var features: MutableList<Feature> = ArrayList()
)
