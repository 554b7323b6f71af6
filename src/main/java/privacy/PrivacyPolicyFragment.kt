/*
 * Content dialog for the privacy policy. Once the view exists, it sets a message string and tells
 * the inherited presenter to use PRIVACY_POLICY content.
 */
package privacy

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import app.contents.ContentsDialogFragment

class PrivacyPolicyFragment : ContentsDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage(com.telmerio.vls.luxembourg.R.string.politic_protection)
        presenter.setContentType(ContentType.PRIVACY_POLICY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
