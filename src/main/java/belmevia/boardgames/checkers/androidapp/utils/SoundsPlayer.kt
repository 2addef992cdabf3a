package belmevia.boardgames.checkers.androidapp.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.annotation.RawRes
import app.hilt.preferences.AppPreferences
import belmevia.boardgames.checkers.androidapp.R
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Plays the app's music (one track at a time) and its short sounds from the raw resources, while
 * the music preference is on.
 */
@Singleton
class SoundsPlayer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: AppPreferences
) {
    /**
     * A short sound kept ready in its own player, which its callers start directly.
     */
    inner class Sound(@RawRes private val resource: Int) {
        val player: MediaPlayer by lazy { createPlayer(resource) ?: MediaPlayer() }
    }

    val victorySound = Sound(R.raw.playing_victory)
    val notificationSound = Sound(R.raw.playing_notification)
    val invalidSquareSound = Sound(R.raw.playing_invalid_square)
    val invalidSquareSound2 = Sound(R.raw.playing_invalid_square_alternative)

    private val lock = Any()
    private var musicPlayer: MediaPlayer? = null
    @RawRes
    private var currentMusic: Int = 0
    // Set while the app is in the background, so that no music starts behind it.
    private var paused = false

    fun isMusicInitialized(): Boolean = synchronized(lock) { musicPlayer != null }

    /**
     * Starts [music] from its beginning, unless it is already playing and [restart] is false.
     * With the music preference off, the current music stops instead.
     */
    suspend fun playMusicIfNeeded(@RawRes music: Int, looping: Boolean, restart: Boolean = false) {
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                if (!preferences.isMusicEnabled) {
                    releaseMusic()
                } else if (restart || music != currentMusic || musicPlayer?.isPlaying != true) {
                    launchMusicPlayback(music, looping)
                }
            }
        }
    }

    /**
     * Goes on with [music] where it stands when it is the current track, else starts it, looping.
     */
    suspend fun playOrContinueMusicIfNeeded(@RawRes music: Int) {
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                val player = musicPlayer
                if (!preferences.isMusicEnabled) {
                    releaseMusic()
                } else if (player != null && music == currentMusic) {
                    if (!player.isPlaying && !paused) {
                        player.start()
                    }
                } else {
                    launchMusicPlayback(music, true)
                }
            }
        }
    }

    /**
     * Brings the in-game music in line with the music preference.
     */
    suspend fun updatePlayingMusic() {
        playMusicIfNeeded(R.raw.playing, true)
    }

    /**
     * While a remote game is searched for, the loading music plays; it loops while the player
     * waits in the opponents list.
     */
    suspend fun handleRemoteConnectionMusic(searching: Boolean, waitingInOpponentsList: Boolean) {
        if (searching) {
            playMusicIfNeeded(R.raw.loading, waitingInOpponentsList)
        }
    }

    fun pauseCurrentMusic() {
        synchronized(lock) {
            paused = true
            musicPlayer?.takeIf { it.isPlaying }?.pause()
        }
    }

    fun resumeCurrentMusic() {
        synchronized(lock) {
            paused = false
            if (preferences.isMusicEnabled) {
                musicPlayer?.takeIf { !it.isPlaying }?.start()
            }
        }
    }

    fun stopCurrentMusic() {
        synchronized(lock) {
            releaseMusic()
        }
    }

    /**
     * Plays [sound] once in a player of its own, released when the sound ends.
     */
    suspend fun playSoundIfNeeded(@RawRes sound: Int) {
        withContext(Dispatchers.IO) {
            if (preferences.isMusicEnabled) {
                playOnce(sound)
            }
        }
    }

    fun playMenuButtonSound() {
        playOnce(R.raw.common_menu_button)
    }

    private fun playOnce(@RawRes sound: Int) {
        val player = createPlayer(sound) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    // Called with the lock held.
    private fun launchMusicPlayback(@RawRes music: Int, looping: Boolean) {
        releaseMusic()
        val player = createPlayer(music) ?: return
        player.isLooping = looping
        // A track that ends (not looping) is released, so it is no longer the current music.
        player.setOnCompletionListener { finished ->
            synchronized(lock) {
                if (finished === musicPlayer) {
                    releaseMusic()
                } else {
                    finished.release()
                }
            }
        }
        musicPlayer = player
        currentMusic = music
        if (!paused) {
            player.start()
        }
    }

    // Called with the lock held.
    private fun releaseMusic() {
        musicPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        musicPlayer = null
        currentMusic = 0
    }

    private fun createPlayer(@RawRes resource: Int): MediaPlayer? =
        MediaPlayer.create(context, resource).also {
            if (it == null) {
                Log.w(SoundsPlayer::class.simpleName, "Could not prepare sound ${context.resources.getResourceEntryName(resource)}")
            }
        }
}
