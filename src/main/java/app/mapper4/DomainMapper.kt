/*
 * Converts between the remote retrofit models and the domain models for offers, groupings, badges,
 * campaigns, promo codes, supplements, options, CGAU terms and documents, and builds request
 * models from domain input. Integer amounts from the remote side are divided by 100.0, so a value
 * of 1250 becomes 12.5. Missing optional values become false, 0, 0.0 or empty lists, depending on
 * the field. Offers map recursively: mapOffer calls mapRenewalConfig and mapOffers, and these call
 * mapOffer again for nested offer lists. The object holds no state, and only filterCurrentOffers
 * reads the current time.
 */
package app.mapper4

import domain.account.Document
import domain.account.DocumentLanguage
import app.bike.BikeModel as BikeModel2
import model.offer.Item as Item2
import model.offer.OfferSupplements as OfferSupplements2
import model.offer.PackageInfo as PackageInfo2
import model.offer.PackageOptions as PackageOptions2
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Document as DocumentDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.DocumentLanguage as DocumentLanguageDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Badge
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.BikeModel as BikeModelDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Campaign as CampaignDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Campaign.PromotionType as CampaignPromotionTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Campaign.Type as CampaignTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Grouping as GroupingDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Item as ItemDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Offer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.OfferSupplements as OfferSupplementsDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option as OptionDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option.PaymentPlace as OptionPaymentPlaceDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option.SubType as OptionSubTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option.Type as OptionTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageInfo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageOptions as PackageOptionsDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PaymentFrequency as PaymentFrequencyDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PromoCode as PromoCodeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PromoCode.Status as PromoCodeStatusDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PromoCode.Type as PromoCodeTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Proof as ProofDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalConfig as RenewalConfigDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalOffers
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAU.Type as CGAUTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAUAmendmentLevel as CGAUAmendmentLevelDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.Delivery as DeliveryOptionDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.DeliveryType as DeliveryTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.PaymentFrequency as SupplementPaymentFrequencyDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.PaymentPlace as SupplementPaymentPlaceDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.Supplement as SupplementDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.SupplementCount as SupplementCountDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.SupplementWithItems as SupplementWithItemsDto
import com.telmerio.cyclocity.vls.core.domain.model.Platform as DomPlatform
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.AccountType as DomAccountType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge as DomBadge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge.Type as BadgeType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign.PromotionType as CampaignPromotionType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign.Type as CampaignType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer as CoreOffer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer.Type as OfferType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option.PaymentPlace as OptionPaymentPlace
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option.SubType as OptionSubType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option.Type as OptionType
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.offers.PromoCode
import com.telmerio.cyclocity.vls.core.domain.model.offers.PromoCode.Status as PromoCodeStatus
import com.telmerio.cyclocity.vls.core.domain.model.offers.PromoCode.Type as PromoCodeType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalConfig
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU.Type as CGAUType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAUAmendmentLevel
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery as DeliveryDomain
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery.Type as DeliveryTypeDomain
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.PaymentFrequency as PaymentFrequencyDomain
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.PaymentPlace
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement.Count
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementWithItems
import java.util.Calendar

/**
 * Stateless singleton, so its functions can be called from any thread in any order. Payment-method
 * conversion is delegated to AccountMapper in both directions.
 */
object DomainMapper {
 /**
  * The platforms list is not nullable here and is mapped directly, while offerIds and the other
  * fields are passed through unchanged.
  */
 fun mapGrouping(dto: GroupingDto) = Grouping(
  id = dto.id,
  contract = dto.contract,
  title = dto.title,
  description = dto.description,
  platforms = mapPlatforms(dto.platforms),
  offerIds = dto.offerIds,
  position = dto.position
 )

