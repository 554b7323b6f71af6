/*
 * Bundles the two use cases the amount-disagree presenter calls.
 */
package selfcare

import app.usecase.OpenDataUseCase
import domain.selfcare.SelfCareCaseUseCase

interface SelfCareUseCases {

    val sendSelfCareUseCase: SelfCareCaseUseCase

    val loadOpenData: OpenDataUseCase
}
