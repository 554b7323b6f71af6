/*
 * Supplies the rewards configurations by passing on the repository's configuration stream,
 * requested with false, unchanged.
 */
package app.rewards

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.core.Observable
import domain.repository.RewardsRepository
import gardevik.RewardsConfigurationUseCase
import javax.inject.Inject

class RewardsConfigQueryImpl @Inject constructor(
  private val rewardsRepository: RewardsRepository
) : RewardsConfigurationUseCase {

  override fun build(): Observable<List<Configuration>> = this.rewardsRepository.getConfigurations(false)

}
