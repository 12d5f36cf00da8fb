/*
 * Follows the app's own path from home to a chapter list to a story page, taking each intent from
 * what Robolectric recorded rather than building it by hand. It checks the chapter rows, the
 * fallback when extras or list data are missing, the story HTML, and the audio player driven by
 * its button and seek bar. MainActivity.chapters is static state filled by starting home, so home
 * is started before any chapter list is built. The media info provider is set before the story
 * page is built.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.model.StoryItem;

import de.lanlavo.EinfachDeutsch.LernenB1.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /** Taps row i of the activity's list and gives the activity it asks for. */
    private static Intent tap(android.app.Activity activity, int listId, int row) {
        // getChildAt counts only laid-out rows, and the tap gives null if the row started no
        // activity.
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens story 2 of chapter 1, "Ich spreche", the way the app gets there. */
    private static ActivityController<WebViewActivity> openStory() {
        // Starting home first fills the static chapter data that the chapter list reads.
        Intent chapter = tap(MainActivityTest.start(), R.id.recycler_category, 0);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, chapter).setup().get();
        // Row 1 is the second story of the chapter.
        Intent story = tap(list, R.id.recycler_items, 1);
        assertEquals(WebViewActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Ich spreche", ((StoryItem) story.getExtras().get("story")).getTitle());
        // Media info is the device's part: each sound lasts ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        return Robolectric.buildActivity(WebViewActivity.class, story).setup();
    }

    @Test
    public void homeRowOpensItsChapter() {
        Intent chapter = tap(MainActivityTest.start(), R.id.recycler_category, 2);
        assertEquals(ListActivity.class.getName(), chapter.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from chapter 0.
        assertEquals(2, chapter.getIntExtra("pos", -1));
        ListActivity list = Robolectric.buildActivity(ListActivity.class, chapter).setup().get();
        assertEquals(Arrays.asList("Farben", "Familienmitglieder", "Zeit", "Wetter und Jahreszeiten", "Antonyms"),
                MainActivityTest.rows(list.findViewById(R.id.recycler_items)));

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void chapterWithoutPositionOrListsFallsBack() {
        MainActivityTest.start();
        // Without an intent there is no position: the list shows a toast and falls back to a list
        // whose first row is Hallo.
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals("Loading faild", ShadowToast.getTextOfLatestToast());
        assertEquals("Hallo", MainActivityTest.rows(list.findViewById(R.id.recycler_items)).get(0));

        // After a process restart the lists are empty until home, below in the task, fills them.
        MainActivity.chapters.clear();
        // With no chapter data at all, the list finishes itself instead of showing.
        assertTrue(Robolectric.buildActivity(ListActivity.class).setup().get().isFinishing());
    }

    @Test
    public void storyPageShowsItsHtmlAndHomeGoesBack() {
        WebViewActivity page = openStory().get();
        // The page loads the story's HTML as data, here the text of the second story.
        assertEquals(page.getString(R.string.text_webview_2),
                shadowOf(page.webView).getLastLoadData().data);
        assertEquals(page.getString(R.string.app_name), page.getSupportActionBar().getTitle());

        page.ReturnHome(null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void playerFollowsButtonAndSeekBar() {
        ActivityController<WebViewActivity> controller = openStory();
        WebViewActivity page = controller.get();
        ImageView button = page.findViewById(R.id.player_control_button);
        SeekBar bar = page.findViewById(R.id.seek_bar);

        button.performClick();
        assertTrue(page.player.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        // Progress updates are scheduled on the main looper; after 2000 ms of a 10000 ms sound the
        // bar shows 2000 * 100 / 10000 = 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000));
        assertEquals(20, bar.getProgress());

        button.performClick();
        assertFalse(page.player.isPlaying());
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());

        // setProgress from code does not call the touch callbacks, so onStopTrackingTouch is
        // called by hand: 70 * 10000 / 100 gives 7000 ms.
        bar.setProgress(70);
        page.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7_000, page.player.getCurrentPosition());

        button.performClick();
        // From 7000 ms the sound ends after 3000 ms, so 3500 ms passes its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500));
        assertFalse(page.player.isPlaying());
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(0, page.player.getCurrentPosition());

        // As on a device, a call that the player's state does not allow is an error.
        shadowOf(page.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        button.performClick();
        controller.pause();
        // IDLE is the state MediaPlayer.reset leaves, and an empty queue, reported as
        // Duration.ZERO, shows that no progress update is left scheduled.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(page.player).getState());
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // Back on the screen, play works again; leaving it for good releases the player.
        controller.resume();
        // Under EMULATE this start would be an error unless the player had been given its sound
        // and prepared again after the reset.
        button.performClick();
        assertTrue(page.player.isPlaying());
        controller.pause().destroy();
        // END is the state MediaPlayer.release leaves.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(page.player).getState());
    }
}
