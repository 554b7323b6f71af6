package app.sponsoring

import app.details.SponsoringDetails
import app.usecase.UseCase
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import fo.m_2

/**
 * Use case taking a sponsoring type and emitting its details.
 */
interface SponsoringUseCase : UseCase<Sponsoring.Type, m_2<SponsoringDetails>>
