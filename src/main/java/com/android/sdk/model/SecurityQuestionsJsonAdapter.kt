/*
 * Reads and writes SecurityQuestions as a JSON object keyed "total" and "security-questions". An
 * Int adapter handles the count, and a List adapter that Moshi resolves handles the nested
 * question objects. fromJson accepts the keys in any order, skips unknown ones, and tracks in a
 * two-bit mask which fields arrived. It calls the constructor directly only when both fields
 * arrived; otherwise it goes through the cached defaults constructor. toJson always writes both
 * keys, "total" first.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SecurityQuestionsJsonAdapter(moshi: Moshi) : JsonAdapter<SecurityQuestions>() {
    private val options = JsonReader.Options.of("total", "security-questions")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "total")

    /**
     * The parameterized List type makes Moshi supply an element adapter, which converts each entry
     * of the array to a SecurityQuestion.
     */
    private val listAdapter = moshi.adapter<List<SecurityQuestions.SecurityQuestion>>(Types.newParameterizedType(List::class.java, SecurityQuestions.SecurityQuestion::class.java), emptySet(), "questions")

    @Volatile
    private var constructorCache: Constructor<SecurityQuestions>? = null

    override fun fromJson(reader: JsonReader): SecurityQuestions {
        // Starts at 0 rather than null because a missing "total" still passes this value to the
        // reflective constructor, and that constructor's primitive int parameter cannot take null.
        var total: Int? = 0
        var questions: List<SecurityQuestions.SecurityQuestion>? = null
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
                    // A JSON null throws an error naming both the property and the key. Only an
                    // absent key falls back to the default.
                    total = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    questions = listAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("questions", "security-questions", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present.
        return if (mask == -4) {
            SecurityQuestions(
                total = total!!,
                questions = questions!!
            )
        } else {
            // For example, JSON with only "total" leaves mask at -2. Bit 1 is still set, so the
            // constructor replaces the null questions with the empty default list.
            val localConstructor: Constructor<SecurityQuestions> = this.constructorCache ?: SecurityQuestions::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                total,
                questions,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SecurityQuestions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("security-questions")
        listAdapter.toJson(writer, value.questions)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SecurityQuestions").append(')')
    }
}
