/*
 * Hilt entry point in the fragment component: calling injectSummaryFragment fills a
 * SummaryFragment's injected fields, including inherited ones, from the component's bindings.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SummaryFragment_GeneratedInjector {
  void injectSummaryFragment(SummaryFragment summaryFragment);
}
