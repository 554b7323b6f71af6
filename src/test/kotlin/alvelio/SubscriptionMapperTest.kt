/*
 * Checks SubscriptionMapper's price and process-type rules and the derived fields of
 * SubscribeOutput through small builders. offer, badge, periodItem and pkg make the inputs, and
 * output wraps them with a fixed account and terms of sale. price and processType then run the
 * mapper, and each test changes one input from the defaults to show which one decides the result.
 */
package alvelio

import app.subscribe.tracking.ConfirmSubscriptionUseCase.ConfirmSubscriptionInput
import app.subscribe.tracking.SubscribeUseCase.SubscribeOutput
import app.subscribe.tracking.SubscriptionPaymentUseCase.SubscriptionPaymentInput
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalConfig
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import domain.account.AccountValidation
import model.offer.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.UUID

/**
 * The rules the subscription wizard rests on: the price of the basket, the kind of subscription
 * process sent, and what the loaded subscription state asks of the user.
 */
class SubscriptionMapperTest {

    /**
     * Only the id and e-mail are read here, to tie the built subscriptions to this account.
     */
    private val account = Account(UUID.randomUUID(), "rider@example.org", "Ada", "Rider", null, Account.Sex.FEMALE,
        null, null, true, Address("1 rue", null, "Luxembourg", "1000", "LU"),
        Payment(null, true, PaymentMethod.CB, "**** 4242", null, null), emptyList(),
        Account.OptIn.UNSEEN, Account.OptIn.UNSEEN, false)

    private fun badge(reedit: Double) = Badge(7, "Card", null, Badge.Type.OWNER, null, null, null, null, reedit,
        false, null, true)

    /**
     * Price defaults to 30.0; related carries the offers attached to this one, as the battery test
     * uses.
     */
    private fun offer(type: Offer.Type, price: Double = 30.0, badges: List<Badge> = emptyList(),
                      related: List<Offer>? = null) = Offer(1, "Offer", null, null, price, type, null, null, badges,
        false, emptyList(), null, emptyList(), RenewalConfig(false, true, false, true, 0, emptyList(), emptyList()),
        0, related, null, null, null)

    private fun periodItem(offer: Offer): PeriodItem {
        // Start and end are both the moment of creation; the battery test moves the end a day
        // ahead to get a running period.
        val period = SubscriptionPeriod(UUID.randomUUID(), UUID.randomUUID(), offer.id, null, Date(), Date())
        val subscription = Subscription(period.subscriptionId, "S-1", account.email, account.id, Subscription.Type.LT,
            listOf(period), 7, false)
        return PeriodItem(period, subscription, emptyList(), offer, SubscriptionPeriod.Type.CURRENT)
    }

    /**
     * By default every AccountValidation flag is false and the account holds no subscriptions.
     */
    private fun output(offer: Offer, periodItem: PeriodItem? = null, validation: AccountValidation =
        AccountValidation(false, false, false), subscriptions: List<Subscription> = emptyList()) =
        SubscribeOutput(account, validation, CGAU("1", CGAU.Type.VLS, null, null, null, true, null), offer,
            emptyList(), periodItem, subscriptions, emptyList())

    /**
     * The middle amount is the discount: pkg(8.0, 5.0) gives 8.0 initial, 3.0 off and 5.0 final.
     */
    private fun pkg(initial: Double, final: Double) =
        PackageInfo(null, null, 1, 0, initial, initial - final, final, null, emptyList())

    private fun price(action: SubscribeAction, offer: Offer, pkg: PackageInfo, choices: AlveLio = AlveLio()) =
        SubscriptionMapper.computePrice(SubscriptionPaymentInput(action, output(offer), choices), pkg)

    private fun processType(action: SubscribeAction, offer: Offer, periodItem: PeriodItem? = null) =
        SubscriptionMapper.buildProcessType(ConfirmSubscriptionInput(action, output(offer, periodItem), AlveLio(), false))

    @Test
    fun extraTicketsPayTheInitialPrice() {
        val choices = AlveLio().apply { quantity = 3 }
        val priced = price(SubscribeAction.SUBSCRIBE, offer(Offer.Type.ST), pkg(initial = 8.0, final = 5.0), choices)
        // Three tickets cost 21.0: the first at its final 5.0 and the two extra at the initial
        // 8.0, so 5.0 + 2 * 8.0.
        assertEquals(21.0, priced.finalPrice, 0.0)
        assertEquals(8.0, priced.initialPrice, 0.0)
    }

