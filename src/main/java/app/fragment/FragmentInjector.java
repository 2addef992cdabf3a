/*
 * Declares the Hilt entry point in the fragment component that InjectableFragment uses, on attach,
 * to inject the members of the shop Fragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.shop.Fragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = Fragment.class
)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectFragment(Fragment Fragment);
}
