/*
 * Groups optional text fields, one per category of traditional use; each defaults to null, so
 * callers may set any subset.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class TraditionalUses(
    val food: String? = null,
    val medicine: String? = null,
    val dye: String? = null,
    val ceremonial: String? = null,
    val fodder: String? = null,
    val soil: String? = null,
    val firewood: String? = null,
    val flour: String? = null,
    val snack: String? = null,
    val beverage: String? = null
)
