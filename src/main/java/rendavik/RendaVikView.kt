package rendavik

import selfcare.SelfCareView

/**
 * Marker view type so the renewal fragment can be bound separately.
 */
interface RendaVikView : SelfCareView {
}
