/*
 * Stores player profile values in a private SharedPreferences file: an acknowledgement flag, a
 * player ID, a review-asked flag and a ranking per game type. The class is an app-wide singleton,
 * so it opens the file once. Its init block writes a random UUID player ID when none is stored, so
 * playerId normally reads a real ID. Writes use apply, which updates the in-memory values at once
 * and saves to disk in the background.
 */
package belmevia.boardgames.checkers.androidapp.profile

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import belmevia.boardgames.checkers.model.GameType

@Suppress("deprecation")
@Singleton
class Profile  @Inject constructor(@ApplicationContext private val context: Context) {

    private companion object {

        @Deprecated(message = "Do not use")
        const val PROFILE_REFERENCES = "belmevia.boardgames.checkers.androidapp.player.preferences"
        @Deprecated(message = "Do not use")
        const val PLAYER_ID_PREFERENCES_KEY = "player-id"
        @Deprecated(message = "Do not use")
        const val GAME_TYPE_PREFERENCES_PREFIX = "game-type-"
        @Deprecated(message = "Do not use")
        const val ACKNOWLEDGED_PREFERENCES_KEY = "acknowledged"
        @Deprecated(message = "Do not use")
        const val REVIEW_ASKED_PREFERENCES_KEY = "review-asked"
        @Deprecated(message = "Do not use")
        const val APP_PACKAGE = "belmevia.boardgames.checkers.androidapp"
    }

    private val sharedPreferences = context
        .getSharedPreferences(PROFILE_REFERENCES, Context.MODE_PRIVATE)

    init {
        // Runs once per process because the class is a singleton; an ID that is already stored is
        // never replaced here.
        if (!sharedPreferences.contains(PLAYER_ID_PREFERENCES_KEY)) {
            Log.i(Profile::class.simpleName, "Initializing fallback player ID")
            sharedPreferences
                .edit()
                .putString(PLAYER_ID_PREFERENCES_KEY, UUID.randomUUID().toString())
                .apply()
        }
    }

    var acknowledged: Boolean
        get() = sharedPreferences.getBoolean(ACKNOWLEDGED_PREFERENCES_KEY, false)
        set(value) {
            sharedPreferences
                .edit()
                .putBoolean(ACKNOWLEDGED_PREFERENCES_KEY, value)
                .apply()
        }

    var playerId: String
        get() = sharedPreferences.getString(PLAYER_ID_PREFERENCES_KEY, "unknown-id")!!
        set(value) {
            sharedPreferences
                .edit()
                .putString(PLAYER_ID_PREFERENCES_KEY, value)
                .apply()
        }

    var reviewAsked: Boolean
        get() = sharedPreferences.getBoolean(REVIEW_ASKED_PREFERENCES_KEY, false)
        set(value) {
            sharedPreferences
                .edit()
                .putBoolean(REVIEW_ASKED_PREFERENCES_KEY, value)
                .apply()
        }

    /**
     * The key is the prefix, then the game type's type value and a dash, then private or public.
     * For a type value of 3 with isPrivate true, the key is "game-type-3-private". getRanking must
     * build exactly the same key to read it back.
     */
    fun setRanking(
        gameType: GameType,
        isPrivate: Boolean,
        ranking: Int
    ) {
        sharedPreferences
            .edit()
            .putInt(GAME_TYPE_PREFERENCES_PREFIX +
                    "${gameType.type}-" +
                    if (isPrivate) "private" else "public",
                ranking
            )
            .apply()
    }

    /**
     * Returns 1500 when no ranking has been stored for that type and visibility.
     */
    fun getRanking(gameType: GameType, isPrivate: Boolean) =
        sharedPreferences.getInt(GAME_TYPE_PREFERENCES_PREFIX +
                "${gameType.type}-" +
                if (isPrivate) "private" else "public",
            1500
        )
}
