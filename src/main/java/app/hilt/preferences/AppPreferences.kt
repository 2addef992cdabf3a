/*
 * Gives typed access to the app's default SharedPreferences, one property per setting. Each getter
 * resolves its key, and usually its default, from resources on every access, so nothing is cached
 * and a read always reflects the latest stored value. String settings are stored as names and
 * turned into ints through EnumValueParsers or into enums through valueOf. The two setters write
 * through an editor with apply(), and the companion builds a fixed AI Options object unrelated to
 * stored values.
 */
package app.hilt.preferences

import android.content.Context
import androidx.preference.PreferenceManager
import app.settings.Options
import app.hilt.preferences.EnumValueParsers.parseDarkPiecesColor
import app.hilt.preferences.EnumValueParsers.parseTheme
import app.hilt.preferences.EnumValueParsers.parseWhitePiecesColor
import ai.Difficulty
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.model.GameType

class AppPreferences(val context: Context) {

    /**
     * The default preferences file, the same store that GameTypeSummaryProvider and
     * LibraryRootSummaryProvider read, so values written here show up in their summaries.
     */
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Key and default both come from resources, so changing the key string in resources changes
     * which stored entry is read; a missing entry yields the resource default.
     */
    val aiAdvancedMode: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_ai_advanced_mode_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_ai_advanced_mode_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val aiSimulateHumanBehaviour: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_ai_simulate_human_behaviour_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_ai_simulate_human_behaviour_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val aiStandardOpenings: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_ai_uses_standard_openings_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_ai_uses_standard_openings_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val darkPiecesColor: Int
        get() {
            val prefKey = context.getString(R.string.preferences_aesthetics_dark_pieces_color_key)
            val prefDefaultValue = context.getString(R.string.preferences_aesthetics_dark_pieces_color_default_value)
            // The !! relies on getString returning the non-null default when the key is absent,
            // and a stored string is never null because putString with null removes the key.
            val colorSchemeName = sharedPreferences.getString(prefKey, prefDefaultValue)!!
            return parseDarkPiecesColor(colorSchemeName)
        }

    /**
     * Not a user preference: read straight from a string resource, so it cannot be changed at
     * runtime.
     */
    val technicalGameServer: String
        get() = context.getString(R.string.technical_game_server)

    val explicitSetup: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_setup_explicit_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_setup_explicit_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val fastLocalAnimations: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_aesthetics_fast_local_animations_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_aesthetics_fast_local_animations_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val gameType: GameType
        get() {
            val prefKey = context.getString(R.string.preferences_setup_game_type_key)
            // The default is the enum name itself rather than a resource, matching what
            // setGameType stores.
            val prefDefaultValue = GameType.InternationalCheckers.name
            val gameTypeName = sharedPreferences.getString(prefKey, prefDefaultValue)!!
            // valueOf throws IllegalArgumentException if the stored text does not name a GameType
            // constant exactly.
            return GameType.valueOf(gameTypeName)
        }

    val pgnCharset: String
        get() {
            val prefKey = context.getString(R.string.preferences_pgn_replays_files_charset_key)
            val prefDefaultValue = context.resources.getString(R.string.preferences_pgn_replays_files_charset_default_value)
            return sharedPreferences.getString(prefKey, prefDefaultValue)!!
        }

    /**
     * No default is passed, so this is null until setPgnLibraryRoot stores a value, and null again
     * after setPgnLibraryRoot(null).
     */
    val pgnLibraryRoot: String?
        get() {
            val prefKey = context.getString(R.string.preferences_pgn_replays_library_root_key)
            return sharedPreferences.getString(prefKey, null)
        }

    val isMusicEnabled: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_aesthetics_music_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_aesthetics_music_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val playerName: String
        get() {
            val prefKey = context.getString(R.string.preferences_player_name_key)
            val prefDefaultValue = context.getString(R.string.preferences_player_name_default_value)
            val playerName = sharedPreferences.getString(prefKey, prefDefaultValue)!!
            // A stored name that is empty or only whitespace, such as "   ", is replaced by the
            // resource default, so callers never receive a blank player name.
            return if (0 == playerName.length || playerName.isBlank()) {
                context.getString(R.string.preferences_player_name_default_value)
            } else {
                playerName
            }
        }

    val isGameLogShown: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_aesthetics_show_game_log_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_aesthetics_show_game_log_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val isPgnShowResult: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_pgn_replays_show_result_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_pgn_replays_show_result_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val skillLevel: Difficulty
        get() {
            val prefKey = context.getString(R.string.preferences_setup_skill_level_key)
            val prefDefaultValue = context.getString(R.string.preferences_setup_skill_level_default_value)
            // Like gameType, valueOf throws if the stored text is not the exact name of a
            // Difficulty constant.
            return Difficulty.valueOf(sharedPreferences.getString(prefKey, prefDefaultValue)!!)
        }

    val isCloudSyncGames: Boolean
        get() {
            val prefKey = context.getString(R.string.preferences_cloud_sync_games_key)
            val prefDefaultValue = context.resources.getBoolean(R.bool.preferences_cloud_sync_games_default_value)
            return sharedPreferences.getBoolean(prefKey, prefDefaultValue)
        }

    val theme: Int
        get() {
            val prefKey = context.getString(R.string.preferences_aesthetics_theme_key)
            val prefDefaultValue = context.getString(R.string.preferences_aesthetics_theme_value)
            val themeName = sharedPreferences.getString(prefKey, prefDefaultValue)!!
            // The theme is stored as a name and converted to an int by parseTheme on every read.
            return parseTheme(themeName)
        }

    val whitePiecesColor: Int
        get() {
                val prefKey = context.getString(R.string.preferences_aesthetics_white_pieces_color_key)
                val prefDefaultValue = context.getString(R.string.preferences_aesthetics_white_pieces_color_default_value)
                val colorSchemeName = sharedPreferences.getString(prefKey, prefDefaultValue)!!
                return parseWhitePiecesColor(colorSchemeName)
        }

    /**
     * Stores the enum name, which is exactly the form the gameType getter passes to valueOf;
     * apply() updates the in-memory map at once and writes to disk in the background.
     */
    fun setGameType(gameType: GameType) {
        val editor = sharedPreferences.edit()
        editor.putString(context.getString(R.string.preferences_setup_game_type_key), gameType.name)
        editor.apply()
    }

    fun setPgnLibraryRoot(path: String?) {
        val editor = sharedPreferences.edit()
        // A null path removes the key, so pgnLibraryRoot and the library root summary return to
        // their not-set state.
        editor.putString(context.getString(R.string.preferences_pgn_replays_library_root_key), path)
        editor.apply()
    }

    companion object {

        /**
         * Builds a new Options on every call from fixed literals, including a 120-second duration,
         * ignoring anything stored in preferences.
         */
        fun createDefaultAiSettings(): Options =
            Options(null, false, null, 120.toDuration(DurationUnit.SECONDS), false, 200, 120, 3)
    }
}
