package app.shops

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import domain.UseCase
import fo.m_2

interface ShopsLoader : UseCase.DefaultInputUseCase<m_2<List<Shop>?>?> {
    /**
     * Reports whether shops are already cached before loading.
     */
    fun hasCachedShops(): Boolean
}
