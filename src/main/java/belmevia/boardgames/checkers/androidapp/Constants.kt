/*
 * Shared constants: names of the resume and replay files for duel, AI and online games, a prefix
 * marking cache files, short tags for AI levels and online game outcomes, and the starting online
 * ranking. Being const vals, they are inlined wherever they are used.
 */
package belmevia.boardgames.checkers.androidapp

const val DUEL_GAME_RESUME_FILE = "last-game-duel"

const val AI_GAME_RESUME_FILE = "last-game-ai"

const val ONLINE_GAME_RESUME_FILE = "last-game-online"

const val LATEST_DUEL_GAME_REPLAY_FILE = "last-replay-duel"

const val LATEST_AI_GAME_REPLAY_FILE = "last-replay-ai"

const val LATEST_PRIVATE_ONLINE_GAME_REPLAY_FILE = "last-replay-private-online"

const val LATEST_PUBLIC_ONLINE_GAME_REPLAY_FILE = "last-replay-public-online"

const val CACHE_FILES_PREFIX = "cache-"

/**
 * Concatenated at compile time, so the avatar file carries the cache prefix.
 */
const val CACHED_AVATAR_FILE = CACHE_FILES_PREFIX + "latest-avatar"

const val BEGINNER_STANDARD_AI_TAG = "SB"

const val INTERMEDIATE_STANDARD_AI_TAG = "SI"

const val EXPERT_STANDARD_AI_TAG = "SE"

const val BEGINNER_ADVANCED_AI_TAG = "XB"

const val ADVANCED_AI_FLAG = "AI_A"

const val INTERMEDIATE_ADVANCED_AI_TAG = "XI"

const val EXPERT_ADVANCED_AI_TAG = "XE"

const val COMPLETED_PRIVATE_ONLINE_GAME_TAG = "PR"

const val COMPLETED_PUBLIC_ONLINE_GAME_TAG = "PU"

const val ONLINE_ABANDON_GAME_TAG = "OA"

const val INITIAL_ONLINE_RANKING = 1500
