/*
 * Loads shop lists as an Observable and reports whether shops are already cached.
 */
package app.shops

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable

interface ShopsLoader : UseCase.DefaultInputUseCase<Observable<List<Shop>>> {
    val hasCachedShops: Boolean
}
