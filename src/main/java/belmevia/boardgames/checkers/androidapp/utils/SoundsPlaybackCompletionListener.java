/*
 * MediaPlayer completion listener that passes the finished player to a release routine chosen by
 * action.
 */
package belmevia.boardgames.checkers.androidapp.utils;

import android.media.MediaPlayer;

public final class SoundsPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;

    public SoundsPlaybackCompletionListener(int id) {
        this.action = id;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Code 0 goes to SoundsPlayer$launchMusicPlayback$2 and every other code to
        // SoundsPlayer$playSoundIfNeeded$2; both receive the completed player.
        switch (this.action) {
            case 0:
                SoundsPlayer$launchMusicPlayback$2.releasePlayer(
                        mediaPlayer
                );
                return;
            default:
                SoundsPlayer$playSoundIfNeeded$2.releasePlayer(
                        mediaPlayer
                );
        }
    }
}
