/*
 * Binds the gamelog ViewModel to the log-and-summary views by observing its three LiveData
 * properties and recording which ones changed as bits in mDirtyFlags. A new model, a LiveData
 * change or invalidateAll sets bits and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock, re-reads only the properties the bits cover, re-registers
 * their observers, and pushes the values to the views through binding adapters or direct setters.
 * Clicks on the toggle button go through a single callback to toggleLogVisibility on whichever
 * model is current at click time.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.gamelog.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.gamelog.Entry;
import belmevia.boardgames.checkers.androidapp.gamelog.ViewModel;
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener;

public class GameLogAndSummaryIncludeBindingImpl extends GameLogAndSummaryIncludeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and elevation helper have no binding expressions, so they are located by id;
        // the values are their slots in the bindings array, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_log_header, 4);
        sViewsWithIds.put(R.id.elevation_helper, 5);
    }
    /**
     * Created once in the constructor and attached only during the initial binding; because it
     * reads mViewModel at click time, replacing the model does not require re-attaching it.
     */
    @Nullable
    private final View.OnClickListener mGameLogVisibilityToggleCallback;

    public GameLogAndSummaryIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all six views of the layout, slots 0 to 5, before the private constructor assigns
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameLogAndSummaryIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot per LiveData property, matching local field ids 0 to 2
        // in executeBindings and onFieldChange; the slots map as 0 root layout, 1 summary, 2
        // toggle, 3 log, 4 header, 5 elevation helper.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags of the views bound through expressions now that they have been mapped.
        this.gameLog.setTag(null);
        this.gameLogVisibilityToggle.setTag(null);
        this.gameSummary.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which handles only this one
        // callback.
        mGameLogVisibilityToggleCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits: only the initial-binding bit 0x10 is set, and
                // because every mask in executeBindings includes 0x10, the next pass re-reads all
                // properties and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, including straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is routed to setViewModel; any other id is reported as not set by returning
        // false.
        if (14 == variableId) {
            setViewModel((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModel ViewModel) {
        // The field is written before the flag is set, so the bind pass requested here reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so a new model refreshes every
            // property but does not re-attach the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateLiveDataRegistration; returning true makes
        // the base class request a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameSummary((LiveData<Pair<Integer, Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLog((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLogEntries((LiveData<List<Entry>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGameSummary(LiveData<Pair<Integer, Integer>> ViewModelGameSummary, int fieldId) {
        // Only fieldId 0 marks the gameSummary bit; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLog(LiveData<Boolean> ViewModelShowLog, int fieldId) {
        // Same rule as for gameSummary, using bit 0x2 for showLog.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogEntries(LiveData<List<Entry>> ViewModelLogEntries, int fieldId) {
        // Same rule again, using bit 0x4 for logEntries.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowLogByDefaultViewVISIBLEViewGONE = 0;
        List<Entry> viewModelLogEntriesValue = null;
        Pair<Integer, Integer> viewModelGameSummaryValue = null;
        LiveData<Boolean> viewModelShowLog = null;
        float viewModelShowLogByDefaultFloat0180 = 0f;
        Boolean viewModelShowLogJavaLangBooleanFalse = null;
        boolean viewModelShowLogSafeUnbox = false;
        LiveData<Pair<Integer, Integer>> viewModelGameSummary = null;
        boolean viewModelShowLogByDefault = false;
        LiveData<List<Entry>> viewModelLogEntries = null;
        // Read once so every property below comes from the same model; a null model gives null
        // LiveData, which removes the observers, and null values.
        ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new gameSummary value sets 0x1; 0x1 & 0x19 is non-zero while 0x1 & 0x1a,
            // 0x1c and 0x18 are all zero, so only the summary is re-read and only
            // updateAndAnimateGameSummaryText runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.gameSummary
                    viewModelGameSummary = viewModel != null ? viewModel.getGameSummary() : null;
                    // Registering on every pass moves the observer from the previous LiveData to
                    // the current one, or removes it when the value is null.
                    updateLiveDataRegistration(0, viewModelGameSummary);


                    if (viewModelGameSummary != null) {
                        // read viewModel.gameSummary.getValue()
                        viewModelGameSummaryValue = viewModelGameSummary.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLog
                    viewModelShowLog = viewModel.getShowLog();
                }
                updateLiveDataRegistration(1, viewModelShowLog);


                if (viewModelShowLog != null) {
                    // read viewModel.showLog.getValue()
                    viewModelShowLogJavaLangBooleanFalse = viewModelShowLog.getValue();
                }

                    // read safeUnbox(viewModel.showLog.getValue())
                    viewModelShowLogSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowLogJavaLangBooleanFalse);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.logEntries
                    viewModelLogEntries = viewModel.getLogEntries();
                }
                updateLiveDataRegistration(2, viewModelLogEntries);


                if (viewModelLogEntries != null) {
                    // read viewModel.logEntries.getValue()
                    viewModelLogEntriesValue = viewModelLogEntries.getValue();
                }
            }
            // showLogByDefault is a plain getter, not LiveData, so it is re-read only for a new
            // model or the initial binding; true maps to rotation 0 and VISIBLE, false to rotation
            // 180 and GONE.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLogByDefault
                    viewModelShowLogByDefault = viewModel.getShowLogByDefault();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelShowLogByDefault) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showLogByDefault ? 0 : 180
                    viewModelShowLogByDefaultFloat0180 = viewModelShowLogByDefault ? 0.0f : 180f;
                    // read viewModel.showLogByDefault ? View.VISIBLE : View.GONE
                    viewModelShowLogByDefaultViewVISIBLEViewGONE = viewModelShowLogByDefault ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // updateLog receives null when the model or its list is absent.
            BindingAdaptersKt.updateLog(this.gameLog, viewModelLogEntriesValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on a showLog change, a new model or the initial binding; the log panel and the
            // toggle's rotation both follow the same unboxed flag.
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.closeOrOpenLog(this.gameLog, viewModelShowLogSafeUnbox);
            BindingAdaptersKt.rotateGameLogToggle(this.gameLogVisibilityToggle, viewModelShowLogSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // For a new model or the initial binding, this runs after the showLog adapters above,
            // so the log's visibility and the toggle's rotation are set from showLogByDefault
            // last.
            this.gameLog.setVisibility(viewModelShowLogByDefaultViewVISIBLEViewGONE);
            // setRotation exists only from API level 11, so builds below that skip the rotation.
            if (getBuildSdkInt() >= 11) {
                    this.gameLogVisibilityToggle.setRotation(viewModelShowLogByDefaultFloat0180);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the initial-binding bit attaches the listener; later passes leave it in place.
            this.gameLogVisibilityToggle.setOnClickListener(mGameLogVisibilityToggleCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model or its summary value is absent.
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updateAndAnimateGameSummaryText(this.gameSummary, viewModelGameSummaryValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a model the click is ignored; sourceId is not checked because callback 1 is the
        // only one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleLogVisibility(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameSummary
        flag 1 (0x2L): viewModel.showLog
        flag 2 (0x4L): viewModel.logEntries
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): viewModel.showLogByDefault ? 0 : 180
        flag 6 (0x40L): viewModel.showLogByDefault ? 0 : 180
        flag 7 (0x80L): viewModel.showLogByDefault ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showLogByDefault ? View.VISIBLE : View.GONE
    flag mapping end*/
}
