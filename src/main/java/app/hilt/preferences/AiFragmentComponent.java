package app.hilt.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.preferences.AiFragment;

/**
 * Installed in FragmentComponent so Hilt_AiFragment can cast its component to this type and inject
 * itself in onAttach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AiFragment.class
)
@GeneratedEntryPoint
public interface AiFragmentComponent {
  /**
   * Injects the members into the given {@code AiFragment}.
   *
   * @param param The injected {@code AiFragment}.
   */
  void injectAiFragment(AiFragment param);

}
