/*
 * Dagger bindings that expose the final-screen fragment as its FinalScreenView and the injected
 * FinalScreenPresenterImpl as the FinalScreenPresenter.
 */
package app.finalscreen

import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment
import dagger.Module
import dagger.Provides

@Module
internal class FinalScreenModule {
    @Provides
    fun provideFinalScreenView(fragment: CommonFinalScreenFragment): FinalScreenView {
        return fragment
    }

    @Provides
    fun provideFinalScreenPresenter(impl: FinalScreenPresenterImpl): FinalScreenPresenter {
        return impl
    }
}
