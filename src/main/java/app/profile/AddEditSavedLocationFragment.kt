/*
 * Screen for adding a saved location, or editing one chosen by index, built from an address field,
 * a name field and a small map the user cannot move. Each edit to the address field geocodes the
 * trimmed text and pushes any coordinates into SavedLocationViewModel. The map then recentres and
 * draws a circle whose radius comes from the view model, while the name field feeds the view model
 * directly. The view model reports a loaded or cleared location through a listener that refills
 * both fields. Saving needs a location and a network connection, and pops the back stack once the
 * save result arrives.
 */
package app.profile

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.SavedLocation

import ci.AnalyticsEvents
import app.AppSession
import app.databinding.AbstractLocationBinding
import dialog.ConfirmationDialog
import app.livedata.OneShotObservers
import app.profile.viewmodel.SavedLocationViewModel
import app.profile.viewmodel.isSavable
import app.profile.viewmodel.location
import app.profile.viewmodel.save
import app.profile.viewmodel.setAddress
import app.profile.viewmodel.setListener
import app.profile.viewmodel.setMode
import app.profile.viewmodel.setName
import app.profile.viewmodel.setOriginalLocation
import app.screens.SaveableFragment
import app.util.AfterTextChangedWatcher
import app.util.AppLog
import app.util.ConnectivityObserver
import app.util.GeocodingHelper
import app.util.ViewUtils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions

class AddEditSavedLocationFragment : SaveableFragment() {
    private val TAG = AppLog.tagFor(AddEditSavedLocationFragment::class.java)
    /**
     * Index of the saved location being edited; null means add mode. It is set in onCreate only
     * when the index argument is not -1.
     */
    private var savedLocationIndex: Int? = null
    private var binding: AbstractLocationBinding? = null
    private var viewModel: SavedLocationViewModel? = null
    private var map: GoogleMap? = null
    private var circle: Circle? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * While true, a non-null geocoding result only updates the status icon and does not change the
     * location or move the camera.
     */
    private var suppressGeocode = false
    /**
     * Becomes true once an arguments bundle has been read; it chooses which analytics screen is
     * logged after a successful save.
     */
    private var initialized = false
    /**
     * initialAddress and savedName are the baselines interceptBackPress compares the fields
     * against to decide whether anything changed.
     */
    private var initialAddress = ""
    private var savedName = ""
    /**
     * A single shared instance, so that setAddressText can detach and reattach the same watcher
     * around edits made in code.
     */
    private val addressWatcher = AfterTextChangedWatcher { editable -> onAddressTextChanged(editable) }
    /**
     * Zoom for a chosen location; SEARCH_ZOOM is wider and is used when only the device's last
     * known position is shown.
     */
    private val DEFAULT_ZOOM = 16f
    private val SEARCH_ZOOM = 13f
    private val LOCATION_PERMISSION_REQUEST_CODE = 101

    /**
     * Records the name as the unchanged baseline, then sets the field; the name watcher added in
     * disableView passes the text on to the view model.
     */
    private fun setNameText(name: String) {
        savedName = name
        binding?.locationEdit?.setText(name)
    }

    /**
     * Writes the address without starting a geocode: the watcher is removed first, the view model
     * gets the address directly, and the watcher is added back. An empty address only resets the
     * baseline and leaves the field text as it is.
     */
    private fun setAddressText(address: String) {
        initialAddress = address
        val listener : AfterTextChangedWatcher? = addressWatcher
        binding?.addressEdit?.removeTextChangedListener(listener)
        if (address.isNotEmpty()) {
            viewModel?.setAddress(address)
            binding?.addressEdit?.setText(address)
        }
        binding?.addressEdit?.addTextChangedListener(listener)
    }

    /**
     * Runs on every edit of the address field, so each change starts a fresh geocode of the
     * trimmed text, and the view model gets the same trimmed text.
     */
    private fun onAddressTextChanged(editable: Editable?) {
        val text: String = editable?.toString()?.trim() ?: ""
        geocodeAddress(text)
        viewModel?.setAddress(text)
    }

    /**
     * Confirm action of the unsaved-changes dialog; the screen closes only when saveLocation's
     * save result arrives.
     */
    private fun saveAndDismiss() {
        saveLocation()
        ViewUtils.hideKeyboard(saveButton)
    }

    private fun discardAndDismiss() {
        dismissSelf()
    }

