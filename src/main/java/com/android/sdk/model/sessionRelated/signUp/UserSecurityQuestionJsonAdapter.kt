/*
 * Converts UserSecurityQuestion to and from a JSON object with the keys "question" and "answer",
 * handing each value to an adapter obtained from the supplied Moshi. fromJson records in a bit
 * mask which keys arrived. When both arrived it uses the primary constructor; otherwise it uses
 * the Kotlin defaults constructor, found by reflection and cached for later calls. toJson always
 * writes both keys in fixed order.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserSecurityQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSecurityQuestion>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")
    private val questionAdapter = moshi.adapter<Question>(Question::class.java, emptySet(), "question")
    private val answerAdapter = moshi.adapter<String>(String::class.java, emptySet(), "answer")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; concurrent first calls
     * may each look it up, and either result works.
     */
    @Volatile
    private var cachedConstructor: Constructor<UserSecurityQuestion>? = null

    /**
     * Capacity 42 is the exact length of the result: 21 for the prefix, 20 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserSecurityQuestion").append(')')
    }

    override fun fromJson(reader: JsonReader): UserSecurityQuestion {
        var question: Question? = null
        var answer: String? = null
        // Each set bit marks a parameter still to take its default; reading a key clears bit 0 or
        // bit 1, so -1 means neither was seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    question = questionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("question", "question", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    answer = answerAdapter.fromJson(reader)
                        ?: throw unexpectedNull("answer", "answer", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Example: with only "question" present the mask is -1 with bit 0 cleared, which is -2.
        // The reflective path then runs with answer null and bit 1 still set, so the constructor
        // substitutes "" for it.
        return if (mask0 == -4) {
            // Both properties were present, so the primary constructor can be used
            UserSecurityQuestion(question as Question, answer as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserSecurityQuestion> =
                cachedConstructor
                    ?: UserSecurityQuestion::class.java.getDeclaredConstructor(
                        Question::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { cachedConstructor = it }
            localConstructor.newInstance(question, answer, mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserSecurityQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        questionAdapter.toJson(writer, value_.question)
        writer.name("answer")
        answerAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }
}
