/*
 * Jackson-annotated holder for an OpenID flow: an optional action, redirect URI and command, where
 * the JSON key "redirectURI" fills the property redirectUri.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.identities

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("EnumEntryName")
data class OpenIDContext(
        @JsonProperty("action") val action: Action?,
        @JsonProperty("redirectURI") val redirectUri: String?,
        @JsonProperty("command") val command: Command?
) {
    enum class Action {
        SIMPLE_LOGIN,
        ACCOUNT_CREATION,
        ACCOUNT_COMPLETION,
        ACCOUNT_MIGRATION,
        ACCOUNT_MIGRATION_LOGIN,
        ACCOUNT_CHANGE_PASSWORD,
        ACCOUNT_REDEFINE_EMAIL
    }

    /**
     * Unlike the outer fields, both onSuccess and onError are non-null strings.
     */
    data class Command(
            @JsonProperty("onSuccess") val onSuccess: String,
            @JsonProperty("onError") val onError: String
    )
}
