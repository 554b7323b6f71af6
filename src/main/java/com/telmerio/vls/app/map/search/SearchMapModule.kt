/*
 * Dagger module for the search map screen. It binds the presenter contract and the view to their
 * concrete classes, and it bundles six injected use cases into one SearchUseCases object so the
 * presenter takes a single dependency.
 */
package com.telmerio.vls.app.map.search

import app.usecase.IdsUseCase
import app.usecase.PlaceDetailsUseCase
import app.usecase.PlaceSearchUseCase
import app.usecase.StationSearchUseCase
import app.usecase.StationStreamUseCase
import app.usecase.VoidUseCase
import dagger.Module
import dagger.Provides

@Module
class SearchMapModule {

	@Provides
	fun providePresenter(impl: SearchMapPresenter): SearchMapPresenterContract = impl

	/**
	 * Each argument has a distinct type and fills the matching named property of
	 * SearchUseCasesImpl, so passing them in the wrong order fails to compile instead of wiring
	 * the wrong use case.
	 */
	@Provides
	fun provideUseCases(
			loadSearch: StationSearchUseCase,
			loadFavoriteStations: IdsUseCase,
			loadStations: StationStreamUseCase,
			loadGooglePlaces: PlaceSearchUseCase,
			loadGooglePlaceDetail: PlaceDetailsUseCase,
			startAutocompleteSession: VoidUseCase
	): SearchUseCases = SearchUseCasesImpl(
			loadSearch,
			loadFavoriteStations,
			loadStations,
			loadGooglePlaces,
			loadGooglePlaceDetail,
			startAutocompleteSession
	)

	@Provides
	fun provideView(activity: SearchMapActivity): SearchMapView = activity

	/**
	 * Plain holder: each property returns exactly the instance Dagger injected, with no extra
	 * logic.
	 */
	class SearchUseCasesImpl(
			override val loadSearch: StationSearchUseCase,
			override val loadFavoriteStations: IdsUseCase,
			override val loadStations: StationStreamUseCase,
			override val loadGooglePlaces: PlaceSearchUseCase,
			override val loadGooglePlaceDetail: PlaceDetailsUseCase,
			override val startAutocompleteSession: VoidUseCase
	) : SearchUseCases
}
