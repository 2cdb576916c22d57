/*
 * Computes an HMAC-SHA256 of a string under a string key, encoding both as UTF-8, and returns the
 * 32-byte MAC as a 64-character lowercase hex string.
 */
package com.norrorio.yaolian.international.app.util

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.util.encoders.Hex

object EncryptUtils {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun hmacSHA256(data: String, key: String): String {
        val sha256_HMAC = Mac.getInstance("HmacSHA256")

        // A new Mac is created on each call, so concurrent callers never share its state.
        val secret_key: SecretKey = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "HmacSHA256")
        sha256_HMAC.init(secret_key)

        return Hex.toHexString(sha256_HMAC.doFinal(data.toByteArray(StandardCharsets.UTF_8)))
    }
}
