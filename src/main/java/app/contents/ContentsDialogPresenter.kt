/*
 * Presenter for the contents dialog; adds a setter for the ContentType to show.
 */
package app.contents

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType

interface ContentsDialogPresenter : ScreenPresenter {

    fun setContentType(contentType: ContentType)
}
