/*
 * Lists the stored driving sessions for a developer tool and lets the user pick one whose events
 * are exported and uploaded. When the intent action is SYNC_EVENTS, the screen waits for a
 * signed-in user, then for that user's properties, and only then starts observing every session in
 * the local database. Tapping a row opens JourneyEventsSyncDialog with the user id, the journeys
 * value from the properties, and the session's id and stop time. Any other action skips the list
 * and shows ZipFileCreationFragment instead. Losing the sign-in at either step closes the
 * activity.
 */
package com.oblazo.zenefleet.view.devsettings;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.model.UserProperties;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

import java.util.Collections;
import java.util.List;

public class DevJourneyEventsActivity extends AppCompatActivity {
    private static final String TAG = AppLog.tagFor(DevJourneyEventsActivity.class);


    /**
     * The three controller fields are package-private so the members injector in this package can
     * assign them; they are set in onCreate before observeUser is called.
     */
    AccountController authController;
    private LiveData<List<DrivingSessionEntity>> sessionsLiveData;
    UserAccountController userController;
    DrivingSessionController journeyController;

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    private String userId;
    private UserProperties userProperties;
    /**
     * Guards against observing the session table more than once, since user properties can be
     * delivered many times while the activity lives.
     */
    private boolean sessionsRequested;
    private JourneyEventsAdapter adapter;
    /**
     * Read once in onCreate; rows only react to taps when it equals SYNC_EVENTS.
     */
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the tool is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dev_tools);
        // Injection must run before authController is used below, or the field is still null at
        // that point.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);

        action = getIntent().getAction();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The literal is on the left, so an intent with no action falls to the else branch instead
        // of throwing.
        if ("SYNC_EVENTS".equals(action)) {
            // Write the events to Json and then sync them
            actionBar.setTitle(R.string.sync_journey_events);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter = new JourneyEventsAdapter());
            // The observer is tied to this activity's lifecycle and stops when the activity is
            // destroyed.
            authController.observeUser().observe(this, this::onAuthTokenLoaded);
        } else {
            actionBar.setTitle("Write Json for Session Logs");
            ZipFileCreationFragment dialog = ZipFileCreationFragment.newInstance();
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Continues only when both the authentication and its user id are non-null; a missing
     * authentication and one without an id are both treated as signed out.
     */
    private void onAuthTokenLoaded(Authentication authentication) {
        String adminId = null;

        if (authentication != null) {
            adminId = AccountController.getUserId(authentication);
        }

        if (adminId != null) {
            userId = adminId;
            userController.observeUserProperties().observe(this, this::onUserPropertiesChanged);
        } else {
            // The user has been logged out
            Toast.makeText(this, "You have been logged out", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * A null or empty list shows the empty view and clears the adapter. Any other list hides the
     * empty view.
     */
    private void showSessions(List<DrivingSessionEntity> sessions) {
        if (sessions == null || sessions.isEmpty()) {
            adapter.setSessions(null);
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            adapter.setSessions(sessions);
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the newest properties on every OK resource, so taps pass the latest journeys value,
     * but starts the session query only the first time. A signed-out resource closes the screen,
     * and any other resource is ignored.
     */
    private void onUserPropertiesChanged(Resource<UserProperties> resource) {
        if (Resource.isOk(resource)) {
            userProperties = resource.getData();

            if (!sessionsRequested) {
                sessionsRequested = true;
                // Observing the DAO's LiveData means showSessions runs again whenever the session
                // table changes.
                AppDatabase db = AppDatabase.getInstance(this);
                sessionsLiveData = db.getDrivingSessionDao().observeAll();
                sessionsLiveData.observe(this, this::showSessions);
            }
        } else if (Resource.isSignedOut(resource)) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // respond to menu item selection
        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Remembers the session last bound to it, so after recycling a tap opens the dialog for the
     * row that is actually on screen.
     */
    private class SessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView startTimeView;
        private final TextView stopTimeView;
        private final TextView sessionIdView;
        private DrivingSessionEntity session;

        public SessionViewHolder(View view) {
            super(view);
            this.sessionIdView = view.findViewById(R.id.session_id);
            this.startTimeView = view.findViewById(R.id.start_time);
            this.stopTimeView = view.findViewById(R.id.stop_time);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if ("SYNC_EVENTS".equals(action)) {
                // userProperties has been set by this point, because sessions are only observed
                // after onUserPropertiesChanged received an OK resource.
                JourneyEventsSyncDialog dialog = JourneyEventsSyncDialog.newInstance(userId,
                        userProperties.getJourneys(), session.id, session.stopTimestamp);
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    private class JourneyEventsAdapter extends RecyclerView.Adapter<SessionViewHolder> {
        private List<DrivingSessionEntity> sessions;

        @Override
        public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dev_tools_sessions, parent, false);
            return new SessionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SessionViewHolder holder, int position) {
            DrivingSessionEntity session = sessions.get(position);
            holder.sessionIdView.setText("Session ID: " + session.id);
            // Both times use the device locale, with abbreviated weekday, date, year and time.
            holder.startTimeView.setText(DateUtils.formatDateTime(DevJourneyEventsActivity.this,
                    session.startTimestamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                            | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
            holder.stopTimeView.setText(DateUtils.formatDateTime(DevJourneyEventsActivity.this,
                    session.stopTimestamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                            | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
            holder.session = session;
        }

        /**
         * Reverses the given list in place, so rows appear in the opposite order to the list that
         * was passed in, and that list object is changed as well. Null clears all rows.
         */
        public void setSessions(List<DrivingSessionEntity> sessions) {
            this.sessions = sessions;
            if (sessions != null) {
                Collections.reverse(sessions);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero rows until a list is set.
            return sessions != null ? sessions.size() :0;
        }
    }
}
