/*
 * Binds a SummaryViewModel to the personal games list. It observes the model's loading flag and
 * four latest-game LiveData values and pushes them into three dividers and four included summary
 * bindings. A change arrives through onFieldChange or setViewModel, which OR a bit into
 * mDirtyFlags. executeBindings then takes and clears the flags under the lock, re-reads only the
 * LiveData whose masks match, and updates just the matching views. Invalidation, pending-work
 * checks, the lifecycle owner and execution are all passed on to the four child bindings so they
 * stay in step with this one.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.GameSummary;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public class ReplaysPersonalGamesListBindingImpl extends ReplaysPersonalGamesListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots; the container at index 1 holds four includes of the same summary layout,
    // mapped into slots 5 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"replays_summary_latest_game_by_mode_summary_include", "replays_summary_latest_game_by_mode_summary_include", "replays_summary_latest_game_by_mode_summary_include", "replays_summary_latest_game_by_mode_summary_include"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.replays_summary_latest_game_by_mode_summary_include,
                R.layout.replays_summary_latest_game_by_mode_summary_include,
                R.layout.replays_summary_latest_game_by_mode_summary_include,
                R.layout.replays_summary_latest_game_by_mode_summary_include});
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1, 0x8, 0x20, 0x80 mark changes in the duel, private online, AI and public online
   * child bindings; 0x2 loading; 0x4, 0x10, 0x40, 0x100 the AI, private online, public online and
   * duel latest summaries; 0x200 a new model; 0x400 full invalidation.
   */
  private long mDirtyFlags = -1L;
  public ReplaysPersonalGamesListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the layout once and fills the nine-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ReplaysPersonalGamesListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root, 1 games container, 2 to 4 additional dividers, 5 public online, 6
    // private online, 7 AI, 8 duel summary; the barriers and other dividers have no slot and are
    // passed as null.
    super(bindingComponent, root, 9
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[7]
        , (ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[8]
        , null
        , (LinearLayout) bindings[1]
        , null
        , null
        , (ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[6]
        , (ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[5]
        , (View) bindings[0]
        , null
        , null
        , null
        );
    // Clears the tags by which these views were found during mapping, now that the fields hold
    // them.
    this.additionalDivider1.setTag(null);
    this.additionalDivider2.setTag(null);
    this.additionalDivider3.setTag(null);
    // Registers each included binding as contained in this one.
    setContainedBinding(this.aiGamesSummary);
    setContainedBinding(this.duelGamesSummary);
    this.gamesContainer.setTag(null);
    setContainedBinding(this.privateOnlineGamesSummary);
    setContainedBinding(this.publicOnlineGamesSummary);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so the first pass sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR: 0x400 alone selects every update block in executeBindings,
      // since each mask there includes it.
      mDirtyFlags = 0x400L;
    }
    // Children are invalidated too, so they rebuild their own content, not only the values this
    // binding hands them.
    publicOnlineGamesSummary.invalidateAll();
    privateOnlineGamesSummary.invalidateAll();
    aiGamesSummary.invalidateAll();
    duelGamesSummary.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child counts as pending for the whole list.
    if (publicOnlineGamesSummary.hasPendingBindings()) {
      return true;
    }
    if (privateOnlineGamesSummary.hasPendingBindings()) {
      return true;
    }
    if (aiGamesSummary.hasPendingBindings()) {
      return true;
    }
    if (duelGamesSummary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The same id 14 is announced by setViewModel through notifyPropertyChanged.
    if (14 == variableId) {
      setViewModel((SummaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SummaryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x200 is in every read mask, so a new model makes the next pass re-read loading and all
      // four summaries and re-register their observers; titles, which need 0x400, are left alone.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(14);
    // Schedules a pass rather than running it at once, so several changes in a row can share one
    // pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed to the children so LiveData they observe follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    publicOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
    privateOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
    aiGamesSummary.setLifecycleOwner(lifecycleOwner);
    duelGamesSummary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 1, 2, 4, 6, 8 are the slots given to updateLiveDataRegistration in executeBindings; 0,
    // 3, 5, 7 are the child bindings, as the casts show; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeDuelGamesSummary((ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelLatestAiGameSummary((MutableLiveData<GameSummary>) object, fieldId);
      case 3 :
        return onChangePrivateOnlineGamesSummary((ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
      case 4 :
        return onChangeViewModelLatestPrivateOnlineGameSummary((MutableLiveData<GameSummary>) object, fieldId);
      case 5 :
        return onChangeAiGamesSummary((ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
      case 6 :
        return onChangeViewModelLatestPublicOnlineGameSummary((MutableLiveData<GameSummary>) object, fieldId);
      case 7 :
        return onChangePublicOnlineGamesSummary((ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
      case 8 :
        return onChangeViewModelLatestDuelGameSummary((MutableLiveData<GameSummary>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDuelGamesSummary(
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding ReplaysSummaryDuel, int fieldId) {
    // Only fieldId 0 sets the bit and returns true; any other id returns false and leaves the
    // flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        // This bit and the other child bits 0x8, 0x20 and 0x80 appear in no mask of
        // executeBindings, so the pass they cause only clears the flags and runs the children.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(
      MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 is part of mask 0x602, so the next pass recomputes visibility.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLatestAiGameSummary(
      MutableLiveData<GameSummary> ViewModelLatestAiGameSummary,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 selects only the AI summary block, mask 0x604.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePrivateOnlineGamesSummary(
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding ReplaysSummaryPrivateOnline,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLatestPrivateOnlineGameSummary(
      MutableLiveData<GameSummary> ViewModelLatestPrivateOnlineGameSummary,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x10 selects only the private online block, mask 0x610.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAiGamesSummary(
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding ReplaysSummaryComputerGames,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLatestPublicOnlineGameSummary(
      MutableLiveData<GameSummary> ViewModelLatestPublicOnlineGameSummary,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x40 selects only the public online block, mask 0x640.
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePublicOnlineGamesSummary(
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding ReplaysSummaryPublicOnline,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLatestDuelGameSummary(
      MutableLiveData<GameSummary> ViewModelLatestDuelGameSummary,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x100 selects only the duel block, mask 0x700.
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change during the pass sets fresh bits for
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so a setViewModel during the pass cannot switch models halfway.
    SummaryViewModel viewModel = mViewModel;
    // Stays 0, View.VISIBLE, unless loading is true.
    int viewModelLoadingViewGone = 0;
    GameSummary viewModelLatestAiGameSummaryGetValue = null;
    GameSummary viewModelLatestPrivateOnlineGameSummaryGetValue = null;
    MutableLiveData<Boolean> viewModelLoading = null;
    GameSummary viewModelLatestPublicOnlineGameSummaryGetValue = null;
    MutableLiveData<GameSummary> viewModelLatestDuelGameSummary = null;
    MutableLiveData<GameSummary> viewModelLatestPrivateOnlineGameSummary = null;
    MutableLiveData<GameSummary> viewModelLatestAiGameSummary = null;
    Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoadingUnboxed = false;
    GameSummary viewModelLatestDuelGameSummaryGetValue = null;
    MutableLiveData<GameSummary> viewModelLatestPublicOnlineGameSummary = null;

    // 0x756 is the union of every read mask below, so a pass caused only by child bits skips all
    // LiveData reads.
    if ((dirtyFlags & 0x756L) != 0) {
      if ((dirtyFlags & 0x602L) != 0) {

        // With no model the LiveData stays null and is registered as null, so slot 1 stops
        // observing the previous model's LiveData.
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Re-registering on each read keeps slot 1 observing whatever LiveData the current model
        // returns.
        updateLiveDataRegistration(1, viewModelLoading);


        // A null model, LiveData or value ends as false after safeUnbox, so the views stay
        // visible.
        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }


        // read safeUnbox(viewModel.loading.getValue())
        viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        if((dirtyFlags & 0x602L) != 0) {
          if(viewModelLoadingUnboxed) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
        // the summaries and dividers are hidden while loading
        if (viewModelLoadingUnboxed) {
          // 8 is View.GONE, so the hidden views also give up their space; loading false or null
          // leaves 0.
          viewModelLoadingViewGone = 8;
        }
      }
      // Entered on a new model, full invalidation or an AI summary change.
      if ((dirtyFlags & 0x604L) != 0) {

        if (viewModel != null) {
          // read viewModel.latestAiGameSummary
          viewModelLatestAiGameSummary = viewModel.getLatestAiGameSummary();
        }
        updateLiveDataRegistration(2, viewModelLatestAiGameSummary);


        if (viewModelLatestAiGameSummary != null) {
          // read viewModel.latestAiGameSummary.getValue()
          viewModelLatestAiGameSummaryGetValue = viewModelLatestAiGameSummary.getValue();
        }
      }
      // Entered on a new model, full invalidation or a private online summary change.
      if ((dirtyFlags & 0x610L) != 0) {

        if (viewModel != null) {
          // read viewModel.latestPrivateOnlineGameSummary
          viewModelLatestPrivateOnlineGameSummary = viewModel.getLatestPrivateOnlineGameSummary();
        }
        updateLiveDataRegistration(4, viewModelLatestPrivateOnlineGameSummary);


        if (viewModelLatestPrivateOnlineGameSummary != null) {
          // read viewModel.latestPrivateOnlineGameSummary.getValue()
          viewModelLatestPrivateOnlineGameSummaryGetValue = viewModelLatestPrivateOnlineGameSummary.getValue();
        }
      }
      // Entered on a new model, full invalidation or a public online summary change.
      if ((dirtyFlags & 0x640L) != 0) {

        if (viewModel != null) {
          // read viewModel.latestPublicOnlineGameSummary
          viewModelLatestPublicOnlineGameSummary = viewModel.getLatestPublicOnlineGameSummary();
        }
        updateLiveDataRegistration(6, viewModelLatestPublicOnlineGameSummary);


        if (viewModelLatestPublicOnlineGameSummary != null) {
          // read viewModel.latestPublicOnlineGameSummary.getValue()
          viewModelLatestPublicOnlineGameSummaryGetValue = viewModelLatestPublicOnlineGameSummary.getValue();
        }
      }
      // Entered on a new model, full invalidation or a duel summary change.
      if ((dirtyFlags & 0x700L) != 0) {

        if (viewModel != null) {
          // read viewModel.latestDuelGameSummary
          viewModelLatestDuelGameSummary = viewModel.getLatestDuelGameSummary();
        }
        updateLiveDataRegistration(8, viewModelLatestDuelGameSummary);


        if (viewModelLatestDuelGameSummary != null) {
          // read viewModel.latestDuelGameSummary.getValue()
          viewModelLatestDuelGameSummaryGetValue = viewModelLatestDuelGameSummary.getValue();
        }
      }
    }
    // One visibility value goes to the three additional dividers and the four summary roots; other
    // views are not touched.
    if ((dirtyFlags & 0x602L) != 0) {

      this.additionalDivider1.setVisibility(viewModelLoadingViewGone);
      this.additionalDivider2.setVisibility(viewModelLoadingViewGone);
      this.additionalDivider3.setVisibility(viewModelLoadingViewGone);
      this.aiGamesSummary.getRoot().setVisibility(viewModelLoadingViewGone);
      this.duelGamesSummary.getRoot().setVisibility(viewModelLoadingViewGone);
      this.privateOnlineGamesSummary.getRoot().setVisibility(viewModelLoadingViewGone);
      this.publicOnlineGamesSummary.getRoot().setVisibility(viewModelLoadingViewGone);
    }
    // Titles come from string resources and are set only on full invalidation, not when the model
    // changes.
    if ((dirtyFlags & 0x400L) != 0) {

      this.aiGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_ai_games_summary_title));
      this.duelGamesSummary.setTitle(getRoot().getResources().getString(R.string.replays_duel_games_summary_title));
      this.privateOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.replays_private_online_games_summary_title));
      this.publicOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.replays_public_online_games_summary_title));
    }
    if ((dirtyFlags & 0x604L) != 0) {

      // Receives null when the model, its LiveData or its value is null.
      this.aiGamesSummary.setLatestGameSummary(viewModelLatestAiGameSummaryGetValue);
    }
    if ((dirtyFlags & 0x700L) != 0) {

      this.duelGamesSummary.setLatestGameSummary(viewModelLatestDuelGameSummaryGetValue);
    }
    if ((dirtyFlags & 0x610L) != 0) {

      this.privateOnlineGamesSummary.setLatestGameSummary(viewModelLatestPrivateOnlineGameSummaryGetValue);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      this.publicOnlineGamesSummary.setLatestGameSummary(viewModelLatestPublicOnlineGameSummaryGetValue);
    }
    // Runs each child's pending bindings after it got new values, so titles and summaries set
    // above show in this same pass.
    executeBindingsOn(publicOnlineGamesSummary);
    executeBindingsOn(privateOnlineGamesSummary);
    executeBindingsOn(aiGamesSummary);
    executeBindingsOn(duelGamesSummary);
  }
}
