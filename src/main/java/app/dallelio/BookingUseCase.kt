/*
 * Books a bike at a station for the signed-in account through one chain of reactive steps. The
 * checks run in order: authentication, then account lock, then payment validity. Next the chain
 * loads rewards and checks the booking cost, loads subscriptions and offers, picks one
 * subscription and sends the booking request. Exceptions thrown inside the flatMap steps end the
 * stream as errors. The account is read from AccountProvider.output, so that provider must have
 * loaded first.
 */
package app.dallelio

import account4.AccountForm
import app.service.BookingService
import app.service.OfferService
import app.service.SubscriptionService
import booking.Booking as Booking2
import booking.CreateBooking as CreateBooking2
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.cyclocity.vls.domain.rewards.RewardsException
import domain.repository.RewardsRepository
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import usecase.UseCase

interface BookingUseCase : UseCase<BookingUseCase.Input, Observable<Booking2>> {

    /**
     * The two function fields let the caller supply UI-driven decisions: whether rewards are still
     * sufficient, and which subscription to use when there are several.
     */
    data class Input(
            val station: Station,
            val bike: Bike,
            val observeSufficientRewards: (rewardConf: Configuration) -> Observable<Boolean>,
            val getSubscription: (subscriptions: List<Subscription>, offers: List<Offer>) -> Observable<Subscription>
    )

    class BookingUseCaseImpl @Inject constructor(
            private val bookingsRepository: BookingService,
            private val rewardsRepository: RewardsRepository,
            private val subscriptionsRepository: SubscriptionService,
            private val offersRepository: OfferService,
            private val authenticateUseCase: AccountForm,
            private val loadDataUseCase: AccountProvider
    ) : BookingUseCase {

        /**
         * If fetching the last reward fails, Reward.EMPTY is used instead. An error from
         * getConfigurations is not caught.
         */
        private fun loadRewards(account: Account) = rewardsRepository
                .getLast(account.id, refresh = false)
                .onErrorReturnItem(Reward.EMPTY)
                .flatMap { reward ->
                    rewardsRepository.getConfigurations().map { rewardConfigurations ->
                        Pair(reward, rewardConfigurations)
                    }
                }

        private fun loadSubscriptions(account: Account) = subscriptionsRepository
                .getAllValid(account.id, refresh = false)
                .flatMap { subscriptions ->
                    offersRepository.getOffers(refresh = false).map { offers ->
                        Pair(subscriptions, offers)
                    }
                }

        /**
         * Throws NotConfigured when there is no BIKE_BOOKING configuration or it is disabled.
         * Throws Insufficient when the balance is below that configuration's cost: a balance of 3
         * against a cost of 5 fails. Otherwise the result is the caller's observable, cut off at
         * its first false value. Each true value it emits runs the rest of the booking chain once.
         */
        private fun checkRewardsSufficient(input: Input, reward: Reward, configs: List<Configuration>): Observable<Boolean> {
            configs.firstOrNull { it.name == Configuration.Name.BIKE_BOOKING }
                    ?.takeIf { it.enable }
                    ?.also {
                        if (reward.balance < it.reward) {
                            throw RewardsException.Insufficient()
                        }
                    } ?: throw RewardsException.NotConfigured()

            // keep observing only while the rewards stay sufficient
            return input.observeSufficientRewards(configs.first { it.name == Configuration.Name.BIKE_BOOKING })
                    .takeWhile { it }

        }

        /**
         * No subscriptions gives NoSubscription. Exactly one is used directly. With two or more,
         * the list is delayed one second and then handed, with the offers, to the caller's
         * chooser.
         */
        private fun selectSubscription(input: Input, subscriptions: List<Subscription>,
                                       offers: List<Offer>): Observable<Subscription> {
            return when (subscriptions.size) {
                0 -> throw AccountsException.NoSubscription()
                1 -> Observable.just(subscriptions.first())
                else -> Observable.just(subscriptions).delay(1, TimeUnit.SECONDS)
                        .flatMap { input.getSubscription(it, offers) }
            }
        }

        /**
         * A bike with a null station or stand number makes this throw a plain Exception. The stand
         * number is narrowed to Short.
         */
        private fun createBooking(input: Input, account: Account, subscription: Subscription): Observable<Booking2> {
            val createBooking = CreateBooking2(
                    stationId = input.station.id,
                    stationNumber = (input.bike.stationNumber
                            ?: throw Exception("Station number are null")),
                    standNumber = (input.bike.standNumber
                            ?: throw Exception("Stand number are null")).toShort(),
                    subscriptionId = subscription.id,
                    bikeId = input.bike.id)
            return bookingsRepository.bookBike(account.id, createBooking)
        }

        /**
         * Authentication is checked before output is read, so an unauthenticated caller gets an
         * error stream instead of a read of the lateinit field.
         */
        override fun execute(input: Input): Observable<Booking2> {

            if (!authenticateUseCase.state.valid) {
                return Observable.error(AccountsException.Unauthenticated())
            }

            // Throws if AccountProvider has not yet set output.
            val account = loadDataUseCase.output

            return when {
                // Locked is checked before payment, so a locked account with an invalid payment
                // reports Locked.
                account.isLocked ->
                    Observable.error(AccountsException.Locked())

                !account.payment.isValid ->
                    Observable.error(AccountsException.InvalidPayment())

                else -> loadRewards(account)
                        .flatMap { (reward, configs) -> checkRewardsSufficient(input, reward, configs) }
                        .flatMap { loadSubscriptions(account) }
                        .flatMap { (subscriptions, offers) -> selectSubscription(input, subscriptions, offers) }
                        .flatMap { subscription -> createBooking(input, account, subscription) }

            }
        }
    }
}