 /**
  * The when is exhaustive with no else branch, so a new remote constant fails compilation until a
  * branch is added. The only renamed constant is PARKING, which becomes PARK.
  */
 fun mapOfferType(t: Offer.Type): OfferType = when (t) {
  Offer.Type.LT -> OfferType.LT
  Offer.Type.ST -> OfferType.ST
  Offer.Type.UB -> OfferType.UB
  Offer.Type.PARKING -> OfferType.PARK
  Offer.Type.BATTERY -> OfferType.BATTERY
 }

 /**
  * Nullable list fields take different defaults: badges, platforms and proofs become empty lists,
  * but relatedOffers and offersMigration stay null when absent. A null price becomes 0.0. Because
  * Long / Double yields a Double, 1999 maps to 19.99 without truncation. Eligibility always starts
  * as ELIGIBLE and can be replaced later through withEligibilityDetails.
  */
 fun mapOffer(dto: Offer): CoreOffer {
  return CoreOffer(
   id = dto.id,
   title = dto.title,
   description = dto.description,
   shortDescription = dto.shortDescription,
   price = (dto.price?:0L) / 100.0,
   type = dto.type?.let { mapOfferType(it) },
   validityStart = dto.validityStart,
   validityEnd = dto.validityEnd,
   badges = dto.badges?.let { mapBadges(it) }?: emptyList(),
   hasCampaigns = dto.hasCampaigns?: false,
   platforms = dto.platforms?.let { mapPlatforms(it) }?: emptyList(),
   paymentFrequency = dto.paymentFrequency?.let { mapPaymentFrequency(it) },
   proofs = dto.proofs?.let { mapProofs(it) }?: emptyList(),
   renewal = mapRenewalConfig(dto.renewalConfig),
   nbTickets = dto.nbTickets?: 0,
   relatedOffers = dto.relatedOffers?.let { mapOffers(it) },
   offersMigration = dto.offersMigration?.let { mapOffers(it) },
   invoicingLag = dto.invoicingLag,
   eligibilityDetails = EligibilityDetails.ELIGIBLE
  )
 }

 /**
  * Every offer is mapped before filtering. One Calendar instance is taken up front, so all offers
  * are checked against the same instant. An empty input returns an empty list.
  */
 fun filterCurrentOffers(dto: List<Offer>): List<CoreOffer> {
  val today = Calendar.getInstance()
  return dto.map { mapOffer(it) }.filter { it.isValidOn(today) }
 }

 /**
  * This is a one-to-one enum translation. Like the other exhaustive whens here, it has no else
  * branch.
  */
 fun mapBadgeType(t: Badge.Type): BadgeType = when (t) {
  Badge.Type.OWNER -> BadgeType.OWNER
  Badge.Type.EXTERNAL -> BadgeType.EXTERNAL
  Badge.Type.TICKET -> BadgeType.TICKET
  Badge.Type.NO_BADGE -> BadgeType.NO_BADGE
 }

 /**
  * The type field must be non-null because mapBadgeType takes a non-null argument. A missing
  * amountReedit becomes 0.0, and a value of 500 becomes 5.0.
  */
 fun mapBadge(dto: Badge): DomBadge {
  return DomBadge(
   id = dto.id,
   name = dto.name,
   description = dto.description,
   type = mapBadgeType(dto.type),
   paymentMethods = AccountMapper.toDomainPaymentMethods(dto.paymentMethods),
   validityStart = dto.validityStart,
   validityEnd = dto.validityEnd,
   ratePlanId = dto.ratePlanId,
   amountReedit = (dto.amountReedit?: 0L) / 100.0,
   isControlledPlugIn = dto.isControlledPlugIn,
   badgeOrder = dto.badgeOrder,
   canBeOrdered = dto.canBeOrdered
  )
 }

 /**
  * This reverses mapAccountType, with constants matched by the same names.
  */
 fun toRemoteAccountType(t: DomAccountType): AccountType = when (t) {
  DomAccountType.END_USER -> AccountType.END_USER
  DomAccountType.ENTERPRISE -> AccountType.ENTERPRISE
  DomAccountType.VIP -> AccountType.VIP
 }

