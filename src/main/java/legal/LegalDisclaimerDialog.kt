/*
 * Reuses the contents dialog and only picks which content it shows.
 */
package legal

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import app.contents.ContentsDialogFragment

/**
 * The legal notice, opened from the account menu: the contents dialog showing the contract's
 * LEGAL_NOTICE text, as PrivacyPolicyFragment shows its privacy policy.
 */
class LegalDisclaimerDialog : ContentsDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so the base dialog's view setup has run before its
        // presenter receives the content type.
        presenter.setContentType(ContentType.LEGAL_NOTICE)
    }
}
