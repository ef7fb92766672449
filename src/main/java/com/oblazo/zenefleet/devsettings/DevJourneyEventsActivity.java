/*
 * Lists recorded driving sessions for developers and opens an upload dialog for a tapped row; any
 * other intent action only shows a dialog for writing session logs as JSON. For the SYNC_EVENTS
 * action, data arrives through a chain of LiveData observers. The stored auth token is observed
 * first. A usable token string starts observing user properties. The first successful properties
 * result starts observing all sessions from the database. The token and properties kept in fields
 * are later handed to the dialog a tapped row opens.
 */
package com.oblazo.zenefleet.devsettings;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.model.UserProperties;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import auth.AuthToken;

import data.AuthStore;
import data.JourneyDataSource;
import data.UserPropertiesSource;

import app.util.AppLog;
import app.util.Resource;

public class DevJourneyEventsActivity extends AppCompatActivity {

    private final static String LOG_TAG = AppLog.getTag(DevJourneyEventsActivity.class);

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    private JourneyAdapter adapter;
    /**
     * Holds the LiveData for all sessions. It stays observed for the life of the activity, so
     * later database changes refresh the list.
     */
    private LiveData<List<DrivingSessionEntity>> sessionsLiveData;

    /**
     * The token string from the last token that gave one. A tapped row passes it to the upload
     * dialog.
     */
    private String token;
    private String action;
    private UserProperties userProperties;
    /**
     * Set on the first successful properties result, so the sessions query is started and observed
     * only once even when properties change again.
     */
    private boolean propertiesLoaded;

    @Inject
    AuthStore authStore;

    @Inject
    UserPropertiesSource userPropertiesSource;

    @Inject
    JourneyDataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_dev_tools);

        // Injection must run before authStore is used below, or the injected fields are still
        // null.
        ZeneFleetApplication.getInstance().getComponent().inject(this);

        // The intent action picks the mode here and is read again in each row's click handler.
        action = getIntent().getAction();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if ("SYNC_EVENTS".equals(action)) {
            getSupportActionBar().setTitle(R.string.sync_journey_events);

            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            adapter = new JourneyAdapter();
            recyclerView.setAdapter(adapter);

            // The activity is the lifecycle owner. Each new token value runs onTokenLoaded again.
            authStore.getToken().observe(this, this::onTokenLoaded);

        } else {
            // Any action other than SYNC_EVENTS, including a null one, takes this branch. No
            // adapter is attached and no data is observed.
            getSupportActionBar().setTitle("Write Json for Session Logs");
            SyncJourneyDialog dialog = SyncJourneyDialog.newInstance();
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Treats a null token, or one for which getTokenString gives null, as logged out: a toast is
     * shown and the activity closes. A usable token is stored before the user properties are
     * observed.
     */
    private void onTokenLoaded(@Nullable AuthToken t) {
        String token = null;
        if (t != null) {
            token = AuthStore.getTokenString(t);
        }
        if (token != null) {
            this.token = token;
            userPropertiesSource.getUserProperties().observe(this,
                    this::onUserPropertiesChanged);

        } else {
            Toast.makeText(this, "You have been logged out", Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }

    /**
     * A null or empty list reveals the empty view and clears the adapter. Any other list hides the
     * empty view.
     */
    private void showSessions(List<DrivingSessionEntity> sessions) {
        View emptyView = findViewById(R.id.empty_view);
        if (sessions != null && !sessions.isEmpty()) {
            adapter.setSessions(sessions);
            emptyView.setVisibility(View.GONE);
        } else {
            adapter.setSessions(null);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Results that are neither success nor error are ignored while loading continues. An error
     * closes the activity. Each success replaces userProperties, which a row click reads. Only the
     * first success starts the session query.
     */
    private void onUserPropertiesChanged(Resource<UserProperties> propertiesResource) {
        if (Resource.isSuccess(propertiesResource)) {
            userProperties = propertiesResource.getData();
            if (!propertiesLoaded) {
                propertiesLoaded = true;
                sessionsLiveData = AppDatabase.getInstance(this)
                        .sessionDao()
                        .getAllSessions();
                sessionsLiveData.observe(this, this::showSessions);
            }
        } else if (Resource.isError(propertiesResource)) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the list last given by showSessions and shows it in the reverse of the order it was
     * given. A null list counts as zero rows.
     */
    private class JourneyAdapter extends RecyclerView.Adapter<JourneyViewHolder> {

        private List<DrivingSessionEntity> sessions;

        @NonNull
        @Override
        public JourneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dev_tools_sessions, parent,
                            false);
            return new JourneyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull JourneyViewHolder holder,
                                     int position) {
            // The session is also stored on the holder, because a click needs its id and stop time
            // and not just the text shown.
            DrivingSessionEntity session = sessions.get(position);
            holder.sessionIdView.setText("Session ID: " + session.id);
            // Both timestamps use the same flags: time, weekday, date and year, all abbreviated,
            // formatted for this activity's context.
            holder.startTimeView.setText(
                    DateUtils.formatDateTime(DevJourneyEventsActivity.this,
                            session.startTimestamp, DateUtils.FORMAT_SHOW_TIME
                                    | DateUtils.FORMAT_SHOW_WEEKDAY
                                    | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
            holder.stopTimeView.setText(
                    DateUtils.formatDateTime(DevJourneyEventsActivity.this,
                            session.stopTimestamp, DateUtils.FORMAT_SHOW_TIME
                                    | DateUtils.FORMAT_SHOW_WEEKDAY
                                    | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
            holder.boundSession = session;
        }

        @Override
        public int getItemCount() {
            return sessions != null ? sessions.size() : 0;
        }

        /**
         * Reverses the given list in place, so the caller's list itself is reordered: a list [s1,
         * s2, s3] is shown with s3 in row 0. Null clears the rows, and every row is redrawn either
         * way.
         */
        public void setSessions(List<DrivingSessionEntity> sessions) {
            this.sessions = sessions;
            if (sessions != null) {
                Collections.reverse(sessions);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Each row view gets its holder as click listener when created. boundSession changes each time
     * the holder is rebound to another position.
     */
    private class JourneyViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private final TextView sessionIdView;
        private final TextView startTimeView;
        private final TextView stopTimeView;

        private DrivingSessionEntity boundSession;

        public JourneyViewHolder(@NonNull View itemView) {
            super(itemView);
            sessionIdView = itemView.findViewById(R.id.session_id);
            startTimeView = itemView.findViewById(R.id.start_time);
            stopTimeView = itemView.findViewById(R.id.stop_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Rows are only created in the SYNC_EVENTS branch. The token and userProperties fields
            // are filled before any row exists, because the sessions query starts only after a
            // token and a successful properties result.
            if ("SYNC_EVENTS".equals(action)) {
                UploadJourneyDialog dialog =
                        UploadJourneyDialog.newInstance(token,
                                userProperties.getJourneys(), boundSession.id,
                                boundSession.stopTimestamp);
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }
}
