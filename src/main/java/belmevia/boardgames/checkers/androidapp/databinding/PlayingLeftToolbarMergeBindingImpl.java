/*
 * Drives the left toolbar buttons from the ViewModel. The visibility of the draw, surrender and
 * undo buttons follows the LiveData activeGameToolbarButtonsVisibility, and the draw button's
 * indicator follows forceableDraws through BindingAdaptersKt.toggleForceableDrawIndicator.
 * setViewModel, invalidateAll and the LiveData callbacks reaching onFieldChange only set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, re-registers the observers and
 * updates only the affected views. Every read and write of the flags happens under the instance
 * lock, so a bit set during a rebind survives for the next pass.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public class PlayingLeftToolbarMergeBindingImpl extends PlayingLeftToolbarMergeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts and no id-only views, mapBindings finds views solely through their
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.activeGameToolbarButtonsVisibility
      flag 1 (0x2L): viewModel.forceableDraws
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public PlayingLeftToolbarMergeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // mapBindings scans the roots for up to 4 tagged views and stores each at its tag index in the
    // returned array.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private PlayingLeftToolbarMergeBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Two local fields match the two LiveData slots used in executeBindings. The array indices
    // come from the layout tags, so drawButton sits at index 3, not in parameter order.
    super(bindingComponent, roots[0], 2
        , (ImageButton) bindings[0]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        );
    // The tags mapBindings used to locate the views are cleared so the views don't keep them.
    this.backButton.setTag(null);
    this.drawButton.setTag(null);
    this.surrenderButton.setTag(null);
    this.undoButton.setTag(null);
    // Tags each root of the merge layout with this binding so it can later be looked up from its
    // views.
    setRootTag(roots);
    // Starting fully dirty makes the first executeBindings read both values and register both
    // observers, even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the invalidate-all bit. 8 lies in both masks used by executeBindings (0xd = 1101b and
      // 0xe = 1110b), so both updates run.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending, including those from the initial -1 value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the binding id of the viewModel variable
    if (14 == variableId) {
      setViewModel((ViewModel) variable);
    }
    else {
      // Any other id is reported as not set, so the caller can tell that this binding has no such
      // variable.
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes both the visibility and the
      // draw indicator.
      mDirtyFlags |= 0x4L;
    }
    // Observers of property 14 are told before the rebind is requested.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for visibility, 1 for
    // forceableDraws. Unknown slots return false and mark nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelActiveGameToolbarButtonsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelForceableDraws((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelActiveGameToolbarButtonsVisibility(
      androidx.lifecycle.LiveData<java.lang.Integer> ViewModelActiveGameToolbarButtonsVisibility,
      int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other id is ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x1 lies in 0xd but not in 0xe (1110b), so only the three buttons' visibility is
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelForceableDraws(
      androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelForceableDraws, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x2 lies in 0xe but not in 0xd (1101b), so only the draw indicator is refreshed.
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a change arriving after this point
      // sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model or its value is null: visibility 0 equals View.VISIBLE,
    // and the draw indicator gets false.
    int viewModelActiveGameToolbarButtonsVisibility = 0;
    boolean viewModelForceableDrawsGetValue = false;
    belmevia.boardgames.checkers.androidapp.playing.ViewModel viewModel = mViewModel;

    // 0xf covers all four flag bits; the inner checks narrow the work to the affected values.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.activeGameToolbarButtonsVisibility
        LiveData<Integer> viewModelActiveGameToolbarButtonsVisibilityData = viewModel != null ? viewModel.activeGameToolbarButtonsVisibility : null;
        // Moves the slot 0 observer to the current LiveData, or drops it when the LiveData is
        // null, so later value changes return through onFieldChange.
        updateLiveDataRegistration(0, viewModelActiveGameToolbarButtonsVisibilityData);
        // safeUnbox turns a null Integer into 0.
        viewModelActiveGameToolbarButtonsVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveGameToolbarButtonsVisibilityData != null ? viewModelActiveGameToolbarButtonsVisibilityData.getValue() : null);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // read viewModel.forceableDraws
        LiveData<Boolean> viewModelForceableDraws = viewModel != null ? viewModel.forceableDraws : null;
        // Slot 1 tracks forceableDraws in the same way, so its changes arrive as localFieldId 1.
        updateLiveDataRegistration(1, viewModelForceableDraws);


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.forceableDraws.getValue())
        viewModelForceableDrawsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelForceableDraws != null ? viewModelForceableDraws.getValue() : null);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The adapter receives the unboxed value, which is false when the model or its value is
      // null.
      BindingAdaptersKt.toggleForceableDrawIndicator(this.drawButton, viewModelForceableDrawsGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The same visibility value is applied to all three buttons; backButton is never changed
      // here.
      this.drawButton.setVisibility(viewModelActiveGameToolbarButtonsVisibility);
      this.surrenderButton.setVisibility(viewModelActiveGameToolbarButtonsVisibility);
      this.undoButton.setVisibility(viewModelActiveGameToolbarButtonsVisibility);
    }
  }
}
