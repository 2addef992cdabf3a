/*
 * Hilt entry point installed in the fragment component. Calling injectProgressFragment fills the
 * injected members of the given ProgressFragment.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProgressFragment.class
)
@GeneratedEntryPoint
public interface ProgressFragmentEntryPoint {
  void injectProgressFragment(ProgressFragment fragment);
}
