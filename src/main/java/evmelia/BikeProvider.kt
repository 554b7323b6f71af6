/*
 * Supplies a BikeByNumber use case to callers through this abstraction.
 */
package evmelia

import app.bikes.BikeByNumber

interface BikeProvider {
    fun getBike(): BikeByNumber
}
