/*
 * Receives the sale whose download button was tapped in a sale row.
 */
package selfcare.sales

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale

interface ProofDownloadListener {
    fun onDownloadProof(sale: Sale)
}
