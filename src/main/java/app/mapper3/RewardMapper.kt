/*
 * Converts rewards data between the remote API and the domain. Configuration entries, an account
 * summary and a promo-code result are read in, while an auto-spend update is the one conversion
 * written back out. The imports alias same-named classes: RewardPromoCode and UpdateReward here
 * are the remote types, and PromoCodeReward and RewardUpdate are the domain ones. Enum fields go
 * through exhaustive name and type converters, and the badge type is handed to DomainMapper.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration as ConfigurationDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Reward as RewardDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.RewardPromoCode
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.UpdateReward
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration as ConfigurationDomain
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import app.mapper4.DomainMapper
import rewards2.RewardPromoCode as PromoCodeReward
import rewards2.UpdateReward as RewardUpdate

object RewardMapper {

    /**
     * Each remote name maps to the domain constant of the same name, UNKNOWN included. Because
     * this is an exhaustive when, a new remote constant must be added here before the code
     * compiles.
     */
    fun toDomainConfigurationName(dto: ConfigurationDto.Name) =
        when (dto) {
            ConfigurationDto.Name.START_STATION_FULL -> ConfigurationDomain.Name.START_STATION_FULL
            ConfigurationDto.Name.END_STATION_EMPTY -> ConfigurationDomain.Name.END_STATION_EMPTY
            ConfigurationDto.Name.RATE_BIKE -> ConfigurationDomain.Name.RATE_BIKE
            ConfigurationDto.Name.START_TRIP_OVERFLOW -> ConfigurationDomain.Name.START_TRIP_OVERFLOW
            ConfigurationDto.Name.TRIP_BONUS -> ConfigurationDomain.Name.TRIP_BONUS
            ConfigurationDto.Name.MIGRATE_BONUS -> ConfigurationDomain.Name.MIGRATE_BONUS
            ConfigurationDto.Name.CURRENCY -> ConfigurationDomain.Name.CURRENCY
            ConfigurationDto.Name.PROMOCODE -> ConfigurationDomain.Name.PROMOCODE
            ConfigurationDto.Name.BIKE_BOOKING -> ConfigurationDomain.Name.BIKE_BOOKING
            ConfigurationDto.Name.UNKNOWN -> ConfigurationDomain.Name.UNKNOWN
        }

    fun toDomainConfigurationType(dto: ConfigurationDto.Type) =
        when (dto) {
            ConfigurationDto.Type.RULE -> ConfigurationDomain.Type.RULE
            ConfigurationDto.Type.VALUATION -> ConfigurationDomain.Type.VALUATION
            ConfigurationDto.Type.UNKNOWN -> ConfigurationDomain.Type.UNKNOWN
        }

    /**
     * A null name or type stays null rather than falling back to UNKNOWN, and the other fields
     * copy straight across.
     */
    fun toConfiguration(dto: ConfigurationDto) =
        ConfigurationDomain(
            id = dto.id,
            contractName = dto.contractName,
            name = dto.name?.let { toDomainConfigurationName(it) },
            type = dto.type?.let { toDomainConfigurationType(it) },
            i18nKey = dto.i18nKey,
            enable = dto.enable,
            reward = dto.reward
        )

    /**
     * The remote contractName becomes the domain field contract.
     */
    fun toReward(dto: RewardDto) =
        Reward(
            contract = dto.contractName,
            accountId = dto.accountId,
            balance = dto.balance,
            autoSpend = dto.autoSpend
        )

    fun toPromoCodeReward(dto: RewardPromoCode) =
        PromoCodeReward(
            promoCode = dto.promoCode,
            offerId = dto.offerId,
            badgeId = dto.badgeId,
            badgeType = dto.badgeType.let { DomainMapper.mapBadgeType(it) },
            rewardsSpent = dto.rewardsSpent
        )

    fun toConfigurationList(dto: List<ConfigurationDto>) = dto.map { toConfiguration(it) }

    /**
     * Only autoSpend is sent, and the outgoing update carries nothing else.
     */
    fun toUpdateReward(model: RewardUpdate) =
        UpdateReward(
            autoSpend = model.autoSpend
        )
}
