package ai

import ai.LanguageCodes.languageCodePattern

/**
 * Information of an actor that participates in one or more events.
 * @param id - Unique identifier of the actor.
 * @param name - Name of the actor, at most 30 characters long.
 * @param disambiguationIndex - Index that can be used to tell two or several actors with the same name apart.
 * @param ranking - Number assessing the level of playing of the actor.
 * @param skillLevel - Difficulty level of the actor's games.
 * @param platformId - ID of the actor on its platform, if any.
 * @param client - The client application used by the actor. If unknown, set to [Platform.Other].
 * @param human - True if the actor is supposed to be a human.
 * @param countryCode - Represents the actor's nationality (e.g: "ru" for Russia).
 */
data class Actor(
    val id: String,
    val name: String,
    val disambiguationIndex: Int = 0,
    val ranking: Int = 0,
    val skillLevel: Difficulty = Difficulty.Intermediate,
    val platformId: String? = null,
    val client: Platform = Platform.Other,
    val human: Boolean = false,
    val countryCode: String? = null) {
    /**
     * Checks run in order, so when several rules fail, the first one decides the exception
     * message.
     */
    init {
        if (id.isBlank())
            throw IllegalArgumentException("An ID must not be blank")
        if (name.isBlank())
            throw IllegalArgumentException("A name must not be blank")
        // Length counts UTF-16 code units: 30 passes, 31 throws, and surrogate pairs count twice.
        if (name.length > 30)
            throw IllegalArgumentException("A name must be at most 30 characters long")
        // Zero passes for both ranking and disambiguation index, so the defaults are valid.
        if (ranking < 0)
            throw IllegalArgumentException("A ranking must be greater or equal to 0")
        if (disambiguationIndex < 0)
            throw IllegalArgumentException("A disambiguation index must be greater or equal to 0")
        // A null country code skips the check; only a non-null value must match
        // languageCodePattern.
        if (countryCode != null)
            if (!countryCode.matches(languageCodePattern))
                throw IllegalArgumentException("A country code must have 2 lowercase letters (e.g: ru for Russia)")
    }
}
