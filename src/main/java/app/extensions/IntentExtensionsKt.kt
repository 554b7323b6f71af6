/*
 * Extension functions on Intent write and read typed extras under fixed string keys, so a sending
 * screen and a receiving screen agree on keys only through these paired put and get functions.
 * Each put returns the Intent from putExtra, so calls can be chained. Getters for Serializable
 * extras cast the result of getSerializableExtra: a nullable cast yields null when the key is
 * absent, and a non-null cast throws instead. Boolean getters fall back to false when the key is
 * absent.
 */
package app.extensions

import android.content.Intent
import com.google.android.gms.maps.model.CameraPosition
import com.telmerio.cyclocity.vls.core.domain.model.Error
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.map.model.MapItem
import java.io.Serializable

// -- PUTS

fun Intent.putAllExtras(map: Map<String, String>) {
    // Each entry is stored as a String extra and overwrites any existing value under the same key.
    // An empty map leaves the Intent unchanged. This function returns Unit, so unlike the other
    // puts it cannot be chained.
    map.forEach { putExtra(it.key, it.value) }
}

/**
 * A null badge still writes the key, with a null value.
 */
fun Intent.putBadge(badge: Badge?): Intent = putExtra("EXTRA_BADGE", badge)

fun Intent.putCameraPosition(position: CameraPosition?): Intent = putExtra("STATE_CAMERA_POSITION", position)

/**
 * This function and setComeFromSelfcare share one key with isComeFromSelfcare, which defaults to
 * false, so writing true is the only case that changes what the reader sees.
 */
fun Intent.putComeFromSelfcare(): Intent =
    putExtra("EXTRA_COME_FROM_SELFCARE", true)

fun Intent.setComeFromSelfcare(comeFromSelfcare: Boolean): Intent =
    putExtra("EXTRA_COME_FROM_SELFCARE", comeFromSelfcare)

fun Intent.putContract(contract: String?): Intent =
    putExtra("EXTRA_CONTRACT", contract)

fun Intent.putDefectCode(defectCode: String): Intent =
    putExtra("EXTRA_DEFECT_CODE", defectCode)

fun Intent.putEmail(email: String?): Intent =
    putExtra("EXTRA_EMAIL", email)

/**
 * getError reads this key with a non-null cast, so the receiver throws if no Error was put.
 */
fun Intent.putError(error: Error): Intent =
    putExtra("ERROR", error)

fun Intent.putGroupOffers(grouping: Grouping): Intent =
    putExtra("EXTRA_GROUP_OFFERS", grouping)

fun Intent.putHasValidBatterySubscription(hasValidBatterySubscription: Boolean): Intent =
    putExtra("EXTRA_HAS_VALID_BATTERY_SUBSCRIPTION", hasValidBatterySubscription)

fun Intent.putItineraryArrivalItem(item: MapItem): Intent = putExtra("EXTRA_ITINERARY_ARRIVAL_ITEM", item)

fun Intent.putItineraryDepartureItem(item: MapItem): Intent = putExtra("EXTRA_ITINERARY_DEPARTURE_ITEM", item)

fun Intent.putItineraryItem(item: MapItem): Intent = putExtra("EXTRA_ITINERARY_ITEM", item)

fun Intent.putMapEvent(event: MapEvent): Intent = putExtra("EXTRA_MAP_EVENT", event)

/**
 * Any Serializable is accepted, and getMapOriginItem returns it without a cast, so the receiver
 * must check its type.
 */
fun Intent.putMapOriginItem(item: Serializable): Intent = putExtra("EXTRA_MAP_ORIGIN_ITEM", item)

/**
 * The key is EXTRA_USER_LOCATION and is read by getMyLocation. It is separate from USER_LOCATION,
 * which putUserLocation and getUserLocation use, so putting with one pair and reading with the
 * other gives null.
 */
fun Intent.putMyLocation(myLocation: Location?): Intent = putExtra("EXTRA_USER_LOCATION", myLocation)

