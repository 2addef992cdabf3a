/*
 * Keeps the loading screen's views in step with a loading ViewModel: a cancel button, an animated
 * logo, an online-players label, a progress indicator, a countdown text and a status text. Changes
 * arrive as bits in mDirtyFlags, set by setViewModel, by invalidateAll or by the onFieldChange
 * handlers when one of eight observed LiveData fields changes, and each of these leads to a rebind
 * request. executeBindings later takes and clears the bits, re-reads only the LiveData whose bits
 * are set, re-registers their observers in the matching slot 0 to 7, and writes only the views
 * those bits touch. The lock on this object guards mDirtyFlags between these writers and the
 * binding pass.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import belmevia.boardgames.checkers.androidapp.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.loading.ViewModel;

public class LoadingProgressFragmentBindingImpl extends LoadingProgressFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // The three guidelines are found by id rather than by binding tag and take slots 7, 8 and
        // 9 of the ten-slot array that mapBindings fills; the tagged views occupy slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_center_guideline, 7);
        sViewsWithIds.put(R.id.progress_start_guideline, 8);
        sViewsWithIds.put(R.id.progress_end_guideline, 9);
    }

    public LoadingProgressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns ten views, indexed by the layout's tags and
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoadingProgressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, one per case in onFieldChange; each array
        // slot is cast to the view type the layout must have there, so a layout with a different
        // view type fails here with a ClassCastException.
        super(bindingComponent, root, 8
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (LinearProgressIndicator) bindings[3]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (Guideline) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views, now that the views are
        // held in fields.
        this.cancelButton.setTag(null);
        this.logo.setTag(null);
        this.onlinePlayers.setTag(null);
        this.progressBar.setTag(null);
        this.remainingTime.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        // Links the root view back to this binding, so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 9 (0x200) is part of every mask that executeBindings
            // tests, so this bit alone forces a full pass and any other pending bits add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings still has work; bits are cleared only at the start
            // of that method.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this binding answers to for the viewModel variable, the same id
        // setViewModel notifies; any other id returns false, telling the caller that this layout
        // has no such variable.
        if (14 == variableId) {
            setViewModel((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModel viewModel) {
        // A null view model is allowed: executeBindings then drops every LiveData registration and
        // gives each view null, false or 0.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 8 is part of every mask in executeBindings, so a new view model refreshes all
            // views and re-registers all eight observers.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 14 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // countdown percent, 1 players count, 2 cancellation possible, 3 loading finished, 4
        // status text resource, 5 countdown duration, 6 cancellation allowed, 7 countdown visible;
        // an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingCountdownDurationPercent((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayersCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCancellationPossible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingFinished((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStatusTextResource((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelRemainingCountdownDuration((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCancellationAllowed((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCountdownVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainingCountdownDurationPercent(MutableLiveData<Integer> ViewModelRemainingCountdownDurationPercent, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the base class request a
        // rebind, and slot n always sets bit 1 << n, here 0x1 for slot 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayersCount(MutableLiveData<Integer> ViewModelPlayersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancellationPossible(MutableLiveData<Boolean> ViewModelCancellationPossible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFinished(LiveData<Boolean> ViewModelLoadingFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTextResource(LiveData<Integer> ViewModelStatusTextResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainingCountdownDuration(MutableLiveData<Integer> ViewModelRemainingCountdownDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancellationAllowed(MutableLiveData<Boolean> ViewModelCancellationAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownVisible(MutableLiveData<Boolean> ViewModelCountdownVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a LiveData change during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModel viewModel = mViewModel;
        Integer playersCountValue;
        int cancelButtonVisibility;
        LiveData<Boolean> loadingFinished;
        Boolean loadingFinishedValue;
        boolean isLoadingFinished;
        boolean notLoadingFinished;
        int statusTextResourceValue;
        String remainingCountdownDurationText;
        boolean isCancellationAllowed;
        boolean notCountdownVisible;
        int remainingTimeVisibility;
        boolean logoAnimated;

        // 0x3ff covers the eight field bits plus bits 8 and 9; each block below tests its field's
        // bit together with 0x300, so a new view model or invalidateAll re-reads every field.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Integer> playersCount;
                // A null view model gives a null LiveData, which makes updateLiveDataRegistration
                // drop the observer in slot 1; the label then receives null.
                if (viewModel != null) {
                    playersCount = viewModel.playersCount;
                } else {
                    playersCount = null;
                }
                updateLiveDataRegistration(1, playersCount);
                if (playersCount != null) {
                    playersCountValue = playersCount.getValue();
                } else {
                    playersCountValue = null;
                }
            } else {
                playersCountValue = null;
            }
            long cancellationPossibleFlags = dirtyFlags & 0x304L;
            // Starts at GONE and turns VISIBLE only in the countdown block below.
            remainingTimeVisibility = View.GONE;
            if (cancellationPossibleFlags != 0) {
                LiveData<Boolean> cancellationPossible;
                if (viewModel != null) {
                    cancellationPossible = viewModel.cancellationPossible;
                } else {
                    cancellationPossible = null;
                }
                updateLiveDataRegistration(2, cancellationPossible);
                // safeUnbox turns a null value into false, so a missing value hides the cancel
                // button.
                boolean isCancellationPossible = ViewDataBinding.safeUnbox(cancellationPossible != null ? cancellationPossible.getValue() : null);
                if (cancellationPossibleFlags != 0) {
                    dirtyFlags |= isCancellationPossible ? 0x20000L : 0x10000L;
                }
                if (!isCancellationPossible) {
                    cancelButtonVisibility = View.GONE;
                } else {
                    cancelButtonVisibility = View.VISIBLE;
                }
            } else {
                cancelButtonVisibility = 0;
            }
            // This mask also holds bit 0, so a change in the countdown percent alone re-reads
            // loadingFinished, and that value decides whether the percent is used at all.
            long loadingFinishedFlags = dirtyFlags & 0x309L;
            if (loadingFinishedFlags != 0) {
                if (viewModel != null) {
                    loadingFinished = viewModel.loadingFinished;
                } else {
                    loadingFinished = null;
                }
                updateLiveDataRegistration(3, loadingFinished);
                if (loadingFinished != null) {
                    loadingFinishedValue = loadingFinished.getValue();
                } else {
                    loadingFinishedValue = null;
                }
                isLoadingFinished = ViewDataBinding.safeUnbox(loadingFinishedValue);
                if (loadingFinishedFlags != 0) {
                    if (isLoadingFinished) {
                        // 0x8000 and 0x4000 exist only on the local copy; 0x4000 (loading not
                        // finished) later gates reading the countdown percent.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The logo animates while loading is unfinished; bit 0 is left out of this mask,
                // so a change in the percent alone does not touch the animation.
                if ((dirtyFlags & 0x308L) != 0) {
                    notLoadingFinished = !isLoadingFinished;
                    logoAnimated = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoadingFinished));
                } else {
                    notLoadingFinished = false;
                    logoAnimated = false;
                }
            } else {
                loadingFinished = null;
                loadingFinishedValue = null;
                notLoadingFinished = false;
                isLoadingFinished = false;
                logoAnimated = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Integer> statusTextResource;
                if (viewModel != null) {
                    statusTextResource = viewModel.statusTextResource;
                } else {
                    statusTextResource = null;
                }
                updateLiveDataRegistration(4, statusTextResource);
                // A null status resource becomes 0 and is still passed to
                // updateAndAnimateStatusText.
                statusTextResourceValue = ViewDataBinding.safeUnbox(statusTextResource != null ? statusTextResource.getValue() : null);
            } else {
                statusTextResourceValue = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Integer> remainingCountdownDuration;
                if (viewModel != null) {
                    remainingCountdownDuration = viewModel.remainingCountdownDuration;
                } else {
                    remainingCountdownDuration = null;
                }
                updateLiveDataRegistration(5, remainingCountdownDuration);
                Integer remainingCountdownDurationValue;
                if (remainingCountdownDuration != null) {
                    remainingCountdownDurationValue = remainingCountdownDuration.getValue();
                } else {
                    remainingCountdownDurationValue = null;
                }
                // The countdown is shown as the plain integer, for example 42 becomes "42"; a null
                // value is passed on as null text.
                if (remainingCountdownDurationValue != null) {
                    remainingCountdownDurationText = remainingCountdownDurationValue.toString();
                } else {
                    remainingCountdownDurationText = null;
                }
            } else {
                remainingCountdownDurationText = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> cancellationAllowed;
                if (viewModel != null) {
                    cancellationAllowed = viewModel.cancellationAllowed;
                } else {
                    cancellationAllowed = null;
                }
                updateLiveDataRegistration(6, cancellationAllowed);
                // A null value leaves the cancel button disabled.
                isCancellationAllowed = ViewDataBinding.safeUnbox(cancellationAllowed != null ? cancellationAllowed.getValue() : null);
            } else {
                isCancellationAllowed = false;
            }
            // Bit 3 is in this mask because the indeterminate state below combines loadingFinished
            // with countdownVisible.
            if ((dirtyFlags & 0x388L) != 0) {
                LiveData<Boolean> countdownVisible;
                if (viewModel != null) {
                    countdownVisible = viewModel.countdownVisible;
                } else {
                    countdownVisible = null;
                }
                updateLiveDataRegistration(7, countdownVisible);
                boolean isCountdownVisible = ViewDataBinding.safeUnbox(countdownVisible != null ? countdownVisible.getValue() : null);
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= isCountdownVisible ? 0x2000L : 0x1000L;
                }
                // With only bit 3 dirty, the value here becomes VISIBLE but is never applied,
                // because setVisibility needs 0x380.
                if ((dirtyFlags & 0x380L) == 0 || isCountdownVisible) {
                    remainingTimeVisibility = View.VISIBLE;
                }
                // 0x800 (countdown hidden) makes the next block compute the indeterminate state;
                // 0x400 marks the countdown as shown.
                notCountdownVisible = !isCountdownVisible;
                if ((dirtyFlags & 0x388L) != 0) {
                    if (notCountdownVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                notCountdownVisible = false;
                remainingTimeVisibility = 0;
            }
        } else {
            playersCountValue = null;
            remainingCountdownDurationText = null;
            loadingFinished = null;
            loadingFinishedValue = null;
            statusTextResourceValue = 0;
            isCancellationAllowed = false;
            notCountdownVisible = false;
            cancelButtonVisibility = 0;
            notLoadingFinished = false;
            remainingTimeVisibility = 0;
            isLoadingFinished = false;
            logoAnimated = false;
        }
        // Loading state is only needed for the indeterminate progress while the countdown is hidden
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                loadingFinished = viewModel.loadingFinished;
            }
            updateLiveDataRegistration(3, loadingFinished);
            // With a null view model the variable keeps its value from the earlier block, and a
            // null LiveData falls back to the value read there.
            isLoadingFinished = ViewDataBinding.safeUnbox(loadingFinished != null ? loadingFinished.getValue() : loadingFinishedValue);
            if ((dirtyFlags & 0x309L) != 0) {
                if (isLoadingFinished) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            notLoadingFinished = !isLoadingFinished;
        }
        // Indeterminate only when the countdown is hidden and loading is unfinished: hidden plus
        // unfinished gives true, and a visible countdown or finished loading gives false.
        long indeterminateFlags = dirtyFlags & 0x388L;
        if (indeterminateFlags == 0 || !notCountdownVisible) {
            notLoadingFinished = false;
        }
        int progress;
        // The percent is read and observed in slot 0 only when 0x4000 marked loading as
        // unfinished; a null percent becomes 0.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<Integer> remainingCountdownDurationPercent;
            if (viewModel != null) {
                remainingCountdownDurationPercent = viewModel.remainingCountdownDurationPercent;
            } else {
                remainingCountdownDurationPercent = null;
            }
            updateLiveDataRegistration(0, remainingCountdownDurationPercent);
            progress = ViewDataBinding.safeUnbox(remainingCountdownDurationPercent != null ? remainingCountdownDurationPercent.getValue() : null);
        } else {
            progress = 0;
        }
        long progressFlags = dirtyFlags & 0x309L;
        // Finished loading overrides the percent with 100; for example, unfinished at 35 sets 35,
        // and finished sets 100 whatever the percent is.
        if (progressFlags != 0) {
            if (isLoadingFinished) {
                progress = 100;
            }
        } else {
            progress = 0;
        }
        // From here on, each view is written only when one of its bits is set, so a field that did
        // not change leaves its view untouched.
        if ((dirtyFlags & 0x340L) != 0) {
            this.cancelButton.setEnabled(isCancellationAllowed);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdaptersKt.toggleAnimation(this.logo, logoAnimated);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Passes false and the count, which may be null, to the app-level
            // updateOnlinePlayersCount adapter.
            BindingAdaptersKt.updateOnlinePlayersCount(this.onlinePlayers, false, playersCountValue);
        }
        if (indeterminateFlags != 0) {
            this.progressBar.setIndeterminate(notLoadingFinished);
        }
        if (progressFlags != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.remainingTime, remainingCountdownDurationText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.remainingTime.setVisibility(remainingTimeVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Uses the adapter from the loading package, not the app-level BindingAdaptersKt
            // imported at the top.
            belmevia.boardgames.checkers.androidapp.loading.BindingAdaptersKt.updateAndAnimateStatusText(this.statusText, statusTextResourceValue);
        }
    }
    // Pending changes: bits 0-7 follow the observed LiveData fields, bit 8 the view model, bit 9 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
