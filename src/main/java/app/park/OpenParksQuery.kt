/*
 * Builds a stream of park lists from the repository and keeps only the parks whose status is OPEN
 * and that are not free.
 */
package app.park

import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Observable
import domain.repository.ParkRepository
import usecase.UseCase
import javax.inject.Inject

interface OpenParksQuery : UseCase.DefaultInputUseCase<Observable<List<Park>>> {

    class OpenParksQueryImpl @Inject constructor(
        private val repository: ParkRepository
    ) : OpenParksQuery {

        /**
         * Each list the repository emits is filtered on its own, so an empty list passes through
         * as an empty list.
         */
        override fun build(): Observable<List<Park>> = this.repository.getParks(false)
            .map { filterOpenParks(it) }

        private fun filterOpenParks(list: List<Park>) = list.filter(Rules::isOpenAndNotFree)

    }

    object Rules {

        /**
         * Both conditions must hold: a free OPEN park is dropped, and so is any park that is not
         * OPEN.
         */
        fun isOpenAndNotFree(park: Park) = park.status == Park.Status.OPEN && !park.isFree

    }

}
