package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * This is a class that is used in modules such as Moshi to customize the conversion of specific data types into JSON or their conversion into objects.
 */
class AddressJsonAdapter(moshi: Moshi):JsonAdapter<Address>(){
    /**
     * It is responsible for specifying the names of the fields expected in the JSON, which allows Moshi to know how to read and write JsonObject containing Address objects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address-line-1", "address-line-2", "country", "post-code", "region-name", "region")

    /**
     * These adapters are responsible for serializing and deserializing each of these fields independently.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "addressLine1")
    private val countryAdapter: JsonAdapter<Country> = moshi.adapter<Country>(Country::class.java, emptySet(), "country")
    private val nullableRegionAdapter: JsonAdapter<Region?> = moshi.adapter<Region?>(Region::class.java, emptySet(), "region")


    /**
     * The reflective lookup normally runs once per adapter; volatile lets other threads see the
     * cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Address>? = null

    /**
     * It is responsible for using the previously defined adapters and options to read objects from a JSON reader and build them into objects.
     * @reader the JsonReader to read the JSON data from.
     * @return the decoded object.
     */
    override fun fromJson(reader: JsonReader): Address? {
        // A null here means the key has not been read yet.
        var addressLine1 : String? = null
        var addressLine2 : String? = null
        var country : Country? = null
        var postCode : String? = null
        var regionName : String? = null
        var region : Region? = null
        // Bit n stays set while the n-th options key is unread. Each branch clears its own bit;
        // for example, "and -5" clears bit 2 (country).
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()){
            // The index follows the order of options; -1 is any other key, and its value is
            // skipped.
            when(reader.selectName(options)){
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
                0->{
                    // An explicit JSON null for a non-null field throws instead of falling back to
                    // the default.
                    addressLine1 = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("addressLine1", "address-line-1", reader)
                    mask0 = mask0 and -2
                }
                1->{
                    addressLine2 = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("addressLine2", "address-line-2", reader)
                    mask0 = mask0 and -3
                }
                2->{
                    country = countryAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and -5
                }
                3->{
                    postCode = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("postCode", "post-code", reader)
                    mask0 = mask0 and -9
                }
                4->{
                    regionName = nullableStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("regionName", "region-name", reader)
                    mask0 = mask0 and -17
                }
                5->{
                    // Only region accepts JSON null, and an explicit null still counts as present.
                    region = nullableRegionAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // -64 is ~63: all six bits are cleared, so every key was read and the plain constructor
        // can be used.
        if (mask0 == -64) {
            @Suppress("UNCHECKED_CAST")
            return Address(
                addressLine1 as String,
                addressLine2 as String,
                country as Country,
                postCode as String,
                regionName as String,
                region
            )
        } else {
            // Some key was missing. The Kotlin defaults constructor takes the six values, the mask
            // and a marker, and uses the default for every set bit. If only country is missing the
            // mask is -60, bit 2 is set, and country becomes Country().
            val localConstructor: Constructor<Address> = this.cachedConstructor ?: let {
                val newConstructor = Address::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Country::class.java,
                    String::class.java,
                    String::class.java,
                    Region::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = newConstructor
                newConstructor
            }
            // Nulls for absent keys are ignored because their bits are set; the trailing null
            // fills the marker parameter.
            val arguments: MutableList<Any?> = mutableListOf(addressLine1, addressLine2, country, postCode, regionName, region, mask0, null)

            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(*arguments.toTypedArray()) as Address
        }
    }

    /**
     * It is responsible for writing objects in JSON format using a previously defined adapters.
     * @writer the JsonWriter to write the JSON data to.
     * @value the object to write.
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in the same order as options.
        writer.beginObject()
        writer.name("address-line-1")
        nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("address-line-2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        writer.name("post-code")
        nullableStringAdapter.toJson(writer, value_.postCode)
        writer.name("region-name")
        nullableStringAdapter.toJson(writer, value_.regionName)
        writer.name("region")
        // A null region goes through the nullable adapter, so whether the key is emitted as null
        // depends on the writer's serializeNulls setting.
        nullableRegionAdapter.toJson(writer, value_.region)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Address)"
    }
}
