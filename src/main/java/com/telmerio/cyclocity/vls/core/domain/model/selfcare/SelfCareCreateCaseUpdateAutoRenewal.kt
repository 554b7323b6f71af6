/*
 * Describes a self-care case about a subscription's renewal and turns it into a process builder.
 * Only the subscription id must be given. The other six values default to a solved case whose
 * action deactivates tacit renewal. The subtype and resolution are also passed to the parent
 * constructor.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

class SelfCareCreateCaseUpdateAutoRenewal(
  private val subscriptionId: UUID,
  override val qualification: Qualification = Qualification.SUBSCRIPTION,
  override val subType: SubType = SubType.RENEWAL,
  override val resolution: Resolution = Resolution.CUSTOMER_IN_TACIT_RENEWAL,
  private val status: Status = Status.SOLVED,
  private val actionName: ActionName = ActionName.DEACTIVATION_OF_TACIT_RENEWAL,
  private val subject: Subject = Subject.RENEWAL
) : SelfCareCreateCase(subType = subType, resolution = resolution) {

  /**
   * Returns the builder without building it, so the caller can finish it. Origin is the only value
   * here that comes from the parent rather than from this constructor.
   */
  override fun buildProcess(): Process.ProcessBuilder {
    return Process.ProcessBuilder()
      .withSubscriptionId(subscriptionId)
      .withQualification(qualification)
      .withSubtype(subType)
      .withResolution(resolution)
      .withStatus(status)
      .withOrigin(origin)
      .withSubject(subject)
      .withActionName(actionName)
  }

  /**
   * Equality and the hash cover the seven constructor values in the same order, so two cases that
   * differ only in origin are still equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelfCareCreateCaseUpdateAutoRenewal) return false

    if (subscriptionId != other.subscriptionId) return false
    if (qualification != other.qualification) return false
    if (subType != other.subType) return false
    if (resolution != other.resolution) return false
    if (status != other.status) return false
    if (actionName != other.actionName) return false
    if (subject != other.subject) return false

    return true
  }

  override fun hashCode(): Int {
    var result = subscriptionId.hashCode()
    result = 31 * result + qualification.hashCode()
    result = 31 * result + subType.hashCode()
    result = 31 * result + resolution.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + actionName.hashCode()
    result = 31 * result + subject.hashCode()
    return result
  }

  /**
   * Prints the same seven values; origin is not part of the text.
   */
  override fun toString(): String {
    return "SelfCareCreateCaseUpdateAutoRenewal(" +
      "subscriptionId=$subscriptionId, " +
      "qualification=$qualification, " +
      "subType=$subType, " +
      "resolution=$resolution, " +
      "status=$status, " +
      "actionName=$actionName, " +
      "subject=$subject" +
      ")"
  }
}
