/*
 * Maps JobAndSalaryRequest to and from a JSON object keyed "job-title", "salary-range-min" and
 * "salary-range-max". fromJson fills nullable locals while scanning the keys, then checks that the
 * required title is present before building the object. toJson writes all three keys in a fixed
 * order. The salary bounds are independent: a JSON null or a missing key leaves either one null,
 * and the adapter does not compare min with max.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JobAndSalaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JobAndSalaryRequest>() {
    /**
     * Each name's position is the index that selectName returns and the when branches below match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("job-title", "salary-range-min", "salary-range-max")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "job")
    /**
     * The boxed Int type makes the adapter accept null, and both salary fields share it.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "salaryMin")

    override fun fromJson(reader: JsonReader): JobAndSalaryRequest {
        reader.beginObject()
        var job: String? = null
        var salaryMin: Int? = null
        var salaryMax: Int? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "job-title" fails at once, naming both the Kotlin
                // property and the JSON key.
                0 -> { job = stringAdapter.fromJson(reader); if (job == null) throw JsonUtil.unexpectedNull("job", "job-title", reader) }
                1 -> { salaryMin = integerAdapter.fromJson(reader) }
                2 -> { salaryMax = integerAdapter.fromJson(reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing "job-title" is detected only after the whole object has been read.
        if (job == null) throw JsonUtil.missingProperty("job", "job-title", reader)
        return JobAndSalaryRequest(job, salaryMin, salaryMax)
    }

    override fun toJson(writer: JsonWriter, value_: JobAndSalaryRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("job-title"); stringAdapter.toJson(writer, value_.job)
        // A null salary is written as a null value. Whether the key then appears depends on the
        // writer's serializeNulls setting.
        writer.name("salary-range-min"); integerAdapter.toJson(writer, value_.salaryMin)
        writer.name("salary-range-max"); integerAdapter.toJson(writer, value_.salaryMax)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for "JobAndSalaryRequest" + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JobAndSalaryRequest").append(')')
    }
}
