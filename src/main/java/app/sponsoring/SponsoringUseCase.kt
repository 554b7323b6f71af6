/*
 * Declares the use case contract that maps a sponsoring type to an observable stream of sponsoring
 * details.
 */
package app.sponsoring

import sc.Document as SponsoringDetails
import usecase.UseCase
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import io.reactivex.rxjava3.core.Observable

interface SponsoringUseCase : UseCase<Sponsoring.Type, Observable<SponsoringDetails>>