fun Intent.putSelectedNavigationItem(destination: Int): Intent =
    putExtra("EXTRA_SELECTED_NAVIGATION_ITEM", destination)

fun Intent.putNews(news: News): Intent = putExtra("EXTRA_NEWS", news)

/**
 * The key is the bare lowercase "type", not an EXTRA_ prefixed one. No getter in this file reads
 * it.
 */
fun Intent.putNotificationType(type: NotificationType): Intent =
    putExtra("type", type)

fun Intent.putOffer(offer: Offer?): Intent = putExtra("EXTRA_OFFER", offer)

fun Intent.putOpenDataPark(park: OpenDataPark?): Intent = putExtra("EXTRA_OPEN_DATA_PARK", park)

/**
 * getOrder casts to a non-null Order, so the receiver throws if this extra is absent.
 */
fun Intent.putOrder(order: Order): Intent = putExtra("EXTRA_ORDER", order)

fun Intent.putPark(park: Park?): Intent = putExtra("EXTRA_PARK_DETAIL", park)

fun Intent.putSubscriptionPeriod(period: PeriodItem): Intent = putExtra("EXTRA_SUBSCRIPTION_PERIOD", period)

fun Intent.putRefreshOffers(refreshOffers: Boolean): Intent =
    putExtra("REFRESH_LIST_OFFER", refreshOffers)

/**
 * getMailData casts to a non-null type, so the receiver requires this extra.
 */
fun Intent.putMailData(mailData: SendMailData): Intent = putExtra("EMAIL_INFORMATION", mailData)

fun Intent.putShop(shop: Shop): Intent = putExtra("EXTRA_SHOP_DETAIL", shop)

fun Intent.putShowAccountProfile(isShowAccountProfile: Boolean): Intent =
    putExtra("EXTRA_SHOW_ACCOUNT_PROFILE", isShowAccountProfile)

fun Intent.putShowMyLocation(isShowMyLocation: Boolean): Intent =
    putExtra("EXTRA_SHOW_MY_LOCATION", isShowMyLocation)

fun Intent.putShowOffers(isShowOffers: Boolean): Intent =
    putExtra("EXTRA_SHOW_OFFERS", isShowOffers)

fun Intent.putStationDetail(station: OpenDataStation): Intent = putExtra("EXTRA_STATION_DETAIL", station)

/**
 * getSubscription reads the key "SUBSCRIPTION" with a non-null cast, so it throws when the key is
 * absent.
 */
fun Intent.putSubscription(subscription: Subscription): Intent = putExtra("SUBSCRIPTION", subscription)

fun Intent.putTransaction(transaction: Transaction?): Intent = putExtra("EXTRA_TRANSACTION", transaction)

fun Intent.putTrip(trip: Trip?): Intent = putExtra("EXTRA_TRIP", trip)

fun Intent.putTripEndStationName(tripEndStationName: String?): Intent =
    putExtra("TRIP_END_STATION_NAME", tripEndStationName)

fun Intent.putTripStartStationName(tripStartStationName: String?): Intent =
    putExtra("TRIP_START_STATION_NAME", tripStartStationName)

fun Intent.putUserLocation(location: Location): Intent = putExtra("USER_LOCATION", location)

// -- GETS

fun Intent.getMapOriginItem(): Serializable? = getSerializableExtra("EXTRA_MAP_ORIGIN_ITEM")

/**
 * The nullable cast returns null when the key is absent, but a value of a different type stored
 * under this key raises ClassCastException.
 */
fun Intent.getMapEvent() = getSerializableExtra("EXTRA_MAP_EVENT") as MapEvent?

fun Intent.getMyLocation() = getSerializableExtra("EXTRA_USER_LOCATION") as Location?

fun Intent.getUserLocation(): Location? = getSerializableExtra("USER_LOCATION") as Location?

fun Intent.getOrder() = getSerializableExtra("EXTRA_ORDER") as Order

