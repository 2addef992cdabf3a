/*
 * Inflates the standard-game setup layout and binds it to a ViewModel scoped to this fragment.
 * Each StandardGameSetup that the ViewModel posts on its result LiveData is relayed through a
 * ForwardingObserver into a DispatchLambda built around this fragment.
 */
package belmevia.boardgames.checkers.androidapp.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.billing.DispatchLambda
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.setup.StandardGameSetupFragmentArgs
import app.hilt.setup.StandardGameSetupFragmentBase
import belmevia.boardgames.checkers.androidapp.databinding.SetupStandardGameFragmentBinding
import belmevia.boardgames.checkers.androidapp.playing.ForwardingObserver

@AndroidEntryPoint
class StandardGameSetupFragment
    : StandardGameSetupFragmentBase() {

    val navArgs: StandardGameSetupFragmentArgs by navArgs()

    private val viewModel: ViewModel by viewModels()

    private lateinit var binding: SetupStandardGameFragmentBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        binding = SetupStandardGameFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties the binding and the result observer to the view lifecycle, not the fragment's. They
        // stop when the view is destroyed and are not duplicated when the view is recreated.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.result.observe(viewLifecycleOwner, ForwardingObserver(8, DispatchLambda(this, 3)::invoke))
        return binding.rootLayout
    }
}
