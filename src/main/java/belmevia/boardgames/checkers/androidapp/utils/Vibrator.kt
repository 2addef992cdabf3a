package belmevia.boardgames.checkers.androidapp.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager
import android.provider.Settings
import app.hilt.preferences.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Vibrates the device through Android's vibrator service for game feedback.
 */
@Singleton
class Vibrator @Inject constructor(
    private val preferences: AppPreferences
) {
    /**
     * One vibration of a given length and strength.
     */
    inner class Vibration(val duration: Duration, val amplitude: Int) {
        fun vibrate() = vibrate(duration, amplitude)
    }

    /**
     * A long, gentle vibration; null when the device has no vibrator.
     */
    val gentlyLong: Vibration?
        get() = if (deviceVibrator(preferences.context)?.hasVibrator() == true) {
            Vibration(LONG_DURATION, GENTLE_AMPLITUDE)
        } else {
            null
        }

    fun vibrate(duration: Duration, amplitude: Int) {
        vibrate(preferences.context, duration, amplitude)
    }

    /**
     * Vibrates when touch feedback is on in the system settings: [strong] at full strength, else
     * at the default one, and [long] for longer.
     */
    fun vibrateIfNeeded(activity: Activity, strong: Boolean, long: Boolean = false) {
        val hapticFeedbackEnabled = Settings.System.getInt(
            activity.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0
        if (hapticFeedbackEnabled) {
            vibrate(
                activity,
                if (long) LONG_DURATION else SHORT_DURATION,
                if (strong) STRONG_AMPLITUDE else VibrationEffect.DEFAULT_AMPLITUDE
            )
        }
    }

    private fun vibrate(context: Context, duration: Duration, amplitude: Int) {
        val vibrator = deviceVibrator(context) ?: return
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration.inWholeMilliseconds, amplitude))
        }
    }

    private fun deviceVibrator(context: Context): android.os.Vibrator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator?
        }

    private companion object {
        val SHORT_DURATION = 40.milliseconds
        val LONG_DURATION = 250.milliseconds
        const val GENTLE_AMPLITUDE = 60
        const val STRONG_AMPLITUDE = 255
    }
}
