/*
 * Typed get, put and remove helpers that store screen arguments in an Android Bundle under fixed
 * string keys, so each get must read the same key its put wrote. Most objects go in as
 * Serializable, and primitives, strings and string lists use the matching typed Bundle calls.
 * Getters that cast with a non-null type throw when the key is absent, while `as?` or
 * nullable-type getters return null. Enums can be written as their name with putEnumValue and read
 * back by getNotificationType.
 */
package app.extensions

import android.os.Bundle
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapEvent
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Copies every key whose value is non-null into a new map, so null-valued keys are dropped and an
 * empty bundle yields an empty map.
 */
fun Bundle.toMap(): Map<String, Any> {
    val map = HashMap<String, Any>()

    this.keySet().forEach {
        get(it)?.let { any ->
            map[it] = any
        }
    }

    return map
}

fun Bundle.putStations(stations: Array<OpenDataStation>) {
    return putSerializable("STATIONS", stations)
}

/**
 * The key must have been set with putStations first; a missing key makes the non-null cast throw.
 */
fun Bundle.getStations() : Array<OpenDataStation> {
    return getSerializable("STATIONS") as Array<OpenDataStation>
}

fun Bundle.putReward(reward: Reward?) {
    putSerializable("EXTRA_REWARD", reward)
}

/**
 * The safe cast returns null both when the key is absent and when it holds some other type.
 */
fun Bundle.getReward() : Reward? {
    return getSerializable("EXTRA_REWARD") as? Reward
}

fun Bundle.putMapEvent(mapEvent: MapEvent) {
    return putSerializable("EXTRA_MAP_EVENT", mapEvent)
}

/**
 * Unlike a safe cast, this returns null only for a missing key and throws if another type is
 * stored there.
 */
fun Bundle.getMapEvent() : MapEvent? {
    return getSerializable("EXTRA_MAP_EVENT") as MapEvent?
}

fun Bundle.removeMapEvent(){
    remove("EXTRA_MAP_EVENT")
}

fun Bundle.putMapOriginItem(mapOriginItem: Serializable) {
    return putSerializable("EXTRA_MAP_ORIGIN_ITEM", mapOriginItem)
}

fun Bundle.getMapOriginItem() : Serializable? {
    return getSerializable("EXTRA_MAP_ORIGIN_ITEM")
}

fun Bundle.removeMapOriginItem(){
    remove("EXTRA_MAP_ORIGIN_ITEM")
}

fun Bundle.putSelectedNavigationItem(selectedNavigationItem: Int) {
    return putInt("EXTRA_SELECTED_NAVIGATION_ITEM", selectedNavigationItem)
}

/**
 * Returns 0 when the key is absent, and startNavigationActivity also treats 0 as "no item chosen".
 */
fun Bundle.getSelectedNavigationItem() : Int {
    return getInt("EXTRA_SELECTED_NAVIGATION_ITEM", 0)
}

fun Bundle.removeSelectedNavigationItem(){
    remove("EXTRA_SELECTED_NAVIGATION_ITEM")
}

fun Bundle.putProximityStation(station: OpenDataStation) {
    return putSerializable("PROXIMITY_STATION", station)
}

fun Bundle.getProximityStation() : OpenDataStation {
    return getSerializable("PROXIMITY_STATION") as OpenDataStation
}

fun Bundle.putUserLocation(userLocation: Location?) {
    return putSerializable("USER_LOCATION", userLocation)
}

fun Bundle.getUserLocation() : Location? {
    return getSerializable("USER_LOCATION") as? Location
}

fun Bundle.putTrip(trip: Trip) {
    return putSerializable("EXTRA_TRIP", trip)
}

fun Bundle.getTrip() : Trip? {
    return getSerializable("EXTRA_TRIP") as Trip?
}

fun Bundle.putTransaction(transaction: Transaction) {
    return putSerializable("EXTRA_TRANSACTION", transaction)
}

fun Bundle.getTransaction() : Transaction? {
    return getSerializable("EXTRA_TRANSACTION") as Transaction?
}

fun Bundle.putSale(sale: Sale) {
    return putSerializable("EXTRA_SALE", sale)
}

fun Bundle.getSale() : Sale? {
    return getSerializable("EXTRA_SALE") as Sale?
}

fun Bundle.putSupplement(supplement: Supplement) {
    return putSerializable("SUPPLEMENT", supplement)
}

fun Bundle.getSupplement() : Supplement? {
    return getSerializable("SUPPLEMENT") as Supplement?
}

/**
 * The Long is stored boxed as a Serializable, so it must be read back with getBikeNumber rather
 * than getLong.
 */
fun Bundle.putBikeNumber(bikeNumber: Long) {
    return putSerializable("BIKE_NUMBER", bikeNumber)
}

