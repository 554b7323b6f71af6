/*
 * Sales view that also saves a proof stream, declaring IOException.
 */
package paymentproof

import java.io.IOException
import java.io.InputStream
import selfcare.sales.SalesView

interface PaymentProofView: SalesView {

    @Throws(IOException::class)
    fun saveProofFile(inputStream: InputStream, name: String)
}
