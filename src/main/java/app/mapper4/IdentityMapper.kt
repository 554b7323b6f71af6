/*
 * Translates identity data between domain auth models and remote identity models. Outgoing
 * requests go through toCreateUser and toUpdateUser. Incoming responses go through toCodeModel,
 * toOpenIdModel and toUserModel. The OpenID mapping is the only one that derives a value: it gets
 * the email from the subject claim of the ID token, so it depends on JwtParser.
 */
package app.mapper4

import app.auth.model2.Code as AuthorizationCode
import app.auth.model2.CreateUser as CreateUser2
import app.auth.model2.OpenIDPayload as OpenIDPayload2
import app.auth.model2.UpdateUser as UpdateUser2
import app.auth.model2.User as User2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.Code
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.UpdateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.User
import jwt.JwtParser

object IdentityMapper {

    /**
     * A null account type stays null; a non-null type is converted by
     * DomainMapper.toRemoteAccountType.
     */
    fun toCreateUser(model: CreateUser2): CreateUser {
        return CreateUser(
                email = model.email,
                password = model.password,
                type = model.type?.let(DomainMapper::toRemoteAccountType),
                context = model.context
        )
    }

    /**
     * The update request carries only email, password and context; unlike creation, it has no
     * account type.
     */
    fun toUpdateUser(model: UpdateUser2): UpdateUser {
        return UpdateUser(
                email = model.email,
                password = model.password,
                context = model.context
        )
    }

    /**
     * Copies the authorization code and its state value.
     */
    fun toCodeModel(dto: Code): AuthorizationCode {
        return AuthorizationCode(
                code = dto.code,
                state = dto.state
        )
    }

    /**
     * The email comes from the subject claim of idToken as parsed by JwtParser.parseClaims, not
     * from a separate response field. The other four fields are copied directly.
     */
    fun toOpenIdModel(dto: OpenIDPayload): OpenIDPayload2 {
        return OpenIDPayload2(
            action = dto.action,
            context = dto.context,
            idToken = dto.idToken,
            refreshToken = dto.refreshToken,
            email = JwtParser.parseClaims(dto.idToken).body.subject
        )
    }

    /**
     * Copies the four user fields directly with no defaults.
     */
    fun toUserModel(dto: User): User2 {
        return User2(
                email = dto.email,
                isEmailVerified = dto.isEmailVerified,
                failedAttempts = dto.failedAttempts,
                contractCode = dto.contractCode
        )
    }
}
