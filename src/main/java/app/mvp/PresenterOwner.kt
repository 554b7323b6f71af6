/*
 * Exposes the presenter an owner holds, typed as its concrete presenter.
 */
package app.mvp

interface PresenterOwner<P : ScreenPresenter> {
    val presenter: P
}
