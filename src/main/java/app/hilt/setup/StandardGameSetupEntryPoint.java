/*
 * Hilt entry point installed in the fragment component; StandardGameSetupFragmentBase casts its
 * component to this type and calls injectStandardGameSetupFragment to fill the setup fragment's
 * injected members.
 */
package app.hilt.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import belmevia.boardgames.checkers.androidapp.setup.StandardGameSetupFragment;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = StandardGameSetupFragment.class)
@GeneratedEntryPoint
public interface StandardGameSetupEntryPoint {
    void injectStandardGameSetupFragment(StandardGameSetupFragment standardGameSetupFragment);
}
