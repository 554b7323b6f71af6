package gardevik

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import reactive.Observable
import usecase.UseCase

/**
 * Uses the default input, so callers pass no parameters to get the configurations.
 */
interface RewardsConfigurationUseCase : UseCase.DefaultInputUseCase<Observable<List<Configuration>>>