 /**
  * This reverses mapPlatform, so a domain platform converted to remote form and back is unchanged.
  */
 fun toRemotePlatform(p: DomPlatform): Platform = when (p) {
  DomPlatform.WEB -> Platform.WEB
  DomPlatform.MOBILE -> Platform.MOBILE
  DomPlatform.PRIVATE -> Platform.PRIVATE
  DomPlatform.TERMINAL -> Platform.TERMINAL
 }

 /**
  * mapOption also uses this for option payment frequencies. Supplements instead use the separate
  * mapSupplementFrequency.
  */
 fun mapPaymentFrequency(f: PaymentFrequencyDto): PaymentFrequency = when (f) {
  PaymentFrequencyDto.MONTHLY -> PaymentFrequency.MONTHLY
  PaymentFrequencyDto.IMMEDIATE -> PaymentFrequency.IMMEDIATE
  PaymentFrequencyDto.MONTHLY_IF_USE -> PaymentFrequency.MONTHLY_IF_USE
 }

 /**
  * This returns a modified copy through the data-class copy and leaves the given offer untouched.
  * newPrice is stored as is, so it should already be in the divided-by-100 unit that mapOffer
  * produces.
  */
 fun withNewPrice(offer: CoreOffer, newPrice: Double): CoreOffer = offer.copy(price = newPrice)

 /**
  * Passing null is accepted and clears the eligibility that mapOffer set to ELIGIBLE.
  */
 fun withEligibilityDetails(offer: CoreOffer, eligibilityDetails: EligibilityDetails?): CoreOffer =
  offer.copy(eligibilityDetails = eligibilityDetails)

 /**
  * The next offer is used only for AUTO renewal when it is present. For example, AUTO with next 42
  * and available [1, 2] gives [42]. Any other renewal type, or AUTO with next null, gives [1, 2].
  * If available is also null, the result is an empty list.
  */
 fun selectRenewalOffers(dto: RenewalOffers, renewalType: RenewalType): List<Long> {
  return if (renewalType == RenewalType.AUTO && dto.next != null) listOf(dto.next)
  else dto.available.orEmpty()
 }

 /**
  * A null config still produces a RenewalConfig, with every flag false, earlyPeriod 0 and both
  * offer lists empty. mapOffer relies on this because it passes renewalConfig through unchecked.
  */
 fun mapRenewalConfig(dto: RenewalConfigDto?) = RenewalConfig(
  isAuto = dto?.isAuto?: false,
  isManual = dto?.isManual?: false,
  defaultIsAuto = dto?.defaultIsAuto?: false,
  defaultIsManual = dto?.defaultIsManual?: false,
  earlyPeriod = dto?.earlyPeriod?: 0,
  manualOffers = dto?.manualOffers?.let { mapOffers(it) }?: emptyList(),
  autoOffers = dto?.autoOffers?.let { mapOffers(it) }?: emptyList()
 )


    /**
     * The remote type is written out in full because the domain CGAU name is imported. Comparing
     * isValid with == true turns a null value into false.
     */
    fun mapCgau(remote: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAU): CGAU {
        return CGAU(
            version = remote.version,
            type = mapCgauType(remote.type),
            amendmentLevel = mapCgauAmendmentLevel(remote.amendmentLevel),
            validityStart = remote.validityStart,
            validityEnd = remote.validityEnd,
            isValid = remote.isValid == true,
            documentId = remote.documentId
        )
    }

    // Missing or unknown types fall back to VLS.
    fun mapCgauType(type: CGAUTypeDto?): CGAUType = when (type) {
        CGAUTypeDto.VLD -> CGAUType.VLD
        CGAUTypeDto.PARKING -> CGAUType.PARKING
        else -> CGAUType.VLS
    }

