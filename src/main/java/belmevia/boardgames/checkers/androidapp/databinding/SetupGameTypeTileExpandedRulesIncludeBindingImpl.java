/*
 * Fills an expanded rules tile from one Variant. Four rule flags each pick one of two strings and
 * one of two drawables, shown in four icon and text pairs inside a ConstraintLayout root.
 * setVariant stores the variant, sets bit 0x1 in mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the object
 * lock, reads the variant once, loads each resource through its target view's resources or
 * context, and hands the results to the binding adapters. A null variant is shown as the false
 * case of every flag.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.game.board.Side;

import belmevia.boardgames.checkers.androidapp.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Variant;

public class SetupGameTypeTileExpandedRulesIncludeBindingImpl extends SetupGameTypeTileExpandedRulesIncludeBinding  {

    /**
     * Null, so mapBindings has no nested included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so no extra views are looked up by id; the array passed on holds only the nine
     * slots sized in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the root's view tree into a nine-slot array, with index 0 for the root layout and 1 to
     * 8 for the bound icons and texts, then passes it to the private constructor.
     */
    public SetupGameTypeTileExpandedRulesIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0, which matches onFieldChange watching nothing. Indices 1 to
     * 4 are the icons (starting side, kings flight, men backward capture, captures choice) and 5
     * to 8 are the matching texts in the same order.
     */
    private SetupGameTypeTileExpandedRulesIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Once mapBindings has filled the array, each mapped view's tag is cleared, the root at
        // index 0 included; setRootTag then records this binding on the root.
        this.capturesChoiceTypeIcon.setTag(null);
        this.capturesChoiceTypeText.setTag(null);
        this.kingsFlightCapabilityIcon.setTag(null);
        this.kingsFlightCapabilityText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menBackwardCaptureCapabilityIcon.setTag(null);
        this.menBackwardCaptureCapabilityText.setTag(null);
        this.startingSideIcon.setTag(null);
        this.startingSideText.setTag(null);
        setRootTag(root);
        // Schedules the first bind. mDirtyFlags becomes 0x2, so executeBindings reads the variant
        // while it is still null and shows the all-false defaults until setVariant is called.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 instead of OR-ing it in. Nothing is lost, because
     * either bit 0x1 or bit 0x2 makes executeBindings refresh all eight views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags, since it has no child bindings to ask.
     */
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
     * Accepts only variable id 13, the variant, and returns false for any other id, which is then
     * ignored. A value of another type throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVariant((belmevia.boardgames.checkers.model.Variant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before raising bit 0x1, then notifies listeners of property 13. The
     * views change only when executeBindings runs, which requestRebind schedules.
     */
    @Override
    public void setVariant(@Nullable belmevia.boardgames.checkers.model.Variant Variant) {
        this.mVariant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one lock, so a setVariant arriving mid-bind keeps its bit for
     * the next pass instead of having it wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String innerMenBackwardCaptureCapabilityTextAndroidStringSetupBothWaysCapturesByMenBoolEmptyStringSetupForwardOnlyCaptureByMen = null;
        String innerStartingSideTextAndroidStringSetupDarksStartBoolEmptyStringSetupWhitesStart = null;
        String innerCapturesChoiceTypeTextAndroidStringSetupFreeCapturesSequencesChoiceBoolEmptyStringSetupForcedCapturesSequences = null;
        String innerKingsFlightCapabilityTextAndroidStringSetupFlyingKingsBoolEmptyStringSetupWalkingKings = null;
        Drawable capturesChoiceTypeIconAndroidXAppcompatContentResResourcesGetDrawableCapturesChoiceTypeIconContextCapturesChoiceTypeIconAndroidXAppcompatContentResResourcesGetDrawableCapturesChoiceTypeIconContext = null;
        Drawable startingSideIconAndroidXAppcompatContentResResourcesGetDrawableStartingSideIconContextStartingSideIconAndroidXAppcompatContentResResourcesGetDrawableStartingSideIconContext = null;
        Drawable kingsFlightCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableKingsFlightCapabilityIconContextKingsFlightCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableKingsFlightCapabilityIconContext = null;
        Drawable menBackwardCaptureCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableMenBackwardCaptureCapabilityIconContextMenBackwardCaptureCapabilityIcon = null;
        boolean innerFreeCapturesSequencesChoice = false;
        String startingSideCode = null;
        // Reads mVariant once, so all four rules come from the same object even if setVariant runs
        // meanwhile.
        Variant variant = mVariant;
        Side startingSide = null;
        boolean startsDarks = false;
        boolean menBackwardCaptureCapabilityVariantGetMenCaptureBackwards = false;
        boolean kingsFlightCapabilityVariantGetKingsFly = false;

        // Runs when bit 0x1 (new variant) or bit 0x2 (full refresh) is set. With neither bit set,
        // every local stays at its default and the views below are not touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null variant, the flags stay false and the side stays null. That selects
                // forward-only captures, walking kings, forced capture sequences and whites
                // starting.
                if (variant != null) {
                    // read variant.menCaptureBackwards
                    menBackwardCaptureCapabilityVariantGetMenCaptureBackwards = variant.getMenCaptureBackwards();
                    // read variant.kingsFly
                    kingsFlightCapabilityVariantGetKingsFly = variant.getKingsFly();
                    // read variant.freeCapturesSequencesChoice
                    innerFreeCapturesSequencesChoice = variant.getFreeCapturesSequencesChoice();
                    // read variant.startingSide
                    startingSide = variant.getStartingSide();
                }
            // mark which branch of each conditional expression is taken
            if((dirtyFlags & 0x3L) != 0) {
                if(menBackwardCaptureCapabilityVariantGetMenCaptureBackwards) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(kingsFlightCapabilityVariantGetKingsFly) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(innerFreeCapturesSequencesChoice) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }

            // Each flag picks one of two string resources here and one of two drawables on the
            // next line. For example, getMenCaptureBackwards() true gives
            // setup_both_ways_captures_by_men with the both-ways icon, and false gives the
            // forward-only pair.
            innerMenBackwardCaptureCapabilityTextAndroidStringSetupBothWaysCapturesByMenBoolEmptyStringSetupForwardOnlyCaptureByMen = menBackwardCaptureCapabilityText.getResources().getString(menBackwardCaptureCapabilityVariantGetMenCaptureBackwards ? R.string.setup_both_ways_captures_by_men : R.string.setup_forward_only_capture_by_men);

            // AppCompatResources loads the drawable through the icon view's own context, so it
            // resolves against that view's theme.
            menBackwardCaptureCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableMenBackwardCaptureCapabilityIconContextMenBackwardCaptureCapabilityIcon = AppCompatResources.getDrawable(menBackwardCaptureCapabilityIcon.getContext(), (menBackwardCaptureCapabilityVariantGetMenCaptureBackwards) ? R.drawable.setup_game_type_both_ways_captures_by_men_icon : R.drawable.setup_game_type_forward_only_captures_by_men_icon);

            innerKingsFlightCapabilityTextAndroidStringSetupFlyingKingsBoolEmptyStringSetupWalkingKings = kingsFlightCapabilityText.getResources().getString(kingsFlightCapabilityVariantGetKingsFly ? R.string.setup_kings_fly : R.string.setup_kings_walk);

            kingsFlightCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableKingsFlightCapabilityIconContextKingsFlightCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableKingsFlightCapabilityIconContext = AppCompatResources.getDrawable(kingsFlightCapabilityIcon.getContext(), (kingsFlightCapabilityVariantGetKingsFly) ? R.drawable.setup_game_type_flying_kings_icon : R.drawable.setup_game_type_walking_kings_icon);

            innerCapturesChoiceTypeTextAndroidStringSetupFreeCapturesSequencesChoiceBoolEmptyStringSetupForcedCapturesSequences = capturesChoiceTypeText.getResources().getString(innerFreeCapturesSequencesChoice ? R.string.setup_free_captures_sequences_choice : R.string.setup_forced_captures_sequences);

            capturesChoiceTypeIconAndroidXAppcompatContentResResourcesGetDrawableCapturesChoiceTypeIconContextCapturesChoiceTypeIconAndroidXAppcompatContentResResourcesGetDrawableCapturesChoiceTypeIconContext = AppCompatResources.getDrawable(capturesChoiceTypeIcon.getContext(), (innerFreeCapturesSequencesChoice) ? R.drawable.setup_game_type_free_captures_icon : R.drawable.setup_game_type_forced_captures_icon);

                // A null Side, whether from a null variant or returned by the variant, leaves
                // startingSideCode null.
                if((startingSide) != (null)) {
                    // read startingSide.code
                    startingSideCode = startingSide.getCode();
                }

                // Only a code exactly equal to "Darks" counts, case included. A null code or any
                // other value falls through to the whites icon and text.
                if (startingSideCode != null) {
                    startsDarks = startingSideCode.equals("Darks");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(startsDarks) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // The single startsDarks value chooses both the icon and the text, so the two always
            // agree. For example, code "Darks" gives setup_game_type_starting_darks_icon together
            // with setup_darks_start.
            startingSideIconAndroidXAppcompatContentResResourcesGetDrawableStartingSideIconContextStartingSideIconAndroidXAppcompatContentResResourcesGetDrawableStartingSideIconContext = AppCompatResources.getDrawable(startingSideIcon.getContext(), (startsDarks) ? R.drawable.setup_game_type_starting_darks_icon : R.drawable.setup_game_type_starting_whites_icon);

            innerStartingSideTextAndroidStringSetupDarksStartBoolEmptyStringSetupWhitesStart = startingSideText.getResources().getString((startsDarks) ? R.string.setup_darks_start : R.string.setup_whites_start);
        }
        // Applies all eight values under the same 0x1/0x2 test used to build them, so views are
        // written only with freshly computed values. Icons go through the app's setSrcCompat
        // adapter and texts through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setSrcCompat(this.capturesChoiceTypeIcon, capturesChoiceTypeIconAndroidXAppcompatContentResResourcesGetDrawableCapturesChoiceTypeIconContextCapturesChoiceTypeIconAndroidXAppcompatContentResResourcesGetDrawableCapturesChoiceTypeIconContext);
            TextViewBindingAdapter.setText(this.capturesChoiceTypeText, innerCapturesChoiceTypeTextAndroidStringSetupFreeCapturesSequencesChoiceBoolEmptyStringSetupForcedCapturesSequences);
            BindingAdaptersKt.setSrcCompat(this.kingsFlightCapabilityIcon, kingsFlightCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableKingsFlightCapabilityIconContextKingsFlightCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableKingsFlightCapabilityIconContext);
            TextViewBindingAdapter.setText(this.kingsFlightCapabilityText, innerKingsFlightCapabilityTextAndroidStringSetupFlyingKingsBoolEmptyStringSetupWalkingKings);
            BindingAdaptersKt.setSrcCompat(this.menBackwardCaptureCapabilityIcon, menBackwardCaptureCapabilityIconAndroidXAppcompatContentResResourcesGetDrawableMenBackwardCaptureCapabilityIconContextMenBackwardCaptureCapabilityIcon);
            TextViewBindingAdapter.setText(this.menBackwardCaptureCapabilityText, innerMenBackwardCaptureCapabilityTextAndroidStringSetupBothWaysCapturesByMenBoolEmptyStringSetupForwardOnlyCaptureByMen);
            BindingAdaptersKt.setSrcCompat(this.startingSideIcon, startingSideIconAndroidXAppcompatContentResResourcesGetDrawableStartingSideIconContextStartingSideIconAndroidXAppcompatContentResResourcesGetDrawableStartingSideIconContext);
            TextViewBindingAdapter.setText(this.startingSideText, innerStartingSideTextAndroidStringSetupDarksStartBoolEmptyStringSetupWhitesStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
