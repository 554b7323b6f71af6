/*
 * Holds the connection settings for the TOMP v1 API, read from Android string resources once at
 * construction and exposed through ResourceProvider.
 */
package app.core

import android.content.Context
import app.behavior.ResourceProvider
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject

class ApiConfig @Inject constructor(
        context: Context
): ResourceProvider {
    override var api = ""
    override var apiVersion = ""
    override var url = ""
    override var uri = ""
    override var clientId = ""
    override var clientSecret = ""
    override var maasId = ""

    init {
        uri = context.getString(R.string.cargoroo_uri)
        // Built by appending "tomp/v1/" to uri, so uri must be assigned before this line and its
        // resource value must end in a slash for the path to join correctly.
        url = uri + "tomp/v1/"
        clientId = context.getString(R.string.cargoroo_clientid)
        clientSecret = context.getString(R.string.cargoroo_clientsecret)
        api = context.getString(R.string.cargoroo_api)
        apiVersion = context.getString(R.string.cargoroo_apiversion)
        maasId = context.getString(R.string.cargoroo_maasid)
    }
}
