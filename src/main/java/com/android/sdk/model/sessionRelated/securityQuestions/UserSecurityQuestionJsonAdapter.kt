/*
 * Converts UserSecurityQuestion to and from JSON and passes the nested "question" object to the
 * adapter Moshi supplies for Question. fromJson throws when either value comes back null. Once the
 * object ends, it also throws if either name is absent. toJson writes question, then answer.
 */
package com.android.sdk.model.sessionRelated.securityQuestions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserSecurityQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSecurityQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

    private val questionAdapter: JsonAdapter<Question> = moshi.adapter(Question::class.java, emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answer")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"UserSecurityQuestion"})"

    override fun fromJson(reader: JsonReader): UserSecurityQuestion {
        var question: Question? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result is rejected with unexpectedNull rather than stored, so the
                // missingProperty checks below only see names that never appeared.
                0 -> question = questionAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("question",
                        "question", reader)
                1 -> answer = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("answer", "answer",
                        reader)
            }
        }
        reader.endObject()
        // Example: {"answer":"a"} ends with question still null, so missingProperty is thrown for
        // question before answer is checked.
        return UserSecurityQuestion(
            question = question ?: throw JsonUtil.missingProperty("question", "question", reader),
            answer = answer ?: throw JsonUtil.missingProperty("answer", "answer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSecurityQuestion?) {

        // Rejected so that a wrapping adapter alone decides how a null value is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("question")
        questionAdapter.toJson(writer, value_.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }
}
