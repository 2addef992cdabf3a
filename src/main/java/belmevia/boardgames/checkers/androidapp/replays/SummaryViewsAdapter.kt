/*
 * Shows four fixed replay-summary pages in a RecyclerView, one page per position, each with its
 * own data-binding layout. onCreateViewHolder inflates the layout picked by the view type, which
 * equals the position. onBindViewHolder wires the click handlers and the shared SummaryViewModel
 * into that layout. Latest-game buttons read their category's current summary and either pass its
 * uri to watchRequestListener or call viewModel.showResult. The library page hosts a nested list
 * adapter and a reload button that calls libraryRootSelectionListener.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysClassicGamesListBinding
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysLibraryBinding
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysOnlineGamesListBinding
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysPersonalGamesListBinding

/**
 * The two listeners and the view model are shared by every page; lifecycleOwner lets
 * LiveData-bound expressions in the personal and library layouts update.
 */
class SummaryViewsAdapter(
    private val watchRequestListener: (Uri, Int, Boolean) -> Unit,
    private val libraryRootSelectionListener: () -> Unit,
    private val viewModel: SummaryViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<SummaryViewsAdapter.SummaryViewHolder>() {
    /**
     * Branches on the binding type stored in the holder, so it relies on onCreateViewHolder having
     * inflated the matching layout. The online and classic branches return right after setting the
     * view model, so only the personal and library bindings get the lifecycle owner below.
     */
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        var dataBinding: ViewDataBinding = when (val binding = holder.binding) {
            is ReplaysPersonalGamesListBinding -> {
                binding.privateOnlineGamesSummary.latestGameSummaryInclude.watchButton
                    .setOnClickListener(::onPrivateWatchClick)
                binding.privateOnlineGamesSummary.latestGameSummaryInclude.showResultButton
                    .setOnClickListener(::onPrivateShowResultClick)
                binding.publicOnlineGamesSummary.latestGameSummaryInclude.watchButton
                    .setOnClickListener(::onPublicWatchClick)
                binding.publicOnlineGamesSummary.latestGameSummaryInclude.showResultButton
                    .setOnClickListener(::onPublicShowResultClick)
                binding.aiGamesSummary.latestGameSummaryInclude.watchButton
                    .setOnClickListener(::onAiWatchClick)
                binding.aiGamesSummary.latestGameSummaryInclude.showResultButton
                    .setOnClickListener(::onAiShowResultClick)
                binding.duelGamesSummary.latestGameSummaryInclude.watchButton
                    .setOnClickListener(::onDuelWatchClick)
                binding.duelGamesSummary.latestGameSummaryInclude.showResultButton
                    .setOnClickListener(::onDuelShowResultClick)
                binding.setViewModel(viewModel)
                binding
            }
            is ReplaysOnlineGamesListBinding -> {
                binding.setViewModel(viewModel)
                return
            }
            is ReplaysLibraryBinding -> binding.apply {
                reloadLibraryButton.setOnClickListener(this@SummaryViewsAdapter::onLibraryReloadClick)
                // A new nested adapter is built on every bind. Row watch clicks go straight to
                // watchRequestListener, and row result clicks forward the row's uri and index to
                // the view model.
                list.adapter = GamesSummariesListAdapter(watchRequestListener) { uri, index ->
                    this@SummaryViewsAdapter.viewModel.showResult(uri, index)
                }
                setViewModel(this@SummaryViewsAdapter.viewModel)
            }
            is ReplaysClassicGamesListBinding -> {
                binding.setViewModel(viewModel)
                return
            }
            else -> throw IllegalArgumentException("Unknown holder $holder")
        }
        dataBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Precondition for all eight latest-game handlers: the category's summary LiveData must hold a
     * value at click time, or the !! throws NullPointerException. The latest game is always sent
     * with index 0 and true.
     */
    private fun onPrivateWatchClick(view: View) {
        val gameSummary = viewModel.latestPrivateOnlineGameSummary.value!!
        watchRequestListener(gameSummary.uri, 0, true)
    }

    private fun onPrivateShowResultClick(view: View) {
        val gameSummary = viewModel.latestPrivateOnlineGameSummary.value!!
        viewModel.showResult(gameSummary.uri, 0)
    }

    private fun onPublicWatchClick(view: View) {
        val gameSummary = viewModel.latestPublicOnlineGameSummary.value!!
        watchRequestListener(gameSummary.uri, 0, true)
    }

    private fun onPublicShowResultClick(view: View) {
        val gameSummary = viewModel.latestPublicOnlineGameSummary.value!!
        viewModel.showResult(gameSummary.uri, 0)
    }

    private fun onAiWatchClick(view: View) {
        val gameSummary = viewModel.latestAiGameSummary.value!!
        watchRequestListener(gameSummary.uri, 0, true)
    }

    private fun onAiShowResultClick(view: View) {
        val gameSummary = viewModel.latestAiGameSummary.value!!
        viewModel.showResult(gameSummary.uri, 0)
    }

    private fun onDuelWatchClick(view: View) {
        val gameSummary = viewModel.latestDuelGameSummary.value!!
        watchRequestListener(gameSummary.uri, 0, true)
    }

    private fun onDuelShowResultClick(view: View) {
        val gameSummary = viewModel.latestDuelGameSummary.value!!
        viewModel.showResult(gameSummary.uri, 0)
    }

    private fun onLibraryReloadClick(view: View) {
        libraryRootSelectionListener()
    }

    /**
     * Every position gets its own view type, so RecyclerView never reuses one page's holder for
     * another; position 2, for example, gives view type 2 and so the library layout.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * attachToParent is false because RecyclerView adds the item view itself; a view type outside
     * 0 to 3 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val binding = when(viewType) {
            0 -> ReplaysPersonalGamesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            1 -> ReplaysOnlineGamesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            2 -> ReplaysLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            3 -> ReplaysClassicGamesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
        return SummaryViewHolder(binding)
    }

    override fun getItemCount(): Int = 4

    /**
     * binding is typed Any so one holder class can carry any of the four bindings; its item view
     * comes from the rootLayout extension below.
     */
    class SummaryViewHolder(val binding: Any) : RecyclerView.ViewHolder(binding.rootLayout)

    companion object {
        // The click handlers as SummaryViewsClickListener calls them, with the adapter passed in.
        @JvmStatic fun onPrivateWatchClick(adapter: SummaryViewsAdapter, view: View) = adapter.onPrivateWatchClick(view)
        @JvmStatic fun onPrivateShowResultClick(adapter: SummaryViewsAdapter, view: View) = adapter.onPrivateShowResultClick(view)
        @JvmStatic fun onPublicWatchClick(adapter: SummaryViewsAdapter, view: View) = adapter.onPublicWatchClick(view)
        @JvmStatic fun onPublicShowResultClick(adapter: SummaryViewsAdapter, view: View) = adapter.onPublicShowResultClick(view)
        @JvmStatic fun onAiWatchClick(adapter: SummaryViewsAdapter, view: View) = adapter.onAiWatchClick(view)
        @JvmStatic fun onAiShowResultClick(adapter: SummaryViewsAdapter, view: View) = adapter.onAiShowResultClick(view)
        @JvmStatic fun onDuelWatchClick(adapter: SummaryViewsAdapter, view: View) = adapter.onDuelWatchClick(view)
        @JvmStatic fun onDuelShowResultClick(adapter: SummaryViewsAdapter, view: View) = adapter.onDuelShowResultClick(view)
        @JvmStatic fun onLibraryReloadClick(adapter: SummaryViewsAdapter, view: View) = adapter.onLibraryReloadClick(view)

        /**
         * Uses a smart cast to get the root view from each of the four known binding types; any
         * other object throws IllegalArgumentException.
         */
        private val Any.rootLayout: View get() {
            return when(this) {
                is ReplaysPersonalGamesListBinding -> rootLayout
                is ReplaysOnlineGamesListBinding -> rootLayout
                is ReplaysLibraryBinding -> rootLayout
                is ReplaysClassicGamesListBinding -> rootLayout
                else -> throw IllegalArgumentException("Unknown binding $this")
            }
        }
    }
}
