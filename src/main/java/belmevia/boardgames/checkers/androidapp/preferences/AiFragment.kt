/*
 * Shows the AI preference screen and blocks turning on the advanced mode or standard openings
 * settings unless the advanced AI product is owned. Both switches share one change check. A
 * refused switch-on opens the shop's purchase dialog and leaves the stored value as it was. Once
 * the view exists, both titles are reformatted whenever the shop's product details emit, and a
 * setting that is on without the purchase gets the not-owned prefix.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import app.billing.ShopBilling
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.Hilt_AiFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.R

@AndroidEntryPoint
class AiFragment : Hilt_AiFragment() {

    @Inject
    lateinit var shop: ShopBilling

    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Resolved on first use, which needs the fragment to be attached so it can read resources;
     * only the purchase dialog reads it.
     */
    internal val advancedAiProductId: Lazy<String> = lazy {
        resources.getString(R.string.ai_products_advanced)
    }

    /**
     * Returns whether the preference may take newValue. Anything other than a true Boolean, such
     * as false or a non-Boolean, skips the block and yields true, so switching off is always
     * accepted. A true value is accepted only when the product is owned.
     */
    fun checkAdvancedAiAccess(newValue: Any?): Boolean {
        return (newValue as? Boolean)
            ?.takeIf { it }
            ?.run {
                if (shop.isAdvancedAiOwned()) {
                    true
                }
                else {
                    // A refused switch-on prompts for the purchase, then returns false so the
                    // preference keeps its old value.
                    shop.showPurchaseRequiredDialog(
                        requireContext(),
                        requireActivity(),
                        advancedAiProductId.value
                    )
                    false
                }
            }
            ?: true
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.ai_preferences, rootKey)

        // Both keys run the same check, so one purchase unlocks both settings.
        findPreference<Preference>(requireContext().getString(R.string.preferences_ai_advanced_mode_key))?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                checkAdvancedAiAccess(newValue)
            }
        }

        findPreference<Preference>(requireContext().getString(R.string.preferences_ai_uses_standard_openings_key))?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                checkAdvancedAiAccess(newValue)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return super.onCreateView(inflater, container, savedInstanceState)
            .apply { setBackgroundColor(requireContext().getColor(R.color.common_background)) }
            .apply {
                findPreference<Preference?>(requireContext().getString(R.string.preferences_ai_advanced_mode_key))?.apply {
                    // The setting is read once, when the view is created
                    val isAiAdvancedMode = preferences.aiAdvancedMode

                    // Combines the live ownership check with the setting value captured above, so
                    // it follows later purchases but not later toggles.
                    fun preferenceNotOwnedTitle(): Boolean {
                        return !shop.isAdvancedAiOwned() && isAiAdvancedMode
                    }

                    // Bound to the view lifecycle, so the observer stops when the view is
                    // destroyed. Each emission checks ownership again and formats the current
                    // title.
                    shop.productDetailsLiveData.observe(viewLifecycleOwner) {
                        title = if (preferenceNotOwnedTitle()) {
                            getString(R.string.preference_ai_level_title_not_owned_prefix, title)
                        }
                        else {
                            getString(R.string.preference_ai_level_title, title)
                        }
                    }
                }

                findPreference<Preference?>(requireContext().getString(R.string.preferences_ai_uses_standard_openings_key))?.apply {
                    // The setting is read once, when the view is created
                    val isAiStandardOpenings = preferences.aiStandardOpenings

                    fun preferenceNotOwnedTitle(): Boolean {
                        return !shop.isAdvancedAiOwned() && isAiStandardOpenings
                    }

                    shop.productDetailsLiveData.observe(viewLifecycleOwner) {
                        title = if (preferenceNotOwnedTitle()) {
                            getString(R.string.preference_ai_level_title_not_owned_prefix, title)
                        }
                        else {
                            getString(R.string.preference_ai_level_title, title)
                        }
                    }
                }
            }
    }
}
