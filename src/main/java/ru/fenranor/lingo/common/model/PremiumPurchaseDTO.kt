/*
 * Immutable purchase record holding its time, product id and purchase token.
 */
package ru.fenranor.lingo.common.model

class PremiumPurchaseDTO(val time: Long, val productId: String, val purchaseToken: String)
