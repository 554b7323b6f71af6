/*
 * Gives access to a ShopsLoader, and DorteToModule builds one by wrapping a given loader.
 */
package app.dorteto

import app.shops.ShopsLoader

interface ShopsProvider {
    val loadShops: ShopsLoader
}
