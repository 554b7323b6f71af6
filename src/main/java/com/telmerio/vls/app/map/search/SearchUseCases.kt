/*
 * Groups the six use cases the search map presenter needs behind one interface. SearchMapModule
 * provides SearchUseCasesImpl for it, which only holds the injected instances.
 */
package com.telmerio.vls.app.map.search

import app.usecase.IdsUseCase
import app.usecase.PlaceDetailsUseCase
import app.usecase.PlaceSearchUseCase
import app.usecase.StationSearchUseCase
import app.usecase.StationStreamUseCase
import app.usecase.VoidUseCase

interface SearchUseCases {

    val loadSearch: StationSearchUseCase
    val loadFavoriteStations: IdsUseCase
    val loadStations: StationStreamUseCase
    val loadGooglePlaces: PlaceSearchUseCase
    val loadGooglePlaceDetail: PlaceDetailsUseCase
    val startAutocompleteSession: VoidUseCase
}
