/*
 * Wraps a Proof with a mutable attachment and document; because they are body properties, equals
 * and hashCode ignore them.
 */
package draravex

import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import sc.DeprecatedDocument as DeprecatedDocument2

data class ProofItem(
    val proof: Proof
) {
    var attachment: Attachment? = null
    var document: DeprecatedDocument2? = null
}
