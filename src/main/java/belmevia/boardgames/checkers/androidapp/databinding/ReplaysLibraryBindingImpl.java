/*
 * Drives the replay library screen from two LiveData of the view model: the library root Uri and
 * the list of game summaries. The reload button shows only while the root is null, and the no-game
 * message shows while the list is null or empty. The games list is visible, and the root layout
 * gravity is TOP, only when a root is set and the list has games; otherwise the list is GONE and
 * the content is centred. The setter and both LiveData callbacks set bits in mDirtyFlags;
 * executeBindings reads them once, re-registers observers in slots 0 and 1, and updates only the
 * views whose masks match.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import belmevia.boardgames.checkers.androidapp.replays.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.replays.GameSummary;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public class ReplaysLibraryBindingImpl extends ReplaysLibraryBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReplaysLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReplaysLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 observes libraryRoot and slot 1 observes
        // libraryGamesSummaries, matching the indices used in updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.list.setTag(null);
        this.noGameMessage.setTag(null);
        this.reloadLibraryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask (0xf, 0xd and 0xe), so a full invalidation recomputes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x4 is also in every mask, because both observed LiveData are read from the view
            // model and a new model can change either one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under, so case 0 is the root and
        // case 1 is the summaries list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLibraryRoot((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelLibraryGamesSummaries((androidx.lifecycle.MutableLiveData<java.util.List<belmevia.boardgames.checkers.androidapp.replays.GameSummary>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLibraryRoot(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelLibraryRoot, int fieldId) {
        // A value change of the root sets 0x1, which falls under masks 0xd and 0xf, the reload
        // button, list visibility and gravity, but not 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLibraryGamesSummaries(androidx.lifecycle.MutableLiveData<java.util.List<belmevia.boardgames.checkers.androidapp.replays.GameSummary>> ViewModelLibraryGamesSummaries, int fieldId) {
        // A summaries change sets 0x2, which falls under 0xe and 0xf, the adapter, the no-game
        // message, list visibility and gravity.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps bits set by a concurrent
            // callback for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryViewModel viewModel = mViewModel;
        LiveData<Uri> viewModelLibraryRoot = null;
        Uri viewModelLibraryRootValue = null;
        boolean viewModelLibraryRootValueNotNull = false;
        MutableLiveData<List<GameSummary>> viewModelLibraryGamesSummaries = null;
        List<GameSummary> viewModelLibraryGamesSummariesValue = null;
        int viewModelLibraryGamesSummariesValueSize = 0;
        boolean libraryHasGames = false;
        int reloadLibraryButtonVisibility = 0;
        int noGameMessageVisibility = 0;
        int listVisibility = 0;
        int rootLayoutGravity = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // With no view model the LiveData stays null and its value is treated as null, so the
            // reload button shows.
            if (viewModel != null) {
                // read viewModel.libraryRoot
                viewModelLibraryRoot = viewModel.getLibraryRoot();
            }
            // Registering on every pass moves the observer to the new LiveData when the view model
            // is swapped.
            updateLiveDataRegistration(0, viewModelLibraryRoot);

            if (viewModelLibraryRoot != null) {
                // read viewModel.libraryRoot.getValue()
                viewModelLibraryRootValue = viewModelLibraryRoot.getValue();
            }
            // Mask 0xd covers the root, the view model or a full invalidation; a null root makes
            // the reload button VISIBLE and a set root hides it.
            if((dirtyFlags & 0xdL) != 0) {
                // read viewModel.libraryRoot.getValue() == null
                boolean viewModelLibraryRootValueNull = (viewModelLibraryRootValue) == (null);
                if(viewModelLibraryRootValueNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read viewModel.libraryRoot.getValue() == null ? View.VISIBLE : View.GONE
                reloadLibraryButtonVisibility = ((viewModelLibraryRootValueNull) ? (View.VISIBLE) : (View.GONE));
            }
            // read viewModel.libraryRoot.getValue() != null
            viewModelLibraryRootValueNotNull = (viewModelLibraryRootValue) != (null);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLibraryRootValueNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The summaries are read only when mask 0xe matches; otherwise the value and the size
            // keep their defaults of null and 0 until the block below.
            if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.libraryGamesSummaries
                    viewModelLibraryGamesSummaries = viewModel.getLibraryGamesSummaries();
                }
                updateLiveDataRegistration(1, viewModelLibraryGamesSummaries);

                if (viewModelLibraryGamesSummaries != null) {
                    // read viewModel.libraryGamesSummaries.getValue()
                    viewModelLibraryGamesSummariesValue = viewModelLibraryGamesSummaries.getValue();
                }
                // A null list is counted as size 0, so the no-game message shows both when the
                // list is empty and when it is missing.
                if (viewModelLibraryGamesSummariesValue != null) {
                    // read viewModel.libraryGamesSummaries.getValue().size()
                    viewModelLibraryGamesSummariesValueSize = viewModelLibraryGamesSummariesValue.size();
                }
                // read viewModel.libraryGamesSummaries.getValue().size() == 0
                boolean viewModelLibraryGamesSummariesEmpty = viewModelLibraryGamesSummariesValueSize == 0;
                if(viewModelLibraryGamesSummariesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.libraryGamesSummaries.getValue().size() == 0 ? View.VISIBLE : View.GONE
                noGameMessageVisibility = ((viewModelLibraryGamesSummariesEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Bit 0x200 is set above only when the root is non-null, and this block reads the real
        // count even when 0xe did not match; for example, with only 0x1 dirty and a root that is
        // now set, a list of 4 gives libraryHasGames true.
        if((dirtyFlags & 0x200L) != 0) {
            // the library root is set: read whether the library holds any game
            if (viewModel != null) {
                viewModelLibraryGamesSummaries = viewModel.getLibraryGamesSummaries();
            }
            updateLiveDataRegistration(1, viewModelLibraryGamesSummaries);
            if (viewModelLibraryGamesSummaries != null) {
                viewModelLibraryGamesSummariesValue = viewModelLibraryGamesSummaries.getValue();
            }
            if (viewModelLibraryGamesSummariesValue != null) {
                viewModelLibraryGamesSummariesValueSize = viewModelLibraryGamesSummariesValue.size();
            }
            libraryHasGames = viewModelLibraryGamesSummariesValueSize > 0;
        }
        // A null root forces libraryHasGames to false; a set root with 0 games gives CENTER and
        // GONE, and with 3 games gives TOP and VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.libraryRoot.getValue() != null && viewModel.libraryGamesSummaries.getValue().size() > 0
            if (!viewModelLibraryRootValueNotNull) {
                libraryHasGames = false;
            }
            if(libraryHasGames) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            rootLayoutGravity = ((libraryHasGames) ? (android.view.Gravity.TOP) : (android.view.Gravity.CENTER));
            listVisibility = ((libraryHasGames) ? (View.VISIBLE) : (View.GONE));
        }
        // The adapter receives the summaries list, which may be null, together with the no-game
        // message visibility computed from the same value.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdaptersKt.updateGamesSummaries(this.list, viewModelLibraryGamesSummariesValue);
            this.noGameMessage.setVisibility(noGameMessageVisibility);
        }
        // Mask 0xf means any input change reapplies the list visibility and the gravity.
        if ((dirtyFlags & 0xfL) != 0) {
            this.list.setVisibility(listVisibility);
            this.rootLayout.setGravity(rootLayoutGravity);
        }
        // Only root-related changes (mask 0xd) touch the reload button.
        if ((dirtyFlags & 0xdL) != 0) {
            this.reloadLibraryButton.setVisibility(reloadLibraryButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.libraryRoot
        flag 1 (0x2L): viewModel.libraryGamesSummaries
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.libraryRoot.getValue() == null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.libraryRoot.getValue() == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.libraryGamesSummaries.getValue().size() == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.libraryGamesSummaries.getValue().size() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.libraryRoot.getValue() != null
        flag 9 (0x200L): viewModel.libraryRoot.getValue() != null
        flag 10 (0x400L): library has games ? Gravity.TOP : Gravity.CENTER
        flag 11 (0x800L): library has games ? Gravity.TOP : Gravity.CENTER
        flag 12 (0x1000L): library has games ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): library has games ? View.VISIBLE : View.GONE
    flag mapping end*/
}
