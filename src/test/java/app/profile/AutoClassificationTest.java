/*
 * Writes all seven working days as false to the database before sign-in, then opens the
 * Notifications tab and taps the auto-classification task. On the working-hours screen it selects
 * Monday and Tuesday, presses End, and reads back the saved days. `find` searches the view tree
 * depth-first for a shown `TextView` with exact text, and `tap` clicks the nearest ancestor that
 * has a click listener.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import app.model.TrophiesTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice has not set her working days: the Notifications tab's task opens the working-hours screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoClassificationTest {

    @Test
    public void theTaskOpensWorkingHoursAndSavesTheChosenDays() throws Exception {
        // Every day is written as false before sign-in, so the app starts with no working days
        // set.
        Map<String, Object> days = new HashMap<>();
        for (String day : new String[] {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}) {
            days.put(day, false);
        }
        FirebaseDatabase.getInstance().getReference(ProfileTest.ALICE + "/workingDays").setValue(days);
        AppCompatActivity main = (AppCompatActivity) AppStart.signedInAsAlice();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_notifications);
        AppStart.run(2000);
        View screen = main.getWindow().getDecorView();
        TrophiesTest.tap(screen, "Trip auto-classification");
        AppStart.run(1000);
        List<String> texts = AppStart.visibleTexts(screen);
        // "12:00 AM" being visible shows that the working-hours screen opened.
        assertTrue(texts.toString(), texts.contains("12:00 AM"));

        // `find` returns null when no shown view has this exact text, so a missing label throws
        // here.
        find(screen, "Mon").performClick();
        find(screen, "Tue").performClick();
        AppStart.run(500);
        screen.findViewById(R.id.end_button).performClick();
        AppStart.run(1000);

        Map<?, ?> saved = (Map<?, ?>) ProfileTest.read(ProfileTest.ALICE + "/workingDays");
        assertEquals(true, saved.get("MONDAY"));
        assertEquals(true, saved.get("TUESDAY"));
        // Friday stays false, showing that only the tapped days changed.
        assertEquals(false, saved.get("FRIDAY"));
    }

    /** Taps the text as a user would: the click lands on the nearest clickable view holding it. */
    public static void tap(View screen, String text) {
        // Climbs from the matched text toward the root until a view has a click listener. If none
        // has one, the climb stops at the topmost view and that view is clicked.
        View view = find(screen, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order: the first shown `TextView` whose text equals `text`
     * exactly is returned. Hidden views are skipped, and null is returned when nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
