/*
 * Inflates the game type screen through data binding, bound to SimpleGameTypeViewModel. It passes
 * each value of the view model's changed flag to DispatchLambda, then clears the flag when it was
 * true.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.billing.DispatchLambda
import app.hilt.preferences.Hilt_GameTypeFragment
import dagger.hilt.android.AndroidEntryPoint
import belmevia.boardgames.checkers.androidapp.databinding.PreferencesGameTypeFragmentBinding

@AndroidEntryPoint
class GameTypeFragment : Hilt_GameTypeFragment() {

    private val viewModelLazy by viewModels<SimpleGameTypeViewModel>()

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: PreferencesGameTypeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return PreferencesGameTypeFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModelLazy
            // Lets binding expressions follow the view model's LiveData for as long as the view
            // exists.
            it.lifecycleOwner = viewLifecycleOwner

            binding = it
        }.also {
            // dispatch runs for every value of changed; only a true is reset, since writing
            // during the dispatch delivers the new value again.
            viewModelLazy.changed.observe(viewLifecycleOwner) {
                DispatchLambda(this@GameTypeFragment, 2)(it)
                if (it) viewModelLazy.changed.value = false
            }
        }.rootLayout
    }
}
