/*
 * Holds non-null counts of stands and bikes, with the bike count also split by bike kind and
 * battery type.
 */
package model

data class OpenDataStationAvailability(
    val stands: Int,
    val bikes: Int,
    val mechanicalBikes: Int,
    val electricalBikes: Int,
    val electricalInternalBatteryBikes: Int,
    val electricalRemovableBatteryBikes: Int,
    val cargoBikes: Int,
)
