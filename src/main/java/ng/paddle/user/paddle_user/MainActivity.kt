/*
 * Plays one of two bundled sounds when Flutter calls the soundbox method channel, and answers each
 * call when playback ends. The handler maps the method name to a raw resource and passes the
 * volume and the channel result to playSound. playSound keeps at most one player; a new request
 * releases the current one and answers its stored result with false. onDestroy releases any
 * remaining player.
 */
package ng.paddle.user.paddle_user

import android.media.AudioAttributes
import android.media.MediaPlayer
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterFragmentActivity() {

    private val SOUNDBOX_CHANNEL = "ng.paddle.user/soundbox_audio"
    private var mediaPlayer: MediaPlayer? = null
    private var pendingResult: MethodChannel.Result? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            SOUNDBOX_CHANNEL
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "playChime" -> {
                    // Volume arrives from Dart as a double and is used for both channels, so 0.5
                    // becomes 0.5f; if it is missing, full volume 1.0f is used.
                    val volume = call.argument<Double>("volume")?.toFloat() ?: 1.0f
                    playSound(R.raw.soundbox_chime, volume, result)
                }
                "playAlert" -> {
                    val volume = call.argument<Double>("volume")?.toFloat() ?: 1.0f
                    playSound(R.raw.soundbox_alert, volume, result)
                }
                else -> result.notImplemented()
            }
        }
    }

    private fun playSound(resId: Int, volume: Float, result: MethodChannel.Result) {
        try {
            // release previous if still playing, answering false
            mediaPlayer?.run { release(); pendingResult?.success(false) }
            mediaPlayer = null
            // This stored result is the one answered false if another request replaces this player
            // before it finishes.
            pendingResult = result

            mediaPlayer = MediaPlayer.create(this, resId).apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                setVolume(volume, volume)
                // On completion the call is answered true, and the field is cleared so the next
                // request finds no player to release.
                setOnCompletionListener {
                    it.release()
                    mediaPlayer = null
                    result.success(true)
                }
                // Returning true marks the error as handled, so the completion listener does not
                // also fire and the call is answered only once.
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    mediaPlayer = null
                    result.success(false)
                    true
                }
                start()
            }
        } catch (e: Exception) {
            // Any exception while creating or starting the player reaches Dart as an AUDIO_ERROR
            // carrying the exception message.
            result.error("AUDIO_ERROR", e.message, null)
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
