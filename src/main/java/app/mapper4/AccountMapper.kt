package app.mapper4

import app.utils.DateTimeParser
import app.utils.Formatters.DisplayFormatters
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod as RemotePaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.TransactionState as RemoteTransactionState
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account as RemoteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountCgausValidated
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountEligibleOffer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Address as RemoteAddress
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Alert as RemoteAlert
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.CompleteAccount as RemoteCompleteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.EligibilityDetails as RemoteEligibilityDetails
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PatchAccount as RemotePatchAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentInfos as RemotePaymentInfos
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Account.OptIn
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import domain.account.AccountValidation
import domain.account.CompleteAccount
import domain.account.EligibleOffer
import domain.account.PatchAccount
import java.text.ParseException

/**
 * Holds no fields, so every method is a pure function of its arguments and can be called from any
 * thread.
 */
object AccountMapper {

  // Remote to domain mapper methods

  fun mapCgausValidated(dto: AccountCgausValidated): AccountValidation {
    // Each flag that is absent from the response counts as not validated, so the domain object
    // never carries null here.
    return AccountValidation(
      hasVLSValidated = dto.vlsCgauValidated ?: false,
      hasVLDValidated = dto.vldCgauValidated ?: false,
      hasParkValidated = dto.parkingCgauValidated ?: false
    )
  }

  fun mapEligibleOffer(dto: AccountEligibleOffer): EligibleOffer {
    return EligibleOffer(
      offerId = dto.offerId,
      eligibilityDetails = toDomainEligibilityDetails(dto.eligibilityDetails)
    )
  }

  /**
   * Map domain [PaymentMethod] model into [RemotePaymentMethod] remote model.
   */
  fun toRemotePaymentMethod(model: PaymentMethod?): RemotePaymentMethod? {
    return when (model) {
      null                       -> null
      PaymentMethod.ADP          -> RemotePaymentMethod.ADP
      PaymentMethod.CB           -> RemotePaymentMethod.CB
      PaymentMethod.CH           -> RemotePaymentMethod.CH
      PaymentMethod.PARTENAIRE   -> RemotePaymentMethod.PARTENAIRE
    }
  }

  /**
   * Map domain [Account.Sex] model into [RemoteAccount.Sex] remote model.
   */
  fun toRemoteSex(model: Account.Sex?): RemoteAccount.Sex? {
    // Domain names map onto the server's one-letter codes, for example FEMALE to F. Null stays
    // null, so callers choose their own fallback.
    return when (model) {
      null              -> null
      Account.Sex.MALE  -> RemoteAccount.Sex.M
      Account.Sex.FEMALE -> RemoteAccount.Sex.F
      Account.Sex.OTHER  -> RemoteAccount.Sex.O
      Account.Sex.UNKNOWN -> RemoteAccount.Sex.UNKNOWN
    }
  }

  /**
   * Map domain [Address] model into [RemoteAddress] remote model.
   */
  fun toRemoteAddress(model: Address?): RemoteAddress? {
    // Only street (sent as name) and complement go into the nested remote address. City, zip code
    // and country travel as separate top-level fields, which toPatchAccount fills in.
    return model?.let {
      RemoteAddress(
        name = model.street,
        complement = model.complement
      )
    }
  }

  /**
   * Map domain [CompleteAccount] model into [RemoteCompleteAccount] remote model.
   */
  fun toCompleteAccount(model: CompleteAccount): RemoteCompleteAccount {
    // A null sex from the model is sent as UNKNOWN rather than omitted. toPatchAccount does the
    // opposite and leaves it null. All other fields are copied unchanged.
    return RemoteCompleteAccount(
      sex = toRemoteSex(model.getSex()) ?: RemoteAccount.Sex.UNKNOWN,
      lastName = model.getLastName(),
      firstName = model.getFirstName(),
      birthDate = model.getBirthDate(),
      phoneNumber = model.getPhoneNumber(),
      personalIdentifier = model.getPersonalIdentifier()
    )
  }

  /**
   * Map domain [PatchAccount] model into [RemotePatchAccount] remote model.
   */
  fun toPatchAccount(model: PatchAccount): RemotePatchAccount {
    // A patch can leave any field null. When getAddress() is null, the nested address and the
    // city, zipCode and country fields all become null together.
    return RemotePatchAccount(
      sex = toRemoteSex(model.getSex()),
      userName = model.getUserName(),
      lastName = model.getLastName(),
      firstName = model.getFirstName(),
      birthDate = model.getBirthDate(),
      phoneNumber = model.getPhoneNumber(),
      address = toRemoteAddress(model.getAddress()),
      city = model.getAddress()?.city,
      zipCode = model.getAddress()?.zipCode,
      country = model.getAddress()?.country,
      optInSystem = model.getOptInSystem(),
      optInPartner = model.getOptInPartner()
    )
  }

