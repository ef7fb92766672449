/*
 * Screen for entering a new odometer reading, either typed or scanned, and saving it through
 * OdometerReadingViewModel. The content stub is inflated and bound first. Text edits are then
 * reduced to digits and pushed into the view model, whose change listener switches the single
 * action button between scanning and saving. Observing the user's unit preference starts
 * observation of the latest stored reading, which fills the previous-reading field and sets the
 * unit used for comparing and saving. Saving is refused unless the new value, converted to
 * kilometers, exceeds the previous one.
 */
package com.oblazo.zenefleet.view.trips

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ci.AnalyticsEvents
import snackbar.SnackbarHelper
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import app.AppSession
import app.screens.BaseFragment
import app.screens.SaveableFragment
import app.util.AppLog
import app.databinding.AbstractAddOdoBinding

class AddOdometerReadingFragment : SaveableFragment() {

  private var viewModel: OdometerReadingViewModel? = null
  private var binding: AbstractAddOdoBinding? = null
  /**
   * When true, a finished save triggers the activity's back press instead of popping this fragment
   * from the parent back stack.
   */
  var popToMain = false

  override fun interceptBackPress(): Boolean = false

  companion object {
    /**
     * Camera is always included; write access to external storage is added only on API 28 (P) and
     * below.
     */
    private val REQUIRED_PERMISSIONS: Array<String> = mutableListOf(
        android.Manifest.permission.CAMERA
    ).apply {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
      }
    }.toTypedArray()

