/*
 * Converts sponsoring records between the stored entity and the domain model. The platform and
 * type enums go through their own exhaustive mappers, and the other fields are copied. The only
 * rename is active on the entity, which becomes isActive on the model.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring as SponsoringModel

object SponsoringMapper {

  /**
   * Each platform maps to the constant with the same name. With no else branch, a new constant on
   * either side breaks compilation until it is mapped here.
   */
  fun toPlatform(entity: Sponsoring.Platform): SponsoringModel.Platform = when (entity) {
    Sponsoring.Platform.MOBILE -> SponsoringModel.Platform.MOBILE
    Sponsoring.Platform.TERMINAL -> SponsoringModel.Platform.TERMINAL
    Sponsoring.Platform.WEB -> SponsoringModel.Platform.WEB
  }

  fun toPlatformEntity(model: SponsoringModel.Platform): Sponsoring.Platform = when (model) {
    SponsoringModel.Platform.MOBILE -> Sponsoring.Platform.MOBILE
    SponsoringModel.Platform.TERMINAL -> Sponsoring.Platform.TERMINAL
    SponsoringModel.Platform.WEB -> Sponsoring.Platform.WEB
  }

  /**
   * Each enum has a single constant, WELCOME_IMAGE, so this is a one-branch mapping.
   */
  fun toType(entity: Sponsoring.Type): SponsoringModel.Type = when (entity) {
    Sponsoring.Type.WELCOME_IMAGE -> SponsoringModel.Type.WELCOME_IMAGE
  }

  fun toTypeEntity(model: SponsoringModel.Type): Sponsoring.Type = when (model) {
    SponsoringModel.Type.WELCOME_IMAGE -> Sponsoring.Type.WELCOME_IMAGE
  }

  /**
   * The id and both timestamps are copied unchanged, so converting to a model and back keeps them.
   */
  fun toSponsoring(entity: Sponsoring): SponsoringModel = SponsoringModel(
    id = entity.id,
    contract = entity.contract,
    platform = toPlatform(entity.platform),
    type = toType(entity.type),
    documentId = entity.documentId,
    isActive = entity.active,
    createdAt = entity.createdAt,
    updatedAt = entity.updatedAt
  )

  fun toSponsoringEntity(model: SponsoringModel): Sponsoring = Sponsoring(
    id = model.id,
    contract = model.contract,
    platform = toPlatformEntity(model.platform),
    type = toTypeEntity(model.type),
    documentId = model.documentId,
    active = model.isActive,
    createdAt = model.createdAt,
    updatedAt = model.updatedAt
  )
}
