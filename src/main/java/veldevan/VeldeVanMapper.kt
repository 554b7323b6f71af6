/*
 * Maps raw lock-state bytes and the BLE client's state to values the app can act on.
 */
package veldevan

import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import com.polidea.rxandroidble2.RxBleClient
import hex.HexEncoder

object VeldeVanMapper {

    /**
     * The whole payload is turned into hex text and matched as one string, so any payload whose
     * text is not one of these six yields UNKNOWN.
     */
    fun parseState(data: ByteArray) = when (String(HexEncoder.encodeHex(data))) {
        "00" -> VeldeVan.CAN_NOT_BE_LOCKED
        "01" -> VeldeVan.CAN_BE_LOCKED
        "02" -> VeldeVan.LOCKED
        "03" -> VeldeVan.UNLOCKED
        "04" -> VeldeVan.HANGED
        "05" -> VeldeVan.TECHNICAL_ISSUE
        else -> VeldeVan.UNKNOWN
    }

    fun isReady(state: RxBleClient.State) = when (state) {
        RxBleClient.State.BLUETOOTH_NOT_ENABLED,
        RxBleClient.State.BLUETOOTH_NOT_AVAILABLE ,
        RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED ,
        RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> false
        RxBleClient.State.READY -> true
    }


}
