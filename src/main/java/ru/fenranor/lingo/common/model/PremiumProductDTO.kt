/*
 * Wraps a SkuDetails from the in-app billing library, adding no fields.
 */
package ru.fenranor.lingo.common.model

import com.anjlab.android.iab.v3.SkuDetails

class PremiumProductDTO(val skuDetails: SkuDetails)
