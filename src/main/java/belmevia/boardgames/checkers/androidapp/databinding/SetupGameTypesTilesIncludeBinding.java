/*
 * Declares the binding for a layout of eleven game-type tiles, each a
 * SetupAvailableGameTypeTileIncludeBinding, plus a LinearLayout. It carries four bindable inputs:
 * whether the tiles start expanded, whether horizontal mode is forced, a String-keyed map of
 * online availabilities, and a GameTypeHolder view model. The setters are abstract and left to a
 * subclass, while the getters only return the protected fields. Static inflate and bind methods
 * create or attach an instance for the setup_game_types_tiles_include layout, using the default
 * DataBindingComponent when none is passed.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import belmevia.boardgames.checkers.androidapp.R;

import app.hilt.preferences.GameTypeHolder;

public abstract class SetupGameTypesTilesIncludeBinding extends ViewDataBinding {
    /**
     * The tile bindings are final and non-null once constructed, so callers can reach each tile's
     * own views through them.
     */
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding antiInternationalCheckersTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding brazilianCheckersTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding englishDraughtsTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding internationalCheckersTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding italianDamaTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding poddavkiTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding poolCheckersTile;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding russianShashkiTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding spanishDamasTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding thaiMakhosTile;
    @NonNull
    public final SetupAvailableGameTypeTileIncludeBinding turkishDamaTile;
    /**
     * These inputs are boxed Boolean values, so each one can be null until something assigns it,
     * and readers must handle that case.
     */
    @Bindable
    protected Boolean mExpandedInitially;
    @Bindable
    protected Boolean mForceHorizontalMode;
    /**
     * Values are Boolean objects, so a key can map to null as well as be missing.
     */
    @Bindable
    protected Map<String, Boolean> mOnlineGamesByTypeAvailabilities;
    @Bindable
    protected GameTypeHolder mViewModel;
    /**
     * Only stores views that were already found. _localFieldCount goes up to ViewDataBinding,
     * which sizes its table of observed fields from it.
     */
    public SetupGameTypesTilesIncludeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SetupAvailableGameTypeTileIncludeBinding antiInternationalCheckersTile,
            SetupAvailableGameTypeTileIncludeBinding brazilianCheckersTile,
            SetupAvailableGameTypeTileIncludeBinding englishDraughtsTile,
            SetupAvailableGameTypeTileIncludeBinding internationalCheckersTile,
            SetupAvailableGameTypeTileIncludeBinding italianDamaTile,
            SetupAvailableGameTypeTileIncludeBinding poddavkiTile,
            SetupAvailableGameTypeTileIncludeBinding poolCheckersTile, LinearLayout rootLayout,
            SetupAvailableGameTypeTileIncludeBinding russianShashkiTile,
            SetupAvailableGameTypeTileIncludeBinding spanishDamasTile,
            SetupAvailableGameTypeTileIncludeBinding thaiMakhosTile,
            SetupAvailableGameTypeTileIncludeBinding turkishDamaTile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.antiInternationalCheckersTile = antiInternationalCheckersTile;
        this.brazilianCheckersTile = brazilianCheckersTile;
        this.englishDraughtsTile = englishDraughtsTile;
        this.internationalCheckersTile = internationalCheckersTile;
        this.italianDamaTile = italianDamaTile;
        this.poddavkiTile = poddavkiTile;
        this.poolCheckersTile = poolCheckersTile;
        this.rootLayout = rootLayout;
        this.russianShashkiTile = russianShashkiTile;
        this.spanishDamasTile = spanishDamasTile;
        this.thaiMakhosTile = thaiMakhosTile;
        this.turkishDamaTile = turkishDamaTile;
    }
    /**
     * Each setter is abstract; each getter returns its protected field, which is null until
     * assigned.
     */
    public abstract void setExpandedInitially(@Nullable Boolean expandedInitially);
    @Nullable
    public Boolean getExpandedInitially() {
        return mExpandedInitially;
    }

    public abstract void setForceHorizontalMode(@Nullable Boolean forceHorizontalMode);
    @Nullable
    public Boolean getForceHorizontalMode() {
        return mForceHorizontalMode;
    }

    public abstract void setOnlineGamesByTypeAvailabilities(@Nullable Map<String, Boolean> onlineGamesByTypeAvailabilities);
    @Nullable
    public Map<String, Boolean> getOnlineGamesByTypeAvailabilities() {
        return mOnlineGamesByTypeAvailabilities;
    }

    public abstract void setViewModel(@Nullable GameTypeHolder viewModel);
    @Nullable
    public GameTypeHolder getViewModel() {
        return mViewModel;
    }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot decides whether the new view is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static SetupGameTypesTilesIncludeBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupGameTypesTilesIncludeBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SetupGameTypesTilesIncludeBinding>inflateInternal(inflater, R.layout.setup_game_types_tiles_include, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the variant below passes null and false for attachToRoot, so the
   * caller must add the view itself.
   */
  @NonNull
  public static SetupGameTypesTilesIncludeBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupGameTypesTilesIncludeBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetupGameTypesTilesIncludeBinding>inflateInternal(inflater, R.layout.setup_game_types_tiles_include, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout, using the default
   * component.
   */
  public static SetupGameTypesTilesIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view comes from setup_game_types_tiles_include, because
   * ViewDataBinding.bind is given that layout id.
   */
  @Deprecated
  public static SetupGameTypesTilesIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SetupGameTypesTilesIncludeBinding)bind(component, view, R.layout.setup_game_types_tiles_include);
  }
}
