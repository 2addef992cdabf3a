/*
 * Hilt entry point in the fragment component; PgnReplaysFragmentBase casts its generated component
 * to this type and calls injectPgnReplaysFragment to populate PgnReplaysFragment's injected
 * members.
 */
package app.hilt.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.preferences.PgnReplaysFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PgnReplaysFragment.class
)
@GeneratedEntryPoint
public interface PgnReplaysFragmentEntryPoint {
  void injectPgnReplaysFragment(PgnReplaysFragment pgnReplaysFragment);
}
