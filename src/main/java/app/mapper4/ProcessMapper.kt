/*
 * Converts between the app's process models and the remote retrofit process models: outgoing
 * domain processes become request DTOs, with their type mapped and their supplements folded into
 * the parameter map, and incoming process results become app results. The type mapping is
 * asymmetric. Domain-to-remote covers every domain type, while remote-to-domain covers only some
 * and falls back to null. The private helpers are called only from the public mappers inside this
 * object.
 */
package app.mapper4

import app.process.result.ProcessResult as ProcessResult2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.Process as RemoteProcess
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.Process.Type as RemoteProcessType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProcessResult
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.SupplementParam
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import domain.param.SupplementParam as SupplementParam2

object ProcessMapper {

  /**
   * Copies id, items and delivery field by field; putSupplements calls it for every supplement in
   * the list.
   */
  private fun SupplementParam2.toDto(): SupplementParam {
    return SupplementParam(id = this.id, items = this.items, delivery = this.delivery)
  }

  /**
   * The receiver is nullable, so a null remote type maps to null. So does any remote type without
   * a branch here, such as CREATE_SALESFORCE_CASE or SELFCARE_TRIP_AMOUNT. The five types that
   * Process.Type.toDto sends out but that are not listed here therefore read back as null.
   */
  private fun RemoteProcessType?.toDomain(): Process.Type? {
    return when (this) {
      RemoteProcessType.ACCOUNT_UNSUBSCRIBE -> Process.Type.ACCOUNT_UNSUBSCRIBE
      RemoteProcessType.ADP_SUBSCRIPTION -> Process.Type.ADP_SUBSCRIPTION
      RemoteProcessType.REGISTER_PAYMENT_METHOD -> Process.Type.REGISTER_PAYMENT_METHOD
      RemoteProcessType.SHORT_TERM_SUBSCRIPTION_V2 -> Process.Type.SHORT_TERM_SUBSCRIPTION_V2
      RemoteProcessType.LONG_TERM_SUBSCRIPTION_V2 -> Process.Type.LONG_TERM_SUBSCRIPTION_V2
      RemoteProcessType.MANUAL_RESUBSCRIPTION_V2 -> Process.Type.MANUAL_RESUBSCRIPTION_V2
      RemoteProcessType.CHANGE_BADGE -> Process.Type.CHANGE_BADGE
      RemoteProcessType.STATION_SUBSCRIPTION -> Process.Type.STATION_SUBSCRIPTION
      RemoteProcessType.CREATE_BIKE_DEFECT -> Process.Type.CREATE_BIKE_DEFECT
      RemoteProcessType.INVOICE_TRANSACTION -> Process.Type.INVOICE_TRANSACTION
      RemoteProcessType.BATTERY_SUBSCRIPTION -> Process.Type.BATTERY_SUBSCRIPTION
      RemoteProcessType.CREATE_CAB -> Process.Type.CREATE_CAB
      RemoteProcessType.PARKING_SUBSCRIPTION -> Process.Type.PARKING_SUBSCRIPTION
      RemoteProcessType.VLD_SUBSCRIPTION -> Process.Type.VLD_SUBSCRIPTION
      RemoteProcessType.PARKING_RESUBSCRIPTION -> Process.Type.PARKING_RESUBSCRIPTION
      RemoteProcessType.REDEFINE_ACCOUNT_EMAIL -> Process.Type.REDEFINE_ACCOUNT_EMAIL

      else -> null

    }
  }

