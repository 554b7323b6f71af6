/*
 * Converts between Room column values and Kotlin types. Enums are stored by constant name, dates
 * as epoch milliseconds, UUIDs as their string form, and lists of points or longs as delimited
 * text. Each "from" method writes a value that its matching "to" method must read back, so a
 * change to one side's format has to be made on the other too. Every enum parse uses valueOf,
 * which throws IllegalArgumentException on a stored name that no longer exists.
 */
package com.telmerio.cyclocity.vls.data.source.local.room

import androidx.room.TypeConverter
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Payment
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring
import model.Location
import java.util.Date
import java.util.UUID

class Converters {

    @TypeConverter
    fun parseLocations(locations: String): MutableList<Location> {
        val listLatLng: MutableList<Location> = ArrayList()
        // Points are separated by ";" and coordinates by ",", the format fromLocations writes;
        // "48.8,2.3;45.7,4.8" gives two Locations.
        val str = locations.split(";")
        for (strPoint in str) {
            val point = strPoint.split(",")
            // Segments without exactly one comma are skipped, so an empty string (split gives
            // [""]) yields an empty list; a non-numeric coordinate throws NumberFormatException.
            if (point.size == 2) {
                listLatLng.add(Location(point[0].toDouble(), point[1].toDouble()))
            }
        }

        return listLatLng
    }

    @TypeConverter
    fun toLongList(longList: String) = longList.split(", ").filter { it.isNotBlank() }.map {
        it.toLong()
    }

    @TypeConverter
    fun toAlertStatus(alert: String): Alert.Status = Alert.Status.valueOf(alert)

    @TypeConverter
    fun fromAlertStatus(alert: Alert.Status): String = alert.name

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(date: Long?): Date? {
        return date?.let { Date(it) }
    }

    @TypeConverter
    fun fromLocations(locations: List<Location>): String {
        return locations.joinToString(";") { "${it.latitude},${it.longitude}" }
    }

    @TypeConverter
    fun fromLongList(longList: List<Long>): String = longList.joinToString()

    @TypeConverter
    fun toOptIn(optIn: String): Account.OptIn = Account.OptIn.valueOf(optIn)

    @TypeConverter
    fun fromOptIn(optIn: Account.OptIn): String = optIn.name

    @TypeConverter
    fun toOpenDataParkStatus(status: String): OpenDataPark.Status = OpenDataPark.Status.valueOf(status)

    @TypeConverter
    fun fromOpenDataParkStatus(status: OpenDataPark.Status): String = status.name

    @TypeConverter
    fun toPaymentMethod(method: String?): Payment.Method? = method?.let { Payment.Method.valueOf(it) }

    @TypeConverter
    fun fromPaymentMethod(method: Payment.Method?): String? = method?.name

    @TypeConverter
    fun toSex(sex: String): Account.Sex = Account.Sex.valueOf(sex)

    @TypeConverter
    fun fromSex(sex: Account.Sex): String = sex.name

    @TypeConverter
    fun toSponsoringPlatform(platform: String): Sponsoring.Platform = Sponsoring.Platform.valueOf(platform)

    @TypeConverter
    fun fromSponsoringPlatform(platform: Sponsoring.Platform): String = platform.name

    @TypeConverter
    fun toSponsoringType(type: String): Sponsoring.Type = Sponsoring.Type.valueOf(type)

    @TypeConverter
    fun fromSponsoringType(type: Sponsoring.Type): String = type.name

    @TypeConverter
    fun toOpenDataStationStatus(status: String): OpenDataStation.Status = OpenDataStation.Status.valueOf(status)

    @TypeConverter
    fun fromOpenDataStationStatus(status: OpenDataStation.Status): String = status.name

    @TypeConverter
    fun fromUuid(uuid: UUID?): String? = uuid?.toString()


    @TypeConverter
    fun toUuid(uuid: String?): UUID? = uuid?.let { UUID.fromString(it) }
}
