/*
 * Converts Product to and from JSON with Moshi's streaming reader and writer. The constructor asks
 * the supplied Moshi for one delegate adapter per field type, and both directions route every
 * field through those delegates. fromJson collects keys in any order into nullable locals and
 * builds Product only once the object closes. toJson writes all eleven keys in one fixed order.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Key table for selectName: each key's position is the index matched in fromJson's when, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eligible", "fixedPriceAmount",
        "ineligibleReason", "instantUpgrade", "offerCurrencyCode", "offers", "pointsRules",
        "productName", "productType", "sliderRules", "upgradeType")

    @Suppress("UNCHECKED_CAST")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eligible")

    /**
     * This one delegate serves all six String? fields, though it is requested under the first
     * field's name.
     */
    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fixedPriceAmount")

    @Suppress("UNCHECKED_CAST")
    private val instantUpgradeAdapter: JsonAdapter<InstantUpgrade> =
        moshi.adapter(InstantUpgrade::class.java, emptySet(), "instantUpgrade")

    @Suppress("UNCHECKED_CAST")
    private val listOfNullableOfferAdapter: JsonAdapter<List<Offer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "offers")

    /**
     * Both Rules adapters come from the same lookup; which one may yield null is decided in
     * fromJson, where only sliderRules throws.
     */
    @Suppress("UNCHECKED_CAST")
    private val nullableRulesAdapter: JsonAdapter<Rules?> =
        moshi.adapter(Rules::class.java, emptySet(), "pointsRules")

    @Suppress("UNCHECKED_CAST")
    private val rulesAdapter: JsonAdapter<Rules> =
        moshi.adapter(Rules::class.java, emptySet(), "sliderRules")

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    override fun fromJson(reader: JsonReader): Product {
        // Locals start null, so after the loop a null means the key was absent or, for the
        // optional fields, explicitly null.
        var eligible: Boolean? = null
        var fixedPriceAmount: String? = null
        var ineligibleReason: String? = null
        var instantUpgrade: InstantUpgrade? = null
        var offerCurrencyCode: String? = null
        var offers: List<Offer>? = null
        var pointsRules: Rules? = null
        var productName: String? = null
        var productType: String? = null
        var sliderRules: Rules? = null
        var upgradeType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key; for example
            // {"offers":[],"extra":1} takes branch 5 and then -1.
            when (reader.selectName(options)) {
                0 -> eligible = nullableBooleanAdapter.fromJson(reader)
                1 -> fixedPriceAmount = nullableStringAdapter.fromJson(reader)
                2 -> ineligibleReason = nullableStringAdapter.fromJson(reader)
                // A key that is present but null throws unexpectedNull here, which is a different
                // error from the missingProperty raised when the key never appears.
                3 -> instantUpgrade = instantUpgradeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instantUpgrade", "instantUpgrade", reader)
                4 -> offerCurrencyCode = nullableStringAdapter.fromJson(reader)
                5 -> offers = listOfNullableOfferAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offers", "offers", reader)
                6 -> pointsRules = nullableRulesAdapter.fromJson(reader)
                7 -> productName = nullableStringAdapter.fromJson(reader)
                8 -> productType = nullableStringAdapter.fromJson(reader)
                9 -> sliderRules = rulesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sliderRules", "sliderRules", reader)
                10 -> upgradeType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after endObject, and a missing instantUpgrade,
        // offers or sliderRules throws missingProperty. A repeated key is not rejected: the last
        // value read is the one used.
        return Product(
            eligible = eligible,
            fixedPriceAmount = fixedPriceAmount,
            ineligibleReason = ineligibleReason,
            instantUpgrade = instantUpgrade ?: throw Util.missingProperty("instantUpgrade", "instantUpgrade", reader),
            offerCurrencyCode = offerCurrencyCode,
            offers = offers ?: throw Util.missingProperty("offers", "offers", reader),
            pointsRules = pointsRules,
            productName = productName,
            productType = productType,
            sliderRules = sliderRules ?: throw Util.missingProperty("sliderRules", "sliderRules", reader),
            upgradeType = upgradeType
        )
    }

    /**
     * A null Product is refused instead of being written as JSON null; callers that need null
     * output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every key is written, including those holding null; whether null pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("eligible")
        nullableBooleanAdapter.toJson(writer, value.eligible)
        writer.name("fixedPriceAmount")
        nullableStringAdapter.toJson(writer, value.fixedPriceAmount)
        writer.name("ineligibleReason")
        nullableStringAdapter.toJson(writer, value.ineligibleReason)
        writer.name("instantUpgrade")
        instantUpgradeAdapter.toJson(writer, value.instantUpgrade)
        writer.name("offerCurrencyCode")
        nullableStringAdapter.toJson(writer, value.offerCurrencyCode)
        writer.name("offers")
        listOfNullableOfferAdapter.toJson(writer, value.offers)
        writer.name("pointsRules")
        nullableRulesAdapter.toJson(writer, value.pointsRules)
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value.productName)
        writer.name("productType")
        nullableStringAdapter.toJson(writer, value.productType)
        writer.name("sliderRules")
        rulesAdapter.toJson(writer, value.sliderRules)
        writer.name("upgradeType")
        nullableStringAdapter.toJson(writer, value.upgradeType)
        writer.endObject()
    }
}
