/*
 * Lets the user choose which bonded Bluetooth devices are associated with the profile, and saves
 * that choice. The content comes from a ViewStub: inflateContentStub inflates the association
 * layout, bindLayout binds it, and disableView wires the RecyclerView to the adapter. On each
 * resume the fragment either loads the profile, which then starts observing bonded devices from
 * BTDeviceViewModel, or, after a return from system Bluetooth settings, only re-observes the
 * bonded devices. Taps toggle devices in the view model and set Save's enabled state, and trySave
 * sends the selection and routes its result to handleSaveResult.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppSession
import ci.AnalyticsEvents
import app.databinding.ListContentBinding
import app.databinding.SaveToolbarBaseBinding
import app.livedata.observe
import profile.bluetooth.DeviceListAdapter
import app.profile.viewmodel.BTDeviceViewModel
import app.profile.viewmodel.toListItems
import app.screens.SaveableFragment
import app.util.AppLog
import app.util.Resource
import app.util.ViewUtils
import uj.DividerItemDecoration
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.bluetooth.BTDevice
import com.oblazo.zenefleet.view.profile.Profile

class ProfileBtDeviceFragment : SaveableFragment() {
    private var profileBinding: ListContentBinding? = null
    private var deviceBinding: SaveToolbarBaseBinding? = null
    /**
     * Lazy, so the view model is fetched on first use, scoped to this fragment.
     */
    private val profileViewModel by lazy { ViewModelProvider(this).get(BTDeviceViewModel::class.java) }
    /**
     * Null if first read before the fragment has a context, and because lazy caches its value,
     * that null then stays for the fragment's lifetime.
     */
    private val deviceAdapter: DeviceListAdapter? by lazy{ context?.let {
        DeviceListAdapter(
            it
        )
    } }
    /**
     * Last profile data received; onProfileReceived compares against it, so repeated emissions of
     * equal data do not attach another bonded-device observer.
     */
    private var profile: Profile? = null
    /**
     * Set in onActivityResult, then read and reset once in onResume to choose between a bonded-device
     * refresh and a full profile load.
     */
    private var returningFromSettings = false

    private fun onOpenSettingsClick(v: View) {
        openBluetoothSettings()
    }

    private fun onAssociationResult(associationResult: Resource<Void>) {
        handleSaveResult(associationResult)
    }

    /**
     * A null inflated view leaves profileBinding unset, which makes disableView skip all list
     * setup.
     */
    private fun bindLayout(stub: ViewStub?, inflated: View?) {
        if (inflated != null) {
            profileBinding = DataBindingUtil.bind(inflated)
            disableView(inflated)
        }
    }

    /**
     * toggleDevice returns the new selection, which goes to the adapter. When the adapter reports
     * a change, the observeDevicesChanged result decides whether Save is enabled. The analytics
     * event is logged on every tap, changed or not.
     */
    private fun onDeviceClicked(device: BTDevice) {
        val selectedDevices = profileViewModel.toggleDevice(device)
        deviceAdapter?.submitDevices(selectedDevices.toListItems())
            ?.observe { hasChanges: Boolean ->
                if (hasChanges) profileViewModel.observeDevicesChanged()
                    .observe { devicesChanged: Boolean ->
                        saveButton.isEnabled = devicesChanged
                    }
            }
        AppSession.getInstance().logScreen(AnalyticsEvents.BT_DEVICE_ASSOCIATION_CHANGED)
    }

    private fun onDeviceRetrieved(devices: List<BTDevice>?) {
        AppLog.logIfInitialized(TAG, "onDeviceRetrieved: $devices")
        // A null list leaves the adapter's current items in place.
        if (devices != null) {
            deviceAdapter?.submitList(devices.toListItems())
        }
    }

    private fun openBluetoothSettings() {
        // Request code 102 is what onActivityResult checks to tell that this screen is returning
        // from settings.
        startActivityForResult(Intent(ACTION_BLUETOOTH_SETTINGS), 102)
    }

    /**
     * A failed resource goes to mainActivity.handleError. An ok one only triggers the
     * bonded-device observer when its data is not equal to the stored profile.
     */
    private fun onProfileReceived(profileResource: Resource<Profile>) {
        AppLog.logIfInitialized(TAG, "onProfileReceived: $profileResource")
        if (Resource.isOk(profileResource)) {
            val profileData = profileResource.getData()
            if (profile != profileData) {
                profile = profileData
                profileViewModel.observeBondedDevices().observe(viewLifecycleOwner) { bondedDevice: List<BTDevice> ->
                    onDeviceRetrieved(
                        bondedDevice
                    )
                }
            }
        } else mainActivity.handleError(profileResource)
    }

    private fun observeBondedDevices() {
        // Observers this view's owner holds on the returned LiveData are removed before one is
        // added, so repeated returns from settings do not stack them there.
        profileViewModel.observeBondedDevices().removeObservers(viewLifecycleOwner)
        profileViewModel.observeBondedDevices().observe(viewLifecycleOwner) { bondedDevice: List<BTDevice> ->
            onDeviceRetrieved(
                bondedDevice
            )
        }
    }

    private fun loadProfile() {
        AppLog.logIfInitialized(TAG, "loadProfile")
        // Same remove-then-observe order as observeBondedDevices, applied to the profile stream on
        // every resume.
        profileViewModel.getProfile().removeObservers(viewLifecycleOwner)
        profileViewModel.getProfile().observe(viewLifecycleOwner) { profile: Resource<Profile> ->
            onProfileReceived(
                profile
            )
        }
    }

    override fun trySave(): Boolean {
        // Captured before super.trySave runs, so it reflects whether an unsaved-changes dialog
        // existed when saving began.
        val alertFragment = unsavedDialog == null
        if (!super.trySave()) return false
        // Disabled before the save starts, and it stays off until a later selection change enables
        // it again. A null result from saveSelectedDevices still returns true without observing
        // anything.
        saveButton.isEnabled = false
        val associationResult = profileViewModel.saveSelectedDevices()
        if (associationResult != null) {
            // Without a pending dialog the result is bound to this fragment, otherwise to the activity
            if (alertFragment) associationResult.observe(this) { result: Resource<Void> ->
                onAssociationResult(
                    result
                )
            } else associationResult.observe(
                mainActivity
            ) { result: Resource<Void> ->
                onAssociationResult(
                    result
                )
            }
        }
        return true
    }

    override fun disableView(inflated: View?) {
        super.disableView(inflated)
        // Everything below needs the binding from bindLayout; without it only the base class setup
        // runs.
        profileBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            deviceAdapter?.setOnDeviceClickListener(this::onDeviceClicked)
            deviceAdapter?.setOnFooterClickListener { v -> onOpenSettingsClick(v) }
            val context = this.context
            if (context != null) {
                // One dp converted to pixels and truncated by toInt gives the divider thickness,
                // and it is added only when a context is available.
                val spacingPx = ViewUtils.dpToPx(context, 1.0f).toInt()
                val color = ContextCompat.getColor(context, R.color.brightmile_card_internal_divider)
                it.recyclerView.addItemDecoration(DividerItemDecoration(spacingPx, color))
            }
            // The adapter is attached last, after the layout manager and decoration are in place.
            it.recyclerView.adapter = deviceAdapter
        }
    }

    override fun inflateContentStub(stub: ViewStub?) {
        if (stub != null) {
            // The listener is set before inflate so bindLayout receives the inflated view. A null
            // stub inflates nothing.
            stub.setOnInflateListener { stub: ViewStub?, inflated: View? ->
                bindLayout(stub, inflated)
            }
            stub.layoutResource = R.layout.fragment_profile_bt_device_association
            stub.inflate()
        }
    }

    override fun onCreateContent(container: ViewGroup?, inflater: LayoutInflater?, savedInstanceState: Bundle?) {
        if (inflater != null) {
            // Inflated without attaching and then added by hand to toolbarContainer. A null
            // inflater leaves the screen without this toolbar.
            deviceBinding = SaveToolbarBaseBinding.inflate(inflater, binding.toolbarContainer, false)
            binding.toolbarContainer.addView(deviceBinding?.toolbarLayout)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code used when opening the Bluetooth settings
        returningFromSettings = requestCode == 102
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setTitleText(getString(R.string.profile_bluetooth_associate_bt_devices))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the observers attached with the view's lifecycle owner on both view-model streams.
        profileViewModel.observeBondedDevices().removeObservers(viewLifecycleOwner)
        profileViewModel.getProfile().removeObservers(viewLifecycleOwner)
    }

    override fun discardChanges() {
        super.discardChanges()
        // After discarding, the screen is left instead of staying with the restored state.
        navigateUp()
    }

    override fun onResume() {
        super.onResume()
        if (returningFromSettings) {
            // Reset right away so only the first resume after settings skips the full profile
            // load.
            returningFromSettings = false
            observeBondedDevices()
        } else loadProfile()
    }

    override fun getScreenName() = "Profile BT Device Association Screen"

    companion object {
        private val TAG = AppLog.tagFor(ProfileBtDeviceFragment::class.java)
    }
}