  /**
   * Map PaymentMethod DTO (= remote model) into domain [PaymentMethod] model.
   *
   * @param dto PaymentMethod DTO object
   */
  fun toDomainPaymentMethod(dto: RemotePaymentMethod?): PaymentMethod? {
    // Null maps to null, and each remote constant maps to the domain constant of the same name.
    return when (dto) {
      null                       -> null
      RemotePaymentMethod.ADP          -> PaymentMethod.ADP
      RemotePaymentMethod.CB           -> PaymentMethod.CB
      RemotePaymentMethod.CH           -> PaymentMethod.CH
      RemotePaymentMethod.PARTENAIRE   -> PaymentMethod.PARTENAIRE
    }
  }

  /**
   * Map TransactionState DTO (= remote model) into domain [TransactionState] model.
   *
   * @param dto TransactionState DTO object
   */
  fun toDomainTransactionState(dto: RemoteTransactionState): TransactionState {
    // The input must be non-null. Each state maps by name, including the UNKNOW spelling that both
    // enums share.
    return when (dto) {
      RemoteTransactionState.NOT_CONNECTED -> TransactionState.NOT_CONNECTED
      RemoteTransactionState.UNKNOW        -> TransactionState.UNKNOW
      RemoteTransactionState.UNSTARTED     -> TransactionState.UNSTARTED
      RemoteTransactionState.RUNNING       -> TransactionState.RUNNING
      RemoteTransactionState.OK            -> TransactionState.OK
      RemoteTransactionState.NOK           -> TransactionState.NOK
      RemoteTransactionState.ABORT         -> TransactionState.ABORT
      RemoteTransactionState.TIME_OUT      -> TransactionState.TIME_OUT
    }
  }

  /**
   * Map OptIn DTO into domain [OptIn] model, [OptIn.UNSEEN] when absent.
   *
   * @param dto OptIn DTO object
   */
  fun toDomainOptIn(dto: RemoteAccount.OptIn?): OptIn {
    // An absent value and an explicit UNSEEN both become UNSEEN, so the domain model cannot tell
    // whether the server sent the field.
    return when (dto) {
      null -> OptIn.UNSEEN
      RemoteAccount.OptIn.SEEN -> OptIn.SEEN
      RemoteAccount.OptIn.ACTIVATED -> OptIn.ACTIVATED
      RemoteAccount.OptIn.UNSEEN -> OptIn.UNSEEN
    }
  }

  /**
   * Map Sex DTO into domain [Account.Sex] model, [Account.Sex.UNKNOWN] when absent.
   *
   * @param dto Sex DTO
   */
  fun toDomainSex(dto: RemoteAccount.Sex?): Account.Sex {
    // An absent value and an explicit UNKNOWN both become Account.Sex.UNKNOWN. M, F and O map to
    // MALE, FEMALE and OTHER.
    return when (dto) {
      null               -> Account.Sex.UNKNOWN
      RemoteAccount.Sex.M -> Account.Sex.MALE
      RemoteAccount.Sex.F -> Account.Sex.FEMALE
      RemoteAccount.Sex.O -> Account.Sex.OTHER
      RemoteAccount.Sex.UNKNOWN -> Account.Sex.UNKNOWN
    }
  }

  /**
   * Map [RemoteAccount] DTO object into domain [Account] model.
   *
   * @param dtoPayment The remote Payment information (optional).
   */
  @Throws(InstantiationException::class, ParseException::class)
  fun toDomainAccount(
    dto: RemoteAccount,
    dtoPayment: RemotePaymentInfos? = null
  ): Account {

    return Account(
      id = dto.id ?: throw InstantiationException("Account ID (UUID) is null"),
      email = dto.email,
      firstName = DisplayFormatters.capitalizeWords(dto.firstName),
      lastName = DisplayFormatters.capitalizeWords(dto.lastName),
      personalIdentifier = dto.personalIdentifier,
      sex = toDomainSex(dto.sex),
      birthday = dto.birthDate,
      phoneNumber = dto.phoneNumber,
      isCompleted = dto.completion == 1.0,
      address = Address(
        street = dto.address?.name,
        complement = dto.address?.complement,
        city = dto.city,
        zipCode = dto.zipCode,
        country = dto.country
      ),
      payment = toDomainPayment(dtoPayment),
      stations = dto.stations.map { it.toInt().toLong() },
      optInSystem = toDomainOptIn(dto.optInSystem),
      optInPartner = toDomainOptIn(dto.optInPartner),
      isLocked = dto.isLocked
    )
  }

