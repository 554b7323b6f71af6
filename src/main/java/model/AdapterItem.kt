package model

/**
 * A row of the station's bike list (BikesAdapter): a dock bike (app.bike.BikeItem) or a cargo bike
 * (cargo.CargoItem), as DalleLio combines them.
 */
interface AdapterItem
