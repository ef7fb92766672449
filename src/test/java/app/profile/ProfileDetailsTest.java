/*
 * Opens the profile's fifth settings row, finds the shown field holding the current first name,
 * checks that its label sits above it, replaces the name and taps the end button. The new value
 * must then be read back from the user's firstName entry in the database.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/** Personal details, in a process of its own: the app keeps process-wide singletons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileDetailsTest {

    @Test
    public void personalDetailsSaveTheNewName() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        profile.binding.settingsRowFifth.performClick();
        AppStart.run(1000);
        View screen = profile.getActivity().getWindow().getDecorView();
        // field matches on exact text, so this finds the first-name field only while it still
        // shows the stored name; a null here means the form did not load.
        EditText firstName = ProfileTest.field(screen, "Alice");
        // each name's label sits above its field
        assertTrue(screen.findViewById(R.id.first_name_label).getBottom() <= firstName.getTop());
        firstName.setText("Alicia");
        AppStart.run(200);
        screen.findViewById(R.id.end_button).performClick();
        AppStart.run(1000);

        // read waits briefly for one database callback, so a missing or slow write shows up as a
        // null rather than as a hang.
        assertEquals("Alicia", ProfileTest.read(ProfileTest.ALICE + "/firstName"));
    }

}
