package app.mapper4

import app.auth.model2.AuthorizationCode
import app.auth.model2.CreateUser2
import app.auth.model2.OpenIDPayload
import app.auth.model2.UpdateUser2
import app.auth.model2.User2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.Code
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.UpdateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.User
import jwt.JwtParser

object IdentityMapper {

    /**
     * The domain email is sent as login; a null account type stays null.
     */
    fun toCreateUser(model: CreateUser2): CreateUser {
        return CreateUser(
                login = model.email,
                password = model.password,
                type = model.type?.let(DomainMapper::toRemoteAccountType),
                context = model.context
        )
    }

    fun toUpdateUser(model: UpdateUser2): UpdateUser {
        return UpdateUser(
                login = model.email,
                password = model.password,
                context = model.context
        )
    }

    fun toCodeModel(dto: Code): AuthorizationCode {
        return AuthorizationCode(
                code = dto.code,
                state = dto.state
        )
    }

    /**
     * subject comes from parsing the ID token's claims, so a malformed token makes this mapping
     * fail instead of returning a payload.
     */
    fun toOpenIdModel(dto: OpenIDPayload): OpenIDPayload {
        return OpenIDPayload(
            action = dto.action,
            context = dto.context,
            idToken = dto.idToken,
            refreshToken = dto.refreshToken,
            subject = JwtParser.parseClaims(dto.idToken).body.subject
        )
    }

    /**
     * The user's id is taken from the email address.
     */
    fun toUserModel(dto: User): User2 {
        return User2(
                id = dto.email,
                verified = dto.isEmailVerified,
                failedLoginAttempt = dto.failedAttempts,
                contract = dto.contractCode
        )
    }
}
