/*
 * Builds one PeriodItem per subscription for an account across several subscription periods. For
 * each period, getPeriodItems combines that period's subscriptions with the offers through
 * PeriodItemMapper. execute merges these per-period streams and collects and flattens them. Items
 * that share a subscription id are then folded together with PeriodItem.mergePeriods.
 */
package subscriptions

import app.mapper.PeriodItemMapper
import app.service.OfferService
import app.service.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import subscription.periods.SubscriptionPeriodsUseCase
import subscription.periods.SubscriptionPeriodsUseCase.SubscriptionsInput

class SubscriptionPeriodItemsFetcher @Inject constructor(
    private val repository: SubscriptionService,
    private val offersRepository: OfferService
) : SubscriptionPeriodsUseCase {

    override fun execute(input: SubscriptionsInput): Observable<List<PeriodItem>> {

        // Gives one stream per requested period; an empty periods list completes at once and
        // yields an empty list.
        val fetchedItems = input.periods.map {
            getPeriodItems(input.accountId, it, input.types, input.noStatus)
        }

        // toList emits only after every per-period stream completes, and an error from any period
        // fails the whole result.
        return Observable.merge(fetchedItems)
            .toList()
            .toObservable()
            .map(this::copyList)
            .map(this::mergeByPeriod)
    }

    private fun copyList(list: List<List<PeriodItem>>): List<PeriodItem> {
        return list.flatten()
    }

    // Merges the period items that belong to the same subscription into one item
    private fun mergeByPeriod(periodItemList: List<PeriodItem>): List<PeriodItem> {
        // Example: A(sub 1), B(sub 2), A2(sub 1) group into [A, A2] and [B], giving
        // mergePeriods(A, A2) then B; groupBy never yields an empty group for reduce.
        return periodItemList
            .groupBy { it.subscription.id }
            .map(Map.Entry<UUID, List<PeriodItem>>::value)
            .map { it.reduce(PeriodItem::mergePeriods) }
    }

    private fun getPeriodItems(
        accountId: UUID,
        period: SubscriptionPeriod.Type,
        types: List<Subscription.Type>?,
        noStatus: List<SubscriptionStatus.Status>?
    ): Observable<List<PeriodItem>> {
        // Once every source has emitted, combineLatest rebuilds the items whenever subscriptions
        // or offers emit again.
        return Observable.combineLatest(
            repository.getAllByPeriod(accountId, period, types, noStatus),
            offersRepository.getOffers(false),
            Observable.just(emptyList()),
            Observable.just(period),
            PeriodItemMapper::buildAllPeriodItems)
    }



}
