/*
 * Checks the launch path. Splash, opened with a launcher Intent, finishes and starts MainActivity.
 * MainActivity, built from that same Intent, shows the search field, check button, history list
 * and menu.
 */
package com.draralia.drwidget_ewus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's Splash opens MainActivity, which shows the search screen and its menu. */
    @Test
    public void splashOpensMainActivityWithSearchScreenAndMenu() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // Advances the paused main looper clock by two seconds, so work Splash posts with a delay
        // up to that long runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the Intent Splash started checks the screen exactly as the
        // launch path opens it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.input_field));
        assertNotNull(main.findViewById(R.id.check_btn));
        assertNotNull(main.findViewById(R.id.users_list));
        assertEquals(main.getString(R.string.action_settings), ((Button) main.findViewById(R.id.bSettings)).getText().toString());
        assertTrue(main.findViewById(R.id.bQuit).isEnabled());
    }
}