/**
 * The cast is non-null, so putOffer(null) followed by getOffer throws, even though putOffer
 * accepts null.
 */
fun Intent.getOffer() = getSerializableExtra("EXTRA_OFFER") as Offer

/**
 * The nullable cast gives null when EXTRA_GROUP_OFFERS was never put.
 */
fun Intent.getGroupOffers() = getSerializableExtra("EXTRA_GROUP_OFFERS") as Grouping?

fun Intent.getItineraryArrivalItem() = getSerializableExtra("EXTRA_ITINERARY_ARRIVAL_ITEM") as MapItem

/**
 * Both itinerary endpoints are read with non-null casts and must be present. getItineraryItem, by
 * contrast, returns null when its key is absent.
 */
fun Intent.getItineraryDepartureItem() = getSerializableExtra("EXTRA_ITINERARY_DEPARTURE_ITEM") as MapItem

fun Intent.getItineraryItem() = getSerializableExtra("EXTRA_ITINERARY_ITEM") as MapItem?

fun Intent.getMailData() = getSerializableExtra("EMAIL_INFORMATION") as SendMailData

/**
 * putShop requires a Shop, but this getter still returns null when the key is missing.
 */
fun Intent.getShop() = getSerializableExtra("EXTRA_SHOP_DETAIL") as Shop?

fun Intent.getStationDetail() = getSerializableExtra("EXTRA_STATION_DETAIL") as OpenDataStation?

fun Intent.getSubscription() = getSerializableExtra("SUBSCRIPTION") as Subscription

/**
 * The nullable cast gives null when EXTRA_NEWS is absent.
 */
fun Intent.getNews() = getSerializableExtra("EXTRA_NEWS") as News?

fun Intent.getTransaction() = getSerializableExtra("EXTRA_TRANSACTION") as Transaction?

fun Intent.getTrip() = getSerializableExtra("EXTRA_TRIP") as Trip?

fun Intent.getStep() = getIntExtra("EXTRA_STEP", -1)

/**
 * The non-null cast means a missing ERROR extra throws here rather than returning null.
 */
fun Intent.getError() = getSerializableExtra("ERROR") as Error

/**
 * getStringExtra returns String?, so a missing defect code comes back as null.
 */
fun Intent.getDefectCode() = getStringExtra("EXTRA_DEFECT_CODE")

fun Intent.getEmail() = getStringExtra("EXTRA_EMAIL")

fun Intent.getContract() = getStringExtra("EXTRA_CONTRACT")

/**
 * The nullable cast gives null both when the key is absent and when putOpenDataPark was given
 * null.
 */
fun Intent.getOpenDataPark() = getSerializableExtra("EXTRA_OPEN_DATA_PARK") as OpenDataPark?

fun Intent.getSubscriptionPeriod() = getSerializableExtra("EXTRA_SUBSCRIPTION_PERIOD") as PeriodItem?

// -- IS

fun Intent.isComeFromSelfcare() = getBooleanExtra("EXTRA_COME_FROM_SELFCARE", false)

/**
 * An absent REFRESH_LIST_OFFER reads as false, the same as an explicit putRefreshOffers(false).
 */
fun Intent.isRefreshOffers() = getBooleanExtra("REFRESH_LIST_OFFER", false)

fun Intent.isShowAccountProfile() = getBooleanExtra("EXTRA_SHOW_ACCOUNT_PROFILE", false)

fun Intent.isShowMyLocation() = getBooleanExtra("EXTRA_SHOW_MY_LOCATION", false)

fun Intent.isShowOffers() = getBooleanExtra("EXTRA_SHOW_OFFERS", false)

/**
 * An absent key reads as false, so a receiver cannot tell a missing flag from an explicit false.
 */
fun Intent.hasValidBatterySubscription() =
    getBooleanExtra("EXTRA_HAS_VALID_BATTERY_SUBSCRIPTION", false)
