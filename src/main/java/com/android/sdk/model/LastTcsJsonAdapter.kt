/*
 * Reads and writes LastTcs as a JSON object with six keys, using one shared String adapter for the
 * five text fields and an Int adapter for id. fromJson walks the object, stores each known value
 * in a nullable local and clears the matching bit in mask0, skipping unknown keys. If all six keys
 * appeared, the plain constructor is called. Otherwise Kotlin's defaults constructor, cached in
 * constructorRef after its first reflective lookup, receives the locals plus the mask. toJson
 * always writes all six keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LastTcsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastTcs>() {
    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("LastTcs").append(')')
        }

    /**
     * The position of each key here sets both its selectName index and its mask bit, from
     * admin-username at bit 0 through title at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admin-username", "content",
        "created", "id", "subtitle", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adminUsername")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<LastTcs>? = null

    public override fun fromJson(reader: JsonReader): LastTcs {
        var adminUsername: String? = null
        var content: String? = null
        var created: String? = null
        // id starts at 0, not null, because the defaults constructor takes a primitive int and
        // newInstance cannot unbox null. A missing id is still replaced by its default through bit
        // 3.
        var id: Int? = 0
        var subtitle: String? = null
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
          0 -> {
            // Any key holding JSON null throws a JsonDataException instead of taking the default,
            // and a repeated key keeps its last value.
            adminUsername = this.stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("adminUsername", "admin-username", reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            content = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("content",
                "content", reader)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            created = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("created",
                "created", reader)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            id = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 8.inv()
          }
          4 -> {
            subtitle = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("subtitle",
                "subtitle", reader)
            mask0 = mask0 and 16.inv()
          }
          5 -> {
            title = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
                "title", reader)
            mask0 = mask0 and 32.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          }
        }
        reader.endObject()
        // 0xFFFFFFC0 has bits 0 to 5 clear. For example, if only id and title are present, -1 with
        // bits 3 and 5 cleared gives 0xFFFFFFD7, so adminUsername, content, created and subtitle
        // take their defaults.
        if (mask0 == 0xFFFFFFC0.toInt()) {
          // Every defaulted parameter was present, call the primary constructor directly.
          return LastTcs(
              adminUsername = adminUsername!!,
              content = content!!,
              created = created!!,
              id = id!!,
              subtitle = subtitle!!,
              title = title!!)
        }

        // The parameter types must match the constructor exactly: the six properties in
        // declaration order, then the int mask and the marker type.
        val localConstructor = this.constructorRef ?: LastTcs::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Integer.TYPE, 
            String::class.java, String::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
        return localConstructor.newInstance(
            adminUsername,
            content,
            created,
            id,
            subtitle,
            title,
            mask0,

            null)
    }

    public override fun toJson(writer: JsonWriter, value_: LastTcs?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin-username")
        this.stringAdapter.toJson(writer, value_.adminUsername)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("created")
        this.stringAdapter.toJson(writer, value_.created)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
