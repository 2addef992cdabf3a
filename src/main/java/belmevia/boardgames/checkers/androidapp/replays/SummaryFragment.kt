/*
 * Shows the replays screen as four tabbed pages over a ViewPager and routes the user's actions
 * from those pages. A watch request from a page goes through a purchase check, then turns into a
 * load-replay navigation after a short delay. A library-root request opens the system folder
 * picker. The chosen folder is saved in preferences and passed to the view model to reload the
 * library. Result messages from the view model appear as snackbars.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.billing.PlayerSignIn
import app.billing.ShopBilling
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryFragmentBinding
import belmevia.boardgames.checkers.androidapp.loading.PgnReplayContext
import belmevia.boardgames.checkers.androidapp.loading.Request

@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment() {

    /**
     * Shared by the data binding, the pager adapter and the result observer, so all pages see the
     * same state.
     */
    private val viewModel: SummaryViewModel by viewModels()

    private lateinit var binding: ReplaysSummaryFragmentBinding
    /**
     * Must be registered in onCreate, because the Activity Result API rejects registration once
     * the fragment is started.
     */
    private lateinit var libraryRootLauncher: ActivityResultLauncher<Uri?>

    @Inject
    lateinit var playerStore: PlayerSignIn

    @Inject
    lateinit var shop: ShopBilling

    /**
     * Lazy because requireContext() is not usable when the fragment is constructed, only once it
     * is attached.
     */
    private val pgnReplaysProductId: String by lazy {
        requireContext().getString(R.string.technical_pgn_replays_product_id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback gets a null uri when the user cancels the picker, and nothing changes in
        // that case.
        libraryRootLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocumentTree()
        ) { uri ->
            uri?.let {

                // Persisting the grant keeps read and write access to the folder after a restart,
                // so the stored root stays usable.
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )

                preferences.setPgnLibraryRoot(uri.toString())

                // Reloads right away with the current show-result preference, instead of waiting
                // for the next time the screen is shown.
                viewModel.reloadLibrary(
                    uri,
                    requireContext(),
                    preferences.isPgnShowResult
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ReplaysSummaryFragmentBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Personal games can always be watched; any other replay needs the PGN replays product to
        // be owned.
        binding.viewPager.adapter = SummaryViewsAdapter(
            watchRequestListener = { uri, index, personal ->

                val replayRequiresPurchase = personal.not()

                if (replayRequiresPurchase.not() || shop.isPgnReplaysOwned()) {

                    // Tied to the view lifecycle, so if the view is destroyed during the delay the
                    // coroutine is cancelled and no navigation happens.
                    viewLifecycleOwner.lifecycleScope.launch {

                        delay(200.milliseconds)

                        // Personal games are always read as UTF-8, while other sources use the
                        // charset chosen in preferences, for example ISO-8859-1.
                        val encoding = if (personal) {
                            Charsets.UTF_8.name()
                        } else {
                            preferences.pgnCharset
                        }

                        val requestContext = PgnReplayContext(
                            encoding,
                            uri,
                            index,
                            personal
                        )

                        val request = Request(requestContext)

                        val action = SummaryFragmentDirections.loadReplay(request)
                        findNavController().navigate(action)
                    }

                } else {
                    // Shown instead of navigating, using the product id read lazily from
                    // resources.
                    shop.showPurchaseRequiredDialog(
                        requireContext(), requireActivity(), pgnReplaysProductId
                    )
                }
            },
            libraryRootSelectionListener = { handleLibraryRootSelection() },
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner
        )

        // Maps pager positions 0 to 3 to a title and icon. Any other position throws, so the
        // adapter must not report more than four pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = when (position) {
                0 -> context?.getString(R.string.replays_personal_games_tab_title)
                1 -> context?.getString(R.string.replays_online_games_tab_title)
                2 -> context?.getString(R.string.replays_library_tab_title)
                3 -> context?.getString(R.string.replays_classic_games_tab_title)
                else -> throw IllegalArgumentException("Unknown position ")
            }
            tab.icon = when (position) {
                0 -> AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.common_user
                )

                1 -> AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.common_online
                )

                2 -> AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.replays_library
                )

                3 -> AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.replays_classics
                )

                else -> throw IllegalArgumentException("Unknown position ")
            }
        }.attach()

        // Must be assigned before handleResultNotification, because the observer reads the binding
        // field to anchor its snackbar.
        this.binding = binding

        handleResultNotification()

        return this.binding.rootLayout
    }

    private fun handleLibraryRootSelection() {
        // Passing null gives the picker no starting folder.
        libraryRootLauncher.launch(null)
    }

    private fun handleResultNotification() {
        // Observed with the view lifecycle so it stops with the view. Null values are ignored, and
        // each non-null resource id shows a long snackbar.
        viewModel.latestResultTextResource.observe(
            viewLifecycleOwner,
            Observer { textResource: Int? ->
                textResource?.let { safeResourceId ->
                    Snackbar.make(binding.rootLayout, safeResourceId, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        )
    }
}
