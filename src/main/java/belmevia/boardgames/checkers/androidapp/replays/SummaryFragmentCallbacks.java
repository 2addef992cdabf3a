/*
 * One object serves SummaryFragment as both an activity-result callback and the tab configuration
 * strategy for TabLayoutMediator, passing each call to a static fragment method.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class SummaryFragmentCallbacks implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final SummaryFragment fragment;

    public SummaryFragmentCallbacks(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        // The raw result is cast to Uri; a null result passes through, and any other type throws
        // ClassCastException.
        SummaryFragment.handleLibraryUri(
                this.fragment, (Uri) object
        );
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        SummaryFragment.configureTab(this.fragment, tab, i);
    }
}
