package jwt

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import java.util.Date

/**
) Represents a JWT token.
) @param [jwt] is used to retrieve and validate the token's claims
)*/
class JwtToken private constructor(private val jwt: Jwt<Header<*>, Claims>) {
  /**
  ) Returns true if the token's expiration date has passed
  )*/
  fun isExpired() = jwt.body.expiration?.let { it < Date() } ?: false

  companion object Factory {
    /**
    ) @param [token] is the token to parse, its signature is ignored
    ) @return [JwtToken], or null if [token] can't be parsed
    )*/
    fun fromToken(token: String): JwtToken? {
      // Any parse failure, including malformed or expired tokens, ends up as a null result rather
      // than an exception.
      var result: JwtToken? = null
      try {
        result = JwtToken(JwtParser.parseClaims(token))
      } catch (e: Exception) {
        // The stack trace is printed, but the failure is still reported to the caller only as
        // null.
        e.printStackTrace()
      }
      return result
    }
  }
}
