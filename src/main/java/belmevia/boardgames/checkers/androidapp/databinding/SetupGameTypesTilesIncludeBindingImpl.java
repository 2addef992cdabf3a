/*
 * Binds the game-type tiles of the setup screen. Setting the initial expansion, the availability
 * map or the view model marks a dirty bit and asks for a rebind. executeBindings then reads all
 * three values, rebinds every tile through bindTile and runs each tile's own pending bindings.
 * Lifecycle owner, invalidation and the pending-bindings check are passed on to each included tile
 * binding.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import java.util.Map;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Variant;
import app.hilt.preferences.GameTypeHolder;

/**
 * Binds the eleven game-type tiles of setup_game_types_tiles_include. Each tile is an included
 * setup_available_game_type_tile_include: this class hands every tile its variant, title,
 * background, the shared view model, the initial expansion and its online availability.
 */
public class SetupGameTypesTilesIncludeBindingImpl extends SetupGameTypesTilesIncludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of this size, and the private constructor below casts each of
        // its twelve slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root LinearLayout (slot 0) holds the eleven tiles, in slots 1 to 11.
        sIncludes.setIncludes(0,
            new String[] {"setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include", "setup_available_game_type_tile_include"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include, R.layout.setup_available_game_type_tile_include});
        // No view is bound by id beyond the root and the included tiles.
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated root and returns the slot objects handed to the private
     * constructor.
     */
    public SetupGameTypesTilesIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SetupGameTypesTilesIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[10]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[7]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[2]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[1]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[3]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[11]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[6]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[5]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[9]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBinding) bindings[8]
            );
        // Registering each tile as contained makes a rebind requested by that tile go through this
        // binding.
        setContainedBinding(this.internationalCheckersTile);
        setContainedBinding(this.englishDraughtsTile);
        setContainedBinding(this.italianDamaTile);
        setContainedBinding(this.poolCheckersTile);
        setContainedBinding(this.spanishDamasTile);
        setContainedBinding(this.russianShashkiTile);
        setContainedBinding(this.brazilianCheckersTile);
        setContainedBinding(this.turkishDamaTile);
        setContainedBinding(this.thaiMakhosTile);
        setContainedBinding(this.antiInternationalCheckersTile);
        setContainedBinding(this.poddavkiTile);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first executeBindings binds every
        // tile.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit of its own that no setter uses. It lies inside the 0x17 mask that
                // executeBindings checks, so a full invalidation rebinds every tile.
                mDirtyFlags = 0x10L;
        }
        // Each tile is invalidated too, so its own bindings run again when executeBindingsOn
        // reaches it.
        internationalCheckersTile.invalidateAll();
        englishDraughtsTile.invalidateAll();
        italianDamaTile.invalidateAll();
        poolCheckersTile.invalidateAll();
        spanishDamasTile.invalidateAll();
        russianShashkiTile.invalidateAll();
        brazilianCheckersTile.invalidateAll();
        turkishDamaTile.invalidateAll();
        thaiMakhosTile.invalidateAll();
        antiInternationalCheckersTile.invalidateAll();
        poddavkiTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any one tile counts, and the first one found
            // returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (internationalCheckersTile.hasPendingBindings()) {
            return true;
        }
        if (englishDraughtsTile.hasPendingBindings()) {
            return true;
        }
        if (italianDamaTile.hasPendingBindings()) {
            return true;
        }
        if (poolCheckersTile.hasPendingBindings()) {
            return true;
        }
        if (spanishDamasTile.hasPendingBindings()) {
            return true;
        }
        if (russianShashkiTile.hasPendingBindings()) {
            return true;
        }
        if (brazilianCheckersTile.hasPendingBindings()) {
            return true;
        }
        if (turkishDamaTile.hasPendingBindings()) {
            return true;
        }
        if (thaiMakhosTile.hasPendingBindings()) {
            return true;
        }
        if (antiInternationalCheckersTile.hasPendingBindings()) {
            return true;
        }
        if (poddavkiTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are the variable ids of expandedInitially (3), forceHorizontalMode (4),
        // onlineGamesByTypeAvailabilities (8) and viewModel (14). An unknown id returns false, and
        // a value of the wrong type fails with a ClassCastException at the cast.
        if (3 == variableId) {
            setExpandedInitially((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setForceHorizontalMode((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setOnlineGamesByTypeAvailabilities((java.util.Map<java.lang.String,java.lang.Boolean>) variable);
        }
        else if (14 == variableId) {
            setViewModel((app.hilt.preferences.GameTypeHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpandedInitially(@Nullable java.lang.Boolean ExpandedInitially) {
        this.mExpandedInitially = ExpandedInitially;
        // Each of these setters stores its value, then sets its dirty bit under the lock, notifies
        // observers of the property and schedules a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setForceHorizontalMode(@Nullable java.lang.Boolean ForceHorizontalMode) {
        this.mForceHorizontalMode = ForceHorizontalMode;
    }
    @Override
    public void setOnlineGamesByTypeAvailabilities(@Nullable java.util.Map<java.lang.String,java.lang.Boolean> OnlineGamesByTypeAvailabilities) {
        this.mOnlineGamesByTypeAvailabilities = OnlineGamesByTypeAvailabilities;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.hilt.preferences.GameTypeHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each tile gets the same owner, which a binding needs before it can observe LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        internationalCheckersTile.setLifecycleOwner(lifecycleOwner);
        englishDraughtsTile.setLifecycleOwner(lifecycleOwner);
        italianDamaTile.setLifecycleOwner(lifecycleOwner);
        poolCheckersTile.setLifecycleOwner(lifecycleOwner);
        spanishDamasTile.setLifecycleOwner(lifecycleOwner);
        russianShashkiTile.setLifecycleOwner(lifecycleOwner);
        brazilianCheckersTile.setLifecycleOwner(lifecycleOwner);
        turkishDamaTile.setLifecycleOwner(lifecycleOwner);
        thaiMakhosTile.setLifecycleOwner(lifecycleOwner);
        antiInternationalCheckersTile.setLifecycleOwner(lifecycleOwner);
        poddavkiTile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, since the count passed to the superclass is 0, so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter running during the bind
        // therefore sets its bit anew and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so all eleven tiles get the same values even if a
        // setter runs meanwhile.
        java.lang.Boolean expandedInitially = mExpandedInitially;
        java.util.Map<java.lang.String,java.lang.Boolean> onlineGamesByTypeAvailabilities = mOnlineGamesByTypeAvailabilities;
        app.hilt.preferences.GameTypeHolder viewModel = mViewModel;

        // 0x17 covers all three setters' bits and the full-rebind bit, so any single change
        // rebinds every tile with all three values. For example, setViewModel alone sets 0x4, and
        // 0x4 & 0x17 is non-zero.
        if ((dirtyFlags & 0x17L) != 0) {
            bindTile(this.internationalCheckersTile, belmevia.boardgames.checkers.model.Variant.InternationalCheckers, R.string.setup_international_checkers_title, R.drawable.setup_international_checkers_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.englishDraughtsTile, belmevia.boardgames.checkers.model.Variant.EnglishDraughts, R.string.setup_english_draughts_title, R.drawable.setup_english_draughts_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.italianDamaTile, belmevia.boardgames.checkers.model.Variant.ItalianDama, R.string.setup_italian_dama_title, R.drawable.setup_italian_dama_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.poolCheckersTile, belmevia.boardgames.checkers.model.Variant.PoolCheckers, R.string.setup_pool_checkers_title, R.drawable.setup_pool_checkers_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.spanishDamasTile, belmevia.boardgames.checkers.model.Variant.SpanishDamas, R.string.setup_spanish_damas_title, R.drawable.setup_spanish_damas_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.russianShashkiTile, belmevia.boardgames.checkers.model.Variant.RussianShashki, R.string.setup_russian_shashki_title, R.drawable.setup_russian_shashki_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.brazilianCheckersTile, belmevia.boardgames.checkers.model.Variant.BrazilianCheckers, R.string.setup_brazilian_checkers_title, R.drawable.setup_brazilian_checkers_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.turkishDamaTile, belmevia.boardgames.checkers.model.Variant.TurkishDama, R.string.setup_turkish_dama_title, R.drawable.setup_turkish_dama_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.thaiMakhosTile, belmevia.boardgames.checkers.model.Variant.ThaiMakhos, R.string.setup_thai_makhos_title, R.drawable.setup_thai_makhos_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.antiInternationalCheckersTile, belmevia.boardgames.checkers.model.Variant.AntiInternationalCheckers, R.string.setup_anti_international_checkers_title, R.drawable.setup_anti_international_checkers_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
            bindTile(this.poddavkiTile, belmevia.boardgames.checkers.model.Variant.Poddavki, R.string.setup_poddavki_title, R.drawable.setup_poddavki_background,
                    onlineGamesByTypeAvailabilities, viewModel, expandedInitially);
        }
        // Each tile's own pending bindings run after it got its new values, and they run even when
        // nothing here was dirty.
        executeBindingsOn(internationalCheckersTile);
        executeBindingsOn(englishDraughtsTile);
        executeBindingsOn(italianDamaTile);
        executeBindingsOn(poolCheckersTile);
        executeBindingsOn(spanishDamasTile);
        executeBindingsOn(russianShashkiTile);
        executeBindingsOn(brazilianCheckersTile);
        executeBindingsOn(turkishDamaTile);
        executeBindingsOn(thaiMakhosTile);
        executeBindingsOn(antiInternationalCheckersTile);
        executeBindingsOn(poddavkiTile);
    }

    /**
     * One tile: its variant and its texts and art never change; the availability is read from the
     * map under the game type's code, and a missing entry shows no notification.
     */
    private void bindTile(SetupAvailableGameTypeTileIncludeBinding tile, Variant variant, int titleRes, int backgroundRes,
            @Nullable Map<String, Boolean> availabilities, @Nullable GameTypeHolder viewModel, @Nullable Boolean expandedInitially) {
        // Title and background are resolved from resources on every bind, through the root view's
        // context.
        tile.setVariant(variant);
        tile.setTitle(getRoot().getContext().getString(titleRes));
        tile.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), backgroundRes));
        tile.setViewModel(viewModel);
        tile.setExpandedInitially(expandedInitially);
        // A null map yields null, the same result as a missing key.
        tile.setNotification(availabilities == null ? null : availabilities.get(variant.getGameType().getType()));
    }

    /**
     * 0x1 expandedInitially, 0x2 onlineGamesByTypeAvailabilities, 0x4 viewModel, 0x10 full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
