/*
 * Shows one localized content item in a dialog, driven by the injected presenter through the
 * ContentsView callbacks. The presenter must be injected by the time onAttach binds it, or reading
 * the lateinit property throws. Every callback finds its widget through requireView(), so the
 * presenter may call them only while the fragment's view exists; otherwise requireView() throws
 * IllegalStateException.
 */
package app.contents

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.dialogs.contents.HiltContentsDialogFragment
import com.telmerio.vls.luxembourg.R
import app.content.Content as LocalizedContent
import viewbinding.setHtml as setContentText
import javax.inject.Inject

abstract class ContentsDialogFragment : HiltContentsDialogFragment(), ContentsView {

    @Inject
    override lateinit var presenter: ContentsDialogPresenter

    override fun showContent(content: LocalizedContent) {

        // These three strings fill the content's placeholders. String.replace swaps every
        // occurrence, so a placeholder used twice is filled twice. A placeholder not listed here
        // stays in the text as written.
        val contractName = getString(R.string.product_name)
        val contractOwner = getString(R.string.contract_owner)
        val redirectUri = getString(R.string.redirect_uri_host)

        // Fill the content's placeholders with the app's own values
        requireView().findViewById<TextView>(ViewIds.vContent).setContentText(
            content.obj.replace("@@@websiteHref@@@", redirectUri)
                .replace("@@@contractName@@@", contractName)
                .replace("@@@contractOwner@@@", contractOwner)
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is bound as the presenter's view on attach, before the view is created.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutRes(R.layout.contents_dialog)
    }

    override fun showNoContent() {
        requireView().findViewById<TextView>(ViewIds.vContent)
            .setText(getString(R.string.no_content))
    }

    /**
     * Hiding the loader puts the LoadingBar into its empty state rather than removing it.
     */
    override fun hideLoading() {
        requireView().findViewById<LoadingBar>(ViewIds.vLoading)
            .showEmptyState()
    }

    override fun showLoading() {
        requireView().findViewById<LoadingBar>(ViewIds.vLoading)
            .showLoading()
    }

    /**
     * The throwable goes to the LoadingBar as is, so the error appears in the loader area, not in
     * the content text.
     */
    override fun showError(th: Throwable) {
        requireView().findViewById<LoadingBar>(ViewIds.vLoading)
            .showException(th)
    }
}