    @JvmStatic
    fun newInstance() = AddOdometerReadingFragment()

  }

  private fun observeImperialMeasure() {
    // Each emitted unit preference starts observing the latest reading again, so the
    // previous-reading field and unit are filled once the preference is known.
    viewModel?.imperialMeasure?.observe(this, Observer { observeLatestReading() })
  }

  private fun onStubInflated(stub: ViewStub?, inflated: View?) {
    // This runs synchronously inside contentStub.inflate(), so binding is already set when
    // inflateContentStub attaches the text watcher.
    binding = DataBindingUtil.bind<AbstractAddOdoBinding>(inflated!!)
    disableView(inflated)
  }

  /**
   * Checks if the current value is higher than the last reading.
   */
  private fun isValueHigherThanLast(): Boolean {
    // A newReading that is not a digit string within Int range fails the check.
    val current = viewModel?.newReading?.let { it.toIntOrNull() ?: return false } ?: 0
    // With no previous reading loaded, any parseable value passes.
    val last = viewModel?.selectedReading ?: return true
    // Both sides are converted to kilometers using their own unit. For example, a previous 100 mi
    // becomes 160.934 km, so a new 150 km fails while 161 km passes; an equal value also fails.
    val lastInKilometers = if (last.measurementSystem == "mi") {
      last.value * 1.60934
    } else {
      last.value.toDouble()
    }
    val currentInKilometers = if (viewModel?.measurementSystem == "mi") {
      current * 1.60934
    } else {
      current.toDouble()
    }
    return currentInKilometers > lastInKilometers;
  }

  fun getBinding(): AbstractAddOdoBinding? {
    return binding
  }

  fun getViewModel(): OdometerReadingViewModel? {
    return viewModel
  }

  /**
   * Returns true once a save has been started, not when it has finished; completion is handled in
   * the callback given to the view model.
   */
  override fun trySave(): Boolean {
    if (AppSession.isReadOnly()) {
      return false
    }

    if (!isValueHigherThanLast()) {
      activity.showSnackbar(
          getString(R.string.odometer_please_enter_value_greater),
          0,
          SnackbarHelper.SnackbarType.ERROR
      )
      binding?.newReadingEdit?.clearFocus()
      val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(binding?.newReadingEdit?.windowToken, 0)
      return false
    }

    // The button stays disabled until the repository calls back, so further taps cannot start a
    // second save in the meantime.
    binding?.actionButton?.isEnabled = false

    viewModel?.save {
      binding?.actionButton?.isEnabled = true
      val bundle = Bundle()
      bundle.putInt(AnalyticsEvents.ODOMETER_VALUE, Integer.parseInt(viewModel?.newReading ?: "0"))
      AppSession.getInstance().logEvent(AnalyticsEvents.ODOMETER_SAVED, bundle)
      if (popToMain) {
        activity.onBackPressed()
      } else {
        // A failure to pop the parent back stack is only logged, and this screen stays shown.
        try {
          getParentFragmentManager().popBackStack()
        } catch (e: Exception) {
          AppLog.logVerbose(BaseFragment.TAG, "Can't pop backstack :(")
        }
      }
    }
    return true
  }

  override fun disableView(value: View?) {
    super.disableView(value)
    // On the first inflation the view model is not yet created, so this evaluates to false and the
    // button starts in scan mode.
    applySaveState(viewModel?.newReading?.isNotEmpty() ?: false)
  }

  override fun inflateContentStub(contentStub: ViewStub?) {
    contentStub?.setOnInflateListener { stub, inflated -> onStubInflated(stub, inflated) }
    contentStub?.setLayoutResource(R.layout.fragment_add_odo_reading)
    contentStub?.inflate()
    // The listener set here keeps the action button in step with every real change of newReading.
    viewModel = ViewModelProvider(this).get(OdometerReadingViewModel::class.java)
    viewModel?.listener = object : OdometerReadingViewModel.OnValueChangedListener {
      override fun onValueChanged(s: String) = applySaveState(s.isNotEmpty())
    }

    binding?.newReadingEdit?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Everything except digits is dropped, so "12,345 km" becomes "12345". That is the value
        // the view model stores and later saves.
        val newVal = text.replace("[^\\d]".toRegex(), "")
        setInputValue("manual", newVal)
        if (newVal.isEmpty()) {
          binding?.newReadingEdit?.suffix = ""
        } else {
          if (viewModel?.measurementSystem == "mi") {
            binding?.newReadingEdit?.suffix = getString(R.string.mile_abbrev)
          } else {
            binding?.newReadingEdit?.suffix = getString(R.string.km)
          }
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    observeImperialMeasure()
  }

  override fun onCreateContent(container: ViewGroup?, inflater: LayoutInflater?, savedInstanceState: Bundle?) {
    baseBinding.toolbarContainer.addView(inflater!!.inflate(R.layout.save_toolbar, baseBinding.toolbarContainer, false) as CollapsingToolbarLayout)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    setTitle(R.string.odometer_new_reading)
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel?.removeObservers(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    saveButton.visibility = View.INVISIBLE
    applySaveState(viewModel?.newReading.isNullOrEmpty().not())
  }

  private fun observeLatestReading() {
    viewModel?.getLatestReadingLiveData()?.observe(this, Observer { reading: OdometerReadingEntity? ->
      if (reading == null) {
        binding?.previousReadingView?.visibility = View.GONE
      } else {
        binding?.previousReadingView?.visibility = View.VISIBLE
        viewModel?.selectedReading = reading
        // The displayed unit comes from the stored reading itself, not from the user's current
        // preference.
        val unit = getString(if (reading.measurementSystem == "mi") R.string.mile_abbrev else R.string.km)
        val hint = reading.value.toString() + " " + unit
        binding?.previousReadingEdit?.setText(hint)
        try {
          // requireContext throws IllegalStateException when the fragment is detached; that case
          // is ignored and the gravity is left unchanged.
          if (requireContext().resources.getBoolean(R.bool.rtl)) {
            binding?.previousReadingEdit?.gravity = Gravity.RIGHT
          }
        } catch (e: IllegalStateException) {

        }
        // This overwrites the unit set from user properties, so new input is compared and saved in
        // the previous reading's unit. A null unit becomes an empty string, which the comparison
        // treats as kilometers.
        viewModel?.measurementSystem = reading.measurementSystem ?: ""
      }
    })
  }


  private fun applySaveState(hasInput: Boolean) {
    // A non-empty reading turns the button into Save; an empty one turns it into Scan.
    binding?.actionButton?.text = getString(if (hasInput) R.string.save else R.string.odometer_scan)
    binding?.actionButton?.setOnClickListener(if (hasInput) saveClickListener else scanClickListener)
  }

  private fun setInputValue(source: String, newVal: String) {
    val currentVal = viewModel?.newReading
    // Skipping unchanged values stops the source from being overwritten when the same digits come
    // back through the text watcher.
    if (newVal == currentVal) {
      return
    }

    viewModel?.setSource(source)
    viewModel?.newReading = newVal
  }

  private val scanClickListener = View.OnClickListener {
    AppSession.getInstance().logScreen(AnalyticsEvents.ODOMETER_SCAN_OPENED)
    launchScanner()
  }
  private val helpClickListener = View.OnClickListener {
    activity.showFragment(OdometerReadingsFragment.newInstance())
  }
  private val saveClickListener = View.OnClickListener {
    trySave()
  }

  private fun launchScanner() {
    val fragment = BarcodeScannerFragment.newInstance()
    fragment.setResultListener(object : BarcodeScannerFragment.BarcodeListener {
      override fun onCodeScanned(code: String) {
        // The source is set to scan before setText. The watcher then sees the same digits and
        // returns early, so a purely numeric code keeps source "scan". A code with other
        // characters is reduced to digits and recorded as manual.
        setInputValue("scan", code)
        binding?.newReadingEdit?.setText(code)
      }
    })
    activity.showFragment(fragment)
  }
}
