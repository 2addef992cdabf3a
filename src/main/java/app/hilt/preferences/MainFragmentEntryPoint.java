/*
 * Hilt entry point installed in the fragment component; MainFragmentBase casts its component to
 * this type and calls injectMainFragment to fill MainFragment's injected members.
 */
package app.hilt.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.preferences.MainFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainFragment.class
)
@GeneratedEntryPoint
public interface MainFragmentEntryPoint {
  void injectMainFragment(MainFragment mainFragment);
}
