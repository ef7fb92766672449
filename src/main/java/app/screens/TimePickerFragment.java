/*
 * Shows a platform time picker dialog titled for either a start time or an end time. newInstance
 * stores the hour, the minute and the TimePickerType in the fragment arguments. onCreateDialog
 * reads them back, follows the device's 12 or 24 hour setting, and passes in the listener given to
 * setOnTimeSetListener. That listener therefore has to be set before the dialog is created.
 */
package app.screens;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblazo.zenefleet.R;

import app.ui.dialog.DialogFocusFragment;

public class TimePickerFragment extends DialogFocusFragment {

	/** Picker types, each with the title of its dialog */
	public enum TimePickerType {
		START_TIME_PICKER(R.string.profile_working_start_time_empty_hint),
		END_TIME_PICKER(R.string.profile_working_end_time_empty_hint);

		/**
		 * String resource id that onCreateDialog sets as the dialog title.
		 */
		private final int labelRes;

		TimePickerType(int labelRes) {
			this.labelRes = labelRes;
		}

		public int getLabelResId() {
			return labelRes;
		}
	}

	/** Additional state fields */
	private TimePickerDialog.OnTimeSetListener timeSetListener;

	/** Static factory methods */
	public static TimePickerFragment newInstance(int hour, int minute, TimePickerType timePickerType) {
		TimePickerFragment frag = new TimePickerFragment();

		Bundle args = new Bundle();
		args.putInt("hour", hour);
		args.putInt("minute", minute);
		// Stored as a Serializable. onCreateDialog casts it back and calls getLabelResId on it, so
		// every instance needs a type.
		args.putSerializable("KEY_TIME_PICKER_TYPE", timePickerType);
		frag.setArguments(args);

		return frag;
	}

	/** Lifecycle method overrides */
	@Override
	public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// The defaults of 8 and 30 apply only when a key is absent; newInstance always sets both.
		int hour = getArguments().getInt("hour", 8);
		int minute = getArguments().getInt("minute", 30);
		int labelRes = ((TimePickerType) getArguments().getSerializable("KEY_TIME_PICKER_TYPE")).getLabelResId();

		// is24HourFormat reads the device setting, so the same hour and minute may show as 08:30
		// or 8:30 AM.
		Dialog dialog = new TimePickerDialog(getActivity(), timeSetListener, hour, minute, DateFormat.is24HourFormat(getActivity()));
		dialog.setTitle(labelRes);
		return dialog;
	}

	/** Public methods */
	public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
		this.timeSetListener = timeSetListener;
	}

	/**
	 * Only delegates to DialogFocusFragment.
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
																								@Nullable ViewGroup container,
																								@Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
