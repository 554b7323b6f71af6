package jwt

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import java.util.Date

/**
) Represents a JWT token.
) @param [jwt] is used to retrieve and validate the token's claims
)*/
class SignedJwtToken private constructor(private val jwt: Jwt<Header<*>, Claims>) {
  /**
  ) Returns true if the token's expiration date has passed
  )*/
  fun isExpired() = jwt.body.expiration?.let { it < Date() } ?: false

  companion object Factory {
    /**
    ) @param [token] is the token to parse
    ) @param [key] is the Base64-encoded signing key
    ) @return [SignedJwtToken], or null if [token] can't be parsed
    )*/
    fun fromTokenWithKey(token: String, key: String): SignedJwtToken? {
      var result: SignedJwtToken? = null
      try {
        // Verifies the signature against the Base64 key. A bad signature, a wrong key or a
        // malformed token all give null here, and no trace is printed.
        result = SignedJwtToken(JwtParser.parseClaimsWithKey(token, key))
      } catch (e: Exception) {
      }
      return result
    }
  }
}
