package com.milavio.domain.features.dialpad

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import com.milavio.domain.features.settings.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DTMF feedback of the dial pad; tone and vibration follow the dial-pad settings.
 */
class DialPadToneInteractor(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
) {
    private var toneGenerator: ToneGenerator? = null

    suspend fun prepare() = withContext(Dispatchers.IO) {
        if (toneGenerator == null && settingsRepository.getToneOnKeyPress()) {
            toneGenerator = runCatching { ToneGenerator(AudioManager.STREAM_DTMF, TONE_VOLUME) }.getOrNull()
        }
    }

    suspend fun playTone(digit: Char) = withContext(Dispatchers.IO) {
        if (!settingsRepository.getToneOnKeyPress()) return@withContext
        val tone = TONES[digit] ?: return@withContext
        toneGenerator?.startTone(tone, TONE_LENGTH_MS)
    }

    suspend fun stopTone() = withContext(Dispatchers.IO) {
        toneGenerator?.stopTone()
    }

    fun startVibrate() {
        if (!settingsRepository.getVibrateOnKeyPress()) return
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private companion object {
        const val TONE_VOLUME = 80
        const val TONE_LENGTH_MS = 150
        const val VIBRATE_MS = 30L
        val TONES = mapOf(
            '0' to ToneGenerator.TONE_DTMF_0, '1' to ToneGenerator.TONE_DTMF_1, '2' to ToneGenerator.TONE_DTMF_2,
            '3' to ToneGenerator.TONE_DTMF_3, '4' to ToneGenerator.TONE_DTMF_4, '5' to ToneGenerator.TONE_DTMF_5,
            '6' to ToneGenerator.TONE_DTMF_6, '7' to ToneGenerator.TONE_DTMF_7, '8' to ToneGenerator.TONE_DTMF_8,
            '9' to ToneGenerator.TONE_DTMF_9, '*' to ToneGenerator.TONE_DTMF_S, '#' to ToneGenerator.TONE_DTMF_P,
        )
    }
}
