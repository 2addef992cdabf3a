/*
 * Binds a setup-screen tile for one game variant. Plain values (notification, expandedInitially,
 * summary, variant, background, title) and a GameTypeHolder arrive through setters, and the
 * holder's gameType LiveData is observed so the tile shows itself checked when that game type
 * equals the variant's. Each setter sets its own dirty bit and requests a rebind; executeBindings
 * snapshots the bits, updates only the views that depend on them, then runs the included
 * collapsed-rules binding. A click on the card writes the variant's game type back to the holder.
 * The toggle button swaps the rules area between collapsed and expanded layouts with a
 * ChangeBounds transition, keeping the expanded state in the toggle's view tag.
 */
package belmevia.boardgames.checkers.androidapp.databinding

import android.content.res.Configuration
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.google.android.material.card.MaterialCardView
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener
import belmevia.boardgames.checkers.androidapp.setSrcCompat
import belmevia.boardgames.checkers.androidapp.showNotification
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Variant
import app.hilt.preferences.GameTypeHolder

class SetupAvailableGameTypeTileIncludeBindingImpl : SetupAvailableGameTypeTileIncludeBinding,
    OnClickListener.Listener {
    /**
     * Bits: 0x1 gameType value, 0x2 included rules binding, 0x4 notification, 0x8
     * expandedInitially, 0x10 summary, 0x20 variant, 0x40 background, 0x80 title, 0x100 view
     * model, 0x200 full rebind. 0x400 and 0x800 are only ever set inside executeBindings.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: MaterialCardView
    private val mboundView1: LinearLayout

    private val mboundView2: ImageView

    private val mboundView3: TextView

    private val mboundView5: TextView

    private val mCallback12: View.OnClickListener

    /**
     * There are nine slots: 7 holds the included collapsed-rules binding and 8 holds the divider
     * found by id.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        2,
        bindings[4] as ImageView,
        bindings[8] as View,
        bindings[7] as SetupGameTypeTileCollapsedRulesIncludeBinding,
        bindings[6] as ImageButton
    ) {
        this.availableGamesIndicator.setTag(null)
        mboundView0 = bindings[0] as MaterialCardView
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        // Registering the included binding lets its own changes reach onFieldChange as local field
        // 1.
        setContainedBinding(this.rulesDetails)
        this.rulesDetailsToggle.setTag(null)
        setRootTag(root)
        // listeners
        mCallback12 = OnClickListener(this, 1)
        // Only 0x200 is set, and every mask tested in executeBindings includes it, so the first
        // pass writes every view and attaches the card's click listener.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        // The included rules binding keeps its own flags, so it is invalidated separately to
        // redraw as well.
        this.rulesDetails.invalidateAll()
        requestRebind()
    }

    /**
     * Bindings are pending when either this object or the included rules binding still has unbound
     * changes.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.rulesDetails!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Each known id maps to one setter. The casts throw if a caller passes the wrong type for an
     * id.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            setNotification((variable as Boolean?))
        } else if (3 == variableId) {
            setExpandedInitially((variable as Boolean?))
        } else if (11 == variableId) {
            setSummary((variable as String?))
        } else if (13 == variableId) {
            setVariant((variable as Variant?))
        } else if (1 == variableId) {
            setBackground((variable as Drawable?))
        } else if (12 == variableId) {
            setTitle((variable as String?))
        } else if (14 == variableId) {
            setViewModel((variable as GameTypeHolder?))
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter stores its value, sets its own bit, notifies observers of the property id and
     * requests a rebind. Several setter calls before the next frame are merged into one
     * executeBindings pass.
     */
    public override fun setNotification(Notification: Boolean?) {
        this.mNotification = Notification
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun setExpandedInitially(ExpandedInitially: Boolean?) {
        this.mExpandedInitially = ExpandedInitially
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    public override fun setSummary(Summary: String?) {
        this.mSummary = Summary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    public override fun setVariant(Variant: Variant?) {
        this.mVariant = Variant
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    public override fun setBackground(Background: Drawable?) {
        this.mBackground = Background
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun setTitle(Title: String?) {
        this.mTitle = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun setViewModel(ViewModel: GameTypeHolder?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * The owner is passed on so that the included binding's LiveData observations follow the same
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.rulesDetails.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local field 0 is the gameType LiveData registered in executeBindings; 1 is the contained
     * rules binding. Only fieldId 0 marks the tile dirty.
     */
    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelGameType(`object` as LiveData<GameType>, fieldId)
            1 -> return onChangeRulesDetails(
                `object` as SetupGameTypeTileCollapsedRulesIncludeBinding,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelGameType(
        ViewModelGameType: LiveData<GameType>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeRulesDetails(
        RulesDetails: SetupGameTypeTileCollapsedRulesIncludeBinding,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var AvailableGamesIndicatorBooleanViewGONEViewVISIBLE = false
        var rotationAngle = 0
        var rulesDFragMToggleToggleValueBoolean = false
        var notification: Boolean?
        var expandedInitially: Boolean?
        var summary: String? = null
        var variantGameType: GameType? = null
        var variant: Variant? = null
        var background: Drawable? = null
        var title: String? = null
        var viewModel: GameTypeHolder? = null
        var rDFragVMGameTypeGetValueVariantGameTypeBoolean = false
        // The flags are read and cleared together under the lock, so changes that arrive during
        // the pass set fresh bits and cause another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        notification = mNotification
        expandedInitially = mExpandedInitially
        summary = mSummary
        variant = mVariant
        background = mBackground
        title = mTitle
        val rDFragVMGameTypeGetValue: GameType?
        viewModel = mViewModel
        if (dirtyFlags and 0x204L != 0L) {
            AvailableGamesIndicatorBooleanViewGONEViewVISIBLE =
                ViewDataBinding.safeUnbox(notification)
        }
        // 0x228 covers full rebind, expandedInitially or variant; a null expandedInitially unboxes
        // to false. The angle follows expandedInitially only when 0x208 is dirty. For example,
        // true with 0x8 dirty gives 180, while a variant-only change leaves the angle at 0 and the
        // rotation is not written.
        if (dirtyFlags and 0x228L != 0L) {
            rulesDFragMToggleToggleValueBoolean = ViewDataBinding.safeUnbox(expandedInitially)
            if (dirtyFlags and 0x208L != 0L) {
                if (rulesDFragMToggleToggleValueBoolean) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            if (dirtyFlags and 0x208L != 0L) {
                if (rulesDFragMToggleToggleValueBoolean) {
                    rotationAngle = 180
                } else {
                    rotationAngle = 0
                }
            } else {
                rotationAngle = 0
            }
        }
        // 0x321 covers full rebind, view model, variant or gameType value. Re-registering here
        // moves the observation to the new holder's gameType, or drops it when the holder is null.
        if (dirtyFlags and 0x321L != 0L) {
            var ViewModelGameType: LiveData<GameType>?
            if (viewModel != null) {
                ViewModelGameType = viewModel.gameType
            } else {
                ViewModelGameType = null
            }
            updateLiveDataRegistration(0, ViewModelGameType)
            rDFragVMGameTypeGetValue = ViewModelGameType?.getValue()

            // 0x329 contains every bit of 0x321, so inside this block the variant's game type is
            // always re-read.
            if (dirtyFlags and 0x329L != 0L) {
                if (variant != null) {
                    variantGameType = variant.gameType
                }
            }
            // Selection is plain equality. A holder value equal to variant.gameType checks the
            // tile, and with no view model and no variant both sides are null and compare equal.
            rDFragVMGameTypeGetValueVariantGameTypeBoolean = rDFragVMGameTypeGetValue == variantGameType
        }
        if (dirtyFlags and 0x204L != 0L) {
            showNotification(
                this.availableGamesIndicator,
                AvailableGamesIndicatorBooleanViewGONEViewVISIBLE
            )
        }
        if (dirtyFlags and 0x321L != 0L) {
            this.mboundView0.setChecked(rDFragVMGameTypeGetValueVariantGameTypeBoolean)
            // Checked tiles take their elevation from setup_game_type_checked_elevation; unchecked
            // ones get 0.
            this.mboundView0.setElevation(if (rDFragVMGameTypeGetValueVariantGameTypeBoolean) this.mboundView0.getContext().getResources().getDimension(R.dimen.setup_game_type_checked_elevation) else 0f)
            // The check icon animation restarts on every pass through this block while the tile is
            // checked, not only when it first becomes checked.
            if (rDFragVMGameTypeGetValueVariantGameTypeBoolean) {
                // play the check mark animation when the tile becomes the selected game type
                (this.mboundView0.getCheckedIcon() as? AnimatedVectorDrawable)?.start()
            }
        }
        if (dirtyFlags and 0x200L != 0L) {
            // The listener is set only on a full rebind; it reads mViewModel and mVariant when
            // clicked.
            this.mboundView0.setOnClickListener(mCallback12)
        }
        if (dirtyFlags and 0x240L != 0L) {
            setSrcCompat(this.mboundView2, background)
        }
        // The title serves both as the image's content description and as the text of mboundView3.
        if (dirtyFlags and 0x280L != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(title)
            }
            TextViewBindingAdapter.setText(this.mboundView3, title)
        }
        if (dirtyFlags and 0x210L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, summary)
        }
        if (dirtyFlags and 0x220L != 0L) {
            this.rulesDetails.setVariant(variant)
            // A new lambda is attached each time the variant changes, capturing that variant, so
            // the toggle inflates rules for the current one.
            this.rulesDetailsToggle.setOnClickListener { toggleRulesDetails(rulesDetailsToggle, variant) }
        }
        // This runs before the expand step below, which resets the rotation to 0 in landscape, so
        // only portrait keeps the 180-degree turn from expandedInitially.
        if (dirtyFlags and 0x208L != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.rulesDetailsToggle.setRotation(rotationAngle.toFloat())
            }
        }
        // Expansion at bind time happens only in portrait. The toggle's tag becomes true, so the
        // first tap through toggleRulesDetails collapses the rules. The container is looked up
        // from the toggle's grandparent, so it must hold a view with R.id.rules_details.
        if (dirtyFlags and 0x228L != 0L) {
            if (rulesDFragMToggleToggleValueBoolean) {
                this.rulesDetailsToggle.let {
                    if (it.context!!.resources!!.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        it.setTag(true)
                        val parent = it.getParent().getParent() as ViewGroup
                        val tileMorphingRulesDetails: ViewGroup =
                            parent.findViewById(R.id.rules_details)

                        SetupGameTypeTileExpandedRulesIncludeBinding.inflate(
                            LayoutInflater.from(it.context),
                            tileMorphingRulesDetails,
                            false
                        )?.let {
                            // The scene swaps the container's children for the expanded layout.
                            // The variant is set on the new binding before TransitionManager runs
                            // the transition.
                            val scene: Scene = Scene(tileMorphingRulesDetails, it.root)
                            it.variant = variant
                            TransitionManager.go(scene, ChangeBounds())
                        }
                    } else {
                        if (it.rotation != 0f) {
                            it.rotation = 0f
                        }
                    }
                }
            }
        }
        // The included rules binding runs last, after setVariant above, so it applies the new
        // variant in this same pass.
        ViewDataBinding.executeBindingsOn(this.rulesDetails)
    }

    // Listener Stub Implementations
    // callback impls
    public override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg_0: View
    ) {
        // sourceId is not checked; mCallback12 with id 1 is this class's only click adapter. With
        // no holder or no variant, the click does nothing.
        val ViewModel = mViewModel
        val Variant = mVariant

        if (ViewModel == null || Variant == null) {
            return
        }
        ViewModel.setGameType(Variant.gameType)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // The layout at index 1 includes the collapsed rules layout, whose binding goes to
            // slot 7; the divider is found by id into slot 8.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            sIncludes!!.setIncludes(
                1, arrayOf("setup_game_type_tile_collapsed_rules_include"),
                intArrayOf(7), intArrayOf(R.layout.setup_game_type_tile_collapsed_rules_include)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.divider, 8)
        }
    }
}

/**
 * Swaps the tile's rules between the collapsed and the expanded layout, as the expand step in
 * executeBindings does; the toggle's tag tells whether the expanded rules are shown.
 */
private fun toggleRulesDetails(toggle: View, variant: Variant?) {
    // Any tag that is not true, including the null set in the constructor, means collapsed.
    // Example: with a null tag, expand is true, the expanded layout is shown, the tag becomes true
    // and the arrow turns to 180; the next tap reverses all three.
    val expand = toggle.tag != true
    val container = (toggle.parent.parent as ViewGroup).findViewById<ViewGroup>(R.id.rules_details)
    val inflater = LayoutInflater.from(toggle.context)
    // A new binding is inflated on every tap and given the variant the listener captured; the
    // contained rulesDetails binding is not reused here.
    val rules = if (expand) SetupGameTypeTileExpandedRulesIncludeBinding.inflate(inflater, container, false)
        .also { it.variant = variant }
    else SetupGameTypeTileCollapsedRulesIncludeBinding.inflate(inflater, container, false).also { it.variant = variant }
    toggle.tag = expand
    toggle.rotation = if (expand) 180f else 0f
    // The scene replaces the container's children with the new root, and ChangeBounds animates the
    // resulting change in size.
    TransitionManager.go(Scene(container, rules.root), ChangeBounds())
}
