/*
 * Binds the contents dialog's interfaces to concrete types: the interactor serves as the list use
 * case, ContentsPresenter as the dialog presenter, and the fragment as its own view.
 * ContentsProvider gets a private wrapper that returns the same use case instance on every call.
 */
package app.contents

import com.telmerio.vls.app.dialogs.contents.ContentsPresenter
import contents.ContentListUseCase
import contents2.ContentsInteractor

class ContentsModule {

    fun provideGetContents(impl: ContentsInteractor): ContentListUseCase = impl

    fun provideContentsPresenter(impl: ContentsPresenter): ContentsDialogPresenter = impl

    fun provideContentsProvider(getContents: ContentListUseCase): ContentsProvider =
        ContentsGetter(getContents)

    fun provideContentsView(fragment: ContentsDialogFragment): ContentsView = fragment

    private class ContentsGetter(private val contents: ContentListUseCase) : ContentsProvider {

        override fun getContents(): ContentListUseCase {
            return contents
        }
    }
}
