package app.rewards

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import fo.m_2
import domain.repository.RewardsRepository
import gardevik.RewardsConfigurationUseCase
import javax.inject.Inject

class RewardsConfigQueryImpl @Inject constructor(
  private val rewardsRepository: RewardsRepository
) : RewardsConfigurationUseCase {

  /**
   * Configurations are always fetched with false, and build takes no input.
   */
  override fun build(): m_2<List<Configuration>> = this.rewardsRepository.getConfigurations(false)

}
