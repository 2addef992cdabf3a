/*
 * Shows the current game type name in `gameTypeNameText` and hides it while the view model's
 * `gameInformationAnimated` LiveData holds true. Each change sets a bit in `mDirtyFlags`: 0x1 when
 * the LiveData value changes, 0x2 when a new ViewModel is set, and 0x4 for a full invalidation.
 * `requestRebind` schedules `executeBindings`, which takes and clears the flags under the lock and
 * then updates only what those bits call for.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import belmevia.boardgames.checkers.androidapp.board.ViewModel;
import belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt;
import belmevia.boardgames.checkers.model.GameType;

public class BoardGameTypeNameMergeBindingImpl extends BoardGameTypeNameMergeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's `invalidateAll` then narrows this to 4.
   */
  private long mDirtyFlags = -1L;

  public BoardGameTypeNameMergeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The 2 is the number of views to map: `bindings[0]` is the root `FrameLayout` and
    // `bindings[1]` is the `TextView`.
    this(bindingComponent, roots,  mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private BoardGameTypeNameMergeBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // One local field, id 0, reserved for the `gameInformationAnimated` LiveData.
    super(bindingComponent, roots[0]
        , 1
        , (TextView) bindings[1]

        , (FrameLayout) bindings[0]
    );
    // Clears the tags that were needed only to find these views during mapping.
    this.gameTypeNameText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 4 lies within both the 0x7 and 0x6 masks, so the next pass updates visibility
            // and the name.
            mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is still waiting for `executeBindings`.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the id of the viewModel variable
    if (14 == variableId) {
      setViewModel((ViewModel) variable);
    }
    else  {
      // Any other variable id returns false, telling the caller this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 covers re-reading `gameType` and re-registering the LiveData, because a new
      // ViewModel may carry a different LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGameInformationAnimated((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGameInformationAnimated(LiveData<Boolean> ViewModelGameInformationAnimated, int fieldId) {
    // Only `fieldId` 0, a change of the LiveData's value, marks the binding dirty. Any other id
    // returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives mid-binding sets
    // fresh bits and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        LiveData<Boolean> viewModelGameInformationAnimated = null;
        boolean viewModelGameInformationAnimatedValue = false;
        int viewModelGetGameInformationAnimatedValueFieldValueViewGONEViewVISIBLE = 0;
        GameType viewModelGameType = null;
        ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // `gameType` is read only for bits 0x2 or 0x4. For example, a LiveData-only change
                // gives flags 0x1, which leaves `viewModelGameType` null, but 0x1 & 0x6 is 0, so
                // the name adapter is skipped as well.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.gameType
                    viewModelGameType = viewModel.getGameType();
                }

                if (viewModel != null) {
                    // read viewModel.gameInformationAnimated
                    viewModelGameInformationAnimated = viewModel.getGameInformationAnimated();
                }
                // Observes the LiveData as local field 0 and replaces any earlier registration; a
                // null value removes the observer.
                updateLiveDataRegistration(0, viewModelGameInformationAnimated);

                // read ViewDataBinding.safeUnbox(viewModel.gameInformationAnimated.value)
                viewModelGameInformationAnimatedValue = ViewDataBinding.safeUnbox(viewModelGameInformationAnimated != null
                        ? viewModelGameInformationAnimated.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGameInformationAnimatedValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ViewDataBinding.safeUnbox(viewModel.gameInformationAnimated.value) ? View.GONE : View.VISIBLE
                viewModelGetGameInformationAnimatedValueFieldValueViewGONEViewVISIBLE = ((viewModelGameInformationAnimatedValue) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.gameTypeNameText.setVisibility(viewModelGetGameInformationAnimatedValueFieldValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter receives a null `gameType` when no ViewModel is set.
            BindingAdaptersKt.updateAndAnimateGameTypeName(this.gameTypeNameText, viewModelGameType);
        }
  }
}
