/*
 * Renewal list view; it declares nothing beyond SelfCareView.
 */
package rendavik

import subscriptions.selfcare.SelfCareView

interface RendaVikView : SelfCareView {
}
