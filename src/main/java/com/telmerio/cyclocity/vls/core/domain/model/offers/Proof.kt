/*
 * Serializable value object for a proof. It carries an optional contract, name and model id,
 * optional minimum and maximum ages, and tacit-renewal and blocking flags. Only id, name, the age
 * bounds and modelId are readable from outside. Equality and hashing cover all eight fields.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable
import java.util.UUID

class Proof(
        val id: Long,
        private val contract: String?,
        val name: String?,
        private val tacitRenewal: Boolean,
        val ageMax: Short?,
        val ageMin: Short?,
        private val blocking: Boolean,
        val modelId: UUID?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Proof) return false

        if (id != other.id) return false
        if (contract != other.contract) return false
        if (name != other.name) return false
        if (tacitRenewal != other.tacitRenewal) return false
        if (ageMax != other.ageMax) return false
        if (ageMin != other.ageMin) return false
        if (blocking != other.blocking) return false
        if (modelId != other.modelId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (contract?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // Booleans add 1 or 0 instead of Boolean.hashCode. This stays consistent with equals
        // because equal flags still give equal contributions.
        result = 31 * result + (if (tacitRenewal) 1 else 0)
        // A null age bound adds 0, so a proof with only ageMin set still hashes deterministically.
        result = 31 * result + (ageMax?.hashCode() ?: 0)
        result = 31 * result + (ageMin?.hashCode() ?: 0)
        result = 31 * result + (if (blocking) 1 else 0)
        result = 31 * result + (modelId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Proof(id=$id, contract=$contract, name=$name, tacitRenewal=$tacitRenewal, ageMax=$ageMax, ageMin=$ageMin, blocking=$blocking, modelId=$modelId)"
    }

}
