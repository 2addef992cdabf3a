package app.hilt.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.preferences.GeneralAestheticsFragment;

/**
 * Installed in FragmentComponent; Hilt_GeneralAestheticsFragment casts its component to this type
 * during onAttach, so the cast relies on this installation.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GeneralAestheticsFragment.class
)
@GeneratedEntryPoint
public interface GeneralAestheticsFragmentComponent {
  /**
   * Injects the members into the given {@code GeneralAestheticsFragment}.
   *
   * @param param The injected {@code GeneralAestheticsFragment}.
   */
  void injectGeneralAestheticsFragment(GeneralAestheticsFragment param);

}
