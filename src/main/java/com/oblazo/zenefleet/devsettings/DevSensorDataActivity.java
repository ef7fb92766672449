/*
 * Shows the sensor sessions stored in the database as a list of IDs and opens an upload dialog for
 * a tapped session. Sessions are read once. loadSessions observes the DAO's LiveData, and the
 * first delivered result removes the observer, so later database changes do not refresh the list.
 * A null or empty result shows the empty view instead of rows.
 */
package com.oblazo.zenefleet.devsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity;

import java.util.List;

import app.util.AppLog;

/**
 * Activity to upload sensor sessions saved in the database.
 */
public class DevSensorDataActivity extends AppCompatActivity {

    private final static String LOG_TAG = AppLog.getTag(DevSensorDataActivity.class);

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    private SensorSessionAdapter adapter;

    /**
     * Kept so onSessionsLoaded can remove this activity's observers from it.
     */
    private LiveData<List<DrivingSensorSessionEntity>> sessionsLiveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_dev_tools);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.upload_sensor_data);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SensorSessionAdapter();
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, so the first result has a list to fill.
        loadSessions();
    }

    private void loadSessions() {
        sessionsLiveData = AppDatabase.getInstance(this)
                .sensorSessionDao()
                .getAllSessions();
        sessionsLiveData.observe(this, this::onSessionsLoaded);
    }

    private void onSessionsLoaded(List<DrivingSensorSessionEntity> sessions) {
        // Removing the observers first makes this a one-shot load. A new onCreate is what queries
        // again.
        sessionsLiveData.removeObservers(this);
        // Only the empty case touches the empty view. The non-empty branch leaves it as the layout
        // set it.
        if (sessions == null || sessions.isEmpty()) {
            View emptyView = findViewById(R.id.empty_view);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setSessions(sessions);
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

    private class SensorSessionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final TextView sessionIdView;

        /**
         * ID of the session last bound to this holder. It is set in onBindViewHolder and read on
         * click, because holders are reused across positions.
         */
        private String sessionId;

        public SensorSessionViewHolder(@NonNull View itemView) {
            super(itemView);
            sessionIdView = itemView.findViewById(R.id.session_id);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each tap builds a new dialog instance that carries only the session ID.
            UploadSensorDialog.newInstance(sessionId)
                    .show(getSupportFragmentManager(), null);
        }
    }

    private class SensorSessionAdapter extends
            RecyclerView.Adapter<SensorSessionViewHolder> {

        private List<DrivingSensorSessionEntity> sessions;

        @NonNull
        @Override
        public SensorSessionViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent,
                int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dev_tools_sessions, parent,
                            false);
            return new SensorSessionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SensorSessionViewHolder holder,
                                     int position) {
            // Rows follow the received order with no reversing, unlike the journey list.
            DrivingSensorSessionEntity session = sessions.get(position);
            holder.sessionId = session.getId();
            holder.sessionIdView.setText(String.format("Session ID: %s",
                    session.getId()));
        }

        @Override
        public int getItemCount() {
            return sessions != null ? sessions.size() : 0;
        }

        /**
         * Keeps the given list by reference and redraws all rows. A null list yields zero rows
         * through getItemCount.
         */
        public void setSessions(List<DrivingSensorSessionEntity> sessions) {
            this.sessions = sessions;
            notifyDataSetChanged();
        }
    }
}
