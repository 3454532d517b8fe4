/*
 * Reads and writes Question as a JSON object holding one "security-question-id" integer. Reading
 * tracks in a mask whether that key appeared. If it did, the plain constructor is used. If not,
 * the reflected default-argument constructor fills in the default. Writing always emits the key,
 * and a null Question is rejected rather than written.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class QuestionJsonAdapter(moshi: Moshi): JsonAdapter<Question>() {

    private val options: JsonReader.Options = JsonReader.Options.of("security-question-id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "securityQuestionId")

    @Volatile
    private var cachedConstructor: Constructor<Question>? = null

    override fun fromJson(reader: JsonReader): Question? {
        var securityQuestionId: Int? = 0
        // Bit 0 set means the id has not been read; -2 after the loop means it was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1, and both the name and its value are skipped; a
            // duplicate key replaces the earlier id.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null value aborts parsing with the exception from unexpectedNull, naming
                    // both the property and the JSON key.
                    securityQuestionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "securityQuestionId",
                        "security-question-id",
                        reader
                    )
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Question(
                securityQuestionId as Int
            )
        } else {
            // The reflective lookup runs only while cachedConstructor is empty; also stores the
            // result for later calls.
            val localConstructor: Constructor<Question> = this.cachedConstructor
                ?: Question::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor to substitute the default id.
            return localConstructor.newInstance(securityQuestionId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("security-question-id")
            intAdapter.toJson(writer, value_.securityQuestionId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Question)"
    }
}
