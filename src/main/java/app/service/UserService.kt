/*
 * Declares user operations keyed by email: lookup, creation, update, deletion, two login variants,
 * password reset and three token checks. Login and verification calls return OpenIDPayload, except
 * verifyRedefineEmail, which returns the imported Code under the alias AuthorizationCode. Nearly
 * all methods default refresh to true.
 */
package app.service

import app.auth.model2.Code as AuthorizationCode
import app.auth.model2.CreateUser
import app.auth.model2.OpenIDPayload
import app.auth.model2.UpdateUser
import app.auth.model2.User

interface UserService {
    fun getUser(email: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<User>

    /**
     * deleteUser returns io.reactivex.rxjava3.core.Completable, so no User value comes back.
     */
    fun deleteUser(email: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Completable

    /**
     * Has the same parameters and return type as verifyUser, so the compiler cannot catch a call
     * to the wrong one.
     */
    fun verifyResetPassword(email: String, token: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<OpenIDPayload>

    fun verifyUser(email: String, token: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<OpenIDPayload>

    fun verifyRedefineEmail(email: String, token: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<AuthorizationCode>

    /**
     * loginUserV2 has the identical signature, so the types do not choose between the two.
     */
    fun loginUser(email: String, password: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<OpenIDPayload>

    fun updateUser(email: String, user: UpdateUser, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<User>

    /**
     * The only method here not keyed by an email parameter; the CreateUser value is passed alone.
     */
    fun createUser(user: CreateUser, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<User>

    fun loginUserV2(email: String, password: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<OpenIDPayload>

    /**
     * getIdentityToken returns io.reactivex.rxjava3.core.Maybe, unlike the other methods here, which return io.reactivex.rxjava3.core.Observable or
     * io.reactivex.rxjava3.core.Completable.
     */
    fun getIdentityToken(refreshToken: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Maybe<OpenIDPayload>

    /**
     * The only method that also takes a contract name. It returns a Completable, so success
     * carries no User.
     */
    fun resetPassword(contractName: String, email: String, user: UpdateUser, refresh: Boolean = true): io.reactivex.rxjava3.core.Completable
}
