/*
 * Turns a view click into a call to one of the Fragment's static click handlers, picking the
 * handler by the id given at construction.
 */
package belmevia.boardgames.checkers.androidapp.profile;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which of the fragment's click handlers runs.
    public final int listenerId;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.listenerId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.listenerId) {
            case 0:
                Fragment.onSignInButtonClick(this.fragment, it);
                return;
            // Every id except 0 lands here, so 1 and -5 both reach the achievements handler.
            default:
                Fragment.onAchievementsButtonClick(this.fragment, it);
                return;
        }
    }
}
