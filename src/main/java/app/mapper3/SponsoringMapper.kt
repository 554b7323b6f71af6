package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring.Sponsoring as RemoteSponsoring
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring

object SponsoringMapper {
    fun toRemoteType(model: Sponsoring.Type): RemoteSponsoring.Type {
        // The when has no else branch, so adding a value to the domain Type enum stops this from
        // compiling until the value is mapped; the same holds for the remote enums below.
        return when (model) {
            Sponsoring.Type.WELCOME_IMAGE -> RemoteSponsoring.Type.WELCOME_IMAGE
        }
    }

    fun toDomainPlatform(remote: RemoteSponsoring.Platform): Sponsoring.Platform {
        return when (remote) {
            RemoteSponsoring.Platform.WEB -> Sponsoring.Platform.WEB
            RemoteSponsoring.Platform.MOBILE -> Sponsoring.Platform.MOBILE
            RemoteSponsoring.Platform.TERMINAL -> Sponsoring.Platform.TERMINAL
        }
    }

    fun toDomainType(remote: RemoteSponsoring.Type): Sponsoring.Type {
        return when (remote) {
            RemoteSponsoring.Type.WELCOME_IMAGE -> Sponsoring.Type.WELCOME_IMAGE
        }
    }

    fun toDomainSponsoring(remote: RemoteSponsoring) = remote.run {
        Sponsoring(
                id, contractCode, toDomainPlatform(platform), toDomainType(type), documentId, active,
                createdAt, updatedAt)
    }
}
