/*
 * Declares, through UseCase.DefaultInputUseCase, a use case whose output is an Observable of
 * rewards Configuration lists.
 */
package gardevik

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface RewardsConfigurationUseCase : UseCase.DefaultInputUseCase<Observable<List<Configuration>>>
