/*
 * Presenter contract for the renewal list; it adds nothing to SelfCarePresenterContract.
 */
package rendavik

import subscriptions.selfcare.SelfCarePresenterContract

interface RendaVikPresenterContract : SelfCarePresenterContract {
}
