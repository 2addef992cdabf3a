/*
 * Binds the three skill-level toggle buttons to a setup view model. Each pass checks the button
 * whose Difficulty matches the model's skillLevel LiveData, and each button click writes its
 * Difficulty back through setSkillLevel. Changes arrive as dirty bits set by setViewModel,
 * invalidateAll or the LiveData observer. executeBindings takes and clears those bits under the
 * object's lock and updates only the views they cover. Click listeners are created once and
 * attached only on a full rebind.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener;

public class SetupSkillLevelsButtonsIncludeBindingImpl extends SetupSkillLevelsButtonsIncludeBinding implements belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The three listeners are built once in the constructor. Each carries the source id that
     * _internalCallbackOnClick switches on: 1 for Beginner, 2 for Intermediate, 3 for Expert.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings fills four slots, which the private constructor hands on as 0 the toggle group,
     * 1 beginner, 2 intermediate and 3 expert.
     */
    public SetupSkillLevelsButtonsIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SetupSkillLevelsButtonsIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed value, the skillLevel LiveData,
        // which executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[0]
            );
        this.beginnerButton.setTag(null);
        this.expertButton.setTag(null);
        this.intermediateButton.setTag(null);
        this.skillLevelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Starting with a full rebind (0x4) makes the first executeBindings both set the checked
        // states and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x4 is inside both masks
                // executeBindings tests, so a full rebind covers any bit it replaces.
                mDirtyFlags = 0x4L;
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
        // Variable id 14 is the only one this binding accepts, the same id setViewModel reports
        // through notifyPropertyChanged. Any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.setup.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.setup.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read skillLevel from the new model and re-register
            // its observer. requestRebind only schedules that pass, so the buttons change later,
            // not within this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSkillLevel((androidx.lifecycle.MutableLiveData<ai.Difficulty>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSkillLevel(androidx.lifecycle.MutableLiveData<ai.Difficulty> ViewModelSkillLevel, int fieldId) {
        // Only property id 0 from the observed LiveData marks skillLevel dirty; any other id
        // returns false and sets no bit.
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
        // Flags are copied and cleared in one locked step, so a change that lands during the pass
        // sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<ai.Difficulty> viewModelSkillLevel = null;
        ai.Difficulty viewModelSkillLevelValue = null;
        boolean viewModelSkillLevelBeginner = false;
        boolean viewModelSkillLevelIntermediate = false;
        boolean viewModelSkillLevelExpert = false;

        // Mask 0x7 means any of skillLevel (0x1), viewModel (0x2) or full rebind (0x4). In each
        // case the LiveData is fetched again and its current value read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.skillLevel
                    viewModelSkillLevel = viewModel.skillLevel;
                }
                // Registering as local field 0 routes later changes of skillLevel to
                // onFieldChange. With no view model, null is passed here, which drops any earlier
                // observer.
                updateLiveDataRegistration(0, viewModelSkillLevel);

                if (viewModelSkillLevel != null) {
                    // read androidx.lifecycle.LiveData.getValue()
                    viewModelSkillLevelValue = viewModelSkillLevel.getValue();
                }
                // At most one of the three flags can be true. A value of Intermediate gives
                // beginner false, intermediate true and expert false. A null value or a missing
                // model leaves all three buttons unchecked.
                viewModelSkillLevelIntermediate = viewModelSkillLevelValue == ai.Difficulty.Intermediate;
                viewModelSkillLevelBeginner = viewModelSkillLevelValue == ai.Difficulty.Beginner;
                viewModelSkillLevelExpert = viewModelSkillLevelValue == ai.Difficulty.Expert;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.beginnerButton.setChecked(viewModelSkillLevelBeginner);
            this.expertButton.setChecked(viewModelSkillLevelExpert);
            this.intermediateButton.setChecked(viewModelSkillLevelIntermediate);
        }
        // Attaching only on a full rebind is enough because the callbacks read mViewModel at click
        // time, so a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.beginnerButton.setOnClickListener(mCallback5);
            this.expertButton.setOnClickListener(mCallback7);
            this.intermediateButton.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // A click with no view model set does nothing; otherwise the button's Difficulty goes to
        // setSkillLevel. The checked states are not set here: they refresh when skillLevel's
        // observer reports a change and the next pass runs.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSkillLevel(ai.Difficulty.Beginner);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.setSkillLevel(ai.Difficulty.Intermediate);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.setSkillLevel(ai.Difficulty.Expert);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel.skillLevel, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
