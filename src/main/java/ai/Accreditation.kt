package ai

/**
 * Holds pieces of information needed to authenticate an actor.
 * @param actorId - ID of the only actor allowed to join.
 * @param actorKey - Key of the only actor allowed to join.
 */
data class Accreditation(val actorId: String, val actorKey: String) {
    /**
     * Blank values throw at construction, so every instance carries a usable ID and key.
     */
    init {
        if (actorId.isBlank())
            throw IllegalArgumentException("An actor ID must not be blank")
        if (actorKey.isBlank())
            throw IllegalArgumentException("An actor key must not be blank")
    }
}
