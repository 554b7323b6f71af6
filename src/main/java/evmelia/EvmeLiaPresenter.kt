/*
 * Presenter contract for the EvmeLia screen, adding a bike lookup by number.
 */
package evmelia

import app.mvp.ScreenPresenter

interface EvmeLiaPresenter : ScreenPresenter {
    fun loadBike(bikeNumber: String)
}
