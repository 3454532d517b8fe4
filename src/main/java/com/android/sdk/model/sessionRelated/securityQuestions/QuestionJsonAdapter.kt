/*
 * Converts Question to and from JSON; both properties are required and neither may be null.
 * fromJson collects the two values in a loop and throws as soon as a value comes back null. After
 * the object ends, it throws again if either name never appeared. toJson writes both names in a
 * fixed order.
 */
package com.android.sdk.model.sessionRelated.securityQuestions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Question>() {
    /**
     * Indexes 0 and 1 here select the matching branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("security-question", "security-question-id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "securityQuestion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "securityQuestionId")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"Question"})"

    override fun fromJson(reader: JsonReader): Question {
        var securityQuestion: String? = null
        // A null local means the name has not been seen yet; a repeated name overwrites the
        // earlier value.
        var securityQuestionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> securityQuestion = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "securityQuestion", "security-question", reader)
                1 -> securityQuestionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "securityQuestionId", "security-question-id", reader)
            }
        }
        reader.endObject()
        // Example: {"security-question":"x"} leaves securityQuestionId null, so missingProperty is
        // thrown naming both the property and its JSON name.
        return Question(
            securityQuestion = securityQuestion ?: throw JsonUtil.missingProperty("securityQuestion",
                    "security-question", reader),
            securityQuestionId = securityQuestionId ?: throw JsonUtil.missingProperty("securityQuestionId",
                    "security-question-id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {

        // Rejected so that a wrapping adapter alone decides how a null Question is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("security-question")
        stringAdapter.toJson(writer, value_.securityQuestion)
        writer.name("security-question-id")
        intAdapter.toJson(writer, value_.securityQuestionId)
        writer.endObject()
    }
}
