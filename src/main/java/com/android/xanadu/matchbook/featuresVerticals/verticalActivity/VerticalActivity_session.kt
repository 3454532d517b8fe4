/*
 * Prepares and launches biometric sign-in on VerticalActivity, keeping the key store and cipher on
 * the activity for the prompt to use. startBiometricAuth installs the authentication callback and
 * has createBiometricKey generate an AES key under the activity's keyAlias. It then asks
 * initCipherIfKeyValid to bind the activity cipher to that key. The prompt appears only when that
 * cipher is ready and the device reports strong biometrics as available. Otherwise the call ends
 * without any UI, except that an InvalidAlgorithmParameterException during key generation offers
 * the user a new login through a bottom sheet.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import androidx.appcompat.app.AppCompatActivity

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

/// biometric sign in util
fun VerticalActivity.startBiometricAuth() {
    val promptInfo = this.promptInfo

    // The callback is installed before any prompt so that the results of this authentication reach
    // it.
    setAuthenticationCallback(createAuthenticationCallback())

    createBiometricKey(this)
    // A false result, such as a key that no longer works after enrolled biometrics change, skips
    // the prompt entirely.
    val isKeyValid = initCipherIfKeyValid(this)
    if (isKeyValid) {
        // Wraps the cipher just initialised by initCipherIfKeyValid, so a successful
        // authentication unlocks it for use with the auth-bound key.
        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        val bm = BiometricManager.from(this)
        val errorCode = bm.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )
        // Any other result, such as no enrolled strong biometrics or no suitable hardware, leaves
        // the method without showing anything.
        if (errorCode == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricPrompt.authenticate(promptInfo, cryptoObject)
        }
    }
}

private fun createBiometricKey(activity: VerticalActivity) {
    try {
        // Obtain a reference to the Keystore using the standard Android keystore container identifier (“AndroidKeystore”) //
        activity.keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The AndroidKeyStore must be loaded, here with a null parameter, before it can be read or
        // written.
        activity.keyStore.load(null)
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
        )
        //Set the alias of the entry in Android KeyStore where the key will appear
        //and the constrains (purposes) in the constructor of the Builder
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                activity.keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
        )

        // The key is bound to user authentication and to CBC with PKCS7 padding, so the cipher
        // must request exactly that transformation.
        keyGenerator.generateKey()
    } catch (exc: KeyStoreException) {
        exc.printStackTrace()
    } catch (exc: NoSuchAlgorithmException) {
        exc.printStackTrace()
    } catch (exc: NoSuchProviderException) {
        exc.printStackTrace()
    } catch (exc: InvalidAlgorithmParameterException) {
        // Only this failure sends the user back to a login dialog. The other caught exceptions are
        // just logged, and startBiometricAuth still goes on to initCipherIfKeyValid.
        showSignInDialog(activity, activity, activity.getString(R.string.app_sign_out))
        exc.printStackTrace()
    } catch (exc: CertificateException) {
        exc.printStackTrace()
    } catch (exc: IOException) {
        exc.printStackTrace()
    }
}

private fun showSignInDialog(
    verticalActivity: VerticalActivity,
    activity: AppCompatActivity,
    textButton: String
) {
    // Only the first button acts: it starts a new login on the given activity, while dismissing or
    // the other buttons leave the user where they are.
    val bottomSheetdialog = BottomSheetFragment(
        false,
        activity.getString(R.string.dialog_session_expired_title),
        activity.getString(R.string.dialog_session_expired_message),
        "",
        "",
        textButton,
        activity.getString(R.string.liquidity_dialog_cta_dont_now),
        "DISABLED",
        -1,
        object : BottomSheetFragment.OnDialogClickListener {
            override fun onFirstButtonClick() {
                SignInUtils.getInstance().startLogin(activity)
            }

            override fun onDismiss() {
            }

            override fun onSecondButtonClick() {
            }

            override fun onThirdButtonClick() {
            }
        }
    )
    bottomSheetdialog.show(activity.supportFragmentManager, bottomSheetdialog.tag)
}

private fun initCipherIfKeyValid(activity: VerticalActivity): Boolean {
    // Get an instance of Cipher, indicating that we want to use the AES algorithm in Cipher
    // Block Chaining and Padding modes.
    try {
        activity.cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
        )
    } catch (exc: NoSuchAlgorithmException) {
        // A cipher that cannot be obtained is not recoverable here, so the error is rethrown
        // unchecked to startBiometricAuth.
        throw RuntimeException("Failed to get Cipher", exc)
    } catch (exc: NoSuchPaddingException) {
        throw RuntimeException("Failed to get Cipher", exc)
    }
    // Initialize a Cipher of the generated key //
    try {
        activity.keyStore.load(null)

        // A missing alias or an entry that is not a secret key yields false rather than an
        // exception.
        val key = activity.keyStore.getKey(activity.keyAlias, null) as? SecretKey ?: return false

        activity.cipher.init(Cipher.ENCRYPT_MODE, key)
        return true
    } catch (e: KeyPermanentlyInvalidatedException) {
        // This exception means the key can no longer be used. It is reported as false so no prompt
        // appears, while every other key-store failure below is rethrown.
        return false
    } catch (e: KeyStoreException) {
        throw RuntimeException("Failed to init Cipher", e)
    } catch (e: CertificateException) {
        throw RuntimeException("Failed to init Cipher", e)
    } catch (e: UnrecoverableKeyException) {
        throw RuntimeException("Failed to init Cipher", e)
    } catch (e: IOException) {
        throw RuntimeException("Failed to init Cipher", e)
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException("Failed to init Cipher", e)
    } catch (e: InvalidKeyException) {
        throw RuntimeException("Failed to init Cipher", e)
    }
}
/// end of biometric sign in util