    /**
     * Unlike mapCgauType, this has no fallback value: a null level, or any constant other than the
     * three listed, maps to null.
     */
    fun mapCgauAmendmentLevel(level: CGAUAmendmentLevelDto?): CGAUAmendmentLevel? = when (level) {
        CGAUAmendmentLevelDto.MINOR -> CGAUAmendmentLevel.MINOR
        CGAUAmendmentLevelDto.SUBSTANTIAL -> CGAUAmendmentLevel.SUBSTANTIAL
        CGAUAmendmentLevelDto.MAJOR -> CGAUAmendmentLevel.MAJOR
        else -> null
    }

 /**
  * The domain type has exactly these three constants, so this needs no else branch. Combined with
  * mapCgauType, a null or unknown remote type comes back as VLS.
  */
 fun toRemoteCgauType(t: CGAUType): CGAUTypeDto = when (t) {
  CGAUType.VLS -> CGAUTypeDto.VLS
  CGAUType.VLD -> CGAUTypeDto.VLD
  CGAUType.PARKING -> CGAUTypeDto.PARKING
 }

 /**
  * Only the id and items are carried over, and the items are passed through without conversion.
  */
 fun toRemoteSupplementWithItems(model: SupplementWithItems) = SupplementWithItemsDto(
  id = model.id,
  items = model.items
 )

 /**
  * This is reached only through mapSupplement, for supplement payment frequencies, which have just
  * the ONESHOT and MONTHLY values.
  */
 private fun mapSupplementFrequency(f: SupplementPaymentFrequencyDto): PaymentFrequencyDomain = when (f) {
  SupplementPaymentFrequencyDto.ONESHOT -> PaymentFrequencyDomain.ONESHOT
  SupplementPaymentFrequencyDto.MONTHLY -> PaymentFrequencyDomain.MONTHLY
 }

 fun mapSupplementCount(c: SupplementCountDto): Count = when (c) {
  SupplementCountDto.MANDATORY -> Count.MANDATORY
  SupplementCountDto.ONE -> Count.ONE
  SupplementCountDto.MANY -> Count.MANY
 }

 fun mapPaymentPlace(p: SupplementPaymentPlaceDto): PaymentPlace = when (p) {
  SupplementPaymentPlaceDto.ONLINE -> PaymentPlace.ONLINE
  SupplementPaymentPlaceDto.SHOP -> PaymentPlace.SHOP
 }

 private fun mapDeliveries(list: List<DeliveryOptionDto>): List<DeliveryDomain> = list.map(::mapDelivery)
 /**
  * A null delivery type stays null, and optionGhost is always null at this stage. The price is
  * non-null here, so 300 maps directly to 3.0.
  */
 fun mapDelivery(dto: DeliveryOptionDto): DeliveryDomain =
  DeliveryDomain(type = dto.type?.let(::mapDeliveryType), order =  dto.order, price = dto.price / 100.0, optionGhost = null)

 fun mapDeliveryType(t: DeliveryTypeDto): DeliveryTypeDomain = when (t) {
  DeliveryTypeDto.HOME -> DeliveryTypeDomain.HOME
  DeliveryTypeDto.SHOP -> DeliveryTypeDomain.SHOP
 }

 /**
  * Each of the three amounts defaults to 0 before division, so a missing value becomes 0.0.
  * finalPrice is read from the remote model, not computed: initial 1500 with reduction 300 gives
  * 15.0 and 3.0, and the final price is whatever the remote side sent.
  */
 fun mapPackageInfo(dto: PackageInfo) = PackageInfo2(
  campaignId = dto.campaignId,
  campaignType = dto.campaignType?.let { mapCampaignTypeDto(it) },
  offerId = dto.offerId,
  subtypeKiwiId = dto.subtypeKiwiId,
  initialPrice = (dto.initialPrice?: 0) / 100.0,
  reductionAmount = (dto.reductionAmount?: 0) / 100.0,
  finalPrice = (dto.finalPrice?: 0) / 100.0,
  subscriptionEndDate = dto.subscriptionEndDate,
  paymentMethods = AccountMapper.toDomainPaymentMethods(dto.paymentMethods)
 )

