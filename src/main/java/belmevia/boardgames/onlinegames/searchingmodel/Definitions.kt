/*
 * Defines a regex for an optional minus sign followed by one or two digits.
 */
package belmevia.boardgames.onlinegames.searchingmodel

internal val gameTypeRegex = Regex(
    pattern = """-?\d{1,2}"""
)
