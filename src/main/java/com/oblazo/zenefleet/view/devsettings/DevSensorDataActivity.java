/*
 * Shows the sensor sessions stored locally for a developer tool and opens SensorSyncDialog for the
 * tapped session id. The session query is observed only until its first result arrives, so the
 * list is a snapshot taken when the screen opens and does not follow later database changes.
 */
package com.oblazo.zenefleet.view.devsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity;

import app.util.AppLog;

import java.util.List;

public class DevSensorDataActivity extends AppCompatActivity {
    private static final String TAG = AppLog.tagFor(DevSensorDataActivity.class);


    /**
     * Kept as a field so showSessions can detach from it after the first delivery.
     */
    private LiveData<List<DrivingSensorSessionEntity>> sensorSessionsLiveData;

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    private SensorSessionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while the tool is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dev_tools);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(R.string.upload_sensor_data);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list and shows zero rows until showSessions supplies one.
        recyclerView.setAdapter(adapter = new SensorSessionAdapter());

        observeSessions();
    }

    private void observeSessions() {
        AppDatabase db = AppDatabase.getInstance(this);
        sensorSessionsLiveData = db.getMetadataDao().getAllSessions();
        sensorSessionsLiveData.observe(this, this::showSessions);
    }

    /**
     * Removing the observers first makes this run only once per observeSessions call. A null or
     * empty result reveals the empty view and leaves the adapter empty; otherwise the empty view's
     * visibility is left as it is.
     */
    private void showSessions(List<DrivingSensorSessionEntity> sessions) {
        sensorSessionsLiveData.removeObservers(this);

        if (sessions == null || sessions.isEmpty()) {
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            adapter.setSessions(sessions);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // respond to menu item selection
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps the id of the session last bound, so a tap after recycling uses the row currently
     * shown.
     */
    private class SensorSessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView sessionIdView;
        private String sessionId;

        public SensorSessionViewHolder(View view) {
            super(view);
            this.sessionIdView = view.findViewById(R.id.session_id);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The dialog resets that session and schedules its sync again.
            SensorSyncDialog dialog = SensorSyncDialog.newInstance(sessionId);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    private class SensorSessionAdapter extends RecyclerView.Adapter<SensorSessionViewHolder> {
        private List<DrivingSensorSessionEntity> sessions;

        @Override
        public SensorSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dev_tools_sessions, parent, false);
            return new SensorSessionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SensorSessionViewHolder holder, int position) {
            // The stored id and the label come from the same session, so the text and the tap
            // target always match.
            DrivingSensorSessionEntity session = sessions.get(position);
            holder.sessionId = session.getId();
            holder.sessionIdView.setText(String.format("Session ID: %s", session.getId()));
        }

        /**
         * Stores the list exactly as given, without reordering it.
         */
        public void setSessions(List<DrivingSensorSessionEntity> sessions) {
            this.sessions = sessions;

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero rows until a list is set.
            return sessions != null ? sessions.size() :0;
        }
    }
}
