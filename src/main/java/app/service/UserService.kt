package app.service

import app.auth.model2.AuthorizationCode
import app.auth.model2.CreateUser
import app.auth.model2.OpenIdPayload
import app.auth.model2.UpdateUser
import app.auth.model2.User

interface UserService {
    fun getUser(email: String, refresh: Boolean = true): fo.m_2<User>

    /**
     * deleteUser returns fo.a_2, so no User value comes back.
     */
    fun deleteUser(email: String, refresh: Boolean = true): fo.a_2

    fun verifyResetPassword(email: String, token: String, refresh: Boolean = true): fo.m_2<OpenIdPayload>

    fun verifyUser(email: String, token: String, refresh: Boolean = true): fo.m_2<OpenIdPayload>

    fun verifyRedefineEmail(email: String, token: String, refresh: Boolean = true): fo.m_2<AuthorizationCode>

    fun loginUser(email: String, password: String, refresh: Boolean = true): fo.m_2<OpenIdPayload>

    fun updateUser(email: String, user: UpdateUser, refresh: Boolean = true): fo.m_2<User>

    fun createUser(user: CreateUser, refresh: Boolean = true): fo.m_2<User>

    /**
     * loginUser and loginUserV2 have the same parameters; only the method name tells them apart.
     */
    fun loginUserV2(email: String, password: String, refresh: Boolean = true): fo.m_2<OpenIdPayload>

    /**
     * getIdentityToken returns fo.i_2, unlike the other methods here, which return fo.m_2 or
     * fo.a_2.
     */
    fun getIdentityToken(refreshToken: String, refresh: Boolean = true): fo.i_2<OpenIdPayload>

    /**
     * resetPassword is the only method here that takes a contractName, and it returns no value.
     */
    fun resetPassword(contractName: String, email: String, user: UpdateUser, refresh: Boolean = true): fo.a_2
}
