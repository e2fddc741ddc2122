/*
 * Flattens a check-in analytics event into nested string-keyed maps by calling toNestedMap on a
 * populated AdobeEventCheckIn. Only non-null fields are written, and most sections are dropped
 * when they end up empty. Flight info and cart data go under the "_etihadairways" namespace entry.
 * Product list, product info and commerce sections go at the top level. The nested data classes
 * below hold the raw values that toNestedMap reads.
 */
package com.ey.adobe.model

data class AdobeEventCheckIn(
    var tripEventData: AdobeEventTrips? = null,
    var cartData: CartData? = null,
    var productListItems: List<ProductListItem>? = null,
    var productInfo: ProductInfo? = null,
    var commerce: Commerce? = null,
    var message: String? = null,
    var errorDetails: String? = null,
    var errorMessage: String? = null,
    var errorCode: String? = null
) {
    /**
     * The namespace entry is always written, even as an empty map. For example, an event holding
     * only CartData(orderId = "A1") yields {"_etihadairways": {"cart": {"orderId": "A1"}}}.
     */
    fun toNestedMap(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val nestedMap = mutableMapOf<String, Any?>()
        tripEventData?.let {
            val tripMap = it.toNestedMap()
            // Only flightInfo is taken from the trip map. The trip map must hold a map under
            // "_etihadairways", or this cast throws.
            nestedMap["flightInfo"] = (tripMap["_etihadairways"] as Map<*, *>)["flightInfo"]
        }
        cartData?.let {
            val cartMap = mutableMapOf<String, Any?>()
            it.orderId?.let { id -> cartMap["orderId"] = id }
            it.paymentMethod?.let { method -> cartMap["paymentMethod"] = method }
            it.cardType?.let { type -> cartMap["cardType"] = type }
            it.currencyCode?.let { code -> cartMap["currencyCode"] = code }
            it.transactionStatus?.let { status -> cartMap["transactionStatus"] = status }
            it.finalPrice?.let { price -> cartMap["finalPrice"] = price.toDouble() }
            // A CartData whose fields are all null adds no "cart" key.
            if (cartMap.isNotEmpty()) nestedMap["cart"] = cartMap
        }
        productListItems?.let {
            // Every item becomes a map, even one with no non-null fields, so an item with all
            // fields null still appears as {}. Only an empty input list leaves out
            // "productListItems".
            val itemsList = it.map { item ->
                mutableMapOf<String, Any?>().apply {
                    item.sku?.let { sku -> put("sku", sku) }
                    item.name?.let { name -> put("name", name) }
                    item.quantity?.let { qty -> put("quantity", qty) }
                    item.priceTotal?.let { price -> put("priceTotal", price.toDouble()) }
                    item.productAddMethod?.let { method -> put("productAddMethod", method) }
                }
            }
            if (itemsList.isNotEmpty()) map["productListItems"] = itemsList
        }
        productInfo?.let {
            val infoMap = mutableMapOf<String, Any?>()
            // In each product entry, paid is written as "quantity" and sales as "amount". mapOf
            // keeps a null name, paid or sales as a null value rather than dropping it.
            it.bag?.let { bag ->
                infoMap["bag"] = mapOf(
                    "name" to bag.name,
                    "quantity" to bag.paid,
                    "amount" to bag.sales
                )
            }
            it.seat?.let { seat ->
                infoMap["seat"] = mapOf(
                    "name" to seat.name,
                    "quantity" to seat.paid,
                    "amount" to seat.sales
                )
            }
            it.priority?.let { priority ->
                infoMap["priority"] = mapOf(
                    "name" to priority.name,
                    "quantity" to priority.paid,
                    "amount" to priority.sales
                )
            }
            it.businessLounge?.let { lounge ->
                infoMap["businessLounge"] = mapOf(
                    "name" to lounge.name,
                    "quantity" to lounge.paid,
                    "amount" to lounge.sales
                )
            }
            it.firstClassLounge?.let { lounge ->
                infoMap["firstClassLounge"] = mapOf(
                    "name" to lounge.name,
                    "quantity" to lounge.paid,
                    "amount" to lounge.sales
                )
            }
            // The entry is added only if at least one of the five products is set.
            if (infoMap.isNotEmpty()) map["productInfo"] = infoMap
        }
        commerce?.let {
            val commerceMap = mutableMapOf<String, Any?>()
            it.order?.let { order ->
                val orderMap = mutableMapOf<String, Any?>()
                order.priceTotal?.let { total -> orderMap["priceTotal"] = total.toDouble() }
                order.purchaseID?.let { id -> orderMap["purchaseID"] = id }
                order.currencyCode?.let { code -> orderMap["currencyCode"] = code }
                order.payments?.let { payments ->
                    val paymentsList = payments.map { payment ->
                        mutableMapOf<String, Any?>().apply {
                            // The key is spelled "transactionID" even though the field is
                            // transactionId. A payment with a null id still adds an empty map,
                            // which keeps the payments list non-empty.
                            payment.transactionId?.let { id -> put("transactionID", id) }
                        }
                    }
                    if (paymentsList.isNotEmpty()) orderMap["payments"] = paymentsList
                }
                // Empty order and purchases maps are skipped, so a Commerce holding only null
                // parts adds no "commerce" key.
                if (orderMap.isNotEmpty()) commerceMap["order"] = orderMap
            }
            it.purchases?.let { purchases ->
                val purchasesMap = mutableMapOf<String, Any?>()
                purchases.value?.let { value -> purchasesMap["value"] = value.toDouble() }
                if (purchasesMap.isNotEmpty()) commerceMap["purchases"] = purchasesMap
            }
            if (commerceMap.isNotEmpty()) map["commerce"] = commerceMap
        }
        map["_etihadairways"] = nestedMap
        return map
    }

    /**
     * Each slot maps to the output key of the same name in the productInfo section.
     */
    data class ProductInfo(
        var bag: ProductItemInfo? = null,
        var seat: ProductItemInfo? = null,
        var priority: ProductItemInfo? = null,
        var businessLounge: ProductItemInfo? = null,
        var firstClassLounge: ProductItemInfo? = null
    )

    /**
     * The values are strings, even though they are emitted as "quantity" and "amount".
     */
    data class ProductItemInfo(
        var name: String? = null,
        var paid: String? = null,
        var sales: String? = null
    )

    data class Commerce(
        var order: Order? = null,
        var purchases: Purchases? = null
    )

    /**
     * The list of payments produces one output map per element, in order.
     */
    data class Order(
        val priceTotal: Double? = null,
        val purchaseID: String? = null,
        val payments: List<PaymentsList>? = null,
        val currencyCode: String? = null
    )

    data class PaymentsList(
        val transactionId: String? = null
    )

    data class Purchases(
        val value: Double? = null
    )

    /**
     * These values are copied into the namespaced "cart" map.
     */
    data class CartData(
        var orderId: String? = null,
        var paymentMethod: String? = null,
        var cardType: String? = null,
        var currencyCode: String? = null,
        var transactionStatus: String? = null,
        var finalPrice: Double? = null
    )

    /**
     * Each instance becomes one map in the top-level "productListItems" list.
     */
    data class ProductListItem(
        var sku: String? = null,
        var name: String? = null,
        var quantity: Int? = null,
        var priceTotal: Double? = null,
        var productAddMethod: String? = null
    )
}
