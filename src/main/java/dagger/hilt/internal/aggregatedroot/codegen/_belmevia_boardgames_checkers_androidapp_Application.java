/*
 * Empty class whose @AggregatedRoot annotation records the checkers androidapp Application class
 * as a @HiltAndroidApp root. Hilt reads this metadata when it assembles the components for that
 * application. The root and the originating root name the same class.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "belmevia.boardgames.checkers.androidapp.Application",
    originatingRoot = "belmevia.boardgames.checkers.androidapp.Application",
    rootAnnotation = HiltAndroidApp.class,
    rootPackage = "belmevia.boardgames.checkers.androidapp",
    rootSimpleNames = {
      "Application"

    }
,
    originatingRootPackage = "belmevia.boardgames.checkers.androidapp",
    originatingRootSimpleNames = {
      "Application"

    }
)
public class _belmevia_boardgames_checkers_androidapp_Application {}
