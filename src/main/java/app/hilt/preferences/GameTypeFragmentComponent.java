package app.hilt.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.preferences.GameTypeFragment;

/**
 * Installed in FragmentComponent; Hilt_GameTypeFragment casts its component to this type during
 * onAttach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GameTypeFragment.class
)
@GeneratedEntryPoint
public interface GameTypeFragmentComponent {
  /**
   * Injects the members into the given {@code GameTypeFragment}.
   *
   * @param param The injected {@code GameTypeFragment}.
   */
  void injectGameTypeFragment(GameTypeFragment param);

}