 fun mapCampaignPromotionTypeDto(t: CampaignPromotionTypeDto): CampaignPromotionType = when (t) {
  CampaignPromotionTypeDto.FIX_AMOUNT -> CampaignPromotionType.FIX_AMOUNT
  CampaignPromotionTypeDto.PERCENTAGE -> CampaignPromotionType.PERCENTAGE
 }

 fun mapCampaignTypeDto(t: CampaignTypeDto): CampaignType = when (t) {
  CampaignTypeDto.GENERIC -> CampaignType.GENERIC
  CampaignTypeDto.UNIQUE -> CampaignType.UNIQUE
 }

 /**
  * Only genericPromoCode is mapped to promoCode, and it stays null when absent. discount is passed
  * through without the division by 100 that the price fields get. type and promotionType must be
  * non-null.
  */
 fun mapCampaign(dto: CampaignDto): Campaign = Campaign(
  id = dto.id,
  name = dto.name,
  type = mapCampaignTypeDto(dto.type),
  promotionType = mapCampaignPromotionTypeDto(dto.promotionType),
  promoCode = dto.genericPromoCode?.let { mapPromoCode(it) },
  discount = dto.discount,
  validityStart = dto.validityStart,
  validityEnd = dto.validityEnd,
  offersIds = dto.offersIds
 )

 fun mapSupplements(dto: List<SupplementDto>): List<Supplement> = dto.map(::mapSupplement)

 /**
  * The remote contractCode becomes contract. Nullable enum fields stay null instead of taking a
  * default. Null items or deliveries become empty lists.
  */
 private fun mapSupplement(dto: SupplementDto) = Supplement(
  id = dto.id,
  offer = dto.offer,
  contract = dto.contractCode,
  order = dto.order,
  label = dto.label,
  description = dto.description,
  paymentPlace = dto.paymentPlace?.let(::mapPaymentPlace),
  paymentFrequency = dto.paymentFrequency?.let(::mapSupplementFrequency),
  count = dto.count?.let(::mapSupplementCount),
  items = dto.items?: emptyList(),
  deliveries = dto.deliveries?.let(::mapDeliveries)?: emptyList()
 )

 fun mapItems(items: List<ItemDto>): List<Item2> = items.map(::mapItem)

 /**
  * basePrice is non-null and is divided by 100.0. tags and externalLink are copied unchanged.
  */
 private fun mapItem(dto: ItemDto): Item2 = Item2(
  id = dto.id,
  label = dto.label,
  description = dto.description,
  basePrice = dto.basePrice / 100.0,
  validityStart = dto.validityStart,
  validityEnd = dto.validityEnd,
  externalLink = dto.externalLink,
  tags = dto.tags
 )

 /**
  * The price is divided by 100.0, while supply and availabilityEstimation are copied as received.
  */
 fun mapBikeModel(dto: BikeModelDto): BikeModel2 = BikeModel2(
  id = dto.id,
  contractCode = dto.contractCode,
  name = dto.name,
  description = dto.description,
  characteristics = dto.characteristics,
  price = dto.price / 100.0,
  availabilityStart = dto.availabilityStart,
  supply = dto.supply,
  availabilityEstimation = dto.availabilityEstimation
 )

 fun mapBikeModels(dto: List<BikeModelDto>): List<BikeModel2> = dto.map(::mapBikeModel)

 fun mapPromoCodeType(t: PromoCodeTypeDto): PromoCodeType = when (t) {
  PromoCodeTypeDto.NEW -> PromoCodeType.NEW
  PromoCodeTypeDto.RENEWAL -> PromoCodeType.RENEWAL
 }

 fun mapPromoCodeStatus(s: PromoCodeStatusDto): PromoCodeStatus = when (s) {
  PromoCodeStatusDto.CONSUMED -> PromoCodeStatus.CONSUMED
  PromoCodeStatusDto.FREE -> PromoCodeStatus.FREE
  PromoCodeStatusDto.LOCKED -> PromoCodeStatus.LOCKED
 }

