/*
 * Serializable validation message whose associated property may be null.
 */
package belmevia.web.restapis.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrorDetail(
    val property: String?,
    val message: String,
)
