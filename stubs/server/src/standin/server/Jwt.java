// Stand-in for the back end's token signing: HS256 JSON Web Tokens, as the app's jjwt parser reads them.
package standin.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs and checks HS256 tokens with the shared key (Base64, as the app's auth_key string). */
final class Jwt {
    private static final Base64.Encoder URL = Base64.getUrlEncoder().withoutPadding();
    private final byte[] key;
    private final ObjectMapper json;

    Jwt(String base64Key, ObjectMapper json) {
        this.key = Base64.getDecoder().decode(base64Key);
        this.json = json;
    }

    /** A token for subject that expires seconds from now (a negative value gives an expired one). */
    String sign(String subject, long seconds) {
        ObjectNode claims = json.createObjectNode();
        claims.put("sub", subject);
        long now = System.currentTimeMillis() / 1000;
        claims.put("iat", now);
        claims.put("exp", now + seconds);
        String head = URL.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = URL.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + URL.encodeToString(mac(head + "." + body));
    }

    /** The subject of a well-signed, unexpired token, or null. */
    String subject(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = mac(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        try {
            ObjectNode claims = (ObjectNode) json.readTree(Base64.getUrlDecoder().decode(parts[1]));
            if (claims.path("exp").asLong() * 1000 < System.currentTimeMillis()) return null;
            return claims.path("sub").asText(null);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] mac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
