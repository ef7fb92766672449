package app.mileage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Alice opens the business mileage report from the Trips menu, its date fields and Send in reach under the app bar, picks last Sunday to Monday and sends the report; offline, a new range shows the error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MileageReportTest {
    static final String ALICE = "nwAliceMorgan0001xQ7pL2mK9sT";

    @Test
    public void pickedRangeShowsBusinessMileageAndTheReportReachesTheServer() throws Exception {
        // alice has a vehicle registered (the report needs one)
        FirebaseDatabase.getInstance().getReference("users/" + ALICE + "/vehicleId").setValue("NW21 ABC");
        Activity screen = AppStart.signedInAsAlice();
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.item_journeys).performClick();
        AppStart.run(3000);
        TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.export_mileage_menu).performClick();
        AppStart.run(3000);
        MileageReportFragment report = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof MileageReportFragment) {
                report = (MileageReportFragment) f;
            }
        }
        View page = report.getView();
        // under the app bar, the page scrolls: swiped up, the date fields and Send lie on the screen, whole
        NestedScrollView scroll = page.findViewById(R.id.scrollView);
        scroll.scrollBy(0, scroll.getHeight());
        AppStart.run(500);
        for (int id : new int[] {R.id.start_date_button, R.id.end_date_button, R.id.send_report_button}) {
            View field = page.findViewById(id);
            Rect seen = new Rect();
            String name = screen.getResources().getResourceEntryName(id);
            assertTrue(name, field.isShown() && field.getGlobalVisibleRect(seen));
            assertTrue(name + " " + field.getHeight() + " high, seen " + seen, field.getHeight() >= field.getMinimumHeight()
                    && seen.height() == field.getHeight() && seen.width() == field.getWidth());
        }

        // this week's Monday's two business trips: 64.3 km + 65.1 km
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        pick(page.findViewById(R.id.start_date_button), monday.minusDays(1));
        pick(page.findViewById(R.id.end_date_button), monday);
        // the range's totals come from the server
        AppStart.runUntil(() -> AppStart.visibleTexts(page).contains("80.41"));
        List<String> texts = AppStart.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("80.41") && texts.contains("2"));
        assertFalse(texts.toString(), texts.contains(screen.getString(R.string.mileage_report_no_business_trips)));
        View summary = page.findViewById(R.id.fragment_mileage_report_inc3);
        assertEquals(((View) summary.getParent()).getWidth(), summary.getWidth());

        page.findViewById(R.id.send_report_button).performClick();
        AppStart.runUntil(() -> HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .has("mileageReports"));
        JsonArray sent = HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("mileageReports");
        assertEquals(1, sent.size());
        JsonObject body = sent.get(0).getAsJsonObject();
        assertEquals(monday.minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                body.get("from").getAsLong());
        assertEquals("BUSINESS", body.get("type").getAsString());

        // offline, another range shows why it has no totals, and not the last range's
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pick(page.findViewById(R.id.start_date_button), monday.minusDays(2));
        texts = AppStart.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.error_no_connectivity)));
        assertFalse(texts.toString(), texts.contains("80.41"));

        // she has told the app she claims no expenses for her vehicle: opened again, the report asks her first
        FirebaseDatabase.getInstance().getReference("fleets/northwind-logistics/vehicles/NW21 ABC/expenseClaimed").setValue(false);
        screen.onBackPressed();
        AppStart.run(3000);
        TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.export_mileage_menu).performClick();
        AppStart.run(3000);
        assertTrue(AppStart.visibleTexts(root).toString(), TripDetailsTest.shown(root, R.id.mileage_report_intro_continue) != null);
    }

    /** Taps the date field and sets that date in the picker it opens. */
    private static void pick(View field, LocalDate date) {
        field.performClick();
        AppStart.run(500);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.run(3000);
    }
}
