/*
 * Robolectric tests of MainActivity's soundbox channel: each test sends calls through `call`,
 * collects every MediaPlayer the activity creates via the create listener, and checks each
 * player's sound, volume and state along with the text answers. JUnit builds a new instance per
 * test, so each test gets its own activity and player list.
 */
package ng.paddle.user.paddle_user

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.END

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = launch()
    private val players = mutableListOf<ShadowMediaPlayer>()

    init { ShadowMediaPlayer.setCreateListener { _, player -> players += player } }

    /**
     * Gives the resource and the left and right volumes of the i-th player, counted in creation
     * order.
     */
    private fun played(i: Int) = players[i].run { listOf(sourceResId, leftVolume, rightVolume) }

    @Test
    fun chimeAtItsVolumeAnswersTrueOnceEnded() {
        val answers = call(app.get(), "playChime", 0.5)
        assertEquals(listOf(R.raw.soundbox_chime, 0.5f, 0.5f), played(0))
        // No answer arrives while the sound still plays.
        assertEquals(0, answers.size)
        // Running delayed tasks lets the 500 ms sound finish, which produces the "true" answer.
        runUiThreadTasksIncludingDelayedTasks()
        assertEquals(listOf("true"), answers)
    }

    @Test
    fun alertAtFullVolumeAndReleaseOfWhatStillPlays() {
        val answers = call(app.get(), "playChime")
        // Starting the alert ends the chime that is still playing, so the chime's call answers
        // "false".
        call(app.get(), "playAlert")
        assertEquals(END, players[0].state)
        assertEquals(listOf("false"), answers)
        assertEquals(listOf(R.raw.soundbox_alert, 1f, 1f), played(1))
        // Destroying the activity releases the alert even though it has not finished.
        app.destroy()
        assertEquals(END, players[1].state)
    }

    @Test
    fun errorsAndUnknownMethods() {
        val answers = call(app.get(), "playChime")
        // Reports error 1 with extra 0, which ends the player and answers "false".
        players[0].invokeErrorListener(1, 0)
        assertEquals(listOf("false"), answers)
        assertEquals(END, players[0].state)
        assertEquals(listOf("not implemented"), call(app.get(), "stop"))
        // A null media info makes the next playback fail; the stub's error reply reads "code:
        // message", so the code is the part before the colon.
        ShadowMediaPlayer.setMediaInfoProvider { null }
        assertEquals("AUDIO_ERROR", call(app.get(), "playAlert").single().substringBefore(':'))
    }
}
