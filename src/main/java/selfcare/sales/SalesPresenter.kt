/*
 * Adds no members to ScreenPresenter; the sales view and fragment are typed against it.
 */
package selfcare.sales

import app.mvp.ScreenPresenter

interface SalesPresenter : ScreenPresenter
