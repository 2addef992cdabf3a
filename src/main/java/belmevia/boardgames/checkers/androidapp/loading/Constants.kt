package belmevia.boardgames.checkers.androidapp.loading

/**
 * Loading error codes: an integer code for no connection, and string codes, some in HTTP status
 * style and others short text tags.
 */
const val GENERIC_NO_CONNECTION_CODE = 999

const val SERVER_FAILURE_ERROR_CODE = "5XX"
const val SERVER_BUSY_ERROR_CODE = "503"
const val GAME_NOT_FOUND_ERROR_CODE = "404"
const val CONNECTION_TO_GAME_ERROR_CODE = "CONN"
const val GENERAL_LOADING_ERROR_CODE = "GEXC"
const val NO_MATCH_ERROR_CODE = "NO_MATCH"
