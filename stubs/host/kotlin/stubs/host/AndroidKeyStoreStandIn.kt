// Stand-in for the device's Android Keystore on the Robolectric host: not the platform's code.
package stubs.host

import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The provider "AndroidKeyStore" as the app and tink use it: a KeyStore of secret keys held in memory, and a
 * KeyGenerator for AES that takes an android.security.keystore.KeyGenParameterSpec and stores the key it makes
 * under the spec's keystoreAlias. The keys live as long as the JVM, as a device's keys outlive the app's process.
 */
object AndroidKeyStoreStandIn {
    const val NAME = "AndroidKeyStore"

    private class Entry(val key: SecretKey, val created: Date)

    private val entries = ConcurrentHashMap<String, Entry>()

    /** Adds the provider to the JVM's security providers if none named "AndroidKeyStore" is there yet. */
    @JvmStatic
    @Synchronized
    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(Provider())
    }

    class Provider : java.security.Provider(NAME, "1.0", "Stand-in for the device's Android Keystore") {
        init {
            put("KeyStore.$NAME", AndroidKeyStoreSpi::class.java.name)
            put("KeyGenerator.AES", AesKeyGeneratorSpi::class.java.name)
        }
    }

    class AndroidKeyStoreSpi : java.security.KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}

        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key

        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.SecretKeyEntry(it.key) }

        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)

        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(entries.keys.toList())

        override fun engineSize(): Int = entries.size

        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            if (key !is SecretKey) throw KeyStoreException("Only secret keys are held")
            entries[alias] = Entry(key, Date())
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw KeyStoreException("Keys in encoded form are not held")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw KeyStoreException("Certificates are not held")

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCertificateAlias(cert: Certificate): String? = null

        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("The Android Keystore cannot be written to a stream")
    }

    class AesKeyGeneratorSpi : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 128
        private var random: SecureRandom? = null

        // The spec is read through its getters: a Robolectric sandbox other than the one that installed the
        // provider has its own class android.security.keystore.KeyGenParameterSpec.
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            if (params == null || params.javaClass.name != "android.security.keystore.KeyGenParameterSpec") {
                throw InvalidAlgorithmParameterException("Needs an android.security.keystore.KeyGenParameterSpec")
            }
            // Only the alias and key size are read here. The spec's purposes, block modes,
            // paddings and user-authentication settings are ignored, while the Android Keystore
            // enforces them whenever the key is used.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            keySize = if (size == -1) 128 else size
            this.random = random
        }

        override fun engineInit(random: SecureRandom?) =
            throw UnsupportedOperationException("Needs an android.security.keystore.KeyGenParameterSpec")

        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("Needs an android.security.keystore.KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val alias = alias ?: throw IllegalStateException("Not initialized")
            val bytes = ByteArray(keySize / 8).also { (random ?: SecureRandom()).nextBytes(it) }
            // Android Keystore keys never give out their bytes (getEncoded returns null there).
            // This plain SecretKeySpec does, and any provider's Cipher can use it.
            val key = SecretKeySpec(bytes, "AES")
            entries[alias] = Entry(key, Date())
            return key
        }
    }
}
