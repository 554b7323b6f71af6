package rendavik

import selfcare.SelfCarePresenterContract

/**
 * Renewal presenter contract; adds nothing beyond the self-care contract.
 */
interface RendaVikPresenterContract : SelfCarePresenterContract {
}
