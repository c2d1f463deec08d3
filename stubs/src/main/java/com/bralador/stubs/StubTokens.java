/*
 * Stand-in helper shared by the Firebase Auth stand-in (com.google.firebase.auth) and the stub backend
 * (com.bralador.stubs.server): signs and checks the ID tokens and custom tokens that the real Firebase
 * service would issue. Compact JWT form (header.payload.signature, HS256) under a fixed stand-in key.
 */
package com.bralador.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubTokens {
    /** Stand-in signing key of the loopback "Firebase" issuer; it guards nothing outside this machine. */
    private static final byte[] ISSUER_KEY = "bralador-stub-firebase-issuer".getBytes(StandardCharsets.UTF_8);
    public static final String ISSUER = "stub-firebase";
    private static final String HEADER = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));

    private StubTokens() {
    }

    /** Signs the claims with the issuer key. */
    public static String sign(JsonObject claims) {
        return sign(claims, ISSUER_KEY);
    }

    public static String sign(JsonObject claims, byte[] key) {
        String body = HEADER + "." + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(hmac(body, key));
    }

    /** The claims of a token signed with the issuer key and not expired, else null. */
    public static JsonObject verify(String token) {
        return verify(token, ISSUER_KEY);
    }

    public static JsonObject verify(String token, byte[] key) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = hmac(parts[0] + "." + parts[1], key);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (claims.has("exp") && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return claims;
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] hmac(String data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
