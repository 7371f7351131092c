package ru.fenranor.lingo.premium_subscriptions.model

/**
 * Whether the user is signed in and whether they already have premium.
 */
class BuySubscriptionDTO(val authorized: Boolean, val premium: Boolean)
