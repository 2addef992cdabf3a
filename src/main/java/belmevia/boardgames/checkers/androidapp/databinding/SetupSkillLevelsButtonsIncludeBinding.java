/*
 * Declares the binding for a skill level selector made of three MaterialButtons and a
 * MaterialButtonToggleGroup, with the setup ViewModel as its one bindable input. The setter is
 * abstract and the getter returns the stored field. Static inflate and bind methods create or
 * attach an instance for the setup_skill_levels_buttons_include layout, falling back to the
 * default DataBindingComponent when none is given.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.setup.ViewModel;

public abstract class SetupSkillLevelsButtonsIncludeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton beginnerButton;
    @NonNull
    public final MaterialButton expertButton;
    @NonNull
    public final MaterialButton intermediateButton;
    @NonNull
    public final MaterialButtonToggleGroup skillLevelButton;
    /**
     * Null until setViewModel assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    protected ViewModel mViewModel;
    /**
     * Receives views that were already found and only stores them, passing _localFieldCount up to
     * ViewDataBinding.
     */
    public SetupSkillLevelsButtonsIncludeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton beginnerButton, MaterialButton expertButton,
            MaterialButton intermediateButton, MaterialButtonToggleGroup skillLevelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beginnerButton = beginnerButton;
        this.expertButton = expertButton;
        this.intermediateButton = intermediateButton;
        this.skillLevelButton = skillLevelButton;
    }
    public abstract void setViewModel(@Nullable ViewModel viewModel);
    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static SetupSkillLevelsButtonsIncludeBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate routes reach inflateInternal with this layout id; the two-argument form passes a
   * null parent and false for attachToRoot.
   */
  @Deprecated
  @NonNull
  public static SetupSkillLevelsButtonsIncludeBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SetupSkillLevelsButtonsIncludeBinding>inflateInternal(inflater, R.layout.setup_skill_levels_buttons_include, root, attachToRoot, component);
  }

  @NonNull
  public static SetupSkillLevelsButtonsIncludeBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupSkillLevelsButtonsIncludeBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetupSkillLevelsButtonsIncludeBinding>inflateInternal(inflater, R.layout.setup_skill_levels_buttons_include, null, false, component);
  }

  /**
   * Attaches a binding to an existing view inflated from this layout, using the default component.
   */
  public static SetupSkillLevelsButtonsIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view must come from
   * setup_skill_levels_buttons_include.
   */
  @Deprecated
  public static SetupSkillLevelsButtonsIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SetupSkillLevelsButtonsIncludeBinding)bind(component, view, R.layout.setup_skill_levels_buttons_include);
  }
}
