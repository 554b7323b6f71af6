package app.mapper4

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Code as RemoteCode
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Content
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.FaqsCriterias
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Faq as RemoteFaq
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import faqs.Content as Content2
import faqs.FaqsCriterias as FaqsCriterias2

object FaqMapper {


    private fun toDomainContents(dto: List<Content>): List<Content2> {
        return dto.map { toDomainContent(it) }
    }

    /**
     * The when has no else branch, so it must list every Code constant. Adding a constant makes
     * this fail to compile until a branch is added. Domain PARK maps to remote PARKING; all other
     * names match.
     */
    fun toRemoteCode(model: Code): RemoteCode {
        return when (model) {
            Code.PAY -> RemoteCode.PAY
            Code.ABO -> RemoteCode.ABO
            Code.RIDE -> RemoteCode.RIDE
            Code.VLS -> RemoteCode.VLS
            Code.PARK -> RemoteCode.PARKING
        }
    }

    /**
     * A null code stays null, so the criteria are sent without a code filter value.
     */
    fun toFaqsCriterias(model: FaqsCriterias2): FaqsCriterias {
        return FaqsCriterias(
                topicId = model.topicId,
                language = model.language,
                code = model.code?.let { toRemoteCode(it) }
        )
    }

    /**
     * Reverses toRemoteCode: remote PARKING becomes domain PARK. As with toRemoteCode, the when
     * must list every constant.
     */
    fun toDomainCode(dto: RemoteCode): Code {
        return when (dto) {
            RemoteCode.PAY -> Code.PAY
            RemoteCode.ABO -> Code.ABO
            RemoteCode.RIDE -> Code.RIDE
            RemoteCode.VLS -> Code.VLS
            RemoteCode.PARKING -> Code.PARK
        }
    }

    /**
     * A null topicCode stays null, and null contents become an empty list, so Faq.contents is
     * never null. The remote contractName is stored as contract.
     */
    fun toDomainFaq(dto: RemoteFaq): Faq {
        return Faq(
                id = dto.id,
                topicId = dto.topicId,
                topicCode = dto.topicCode?.let { toDomainCode(it) },
                contract = dto.contractName,
                rank = dto.rank,
                contents = dto.contents?.let { toDomainContents(it) } ?: emptyList()
        )
    }

    /**
     * Copies question, response and language directly.
     */
    fun toDomainContent(dto: Content): Content2 {
        return Content2(
                question = dto.question,
                response = dto.response,
                language = dto.language
        )
    }

    /**
     * Maps each FAQ in order; an empty list gives an empty list.
     */
    fun toDomainFaqs(dto: List<RemoteFaq>): List<Faq> {
        return dto.map { toDomainFaq(it) }
    }

}
