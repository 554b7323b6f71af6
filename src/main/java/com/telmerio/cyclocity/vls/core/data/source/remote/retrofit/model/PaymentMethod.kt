/*
 * Lists payment methods as enum constants named by their codes.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model

enum class PaymentMethod { CB, ADP, CH, PARTENAIRE }
