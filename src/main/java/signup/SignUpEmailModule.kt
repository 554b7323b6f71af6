/*
 * Dagger binding that exposes the injected SignUpEmailFragment as the SignUpEmailView interface.
 */
package signup

import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment
import dagger.Module
import dagger.Provides

@Module
class SignUpEmailModule {

    @Provides
    fun provideView(fragment: SignUpEmailFragment): SignUpEmailView {
        return fragment
    }
}
