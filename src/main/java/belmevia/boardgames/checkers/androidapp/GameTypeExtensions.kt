/*
 * Maps each GameType to the background drawable and title string used on the setup screen, and
 * resolves them through a Context. The resource IDs stay private, so callers go through
 * getDrawable and getName only. Both when blocks cover every GameType without an else branch.
 * Adding a game type therefore fails to compile until it gets an entry in each mapping.
 */
package belmevia.boardgames.checkers.androidapp

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import belmevia.boardgames.checkers.model.GameType

/**
 * Loads through AppCompatResources so vector drawables resolve on older platforms; the result is
 * nullable and is passed on as is.
 */
fun GameType.getDrawable(context: Context): Drawable? =
    AppCompatResources.getDrawable(context, drawableRes)

private val GameType.drawableRes: Int
    @DrawableRes
    get() = when(this) {
        GameType.InternationalCheckers -> R.drawable.setup_international_checkers_background
        GameType.EnglishDraughts -> R.drawable.setup_english_draughts_background
        GameType.ItalianDama -> R.drawable.setup_italian_dama_background
        GameType.PoolCheckers -> R.drawable.setup_pool_checkers_background
        GameType.SpanishDamas -> R.drawable.setup_spanish_damas_background
        GameType.RussianShashki -> R.drawable.setup_russian_shashki_background
        GameType.BrazilianCheckers -> R.drawable.setup_brazilian_checkers_background
        GameType.TurkishDama -> R.drawable.setup_turkish_dama_background
        GameType.ThaiMakhos -> R.drawable.setup_thai_makhos_background
        GameType.AntiInternationalCheckers -> R.drawable.setup_anti_international_checkers_background
        GameType.Poddavki -> R.drawable.setup_poddavki_background
    }

/**
 * Resolves the title through the given Context, so the returned name follows that Context's locale
 * and configuration.
 */
fun GameType.getName(context: Context): String =
    context.getString(titleRes)

private val GameType.titleRes: Int
    @StringRes
    get() = when(this) {
        GameType.InternationalCheckers -> R.string.setup_international_checkers_title
        GameType.EnglishDraughts -> R.string.setup_english_draughts_title
        GameType.ItalianDama -> R.string.setup_italian_dama_title
        GameType.PoolCheckers -> R.string.setup_pool_checkers_title
        GameType.SpanishDamas -> R.string.setup_spanish_damas_title
        GameType.RussianShashki -> R.string.setup_russian_shashki_title
        GameType.BrazilianCheckers -> R.string.setup_brazilian_checkers_title
        GameType.TurkishDama -> R.string.setup_turkish_dama_title
        GameType.ThaiMakhos -> R.string.setup_thai_makhos_title
        GameType.AntiInternationalCheckers -> R.string.setup_anti_international_checkers_title
        GameType.Poddavki -> R.string.setup_poddavki_title
    }
