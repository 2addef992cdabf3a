/*
 * Declares the Hilt entry point, installed in the fragment component, through which GameFragment
 * receives its injected members via injectGameFragment.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameFragmentEntryPoint {
  void injectGameFragment(GameFragment gameFragment);
}
