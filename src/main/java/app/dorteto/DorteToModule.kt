/*
 * Binds the shop-step classes to this package's interfaces: the presenter becomes DorteToContract,
 * the fragment becomes DorteToView, and a ShopsLoader is wrapped in an anonymous ShopsProvider.
 * The presenter and view methods return their argument unchanged, typed only as the interface.
 */
package app.dorteto

import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepPresenter
import app.shops.ShopsLoader
import app.subscribe.tracking.SubscribeUseCase

@Suppress("unused")
class DorteToModule {
    fun providePresenter(impl: ShopsStepPresenter): DorteToContract {
        return impl
    }

    fun provideShopsProvider(loadData: SubscribeUseCase, loadShops: ShopsLoader): ShopsProvider {
        return object : ShopsProvider {
            private val loadData: SubscribeUseCase = loadData
            override val loadShops: ShopsLoader = loadShops
        }
    }

    fun provideView(fragment: ShopsStepFragment): DorteToView {
        return fragment
    }

}
