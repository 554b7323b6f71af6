/*
 * Converts account and alert data between the Room entities and the domain models, in both
 * directions. Enums cross over by constant name, and the nested address and payment objects are
 * rebuilt field by field. For that reason, an enum constant that exists on only one side makes
 * valueOf throw IllegalArgumentException.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account as AccountEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert as AlertEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Payment as PaymentEntity
import model.Address as AddressEntity

/**
 * Converts between the Room account and alert rows and the domain models, both ways, for
 * AccountRepository's local copy. The enums of both sides share their constant names.
 */
object AccountEntityMapper {

    /**
     * The sex and opt-in enums are matched by name: a stored constant X becomes the domain
     * constant X.
     */
    fun toAccount(entity: AccountEntity): Account = Account(
        id = entity.id,
        email = entity.email,
        firstName = entity.firstName,
        lastName = entity.lastName,
        personalIdentifier = entity.personalIdentifier,
        sex = Account.Sex.valueOf(entity.sex.name),
        birthday = entity.birthday,
        phoneNumber = entity.phoneNumber,
        isCompleted = entity.isCompleted,
        address = entity.address.let {
            // A null entity address still produces an Address, with all five fields null. A round
            // trip through map therefore stores an address of nulls rather than a null address.
            Address(street = it?.street, complement = it?.complement, city = it?.city, zipCode = it?.zipCode, country = it?.country)
        },
        payment = entity.payment.let {
            // The arguments are positional and must follow the Payment constructor's order; a null
            // method stays null instead of going through valueOf.
            Payment(it.paymentId, it.isValid, it.method?.let { m -> PaymentMethod.valueOf(m.name) }, it.cardNumber, it.cardExpirationDate, it.iban)
        },
        stations = entity.stations,
        optInSystem = Account.OptIn.valueOf(entity.optInSystem.name),
        optInPartner = Account.OptIn.valueOf(entity.optInPartner.name),
        isLocked = entity.isLocked
    )

    fun map(account: Account): AccountEntity = AccountEntity(
        id = account.id,
        email = account.email,
        firstName = account.firstName,
        lastName = account.lastName,
        personalIdentifier = account.personalIdentifier,
        sex = AccountEntity.Sex.valueOf(account.sex.name),
        birthday = account.birthday,
        phoneNumber = account.phoneNumber,
        isCompleted = account.isCompleted,
        address = account.address.let {
            // The domain address is read without null checks, so every account maps to an address
            // entity.
            AddressEntity(street = it.street, complement = it.complement, city = it.city, zipCode = it.zipCode, country = it.country)
        },
        payment = account.payment.let {
            // paymentId on the entity side and id on the domain side are the same value, copied in
            // the first position.
            PaymentEntity(it.id, it.isValid, it.method?.let { m -> PaymentEntity.Method.valueOf(m.name) }, it.cardNumber, it.cardExpirationDate, it.iban)
        },
        stations = account.stations,
        optInSystem = AccountEntity.OptIn.valueOf(account.optInSystem.name),
        optInPartner = AccountEntity.OptIn.valueOf(account.optInPartner.name),
        isLocked = account.isLocked
    )

    /**
     * The order of the list is kept, an empty list maps to an empty list, and each status is
     * matched by name.
     */
    fun toAlerts(entities: List<AlertEntity>): List<Alert> =
        entities.map { Alert(Alert.Status.valueOf(it.value.name), it.isBlockingStatus, it.subscriptionId) }

    /**
     * The reverse of toAlerts, with the same name matching and the same order.
     */
    fun toAlertEntities(alerts: List<Alert>): List<AlertEntity> =
        alerts.map { AlertEntity(AlertEntity.Status.valueOf(it.value.name), it.isBlockingStatus, it.subscriptionId) }
}
