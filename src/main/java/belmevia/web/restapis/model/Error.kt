/*
 * Serializable error payload with a status, reason and message. The timestamp is written as an
 * ISO-8601 string, and validation details default to an empty list when none are given.
 */
package belmevia.web.restapis.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val id: String? = null,
    val code: String? = null,
    val status: Int,
    val reason: String,
    val message: String?,
    @Serializable(with = InstantIso8601Serializer::class) val timestamp: Instant,
    val validationErrors: Collection<ValidationErrorDetail> = emptyList()
)
