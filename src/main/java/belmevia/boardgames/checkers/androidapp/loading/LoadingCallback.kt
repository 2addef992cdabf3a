package belmevia.boardgames.checkers.androidapp.loading

import ai.Accreditation
import androidx.preference.SwitchPreference
import androidx.preference.Preference
import app.fragment.Product
import app.fragment.PurchaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.preferences.AiFragment
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.Game

// kind 0 handles an accreditation received while connecting; any other kind observes the product list
class LoadingCallback(
    private val subject: Comparable<*>,
    private val capture: Any,
    private val context: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val accreditation = value as Accreditation
                // A new IO scope is created on each call and nothing here keeps or cancels it, so
                // writing the reconnection file is not bound to the caller's lifetime.
                CoroutineScope(Dispatchers.IO).launch(
                    block = PurchaseCoroutine(
                        subject as GameType,
                        capture as RemoteGameConnector,
                        context as Game,
                        accreditation
                    )
                )
            }

            else -> {
                val productsList = value as List<Product>
                @Suppress("UNCHECKED_CAST")
                val preference = subject as Preference
                // The lambda cast cannot be checked at runtime, so a wrong capture type only fails
                // when it is invoked.
                val advancedSwitchIsChecked = capture as () -> Boolean
                val parentFragment = context as AiFragment

                // Disable / enable controls which show the wait on purchase
                (preference as? SwitchPreference)?.let { advancedAISwitch ->
                    if (advancedSwitchIsChecked() && !advancedAISwitch.isChecked) {
                        // This only switches the control on; a false result from the lambda never
                        // unchecks it.
                        advancedAISwitch.isChecked = true
                    }
                }

                // The preference stays disabled while the advanced AI product is pending purchase;
                // an empty product list enables it.
                preference.isEnabled =
                    productsList.none {
                        it.id == parentFragment.advancedAiProductId.value
                                && it.procurementStatus == PurchaseState.PendingPurchase
                    }
            }
        }
    }
}
