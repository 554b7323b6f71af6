/*
 * Converts a reward between the stored entity and the domain model, copying the contract, account
 * id, balance and auto-spend flag unchanged.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.domain.model.rewards.Reward

import model.Reward as RewardEntity

object RewardMapper {

  fun toReward(entity: RewardEntity): Reward = Reward(
    contract = entity.contract,
    accountId = entity.accountId,
    balance = entity.balance,
    autoSpend = entity.autoSpend
  )

  /**
   * The model has no id field, so the entity id is always set to 0.
   */
  fun toRewardEntity(model: Reward): RewardEntity = RewardEntity(
    id = 0,
    contract = model.contract,
    accountId = model.accountId,
    balance = model.balance,
    autoSpend = model.autoSpend
  )

}