/**
 * Throws when no bike number was stored, because null cannot be cast to Long.
 */
fun Bundle.getBikeNumber() : Long {
    return getSerializable("BIKE_NUMBER") as Long
}

fun Bundle.putTripEndedNotification(tripEndedNotification: TripEndedNotification) {
    return putSerializable("EXTRA_NOTIFICATION", tripEndedNotification)
}

fun Bundle.getTripEndedNotification() : TripEndedNotification {
    return getSerializable("EXTRA_NOTIFICATION") as TripEndedNotification
}

// The type may be stored either as the enum itself or as its name
fun Bundle.getNotificationType() : NotificationType? {
    // Read untyped so that both the enum and its String name can be recognised.
    val extra = this.get("type")

    return when(extra) {
        is NotificationType -> this.get("type") as? NotificationType
        is String -> NotificationType.values().firstOrNull { it.name == extra }
        else -> null
    }
}

/**
 * Returns null when the key is absent.
 */
fun Bundle.getTripStartStationName() : String? {
    return getString("TRIP_START_STATION_NAME")
}

fun Bundle.getTripEndStationName() : String? {
    return getString("TRIP_END_STATION_NAME")
}

fun Bundle.putOffer(offer: Offer) {
    return putSerializable("EXTRA_OFFER", offer)
}

fun Bundle.getOffer() : Offer? {
    return getSerializable("EXTRA_OFFER") as Offer?
}

fun Bundle.putShop(shop: Shop) {
    return putSerializable("EXTRA_SHOP", shop)
}

fun Bundle.getShop() : Shop? {
    return getSerializable("EXTRA_SHOP") as Shop?
}

/**
 * Returns null when the key is absent and throws if another type is stored there.
 */
fun Bundle.getBadge() : Badge? {
    return getSerializable("EXTRA_BADGE") as Badge?
}


fun Bundle.putComeFromSelfcare(from: Boolean) {
    return putBoolean("EXTRA_COME_FROM_SELFCARE", from)
}

fun Bundle.getComeFromSelfcare() : Boolean {
    return getBoolean("EXTRA_COME_FROM_SELFCARE", false)
}

fun Bundle.putSelfCareCreateCase(selfCareCreateCase: SelfCareCreateCase) {
    return putSerializable("SELFCARE_CREATE_CASE", selfCareCreateCase)
}

fun Bundle.getSelfCareCreateCase() : SelfCareCreateCase {
    return getSerializable("SELFCARE_CREATE_CASE") as SelfCareCreateCase
}

fun Bundle.putAccount(account: Account) {
    return putSerializable("EXTRA_ACCOUNT", account)
}

fun Bundle.getAccount() : Account {
    return getSerializable("EXTRA_ACCOUNT") as Account
}

fun Bundle.putOrder(order: Order) {
    return putSerializable("EXTRA_ORDER", order)
}

fun Bundle.getOrder() : Order {
    return getSerializable("EXTRA_ORDER") as Order
}

fun Bundle.putSubscriptionPeriod(subscriptionPeriod: PeriodItem) {
    return putSerializable("EXTRA_SUBSCRIPTION_PERIOD", subscriptionPeriod)
}

fun Bundle.getSubscriptionPeriod() : PeriodItem? {
    return getSerializable("EXTRA_SUBSCRIPTION_PERIOD") as PeriodItem?
}

fun Bundle.putEmail(email: String) {
    return putString("EXTRA_EMAIL", email)
}

fun Bundle.putFaqsDetail(faq: Faq) {
    putSerializable("EXTRA_FAQS_DETAIL", faq)
}

fun Bundle.getFaqsDetail(): Faq {
    return getSerializable("EXTRA_FAQS_DETAIL") as Faq
}

fun Bundle.putAttachments(attachments: ArrayList<Attachment>) {
    return putSerializable("ATTACHMENT", attachments)
}

/**
 * Must have been stored with putAttachments first; a missing key throws here, unlike
 * getAttachmentUris, which returns null.
 */
fun Bundle.getAttachments() : ArrayList<Attachment> {
    return getSerializable("ATTACHMENT") as ArrayList<Attachment>
}

fun Bundle.putAttachmentUris(attachmentsUri: ArrayList<String>) {
    return putStringArrayList("ATTACHMENT_URI", attachmentsUri)
}

fun Bundle.getAttachmentUris() : ArrayList<String>? {
    return getStringArrayList("ATTACHMENT_URI")
}

fun Bundle.getPark() : Park? {
    return getSerializable("EXTRA_PARK_DETAIL") as Park?
}
/**
 * Stores only the constant's name, or null when enumValue is null, so a value written this way
 * under "type" is resolved by getNotificationType's String branch.
 */
fun <E : Enum<E>> Bundle.putEnumValue(key: String, enumValue: E?) {
    this.putString(key, enumValue?.name)
}
