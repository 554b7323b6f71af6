/*
 * Binds CheckoutProcessUseCase to its ProcessesCheckoutUseCaseImpl class for Dagger injection.
 */
package binding

import checkout.CheckoutProcessUseCase
import dagger.Module
import dagger.Provides

@Module
class BindingModule {

    @Provides
    fun bindImpl(impl: CheckoutProcessUseCase.ProcessesCheckoutUseCaseImpl): CheckoutProcessUseCase {
        return impl
    }
}