  /**
   * Writes the mapped supplement list under key only when supplements is non-null. An empty list
   * still overwrites the key, while null leaves any existing entry untouched. The cast to V only
   * satisfies the generic map type and is not checked at runtime, hence the suppression. Returns
   * the receiver so the call can be chained.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <K, V> MutableMap<K, V>.putSupplements(key: K, supplements: List<SupplementParam2>?): MutableMap<K, V> {
    supplements?.let {
      this[key] = it.map { supplement -> supplement.toDto() } as V
    }

    return this
  }

  //region DOMAIN TO DTO

  fun Process.Type.toDto(): RemoteProcessType {
    // There is no else branch, so this when must list every domain type; adding a domain constant
    // breaks compilation until it gets a remote counterpart here.
    return when (this) {
      Process.Type.ACCOUNT_UNSUBSCRIBE -> RemoteProcessType.ACCOUNT_UNSUBSCRIBE
      Process.Type.ADP_SUBSCRIPTION -> RemoteProcessType.ADP_SUBSCRIPTION
      Process.Type.REGISTER_PAYMENT_METHOD -> RemoteProcessType.REGISTER_PAYMENT_METHOD
      Process.Type.SHORT_TERM_SUBSCRIPTION_V2 -> RemoteProcessType.SHORT_TERM_SUBSCRIPTION_V2
      Process.Type.LONG_TERM_SUBSCRIPTION_V2 -> RemoteProcessType.LONG_TERM_SUBSCRIPTION_V2
      Process.Type.MANUAL_RESUBSCRIPTION_V2 -> RemoteProcessType.MANUAL_RESUBSCRIPTION_V2
      Process.Type.CHANGE_BADGE -> RemoteProcessType.CHANGE_BADGE
      Process.Type.STATION_SUBSCRIPTION -> RemoteProcessType.STATION_SUBSCRIPTION
      Process.Type.CREATE_BIKE_DEFECT -> RemoteProcessType.CREATE_BIKE_DEFECT
      Process.Type.INVOICE_TRANSACTION -> RemoteProcessType.INVOICE_TRANSACTION
      Process.Type.BATTERY_SUBSCRIPTION -> RemoteProcessType.BATTERY_SUBSCRIPTION
      Process.Type.CREATE_CAB -> RemoteProcessType.CREATE_CAB
      Process.Type.PARKING_SUBSCRIPTION -> RemoteProcessType.PARKING_SUBSCRIPTION
      Process.Type.VLD_SUBSCRIPTION -> RemoteProcessType.VLD_SUBSCRIPTION
      Process.Type.PARKING_RESUBSCRIPTION -> RemoteProcessType.PARKING_RESUBSCRIPTION
      Process.Type.CREATE_SALESFORCE_CASE -> RemoteProcessType.CREATE_SALESFORCE_CASE
      Process.Type.SELFCARE_RETURNED_BIKE -> RemoteProcessType.SELFCARE_RETURNED_BIKE
      Process.Type.REDEFINE_ACCOUNT_EMAIL -> RemoteProcessType.REDEFINE_ACCOUNT_EMAIL
      Process.Type.SELFCARE_TRIP_AMOUNT -> RemoteProcessType.SELFCARE_TRIP_AMOUNT
      Process.Type.SELFCARE_RESCIND_SUBSCRIPTION -> RemoteProcessType.SELFCARE_RESCIND_SUBSCRIPTION
      Process.Type.CREATE_SPONSORSHIP_PROMOCODE -> RemoteProcessType.CREATE_SPONSORSHIP_PROMOCODE

    }
  }

  /**
   * parameters is copied with toMutableMap before supplements are added, so the domain process's
   * own map is left unchanged. For example, parameters {a=1} with two supplements gives {a=1,
   * supplements=[dto1, dto2]}, and a non-null supplements list replaces any supplements entry
   * already in parameters.
   */
  fun Process.toDto(): RemoteProcess {
    return RemoteProcess(
      type = type.toDto(),
      parameters = this.parameters.toMutableMap().putSupplements("supplements", supplements)

    )
  }

  //endregion

  //region DTO TO DOMAIN

  fun ProcessResult.toDomain(): ProcessResult2 {
    // type can come out null through the partial remote mapping. A null results map becomes empty,
    // so callers need no null check. All other fields are copied as they are.
    return ProcessResult2(
      executionId = executionId,
      type = type.toDomain(),
      inError = inError,
      errorCode = errorCode,
      toResume = toResume,
      startTime = startTime,
      endTime = endTime,
      results = results ?: emptyMap()
    )
  }

}
