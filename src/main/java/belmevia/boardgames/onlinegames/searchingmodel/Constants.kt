/*
 * String error codes for online games, each shaped as digits, hyphen, letters.
 */
package belmevia.boardgames.onlinegames.searchingmodel

const val TOO_OLD_CLIENT_ERROR_CODE = "400-OLD"

const val SUBSCRIPTION_REQUIRED_ERROR_CODE = "402-SUB"

const val TOO_MANY_SIMULTANEOUS_FRIENDS_GAMES_ERROR_CODE = "409-FGT"
