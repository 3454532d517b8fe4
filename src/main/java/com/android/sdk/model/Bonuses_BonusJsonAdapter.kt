/*
 * Converts one Bonus between a JSON object with ten named properties and the Kotlin object.
 * fromJson reads the known names by index into locals, skips unknown ones and rejects JSON nulls.
 * Each property it reads clears one bit of mask0. When all ten are present, it calls the
 * constructor directly. Otherwise it passes the values and the mask to Kotlin's default-argument
 * constructor through reflection, so absent properties take their declared defaults. Four shared
 * sub-adapters from Moshi handle strings, doubles, dates and the criteria list, in both
 * directions.
 */
package com.android.sdk.model

import com.android.sdk.model.Bonuses.Bonus
import com.android.sdk.model.Bonuses.Bonus.Criteria
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as JsonUtil

class Bonuses_BonusJsonAdapter(moshi: Moshi) : JsonAdapter<Bonus>() {
    /**
     * The order here sets the indices 0–9 in the when below and bits 0–9 of mask0. Hyphenated JSON
     * names such as "original-amount" map to camel-case properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "amount", "original-amount", "currency", "target-name",
        "created", "expiration", "criteria"
    )

    /**
     * Shared by id, name, description, currency and target-name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Shared by amount and original-amount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java,
        emptySet(), "amount"
    )

    /**
     * Shared by created and expiration. The date format is whatever the Date adapter registered
     * with this Moshi instance uses.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(
        Date::class.java,
        emptySet(), "created"
    )

    private val criteriaListAdapter: JsonAdapter<List<Criteria>> =
        moshi.adapter<List<Criteria>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Criteria::class.java
            ),
            emptySet(),
            "criteria"
        )

    @Volatile
    private var constructorRef: Constructor<Bonus>? = null

    override fun fromJson(reader: JsonReader): Bonus? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // These start at 0.0 rather than null because, when absent, they still go to the
        // constructor's primitive double parameters, and reflection cannot unbox null. The set
        // mask bit makes the constructor ignore the 0.0.
        var amount: Double? = 0.0
        var originalAmount: Double? = 0.0
        var currency: String? = null
        var targetName: String? = null
        var created: Date? = null
        var expiration: Date? = null
        var criteria: List<Criteria>? = null
        // Bit n matches option index n, so after the loop only the bits of absent properties stay
        // set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property throws through unexpectedNull instead of
                    // falling back to a default. A repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "id", "id", reader
                        )
                    // 1.inv() is -2, which clears bit 0. The later branches clear bits 1 through 9
                    // with 2.inv() through 512.inv().
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "name", "name", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "description", "description", reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    amount = doubleAdapter.fromJson(
                        reader
                    )
                        ?: throw JsonUtil.unexpectedNull(
                            "amount", "amount", reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    originalAmount = doubleAdapter.fromJson(
                        reader
                    )
                        ?: throw JsonUtil.unexpectedNull(
                            "originalAmount", "original-amount", reader
                        )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "currency", "currency", reader
                        )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    targetName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "targetName", "target-name", reader
                        )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    created = dateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "created", "created", reader
                        )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    expiration = dateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "expiration", "expiration", reader
                        )
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    criteria = criteriaListAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "criteria", "criteria", reader
                        )
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // -1024 has bits 0–9 clear, so all ten properties were read. The !! checks cannot fail
        // here, because each branch rejected null.
        if (mask0 == -1024) {
            @Suppress("UNCHECKED_CAST")
            return Bonus(
                id!!,
                name!!,
                description!!,
                amount!!,
                originalAmount!!,
                currency!!,
                targetName!!,
                created!!,
                expiration!!,
                criteria as List<Criteria>
            )
        }
        // Example: if only "criteria" is missing, mask0 is -1024 + 512 = -512, so this path runs
        // and the constructor uses criteria's declared default. The parameter types must match
        // Bonus's constructor exactly, including primitive double for both amounts.
        val localConstructor: Constructor<Bonus> = this.constructorRef
            ?: Bonus::class.java.getDeclaredConstructor(
                String::class.java,  //id, String
                String::class.java,  //name, String
                String::class.java,  //description, String
                Double::class.javaPrimitiveType,  //amount, Double
                Double::class.javaPrimitiveType,  //originalAmount, Double
                String::class.java,  //currency, String
                String::class.java,  //targetName, String
                Date::class.java,  //created, Date
                Date::class.java,  //expiration, Date
                MutableList::class.java,  //criteria, List<Criteria>
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The argument order must follow the parameter types above. mask0 picks which arguments
        // are replaced by defaults, and the final null fills the marker slot.
        return localConstructor.newInstance(
            id,
            name,
            description,
            amount,
            originalAmount,
            currency,
            targetName,
            created,
            expiration,
            criteria,
            mask0,
            null
        )
    }

    /**
     * Writes all ten properties in a fixed order under their JSON names, so reading the output
     * back takes the direct-constructor path. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Bonus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("original-amount")
        doubleAdapter.toJson(writer, value_.originalAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("target-name")
        stringAdapter.toJson(writer, value_.targetName)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("expiration")
        dateAdapter.toJson(writer, value_.expiration)
        writer.name("criteria")
        criteriaListAdapter.toJson(writer, value_.criteria)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 13 for "Bonuses.Bonus"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Bonuses.Bonus").append(')')
    }
}
