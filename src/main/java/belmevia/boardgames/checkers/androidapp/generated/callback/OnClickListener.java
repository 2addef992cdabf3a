/*
 * Adapts View clicks to one Listener and passes along a fixed sourceId, so a single listener can
 * tell which of several views was clicked.
 */
package belmevia.boardgames.checkers.androidapp.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callerView) {
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
