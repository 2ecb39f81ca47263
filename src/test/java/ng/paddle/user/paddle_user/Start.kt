/*
 * Shared helpers for the tests. `launch` builds and sets up MainActivity and gives every sound a
 * 500 ms length. `call` looks up the handler kept under the soundbox channel name and invokes it
 * directly, gathering each reply as text. `Start` makes one call chosen by system properties, runs
 * pending tasks so the sound can finish, and prints what came back.
 */
package ng.paddle.user.paddle_user

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

// Robolectric decodes no sound: each lasts half a second.
fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()
    .also { ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) } }

/**
 * The returned list starts empty and is filled whenever the handler replies, which may happen
 * later, once the player completes.
 */
fun call(activity: MainActivity, method: String, volume: Double? = null) = mutableListOf<String>().also { answers ->
    activity.flutterEngine.dartExecutor.binaryMessenger["ng.paddle.user/soundbox_audio"]!!
        .onMethodCall(MethodCall(method, mapOf("volume" to volume)), MethodChannel.Result { answers += it })
}

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val answers = call(launch().get(), System.getProperty("method"), System.getProperty("volume")?.toDouble())
        // Without this step, a successful play would print nothing, since its answer comes only
        // when the sound ends.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        println(answers.joinToString())
    }
}
