/*
 * Keeps login credentials and a PIN-protected copy of them in the "MyPrefs" shared preferences.
 * The password is AES-encrypted under an MD5 hex hash of the username. savePinCode reads that
 * back, joins it to the username and encrypts the pair under an MD5 hash of the PIN plus the
 * device ANDROID_ID, so getCredentials can recover both from the PIN on the same device.
 * saveCredentials therefore has to run before savePinCode.
 */
package com.android.xanadu.matchbook.featuresCommon.account

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.MessageDigest
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import kotlin.text.indexOf
import kotlin.text.lastIndexOf

@SuppressLint("HardwareIds")
class AccountUtils {
    companion object {

        /**
         * Uses the same fixed IV and cipher mode as decrypt, which lets decrypt reverse it. The
         * key string's UTF-8 bytes form the AES key, so the 32-character hashes below give a
         * 32-byte key. Any failure yields "".
         */
        private fun encrypt(key: String, value: String): String {
            try {
                val iv = IvParameterSpec("RandomInitVector".toByteArray(StandardCharsets.UTF_8))
                val skeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")

                val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

                val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
                return Base64.encodeToString(encrypted, Base64.DEFAULT)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return ""
        }


        /**
         * Every exception, such as a padding failure under a wrong key, is caught and turned into
         * an empty result.
         */
        private fun decrypt(key: String, encrypted: String): String {
            try {
                val iv = IvParameterSpec("RandomInitVector".toByteArray(StandardCharsets.UTF_8))
                val skeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")

                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

                val original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
                return String(original, Charsets.UTF_8)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return ""
        }


        private fun getAndroidId(context: Context): String? {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        @Throws(NoSuchAlgorithmException::class)
        private fun hashUsername(userName: String): String {
            val messageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = messageDigest.digest(userName.toByteArray())
            // Pads the unsigned digest to 32 uppercase hex digits, so a digest with leading zero
            // bytes still gives a key of fixed length.
            return String.format("%032X", BigInteger(1, digest))
        }

        @Throws(NoSuchAlgorithmException::class)
        private fun hashPinCode(context: Context, pinCode: String): String {
            // A null ANDROID_ID is joined as the text "null". For example, PIN "1234" with id
            // "abc" hashes "1234//abc", so the same PIN gives a different key on another device.
            val secret = pinCode + "//" + getAndroidId(context)
            val messageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = messageDigest.digest(secret.toByteArray())
            return String.format("%032X", BigInteger(1, digest))
        }

        private fun getStoredPinCode(context: Context): String =
            context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString("PINCODE", "")!!

        @SuppressLint("ApplySharedPref")
        fun saveCredentials(context: Context, password: String, username: String) {
            try {
                val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                // An encryption failure stores an empty password, while a hashing failure throws
                // before apply() and nothing is written.
                sharedPreferences.edit()
                    .putString("KEY_USERNAME", username)
                    .putString("KEY_PASSWORD", encrypt(hashUsername(username), password))
                    .apply()
            } catch (ex: Exception) {
            }
        }

        @Throws(NoSuchAlgorithmException::class)
        fun getCredentials(context: Context, pinCode: String): HashMap<String, String> {
            // The stored PIN entry holds the encrypted "username∂password" string written by
            // savePinCode.
            val credentialsAsString = decrypt(hashPinCode(context,pinCode), getStoredPinCode(context))

            try {
                // A "#####" separator is tried first. When it is absent, indexOf returns -1,
                // substring throws, and the catch splits on the first and last "∂" instead:
                // "bob∂pw" gives "bob" and "pw". If neither separator is present, as with an empty
                // decryption result, the second substring throws out of this method.
                val usernameAddress = credentialsAsString.substring(0, credentialsAsString.indexOf("#####"))
                val passwordAddress = credentialsAsString.substring(credentialsAsString.lastIndexOf("#####")+"#####".length, credentialsAsString.length)
                return hashMapOf(Pair("username", usernameAddress), Pair("password",passwordAddress))
            } catch (ex: Exception) {
                val usernameAddress = credentialsAsString.substring(0, credentialsAsString.indexOf("∂"))
                val passwordAddress = credentialsAsString.substring(credentialsAsString.lastIndexOf("∂")+1, credentialsAsString.length)
                return hashMapOf(Pair("username", usernameAddress), Pair("password",passwordAddress))
            }

        }

        fun getUsername(context: Context): String =
            context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString("KEY_USERNAME", "")!!

        @Throws(NoSuchAlgorithmException::class)
        fun getPassword(context: Context, username: String): String {
            val password = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString("KEY_PASSWORD", "")!!
            return decrypt(hashUsername(username), password)
        }

        @SuppressLint("ApplySharedPref")
        fun savePinCode(context: Context, pinCode: String) {
            try {
                val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                val username = AccountUtils.getUsername(context)
                // Also resets PINCODE_ERRORS to 0 and clears BIOMETRICS, so a new PIN starts those
                // afresh. Only NoSuchAlgorithmException is caught here.
                sharedPreferences.edit()
                    .putString("PINCODE", encrypt(hashPinCode(context, pinCode), username + "∂" + AccountUtils.getPassword(context, username)))
                    .putInt("PINCODE_ERRORS",0)
                    .putString("BIOMETRICS","")
                    .apply()
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
            }
        }


    }

}
