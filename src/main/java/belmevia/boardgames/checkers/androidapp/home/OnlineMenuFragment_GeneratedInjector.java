/*
 * Entry point installed in the fragment component; passing an OnlineMenuFragment to
 * injectOnlineMenuFragment fills its injected fields from that component.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnlineMenuFragment.class
)
public interface OnlineMenuFragment_GeneratedInjector {
  void injectOnlineMenuFragment(OnlineMenuFragment onlineMenuFragment);
}
