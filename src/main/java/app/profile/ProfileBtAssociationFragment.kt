/*
 * Shows the first screen of Bluetooth device association for a profile. The content layout is
 * inflated into a stub and bound to a ProfileSummary built from the profile held by
 * ProfileViewModel. Each successful profile result may rebuild that summary, and then
 * enableContent binds it and wires up the switch and the button. Turning the switch on asks for
 * confirmation before opening the device screen, and turning it off clears the paired devices and
 * saves the profile. Both paths first check the Bluetooth permission, and if it is missing they
 * offer a permission request instead.
 */
package app.profile

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.lifecycle.ViewModelProvider
import ci.AnalyticsEvents
import app.bluetooth.BluetoothPermissionChecker
import app.databinding.WorkingEndTimeBinding
import dialog.ConfirmationDialog
import app.locations.ProfileViewModel
import app.screens.SaveableFragment
import app.AppSession
import app.util.AppLog
import app.util.Resource
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.view.profile.Profile
import profile.bluetooth.ProfileSummary

class ProfileBtAssociationFragment : SaveableFragment() {
    companion object ProfileBtAssociationCompanion {
        private val TAG: String = AppLog.tagFor(ProfileBtAssociationFragment::class.java)

        @JvmStatic
        fun newInstance() = ProfileBtAssociationFragment()
    }

    private var viewModel: ProfileViewModel? = null
    private var bindingInstance: WorkingEndTimeBinding? = null
    /**
     * Null until the first successful profile result arrives, and it is replaced only when the
     * profile changes.
     */
    private var profileModel: ProfileSummary? = null

    /** The hosting MainActivity (BaseFragment.activity). */
    private val mMainActivity get() = activity

    override fun inflateContentStub(viewStub: ViewStub) {
        // The listener is set before inflate() so it runs during that call, filling
        // bindingInstance before anything else reads it.
        viewStub.setOnInflateListener { _, inflated ->
            bindingInstance = DataBindingUtil.bind(inflated!!)
            // Content starts disabled; enableContent runs later, once a profile has loaded.
            disableView(inflated)
        }
        viewStub.layoutResource = R.layout.fragment_profile_b_t_association_first
        viewStub.inflate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // localization
        setTitleText(getString(R.string.profile_bluetooth_associate_bt_devices))
        mMainActivity.invalidateOptionsMenu()

        // profile
        viewModel = ViewModelProvider(mMainActivity).get(ProfileViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates when this fragment's view is destroyed.
        viewModel!!.getProfile().observe(viewLifecycleOwner) { handleProfileResult(it) }
        return root
    }

    /**
     * The screen event is logged for any checked button, before the check that the button is the
     * working switch.
     */
    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_PROFILE_BLUETOOTH_ENABLE_GEOFENCE)

        if (buttonView == bindingInstance?.workingSwitch) {
            if (BluetoothPermissionChecker.isGranted()) {
                if (isChecked) {
                    ConfirmationDialog
                        .createWithAction(
                            getString(R.string.profile_bluetooth_manage_bluetooth_devices),
                            information = getString(R.string.profile_bluetooth_enable_assistant_information),
                            action = { startBluetoothAssociation(null) }
                        )
                        .show(parentFragmentManager, null)
                } else {
                    // profileModel is never null here, because enableContent attaches this
                    // listener only inside profileModel?.apply.
                    profileModel!!.clearPairedDevices()
                    // Rebinds every view so the cleared device list shows at once.
                    bindingInstance?.invalidateAll()
                    // The save result is observed with the activity as lifecycle owner, so the
                    // observer lives as long as the activity and not just this view.
                    viewModel!!.saveProfile(profileModel!!.profile)
                        .observe(mMainActivity) { handleSaveResult(it) }
                }
            } else {
                ConfirmationDialog.create(
                    getString(R.string.onboarding_permission_bluetooth_title),
                    getString(R.string.onboarding_permission_bluetooth_information),
                    Runnable { requestBluetoothPermissions() },
                    null
                ).show(parentFragmentManager, null)
            }
        }
    }

    /**
     * Adds the shared save toolbar to the toolbar container from the base binding; the inflated
     * view is not attached during inflate (false) and is then added explicitly.
     */
    override fun onCreateContent(view: ViewGroup, inflater: LayoutInflater, savedInstanceState: Bundle?) {
        val toolbar = inflater.inflate(R.layout.save_toolbar, binding.toolbarContainer, false)
        binding.toolbarContainer.addView(toolbar)
    }

    override fun enableContent() {
        super.enableContent()

        // Does nothing until a profile summary exists, so neither listener is wired before data
        // loads.
        profileModel?.apply {
            bindingInstance?.item = this
            // The callback removes itself in onBound, so it runs once, after the binding pass
            // triggered by setting item. The switch listener is attached only after that pass has
            // finished. Each call to enableContent registers a new one-shot callback.
            bindingInstance?.addOnRebindCallback(object : OnRebindCallback<WorkingEndTimeBinding>() {
                override fun onBound(binding: WorkingEndTimeBinding?) {
                    super.onBound(binding)
                    bindingInstance?.removeOnRebindCallback(this)
                    // The old listener is cleared before the new one is set, so only one listener
                    // is left on the switch.
                    bindingInstance?.workingSwitch?.setOnCheckedChangeListener(null)
                    bindingInstance?.workingSwitch?.setOnCheckedChangeListener { view, isChecked ->
                        if (view != null) onCheckedChanged(view, isChecked) }
                }
            })

            // The view is passed on as given; startBluetoothAssociation does not read it.
            bindingInstance?.saveButton?.setOnClickListener { view ->
                if (view != null) startBluetoothAssociation(view)
            }
        }
    }

    /**
     * Keeps the existing summary when the incoming profile is not changed, so edits held in
     * profileModel survive a repeated result. For example, a second emission of an unchanged
     * profile leaves profileModel as it is and only re-runs enableContent.
     */
    private fun handleProfileResult(resource: Resource<Profile>?) {
        if (Resource.isOk(resource)) {
            resource?.data?.also {
                // keep the current summary unless the profile changed
                if (profileModel == null || profileModel!!.isProfileChanged(it)) {
                    profileModel = ProfileSummary(it)
                }
            }

            enableContent()
        } else {
            // Any result that is not ok, including null, goes to the activity's error handling,
            // and content stays disabled.
            mMainActivity.handleError(resource)
        }
    }

    /**
     * Opens the device screen only if the Bluetooth permission is granted; otherwise the same
     * permission dialog used by the switch is shown.
     */
    private fun startBluetoothAssociation(view: View?) {
        val hasPermission = BluetoothPermissionChecker.isGranted()
        if (!hasPermission) {
            ConfirmationDialog
                .create(
                    getString(R.string.onboarding_permission_bluetooth_title),
                    getString(R.string.onboarding_permission_bluetooth_information),
                    Runnable { requestBluetoothPermissions() },
                    null)
                .show(parentFragmentManager, null)
        } else {
            mMainActivity.showFragment(ProfileBtDeviceFragment())
        }
    }

    override fun getScreenName(): String {
        return "Profile BT Device Association First Screen"
    }

    private fun requestBluetoothPermissions() {
        // The activity is passed as the requester, so the permission result is delivered to the
        // activity and not to this fragment.
        ActivityCompat.requestPermissions(
            mMainActivity, arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            ), 42
        )
    }
}
