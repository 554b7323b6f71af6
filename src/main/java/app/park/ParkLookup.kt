/*
 * Fetches a park by its integer id from the repository and keeps the last park it fetched in the
 * park property for later reads.
 */
package app.park

import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Single
import domain.repository.ParkRepository
import usecase.UseCase
import javax.inject.Inject

interface ParkLookup : UseCase<@JvmSuppressWildcards Int, @JvmSuppressWildcards Single<Park>> {

    val park: Park

    class ParkLookupImpl @Inject constructor(
        private val parksRepository: ParkRepository
    ) : ParkLookup {

        /**
         * Reading park before any lookup has succeeded throws, because it is lateinit and only
         * storeParkCallback sets it.
         */
        override lateinit var park: Park

        override fun execute(input: Int) = findPark(input)

        /**
         * doOnSuccess stores the park only once the Single is subscribed and succeeds, so calling
         * execute on its own sets nothing.
         */
        private fun findPark(input: Int): Single<Park> = parksRepository.getPark(input, true).doOnSuccess(this::storeParkCallback)

        private fun storeParkCallback(park: Park) {
            this.park = park
        }

    }

}