 /**
  * Status and type keep null when the remote side omits them. Each goes through its own exhaustive
  * enum mapper.
  */
 fun mapPromoCode(dto: PromoCodeDto): PromoCode = PromoCode(
  id = dto.id,
  value = dto.value,
  status = dto.status?.let(::mapPromoCodeStatus),
  lastUpdate = dto.lastUpdate,
  subscriptionId = dto.subscriptionId,
  accountId = dto.accountId,
  type = dto.type?.let(::mapPromoCodeType)
 )

 /**
  * This copies fields one to one with no conversion.
  */
 fun mapDocumentLanguage(dto: DocumentLanguageDto) = DocumentLanguage(
  id = dto.id,
  locale = dto.locale,
  content = dto.content
 )

 /**
  * tacitRenewal and blocking default to false when missing. ageMin and ageMax are copied as
  * received, including null.
  */
 fun mapProof(dto:ProofDto) = Proof(
  id = dto.id,
  contract = dto.contractCode,
  name = dto.name,
  tacitRenewal = dto.tacitRenewal?: false,
  ageMax = dto.ageMax,
  ageMin = dto.ageMin,
  blocking = dto.blocking?: false,
  modelId = dto.modelId,
 )

 /**
  * This builds a request body from domain input. subscriptionStart is formatted as a date and
  * birthDate as a UTC date-time, and each stays null when absent. The payment method is always
  * passed to AccountMapper, even when it is null.
  */
 fun buildPackageOptions(model: PackageOptions2) = PackageOptionsDto(
  promocode = model.promocode,
  subscriptionStart = model.subscriptionStart?.let { Formatters.DateFormatters.formatDate(it) },
  birthDate = model.birthDate?.let { Formatters.DateFormatters.formatDateTimeUtc(it) },
  bikeModelId = model.bikeModelId,
  paymentMethod = AccountMapper.toRemotePaymentMethod(model.paymentMethod),
  optionIds = model.optionIds
 )

 /**
  * Supplements stay null when absent instead of becoming an empty list. The dates, payment method
  * and delivery type are converted the same way as in buildPackageOptions.
  */
 fun buildOfferSupplements(model: OfferSupplements2) = OfferSupplementsDto(
  supplements = model.supplements?.let(::mapSupplementsWithItems),
  promocode = model.promocode,
  subscriptionStart = model.subscriptionStart?.let { Formatters.DateFormatters.formatDate(it) },
  birthDate = model.birthDate?.let { Formatters.DateFormatters.formatDateTimeUtc(it) },
  paymentMethod = AccountMapper.toRemotePaymentMethod(model.paymentMethod),
  deliveryType = model.deliveryType?.let(::toRemoteDeliveryType),
  bikeModelId = model.bikeModelId,
  renewal = model.renewal
 )

 /**
  * This reverses mapDeliveryType, and both enums have only HOME and SHOP.
  */
 fun toRemoteDeliveryType(t: DeliveryTypeDomain): DeliveryTypeDto = when (t) {
  DeliveryTypeDomain.HOME -> DeliveryTypeDto.HOME
  DeliveryTypeDomain.SHOP -> DeliveryTypeDto.SHOP
 }

 private fun mapSupplementsWithItems(list: List<SupplementWithItems>): List<SupplementWithItemsDto> =
  list.map(::toRemoteSupplementWithItems)

 /**
  * This is the list form that mapOffer and mapRenewalConfig use for nested offers, which is what
  * makes offer mapping recursive.
  */
 fun mapOffers(dtoList: List<Offer>): List<CoreOffer> {
  return dtoList.map(::mapOffer)
 }

 /**
  * Each grouping is mapped independently through mapGrouping. An empty list returns an empty list.
  */
 fun mapGroupings(dtoList: List<GroupingDto>): List<Grouping> {
  return dtoList.map(::mapGrouping)
 }

