/*
 * Fills the four rule icons of the collapsed game-type tile from a single Variant. setVariant
 * stores the variant and sets bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears those bits, reads four rule properties and loads one of two
 * drawables for each icon. The text views are only located by id and get nothing here. No
 * observable fields are tracked, so onFieldChange never asks for a rebind.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class SetupGameTypeTileCollapsedRulesIncludeBindingImpl extends SetupGameTypeTileCollapsedRulesIncludeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; mapping them to slots 5 to 8 places
        // them after the root (0) and the four icons (1 to 4).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.starting_side_text, 5);
        sViewsWithIds.put(R.id.kings_flight_capability_text, 6);
        sViewsWithIds.put(R.id.men_backward_capture_capability_text, 7);
        sViewsWithIds.put(R.id.captures_choice_type_text, 8);
    }
    /**
     * Root ConstraintLayout, held so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SetupGameTypeTileCollapsedRulesIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root, four tagged icons and four id-only texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SetupGameTypeTileCollapsedRulesIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, and the indices pair up per rule; for example, capture
        // choice uses icon 4 and text 8, and starting side uses icon 1 and text 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root and the icons have their tags cleared; the text views found through
        // sViewsWithIds are left as they are.
        this.capturesChoiceTypeIcon.setTag(null);
        this.kingsFlightCapabilityIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menBackwardCaptureCapabilityIcon.setTag(null);
        this.startingSideIcon.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, so the first executeBindings draws every icon even if no variant is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 13 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: variant variable id
        if (13 == variableId) {
            setVariant((belmevia.boardgames.checkers.model.Variant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVariant(@Nullable belmevia.boardgames.checkers.model.Variant Variant) {
        // A null variant is accepted and later yields the default icons described in
        // executeBindings.
        this.mVariant = Variant;
        synchronized(this) {
            // Bit 0x1 marks the variant as changed; the actual work is queued through
            // requestRebind rather than done here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots there is nothing to react to, so every callback returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken under the lock, so a setVariant during binding sets a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.model.Variant variant = mVariant;
        java.lang.String variantStartingSideCode = null;
        boolean variantMenCaptureBackwards = false;
        boolean variantKingsFly = false;
        boolean variantFreeCapturesSequencesChoice = false;
        boolean variantStartingSideCodeEqualsDarks = false;
        app.game.board.Side variantStartingSide = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableCapturesChoiceTypeIconContextVariantFreeCapturesSequencesChoice = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableVariantKingsFlyKingsFlightCapabilityIconContextSetupGameTypeWalkingKingsIconSetupGameTypeFlyingKingsIcon = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableVariantMenCaptureBackwardsMenBackwardCaptureCapabilityIconContextSetupGameTypeForwardOnlyCapturesByMenIconSetupGameTypeBothWaysCapturesByMenIcon = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableVariantStartingSideCodeEqualsDarksStartingSideIconContextSetupGameTypeStartingWhitesIconSetupGameTypeStartingDarksIcon = null;

        // Mask 0x3 covers both bits, so a new variant and a full invalidation follow the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {


            // For a null variant, the three booleans stay false and startingSide stays null.
            if (variant != null) {
                // read variant.menCaptureBackwards
                variantMenCaptureBackwards = variant.getMenCaptureBackwards();
                // read variant.kingsFly
                variantKingsFly = variant.getKingsFly();
                // read variant.freeCapturesSequencesChoice
                variantFreeCapturesSequencesChoice = variant.getFreeCapturesSequencesChoice();
                // read variant.startingSide
                variantStartingSide = variant.getStartingSide();
            }
            // The higher bits set here go only into the local snapshot, not back into mDirtyFlags,
            // and the later checks test only mask 0x3.
            if ((dirtyFlags & 0x3L) != 0) {
                if(variantMenCaptureBackwards) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(variantKingsFly) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Below, true picks the both-ways, flying-kings and free-captures icons and false
            // picks the forward-only, walking-kings and forced-captures ones, each loaded through
            // AppCompatResources with that icon's own context.
            if ((dirtyFlags & 0x3L) != 0) {
                if(variantFreeCapturesSequencesChoice) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read variant.menCaptureBackwards ? @drawable/setup_game_type_both_ways_captures_by_men_icon : @drawable/setup_game_type_forward_only_captures_by_men_icon
                androidxAppcompatContentResAppCompatResourcesGetDrawableVariantMenCaptureBackwardsMenBackwardCaptureCapabilityIconContextSetupGameTypeForwardOnlyCapturesByMenIconSetupGameTypeBothWaysCapturesByMenIcon = (variantMenCaptureBackwards) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(menBackwardCaptureCapabilityIcon.getContext(), R.drawable.setup_game_type_both_ways_captures_by_men_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(menBackwardCaptureCapabilityIcon.getContext(), R.drawable.setup_game_type_forward_only_captures_by_men_icon));
                // read variant.kingsFly ? @drawable/setup_game_type_flying_kings_icon : @drawable/setup_game_type_walking_kings_icon
                androidxAppcompatContentResAppCompatResourcesGetDrawableVariantKingsFlyKingsFlightCapabilityIconContextSetupGameTypeWalkingKingsIconSetupGameTypeFlyingKingsIcon = (variantKingsFly) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(kingsFlightCapabilityIcon.getContext(), R.drawable.setup_game_type_flying_kings_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(kingsFlightCapabilityIcon.getContext(), R.drawable.setup_game_type_walking_kings_icon));
                // read variant.freeCapturesSequencesChoice ? @drawable/setup_game_type_free_captures_icon : @drawable/setup_game_type_forced_captures_icon
                androidxAppcompatContentResAppCompatResourcesGetDrawableCapturesChoiceTypeIconContextVariantFreeCapturesSequencesChoice = (variantFreeCapturesSequencesChoice) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(capturesChoiceTypeIcon.getContext(), R.drawable.setup_game_type_free_captures_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(capturesChoiceTypeIcon.getContext(), R.drawable.setup_game_type_forced_captures_icon));
            // A null startingSide leaves the code null, which later counts as not matching.
            if (variantStartingSide != null) {
                // read variant.startingSide.code
                variantStartingSideCode = variantStartingSide.getCode();
            }
                // read variant.startingSide.code.equals("Darks")
                variantStartingSideCodeEqualsDarks = variantStartingSideCode != null && variantStartingSideCode.equals("Darks");
            // The starting-side icon needs an exact, case-sensitive match with "Darks"; a null
            // side, a null code or another string such as "darks" selects the whites icon.
            if ((dirtyFlags & 0x3L) != 0) {
                if(variantStartingSideCodeEqualsDarks) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read variant.startingSide.code.equals("Darks") ? @drawable/setup_game_type_starting_darks_icon : @drawable/setup_game_type_starting_whites_icon
                androidxAppcompatContentResAppCompatResourcesGetDrawableVariantStartingSideCodeEqualsDarksStartingSideIconContextSetupGameTypeStartingWhitesIconSetupGameTypeStartingDarksIcon = (variantStartingSideCodeEqualsDarks) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(startingSideIcon.getContext(), R.drawable.setup_game_type_starting_darks_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(startingSideIcon.getContext(), R.drawable.setup_game_type_starting_whites_icon));
        }
        // Each icon receives its drawable through setSrcCompat; for example, a null variant shows
        // forward-only captures by men, walking kings, forced captures and the whites starting
        // icon.
        if ((dirtyFlags & 0x3L) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setSrcCompat(this.capturesChoiceTypeIcon, androidxAppcompatContentResAppCompatResourcesGetDrawableCapturesChoiceTypeIconContextVariantFreeCapturesSequencesChoice);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setSrcCompat(this.kingsFlightCapabilityIcon, androidxAppcompatContentResAppCompatResourcesGetDrawableVariantKingsFlyKingsFlightCapabilityIconContextSetupGameTypeWalkingKingsIconSetupGameTypeFlyingKingsIcon);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setSrcCompat(this.menBackwardCaptureCapabilityIcon, androidxAppcompatContentResAppCompatResourcesGetDrawableVariantMenCaptureBackwardsMenBackwardCaptureCapabilityIconContextSetupGameTypeForwardOnlyCapturesByMenIconSetupGameTypeBothWaysCapturesByMenIcon);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setSrcCompat(this.startingSideIcon, androidxAppcompatContentResAppCompatResourcesGetDrawableVariantStartingSideCodeEqualsDarksStartingSideIconContextSetupGameTypeStartingWhitesIconSetupGameTypeStartingDarksIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variant
        flag 1 (0x2L): null
    flag mapping end*/
}
