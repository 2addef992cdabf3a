package ai

import ai.LanguageCodes.languageCodePattern

/**
 * Information of an actor that wants to join an ongoing game as an opponent or observer.
 * @param name - Name of the actor, at most 30 characters long.
 * @param ranking - Number assessing the level of playing of the actor.
 * @param skillLevel - Difficulty level of the actor's games.
 * @param platformId - ID of the actor on its platform, if any.
 * @param client - The client application used by the actor. If unknown, set to [Platform.Other].
 * @param human - True if the actor is supposed to be a human.
 * @param countryCode - Represents the actor's nationality (e.g: "ru" for Russia).
 */
data class Identification(
    val name: String,
    val ranking: Int,
    val skillLevel: Difficulty,
    val platformId: String? = null,
    val client: Platform = Platform.Other,
    val human: Boolean = false,
    val countryCode: String? = null) {
    /**
     * These are the same name, ranking and country rules as Actor's, so accepted values also pass
     * those Actor checks.
     */
    init {
        if (name.isBlank())
            throw IllegalArgumentException("A name must not be blank")
        // Length counts UTF-16 code units, not visible characters.
        if (name.length > 30)
            throw IllegalArgumentException("A name must be at most 30 characters long")
        if (ranking < 0)
            throw IllegalArgumentException("A ranking must be greater or equal to 0")
        // A null country code skips the pattern check entirely.
        if (countryCode != null)
            if (!countryCode.matches(languageCodePattern))
                throw IllegalArgumentException("A country code must have 2 lowercase letters (e.g: ru for Russia)")
    }
}