 /**
  * This is called from mapOffer only after the proofs list has been checked for null.
  */
 private fun mapProofs(dtoList: List<ProofDto>): List<Proof> {
  return dtoList.map(::mapProof)
 }

 /**
  * The caller has already handled nulls: mapGrouping passes a non-null list, and mapOffer passes
  * one only after a null check.
  */
 private fun mapPlatforms(dtoList: List<Platform>): List<DomPlatform> {
  return dtoList.map(::mapPlatform)
 }

 /**
  * This is called from mapOffer only after a null check. Each badge needs a non-null type.
  */
 private fun mapBadges(dtoList: List<Badge>): List<DomBadge> {
  return dtoList.map(::mapBadge)
 }

 /**
  * This is the inverse of toRemotePlatform, and both cover the same four constants.
  */
 fun mapPlatform(p: Platform): DomPlatform = when (p) {
  Platform.WEB -> DomPlatform.WEB
  Platform.MOBILE -> DomPlatform.MOBILE
  Platform.PRIVATE -> DomPlatform.PRIVATE
  Platform.TERMINAL -> DomPlatform.TERMINAL
 }

 /**
  * This is the inverse of toRemoteAccountType.
  */
 fun mapAccountType(t: AccountType): DomAccountType = when (t) {
  AccountType.END_USER -> DomAccountType.END_USER
  AccountType.ENTERPRISE -> DomAccountType.ENTERPRISE
  AccountType.VIP -> DomAccountType.VIP
 }

 /**
  * translations is mapped as a single DocumentLanguage through ?.let, so a null value stays null.
  */
 fun mapDocument(dto: DocumentDto): Document = Document(
  id = dto.id,
  filename = dto.filename,
  mimeType = dto.mimeType,
  translations = dto.translations?.let(::mapDocumentLanguage)
 )

 fun mapOptions(dto: List<OptionDto>): List<Option> = dto.map(::mapOption)

 /**
  * amount is non-null and is divided by 100.0. All enum fields keep null when absent, and
  * paymentFrequency reuses the offer-level mapper.
  */
 private fun mapOption(dto: OptionDto): Option = Option(
  id = dto.id,
  name = dto.name,
  description = dto.description,
  type = dto.type?.let(::mapOptionType),
  subType = dto.subType?.let(::mapOptionSubType),
  amount = (dto.amount / 100.0),
  paymentPlace = dto.paymentPlace?.let(::mapOptionPaymentPlace),
  paymentFrequency = dto.paymentFrequency?.let(::mapPaymentFrequency),
  validityStart = dto.validityStart,
  validityEnd = dto.validityEnd
 )

 /**
  * This is private to option mapping and covers exactly four remote constants.
  */
 private fun mapOptionType(t: OptionTypeDto): OptionType = when (t) {
  OptionTypeDto.EQUIPMENT -> OptionType.EQUIPMENT
  OptionTypeDto.SERVICE -> OptionType.SERVICE
  OptionTypeDto.INSURANCE -> OptionType.INSURANCE
  OptionTypeDto.DELIVERY -> OptionType.DELIVERY
 }

 /**
  * Only the two delivery subtypes exist, and the names match on both sides.
  */
 private fun mapOptionSubType(t: OptionSubTypeDto): OptionSubType = when (t) {
  OptionSubTypeDto.DELIVERY_SHOP -> OptionSubType.DELIVERY_SHOP
  OptionSubTypeDto.DELIVERY_HOME -> OptionSubType.DELIVERY_HOME
 }

 /**
  * This is separate from the supplement mapPaymentPlace because options use their own PaymentPlace
  * enums.
  */
 private fun mapOptionPaymentPlace(p: OptionPaymentPlaceDto): OptionPaymentPlace = when (p) {
  OptionPaymentPlaceDto.SHOP -> OptionPaymentPlace.SHOP
  OptionPaymentPlaceDto.ONLINE -> OptionPaymentPlace.ONLINE
 }
}