    private fun onSaveClicked(view: View) {
        saveLocation()
    }

    /**
     * Binds the inflated layout, then runs disableView, which here wires up the map and the field
     * listeners as soon as the layout exists.
     */
    private fun onStubInflated(stub: ViewStub, inflated: View) {
        binding = androidx.databinding.DataBindingUtil.bind<AbstractLocationBinding>(inflated) as AbstractLocationBinding
        disableView(inflated)
    }

    /**
     * Does nothing when the view model has no location. When offline, only a toast is shown and
     * the screen stays open. When online, the save result is observed once, the screen is logged,
     * and the activity's support fragment manager pops its back stack.
     */
    private fun saveLocation() {
        viewModel?.location?.let {
            val locationName = it.name
            val address = it.address
            val lat = it.lat
            val long = it.lng
            "$locationName - $address - $lat - $long"

            ViewUtils.hideKeyboard(binding?.addressEdit)
            ViewUtils.hideKeyboard(binding?.locationEdit)

            if (ConnectivityObserver.isNetworkConnected()) {
                val saveResult = viewModel?.save()
                saveResult?.let {
                    OneShotObservers.observe(it) {
                        // initialized is true whenever an arguments bundle existed, and both
                        // factory methods in this class supply one.
                        if (initialized) {
                            AppSession.getInstance().logScreen(AnalyticsEvents.SAVED_LOCATION_WITH_ARGUMENTS)
                        } else {
                            AppSession.getInstance().logScreen(AnalyticsEvents.SAVED_LOCATION_WITHOUT_ARGUMENTS)
                        }

                        mainActivity.supportFragmentManager.popBackStack()
                    }
                }
            } else {
                Toast.makeText(requireContext(), resources.getString(R.string.error_no_connectivity), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The status icon is hidden for an empty address; otherwise it shows the valid or invalid
     * image once the result arrives. A null result, meaning no match, clears the view model's
     * location.
     */
    private fun geocodeAddress(address: String) {
        // Show the status image only when there is an address
        val len = address.length
        if (len == 0) {
            binding?.statusImage?.visibility = View.GONE
        } else {
            binding?.statusImage?.visibility = View.VISIBLE
        }

        val result = GeocodingHelper.getInstance(context).geocodeLocationName(address)
        OneShotObservers.observe(result) { latLng: LatLng? ->
            if (latLng == null) {
                viewModel?.clearLocation()
                binding?.statusImage?.setImageResource(R.drawable.location_invalid)
            } else {
                // The location from the arguments is already set, so skip the first result
                if (suppressGeocode) {
                    suppressGeocode = false;
                } else {
                    viewModel?.updateLocation(latLng.latitude, latLng.longitude);
                    moveCameraToLocation()
                }
                binding?.statusImage?.setImageResource(R.drawable.location_valid)
            }
        }
    }

    /**
     * Recentres the map at DEFAULT_ZOOM on the view model's location and redraws its circle;
     * nothing happens without a location. The !! asserts that a present location carries both
     * coordinates.
     */
    fun moveCameraToLocation() {
        viewModel?.location?.let {
            map?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            val lat : Double = it.lat!!
            val lng : Double = it.lng!!
            val coords = LatLng(lat, lng)
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, DEFAULT_ZOOM))
            drawCircle(coords)
        }
    }

    private fun onNameChanged(editable: Editable?) {
        val text : String = editable?.toString()?.trim() ?: ""
        viewModel?.setName(text)
    }

    /**
     * Called from onStubInflated after the base handling. The MapView is driven by hand (onCreate
     * with no saved state, then onResume) because it needs these lifecycle calls, and the
     * onResume, onPause and onDestroy overrides below keep forwarding them.
     */
    override fun disableView(view: View?) {
        super.disableView(view)

        binding?.mapView?.clipToOutline = true
        binding?.mapView?.onCreate(null)
        binding?.mapView?.onResume()
        binding?.mapView?.getMapAsync { onMapReady(it) }
        binding?.addressEdit?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            return@setOnKeyListener onEnterKey(v, keyCode, event)
        }
        binding?.locationEdit?.addTextChangedListener(AfterTextChangedWatcher { editable -> onNameChanged(editable) })
    }

    /**
     * An Enter key-down only recentres on the location already in the view model and consumes the
     * event. Key-up and other keys return false, so the field handles them. Geocoding is driven by
     * the text watcher, not by this key.
     */
    private fun onEnterKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // If the event is a key-down event on the "enter" button
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Perform action on key press
            moveCameraToLocation()
            return true
        }
        return false
    }

    /**
     * Turns the map into a static preview: gestures and the map toolbar are off, and taps are only
     * logged. If the view model already has a location it is shown; otherwise the camera falls
     * back to the device's last known position.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(requireContext().applicationContext);

        map = googleMap;

        map?.setOnMapClickListener {
            AppLog.d(TAG, "onMapClick: ignore touch " + it.toString());
        }
        map?.uiSettings?.setAllGesturesEnabled(false)
        map?.uiSettings?.setMapToolbarEnabled(false)

        // Initialize map
        if (viewModel?.location != null) {
            // Move the camera to the selected location
            moveCameraToLocation()
        }
        else {
            requestCurrentLocation()
        }
    }

    /**
     * Pops the parent fragment manager's back stack, unlike saveLocation, which pops the
     * activity's support fragment manager.
     */
    private fun dismissSelf() {
        ViewUtils.hideKeyboard(saveButton)
        getParentFragmentManager().popBackStack()
    }

    /**
     * Carries on when either fine or coarse permission is granted; with neither, it asks for fine
     * location and returns without moving the camera. getLastLocation can succeed with null when
     * no fix is cached, and then the camera stays where it is.
     */
    private fun requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE)
            return
        }

        val locationResult = fusedLocationProviderClient.getLastLocation()
        locationResult.addOnSuccessListener { location: Location? ->
            location?.let { lastLocation ->
                val coords = LatLng(lastLocation.latitude, lastLocation.longitude)
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, SEARCH_ZOOM))
            }
        }
    }

    /**
     * Returns false to let back proceed, or true after showing the dialog, which consumes the
     * press. If both fields still equal their baselines, nothing changed. Otherwise, when
     * hasNameAndAddress is not true, the press passes through and the edits are dropped.
     */
    override fun interceptBackPress(): Boolean {
        val nameIsUnchanged = binding?.locationEdit?.text?.toString().equals(savedName)
        if (nameIsUnchanged) {
            val addressIsUnchanged = binding?.addressEdit?.text.toString() == initialAddress
            if (addressIsUnchanged) {
                ViewUtils.hideKeyboard(saveButton)
                return false;
            }
        }
        if (viewModel?.hasNameAndAddress() == true) {
            ConfirmationDialog.newInstance(
                getString(R.string.dialog_title_unsaved_changes),
                getString(R.string.dialog_message_unsaved_changes),
                getString(R.string.dialog_positive_unsaved_changes), { saveAndDismiss() },
                getString(R.string.dialog_negative_unsaved_changes), { discardAndDismiss() }
            ).show(parentFragmentManager, ConfirmationDialog::class.java.toString())
            return true;
        } else {
            ViewUtils.hideKeyboard(saveButton)
            return false;
        }
    }

    /**
     * Order matters here. Inflating the stub first creates the binding that setAddressText and the
     * listener write to. The view model must exist before the arguments are seeded into it.
     */
    override fun inflateContentStub(stub: ViewStub?) {
        stub?.setOnInflateListener { s: ViewStub, view: View ->
            onStubInflated(s, view)
        }
        stub?.setLayoutResource(R.layout.fragment_add_edit_saved_location)
        stub?.inflate()

        // Create the viewmodel
        viewModel = ViewModelProvider(this).get(SavedLocationViewModel::class.java)

        // Set initial values from the arguments
        val args: Bundle? = this.arguments
        // Arguments from newInstanceForAddress store the coordinates and set the address text
        // without geocoding. Index-only arguments have no address and just reset the address
        // baseline to empty.
        if (args != null) {
            val address = args.getString("address")
            val lat = args.getDouble("lat")
            val lng = args.getDouble("lng")

            if (address != null) {
                // The flag is raised while the location and address text are seeded, and lowered
                // once both are set, since the address watcher is detached while the text is set.
                suppressGeocode = true;
                viewModel?.updateLocation(lat, lng)
                setAddressText(address)
                suppressGeocode = false
            }

            // Do this AFTER the address watcher is added
            initialized = true;

            // But if the address is null, need to clear it
            if (address == null) {
                setAddressText("")
            }
        } else {
            setAddressText("")
        }

        // React to changes in the location
        viewModel!!.setListener(object : SavedLocationViewModel.LocationListener2 {
            // Each location the view model reports becomes the new original and refills both
            // fields, which also resets the baselines used on back press. A cleared location only
            // refreshes the save button.
            override fun onLocationChanged(savedLocation: SavedLocation) {
                // Set the name and address
                viewModel?.setOriginalLocation(savedLocation.clone())

                setNameText(savedLocation.name ?: "")
                setAddressText(savedLocation.address ?: "")
            }

            override fun onLocationCleared() {
                updateSaveButtonState()
            }
        })

        // In edit mode the listener registered just above is already in place to receive whatever
        // this selection reports.
        val number = savedLocationIndex
        if (number != null) {
            viewModel?.setMode(SavedLocationViewModel.EditMode.edit)
            viewModel?.selectFavouriteLocation(number)
        }
    }

    override fun onCreateContent(group: ViewGroup?, inflater: LayoutInflater?, bundle: Bundle?) {
        // The save toolbar is inflated without being attached, then added explicitly to the
        // toolbar container.
        val layout = inflater!!.inflate(R.layout.save_toolbar, baseBinding.toolbarContainer, false) as CollapsingToolbarLayout
        baseBinding.toolbarContainer.addView(layout)
    }

    /**
     * Save stays disabled while there is no view model.
     */
    fun updateSaveButtonState() {
        val isSavable = viewModel?.isSavable() ?: false
        saveButton?.isEnabled = isSavable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is absent. For example, newInstanceForAddress stores
            // -1, so that screen keeps savedLocationIndex null and opens in add mode, while
            // newInstanceForIndex(2) sets it to 2.
            val id = it.getInt("index")
            if (id != -1) {
                savedLocationIndex = id
            }
        }

        // Must be set before onMapReady can reach requestCurrentLocation, because the field is
        // lateinit.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view : View? = super.onCreateView(inflater, group, bundle)

        // The save button becomes visible and starts in whatever state isSavable gives; the title
        // then picks the add or edit text from savedLocationIndex.
        saveButton.visibility = View.VISIBLE
        saveButton.setOnClickListener {
            onSaveClicked(it)
        }
        updateSaveButtonState()

        // This relies on onCreate having already read the index argument.
        val resId =
            if (savedLocationIndex == null)
                R.string.profile_favourites_add
            else
                R.string.profile_favourites_edit
        setTitleText(getString(resId))

        return view
    }

    /**
     * Forwards the MapView lifecycle; binding is null if the content stub was never inflated, and
     * then these calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    /**
     * Keeps at most one circle, removing the previous one before drawing. The radius is the view
     * model's favouriteLocationMatchBoundary converted to Double, which CircleOptions reads as
     * metres.
     */
    fun drawCircle(latLng: LatLng) {
        viewModel?.let {
            val circleRadiusM = it.favouriteLocationMatchBoundary

            // Clear existing circle
            circle?.remove()
            val circleOptions = CircleOptions()
                .center(latLng)
                .radius(circleRadiusM.toDouble())
                .strokeColor(requireContext().resources.getColor(R.color.brightmile_accent_color)) // outline
                .fillColor(requireContext().resources.getColor(R.color.brightmile_accent_color_translucent)) // fill
            circle = map?.addCircle(circleOptions)
        }
    }

    companion object {
        /**
         * Edit entry point, where only the index is stored.
         */
        @JvmStatic
        fun newInstanceForIndex(index: Int): AddEditSavedLocationFragment {
            val fragment: AddEditSavedLocationFragment = AddEditSavedLocationFragment()
            val args = Bundle()
            args.putInt("index", index)
            fragment.arguments = args
            return fragment
        }

        /**
         * Add entry point seeded with a known address and coordinates; index -1 keeps the screen
         * in add mode.
         */
        @JvmStatic
        fun newInstanceForAddress(address: String, lat:Double, lng:Double): AddEditSavedLocationFragment {
            val fragment: AddEditSavedLocationFragment = AddEditSavedLocationFragment()
            val args = Bundle()
            args.putString("address", address)
            args.putDouble("lat", lat)
            args.putDouble("lng", lng)
            args.putInt("index", -1)
            fragment.arguments = args
            return fragment
        }
    }
}
