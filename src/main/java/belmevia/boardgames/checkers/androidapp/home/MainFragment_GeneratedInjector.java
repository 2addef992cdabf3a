/*
 * Entry point installed in the fragment component; calling injectMainFragment with a MainFragment
 * fills its injected fields from that component.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainFragment.class
)
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
