/*
 * Hilt entry point in the fragment component: calling injectFragment fills a profile Fragment's
 * injected fields from that component's bindings.
 */
package belmevia.boardgames.checkers.androidapp.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Fragment_GeneratedInjector {
  void injectFragment(Fragment fragment);
}
