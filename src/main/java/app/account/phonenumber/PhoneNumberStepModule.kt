/*
 * Dagger module that binds the step's interfaces to concrete classes, so injecting
 * PhoneNumberStepContract yields PhoneNumberStepPresenter and PhoneNumberStepView yields
 * PhoneNumberStepFragment.
 */
package app.account.phonenumber

import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment
import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepPresenter
import dagger.Module
import dagger.Provides

@Module
class PhoneNumberStepModule {
    @Provides
    fun providePresenter(impl: PhoneNumberStepPresenter): PhoneNumberStepContract = impl

    @Provides
    fun provideView(fragment: PhoneNumberStepFragment): PhoneNumberStepView = fragment
}
