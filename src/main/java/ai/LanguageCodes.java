/*
 * Shares one precompiled Kotlin Regex of two lowercase letters a to z, which "en" fits and "EN"
 * does not.
 */
package ai;

import kotlin.text.Regex;

public abstract class LanguageCodes {

    public static final Regex languageCodePattern = new Regex("[a-z]{2}");
}
