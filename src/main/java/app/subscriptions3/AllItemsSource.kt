/*
 * Takes no input and returns the offer service's stream of bike-model lists unchanged, through
 * build, the method this default-input use case form overrides.
 */
package app.subscriptions3

import app.bike.BikeModel as BikeModel2
import app.service.OfferService
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

interface AllItemsSource : UseCase.DefaultInputUseCase<Observable<List<BikeModel2>>> {

    class AllItemsSourceImpl @Inject constructor(private val repository: OfferService) :
            AllItemsSource {

        override fun build(): Observable<List<BikeModel2>> {
            return repository.getBikeModels()
        }
    }
}
