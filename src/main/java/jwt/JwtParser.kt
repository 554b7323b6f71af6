package jwt

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import io.jsonwebtoken.Jwts

/**
 * Strips the signature first, so any signature, valid or not, is ignored and only the header and
 * claims are read.
 */
internal object JwtParser {
  /**
  ) Parses [token] without its signature
  ) @throws if [token] is malformed
  ) @param [token] is the token to parse
  ) @return [Jwt]
  )*/
  fun parseClaims(token: String): Jwt<Header<*>, Claims> = Jwts.parserBuilder()
      .build()
      .parseClaimsJwt(token.stripSignature())

  /**
   * The cast is needed because parseClaimsJws returns Jws<Claims>, not the Jwt<Header<*>, Claims>
   * shape shared with parseClaims.
   */
  @Suppress("UNCHECKED_CAST")
  fun parseClaimsWithKey(token: String, base64Key: String): Jwt<Header<*>, Claims> = Jwts.parserBuilder()
      .setSigningKey(base64Key)
      .build()
      .parseClaimsJws(token) as Jwt<Header<*>, Claims>

  /**
   * Keeps everything up to and including the last '.', so "h.p.s" becomes "h.p.", which parses as
   * an unsigned token.
   */
  private fun String.stripSignature() = substring(
      0,
      lastIndexOf('.') + 1)
}
