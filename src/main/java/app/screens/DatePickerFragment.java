/*
 * Shows a platform date picker dialog. newInstance stores the starting day, month and year and the
 * min and max bounds in the fragment arguments, and onCreateDialog reads them back. onCreateDialog
 * also passes the listener given to setOnDateSetListener to the dialog, so that setter has to be
 * called before the dialog is created.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import app.ui.dialog.DialogFocusFragment;

public class DatePickerFragment extends DialogFocusFragment {

	/* Additional state fields */
	private DatePickerDialog.OnDateSetListener dateSetListener;

	/* Static factory methods */
	public static DatePickerFragment newInstance(int day, int month, int year, long minDate, long maxDate) {
		// Month goes to DatePickerDialog unchanged, so it is zero-based like Calendar.MONTH, e.g.
		// 0 for January.
		Bundle args = new Bundle();
		args.putInt("day", day);
		args.putInt("month", month);
		args.putInt("year", year);
		args.putLong("min_date", minDate);
		args.putLong("max_date", maxDate);

		DatePickerFragment frag = new DatePickerFragment();
		frag.setArguments(args);

		return frag;
	}

	/* Lifecycle method overrides */
	@Override
	public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		final Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		// Use the current date as the default date in the picker
		final BaseBundle bundle = getArguments();
		// Today's date is used only when a key is absent; arguments built by newInstance always
		// carry all three.
		int day = bundle.getInt("day", now.get(Calendar.DATE));
		int month = bundle.getInt("month", now.get(Calendar.MONTH));
		int year = bundle.getInt("year", now.get(Calendar.YEAR));
		long minDate = bundle.getLong("min_date", -1L);
		long maxDate = bundle.getLong("max_date", -1L);

		// Create a new instance of DatePickerDialog and return it
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
		// Bounds apply only as a pair: -1 in either one leaves the picker unbounded, e.g. minDate
		// 0 with maxDate -1 sets no limits.
		if (minDate != -1L && maxDate != -1L) {
			dialog.getDatePicker().setMinDate(minDate);
			dialog.getDatePicker().setMaxDate(maxDate);
		}
		return dialog;
	}

	/** Public methods */
	public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
		this.dateSetListener = dateSetListener;
	}
}