  /**
   * Map Alert status DTO into domain [Alert.Status] model.
   *
   * @param dto AlertStatus DTO object
   */
  fun toDomainAlertStatus(dto: RemoteAlert.Status): Alert.Status {
    // The input must be non-null. Each status maps to the domain status of the same name.
    return when (dto) {
      RemoteAlert.Status.PAYMENT_REJECTED           -> Alert.Status.PAYMENT_REJECTED
      RemoteAlert.Status.POST_PAYMENT_REJECTED      -> Alert.Status.POST_PAYMENT_REJECTED
      RemoteAlert.Status.INVALID_CB                 -> Alert.Status.INVALID_CB
      RemoteAlert.Status.NO_VALID_SUBSCRIPTIONS     -> Alert.Status.NO_VALID_SUBSCRIPTIONS
      RemoteAlert.Status.PROOF_WAITING              -> Alert.Status.PROOF_WAITING
      RemoteAlert.Status.EXPIRING_CB                -> Alert.Status.EXPIRING_CB
      RemoteAlert.Status.EXPIRING_SUBSCRIPTION      -> Alert.Status.EXPIRING_SUBSCRIPTION
      RemoteAlert.Status.EXPIRING_SOON_SUBSCRIPTION -> Alert.Status.EXPIRING_SOON_SUBSCRIPTION
    }
  }

  /**
   * Map Alert DTO into domain [Alert] model.
   *
   * @param dto Alert DTO object
   */
  fun toDomainAlert(dto: RemoteAlert): Alert {
    return Alert(
      value = toDomainAlertStatus(dto.value),
      isBlockingStatus = dto.isBlockingStatus ?: false,
      subscriptionId = dto.subscriptionId
    )
  }

  /**
   * Map EligibilityDetails DTO into domain [EligibilityDetails] model.
   *
   * @param dto EligibilityDetails DTO object
   */
  fun toDomainEligibilityDetails(dto: RemoteEligibilityDetails?): EligibilityDetails? {
    // Null stays null, and each detail maps to the domain constant of the same name.
    return when (dto) {
      null                                                    -> null
      RemoteEligibilityDetails.OFFER_AGE_INVALID              -> EligibilityDetails.OFFER_AGE_INVALID
      RemoteEligibilityDetails.ALREADY_VALID_SUBSCRIPTION     -> EligibilityDetails.ALREADY_VALID_SUBSCRIPTION
      RemoteEligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE -> EligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE
      RemoteEligibilityDetails.ELIGIBLE                       -> EligibilityDetails.ELIGIBLE
    }
  }

  /**
   * Map PaymentInfo DTO into domain [Payment] model, an empty payment when absent.
   */
  @Throws(ParseException::class)
  fun toDomainPayment(dto: RemotePaymentInfos?): Payment {
    return if (dto != null) {
      Payment(
        id = dto.id,
        isValid = dto.paymentValid == true, // If null, return false.
        method = toDomainPaymentMethod(dto.paymentMethod),
        cardNumber = DisplayFormatters.maskCardNumber(dto.cardNumber),
        cardExpirationDate = dto.cardExpirationDate?.let {
          // The expiry date is parsed only when present. A value that DateTimeParser.parseDate
          // rejects makes this method throw ParseException rather than produce a partial Payment.
          DateTimeParser.parseDate(it)
        },
        iban = dto.iban
      )
    } else {
      Payment.empty
    }
  }

  /**
   * Map paymentMethods DTO into domain [PaymentMethod] list.
   *
   * @param dto PaymentMethod DTO objects
   */
  fun toDomainPaymentMethods(dto: List<RemotePaymentMethod>?): List<PaymentMethod> {
    // A null list yields an empty list. Otherwise elements are converted one by one, in order.
    return dto?.mapNotNull {
      toDomainPaymentMethod(it)
    } ?: emptyList()
  }

  /**
   * Map Alert DTO objects into domain [Alert] model list.
   */
  fun toDomainAlerts(dto: List<RemoteAlert>): List<Alert> {
    // Produces exactly one alert per element, in input order. An empty list gives an empty list.
    return dto.map { toDomainAlert(it) }
  }

  /**
   * Map EligibleOffer DTO models into domain [EligibleOffer] models list.
   */
  fun toEligibleOffers(dto: List<AccountEligibleOffer>): List<EligibleOffer> {
    // Produces exactly one offer per element, in order, each through mapEligibleOffer.
    return dto.map { mapEligibleOffer(it) }
  }
}