    @Test
    fun aNewBadgeCostsItsReeditAmountOnly() {
        val choices = AlveLio().apply { badge = badge(reedit = 5.0); quantity = 4 }
        val priced = price(SubscribeAction.CHANGE_BADGE, offer(Offer.Type.LT), pkg(initial = 30.0, final = 30.0), choices)
        // Changing the badge costs its reedit amount of 5.0 as both prices, whatever the quantity
        // of 4 and the package's 30.0.
        assertEquals(5.0, priced.finalPrice, 0.0)
        assertEquals(5.0, priced.initialPrice, 0.0)
    }

    @Test
    fun aFreePackageWithABadgeShowsTheOfferPriceAsInitialPrice() {
        val choices = AlveLio().apply { badge = badge(reedit = 5.0) }
        val priced = price(SubscribeAction.SUBSCRIBE, offer(Offer.Type.LT, price = 30.0), pkg(initial = 0.0, final = 0.0), choices)
        // With a package free from 0.0, the offer's 30.0 is shown as initial price and the badge's
        // 5.0 is not charged.
        assertEquals(30.0, priced.initialPrice, 0.0)
        assertEquals(0.0, priced.finalPrice, 0.0)
    }

    @Test
    fun theProcessKindFollowsTheActionThenTheOfferThenTheRenewedPeriod() {
        val lt = offer(Offer.Type.LT)
        val park = offer(Offer.Type.PARK)
        // CHANGE_BADGE wins even on a battery offer. For SUBSCRIBE the offer type decides, and a
        // current period of the same offer turns PARK and LT into their resubscription kinds.
        assertEquals(Process.Type.CHANGE_BADGE, processType(SubscribeAction.CHANGE_BADGE, offer(Offer.Type.BATTERY)))
        assertEquals(Process.Type.BATTERY_SUBSCRIPTION, processType(SubscribeAction.SUBSCRIBE, offer(Offer.Type.BATTERY)))
        assertEquals(Process.Type.PARKING_RESUBSCRIPTION, processType(SubscribeAction.SUBSCRIBE, park, periodItem(park)))
        // LT with a current period gives the manual resubscription kind; the same offer without
        // one gives LONG_TERM_SUBSCRIPTION_V2.
        assertEquals(Process.Type.MANUAL_RESUBSCRIPTION_V2, processType(SubscribeAction.SUBSCRIBE, lt, periodItem(lt)))
        assertEquals(Process.Type.SHORT_TERM_SUBSCRIPTION_V2, processType(SubscribeAction.SUBSCRIBE, offer(Offer.Type.ST)))
        assertEquals(Process.Type.PARKING_SUBSCRIPTION, processType(SubscribeAction.SUBSCRIBE, park))
        assertEquals(Process.Type.VLD_SUBSCRIPTION, processType(SubscribeAction.SUBSCRIBE, offer(Offer.Type.UB)))
        assertEquals(Process.Type.LONG_TERM_SUBSCRIPTION_V2, processType(SubscribeAction.SUBSCRIBE, lt))
    }

    @Test
    fun theLoadedStateAsksForTheTermsOfSaleOfTheOfferKindOnly() {
        val vlsAccepted = AccountValidation(true, false, false)
        // The first AccountValidation flag alone satisfies an LT offer but not a PARK one, which
        // needs its own acceptance. With every flag false, even LT asks.
        assertFalse(output(offer(Offer.Type.LT), validation = vlsAccepted).needsAnyCgauAcceptance)
        assertTrue(output(offer(Offer.Type.LT)).needsAnyCgauAcceptance)
        assertTrue(output(offer(Offer.Type.PARK), validation = vlsAccepted).needsAnyCgauAcceptance)
    }

    @Test
    fun theBatteryOptionIsOfferedOnlyWithoutARunningBatterySubscription() {
        val battery = offer(Offer.Type.BATTERY)
        val lt = offer(Offer.Type.LT, related = listOf(battery))
        // With no subscriptions, the battery offer related to the LT offer becomes the active
        // offer.
        assertEquals(battery, output(lt).activeOffer)
        // A BATTERY subscription whose only period ends one day (86,400,000 ms) from now counts as
        // running and hides the option.
        val running = periodItem(battery).subscription.let {
            Subscription(it.id, it.displayableId, it.accountEmail, it.accountId, Subscription.Type.BATTERY,
                listOf(it.periods.single().copy(validityEnd = Date(System.currentTimeMillis() + 86_400_000))), 7, false)
        }
        assertNull(output(lt, subscriptions = listOf(running)).activeOffer)
    }
}
