/*
 * Converts UserSession objects to and from JSON objects keyed "session-token", "account",
 * "last-login" and "user-id", handing each value to a Moshi adapter for its type. fromJson accepts
 * the keys in any order, skips unknown ones and records which keys it saw in a bit mask. It then
 * builds the object directly when all four keys appeared, or through a reflective defaults
 * constructor otherwise. That constructor is looked up once and cached in a volatile field shared
 * by all calls, and writeSession emits the four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

class UserSessionJsonAdapter(moshi: Moshi) : JsonAdapter<UserSession>() {

    /**
     * Two threads may both see null and both perform the lookup, but each stores the same
     * constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserSession>? = null

    /**
     * selectName returns the position in this list (0 for session-token through 3 for user-id) and
     * -1 for any other name, which is what the when branches below match on.
     */
    private val options = JsonReader.Options.of("session-token", "account", "last-login", "user-id")

    private val sessionTokenAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sessionToken")
    private val accountAdapter = moshi.adapter<UserSession.UserAccount>(UserSession.UserAccount::class.java, emptySet(), "account")
    private val lastLoginAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "lastLogin")
    private val userIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "_userId")

    override fun toJson(writer: JsonWriter, value: UserSession?) = writeSession(writer, value)

    override fun fromJson(reader: JsonReader): UserSession {
        var sessionToken: String? = null
        var account: UserSession.UserAccount? = null
        var lastLogin: Date? = null
        var userId: String? = null

        var localConstructor: Constructor<UserSession>?
        // Each bit is cleared once its property has been read; a fully cleared mask means every value is present
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionToken = sessionTokenAdapter.fromJson(reader)
                    // Starting from -1, clearing bit 0 gives 0xFFFFFFFE; once all four keys are
                    // read the low four bits are zero and the mask equals 0xFFFFFFF0.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    account = accountAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    lastLogin = lastLoginAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // user-id rejects a JSON null, while the other three adapters' results may be
                    // null.
                    userId = userIdAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("_userId", "user-id", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "last-login" is absent, the mask ends at 0xFFFFFFF4, so the defaults path runs and
        // bit 2 marks lastLogin for its default.
        return if (mask == 0xFFFFFFF0.toInt()) {
            UserSession(
                    sessionToken,
                    account,
                    lastLogin,
                    userId as String
            )
        } else {
            // Missing values are filled in by the synthetic constructor that applies the defaults
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The signature is the four property types followed by an int for the mask and the
                // marker type.
                localConstructor = UserSession::class.java.getDeclaredConstructor(
                        String::class.java,
                        UserSession.UserAccount::class.java,
                        Date::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter.
            localConstructor!!.newInstance(
                    sessionToken,
                    account,
                    lastLogin,
                    userId,
                    mask,
                    null
            )
        }
    }

    fun writeSession(writer: JsonWriter, value: UserSession?) {
        // Nulls are rejected here, so callers need a nullSafe wrapper to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session-token")
        sessionTokenAdapter.toJson(writer, value.sessionToken)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("last-login")
        lastLoginAdapter.toJson(writer, value.lastLogin)
        writer.name("user-id")
        userIdAdapter.toJson(writer, value._userId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("UserSession").append(')').toString()
}
