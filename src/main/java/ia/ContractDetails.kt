/*
 * Thin wrappers over a contract's features: ContractDetails, its call and property accessors, and
 * attachmentLimits each build a new object per access and read the features at call time, so
 * nothing is cached and both accessor forms give the same values.
 */
package ia

/**
 * What the help and contact screens read from a contract, under the names they use: the customer
 * relations centre's (CRC) chat, mail and phones, and the proximity radii. Every value comes from
 * the contract's [Contract.features]; a null value means the contract offers no such channel.
 */
class ContractDetails(private val contract: Contract) {

    /** The Salesforce chat button id of the CRC, if the contract has a chat. */
    fun chatId(): String? = contract.features.crcChat

    /** Whether complaints may be mailed to the CRC from the app. */
    fun hasMail(): Boolean = contract.features.hasCrcMail

    /** The CRC phone number. */
    fun phone(): String? = contract.features.crcTel1

    /** The CRC phone number for deaf and hard-of-hearing users. */
    fun handicapPhone(): String? = contract.features.crcDeafTel

    /** How close (in metres) the user must be to open a park or to release a bike. */
    val proximity: Proximity
        get() = Proximity(contract.features.distances.openPark, contract.features.distances.releaseBike)

    /**
     * A data class, so Proximity values with equal distances are equal; releaseBikeDistance
     * matches ContractDistance's walking threshold, since both read distances.releaseBike.
     */
    data class Proximity(val openParkDistance: Int, val releaseBikeDistance: Int)
}

/** The contract's details, as a call (FAQ screen). */
fun Contract.details(): ContractDetails = ContractDetails(this)

/** The contract's details, as a property (proximity dialog). */
val Contract.details: ContractDetails
    get() = ContractDetails(this)

/**
 * The limits on the complaint mail's attachments (mail screen): at most [maxCount] files, of at
 * most [maxSize] bytes together.
 */
class AttachmentLimits(val maxCount: Int, val maxSize: Int)

/**
 * maxCount comes from crcMailMaxAttachments and maxSize from crcMailAttachmentMaxSize, built anew
 * on every read.
 */
val Contract.attachmentLimits: AttachmentLimits
    get() = AttachmentLimits(features.crcMailMaxAttachments, features.crcMailAttachmentMaxSize)
