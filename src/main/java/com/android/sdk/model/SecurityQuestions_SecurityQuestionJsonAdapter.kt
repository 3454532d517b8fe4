/*
 * Maps one SecurityQuestions.SecurityQuestion to a JSON object with keys "security-question-id"
 * and "security-question", which is the shape of each entry in the questions array. fromJson reads
 * the keys in any order and skips unknown ones. It clears bit 0 for the id and bit 1 for the text.
 * It builds directly only when both were seen; otherwise it uses the cached reflective
 * constructor, which fills the missing field with its default of 0 or "". toJson writes both keys,
 * id first, and rejects a null value.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SecurityQuestions_SecurityQuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecurityQuestions.SecurityQuestion>() {
    private val options = JsonReader.Options.of(
        "security-question-id",
        "security-question"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "question")

    @Volatile
    private var constructorCache: Constructor<SecurityQuestions.SecurityQuestion>? = null

    override fun fromJson(reader: JsonReader): SecurityQuestions.SecurityQuestion {
        // Starts at 0 because, when the key is absent, this value goes to a primitive int
        // constructor parameter, which would reject null.
        var id: Int? = 0
        // Null is acceptable here. If "security-question" is absent, the defaults constructor
        // ignores this argument and uses "" instead.
        var question: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of defaulting to 0. Only a missing key
                    // takes the default.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "id",
                        "security-question-id",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    question =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "question",
                            "security-question",
                            reader
                        )
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"security-question":"x"} gives -1 with only bit 1 cleared, which is -3.
        // This test then fails, and id comes from the default 0 through reflection.
        return if (mask == -4) {
            SecurityQuestions.SecurityQuestion(
                id = id!!,
                question = question!!
            )
        } else {
            // The parameter types must match the synthetic constructor: the two properties in
            // declaration order, then the int mask, then the marker, which is passed as null.
            val localConstructor: Constructor<SecurityQuestions.SecurityQuestion> =
                this.constructorCache
                    ?: SecurityQuestions.SecurityQuestion::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            localConstructor.newInstance(
                id,
                question,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SecurityQuestions.SecurityQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("security-question-id")
        intAdapter.toJson(writer, value.id)
        writer.name("security-question")
        stringAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    /**
     * The capacity of 56 is 21 characters of prefix, plus 34 for the dotted nested name, plus ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SecurityQuestions.SecurityQuestion").append(')')
    }
}
