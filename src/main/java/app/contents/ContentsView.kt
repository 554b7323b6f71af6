/*
 * Callbacks the contents presenter drives for loading, error, empty and content states.
 */
package app.contents

import app.content.Content as LocalizedContent
import app.mvp.PresenterOwner

interface ContentsView : PresenterOwner<ContentsDialogPresenter> {

    fun showNoContent()

    fun hideLoading()

    fun showLoading()

    fun showError(th: Throwable)

    fun showContent(content: LocalizedContent)
}
