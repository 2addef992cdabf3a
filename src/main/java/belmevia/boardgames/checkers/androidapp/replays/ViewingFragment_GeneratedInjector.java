/*
 * Hilt entry point in the fragment component: calling injectViewingFragment fills a
 * ViewingFragment's injected fields, including inherited ones, from that component's bindings.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViewingFragment_GeneratedInjector {
  void injectViewingFragment(ViewingFragment viewingFragment);
}
