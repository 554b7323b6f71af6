/*
 * Turns a remote auth response into a domain token whose relative lifetime in seconds is converted
 * to an absolute expiry Date.
 */
package app.mapper4

import auth.CargorooAuthResponse as CargorooAuthResponse2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargoroo.auth.CargorooAuthResponse
import java.util.Calendar

object CargorooAuthMapper {

    fun toAuthToken(
            dto: CargorooAuthResponse,
            calendar: Calendar = Calendar.getInstance()
    ): CargorooAuthResponse2 {
        // This mutates the calendar it receives. The default argument creates a new calendar on
        // each call, but a caller-supplied calendar is advanced. For example, an expiresIn of 3600
        // moves it one hour ahead, and that value becomes the expiry time.
        calendar.add(Calendar.SECOND, dto.expiresIn)
        return CargorooAuthResponse2(
                dto.accessToken,
                calendar.time,
                dto.tokenType
        )
    }

}
