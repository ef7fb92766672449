/*
 * Shows the security settings screen with rows for changing the password and for two-factor setup.
 * Each row logs an analytics event and opens its fragment through mainActivity. The content layout
 * is inflated from a ViewStub and bound in bindSecurityLayout. onCreateView dereferences
 * securityBinding with !!, so it throws unless that binding was made during super.onCreateView. A
 * save toolbar is added, but its save button is hidden.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import app.AppSession
import ci.AnalyticsEvents
import app.databinding.AbstractSettingsBinding
import app.screens.SaveableFragment
import twofactor.TwoFAScreenFragment
import app.util.AppLog
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oblazo.zenefleet.R

class SecurityFragment : SaveableFragment() {
    private var securityBinding: AbstractSettingsBinding? = null

    override fun inflateContentStub(viewStub: ViewStub) {
        // The listener is set before inflate so the binding exists as soon as inflation returns;
        // inflated!! throws if no view is passed.
        viewStub.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            bindSecurityLayout(
                stub,
                inflated!!
            )
        }
        viewStub.setLayoutResource(R.layout.fragment_security)
        viewStub.inflate()
    }

    override fun onCreateContent(container: ViewGroup, inflater: LayoutInflater, savedInstanceState: Bundle?) {
        (inflater.inflate(R.layout.save_toolbar, this.binding.toolbarContainer, false) as CollapsingToolbarLayout)
            .let { linearLayout: CollapsingToolbarLayout ->
                this.binding.toolbarContainer.addView(
                    linearLayout
                )
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setTitle(R.string.profile_security)
        // INVISIBLE keeps the button's space in the toolbar, unlike GONE.
        saveButton.visibility = View.INVISIBLE
        // Both rows are wired here, after super.onCreateView, because securityBinding is only set
        // once the stub has been inflated.
        securityBinding!!.changePasswordRow.setOnClickListener { onPrimaryClick(it) }
        securityBinding!!.twoFactorRow.setOnClickListener { onSecondaryClick(it) }
        return view
    }

    override fun getScreenName() = "Security Screen"

    private fun navigatePrimary(view: View) {
        AppSession.getInstance().logScreen(AnalyticsEvents.CHANGE_PASSWORD_CLICKED)
        mainActivity.showFragment(ChangePasswordFragment())
    }

    private fun onPrimaryClick(view: View) {
        navigatePrimary(view)
    }

    private fun onSecondaryClick(view: View) {
        navigateSecondary(view)
    }

    private fun bindSecurityLayout(stub: ViewStub?, inflated: View) {
        securityBinding = DataBindingUtil.bind(inflated)
        // Passes the inflated content to the base class disableView right after binding it.
        disableView(inflated)
    }

    private fun navigateSecondary(view: View) {
        AppSession.getInstance().logScreen(AnalyticsEvents.TWO_FACTOR_CLICKED)
        mainActivity.showFragment(TwoFAScreenFragment())
    }

    companion object {
        private val TAG = AppLog.tagFor(
            SecurityFragment::class.java
        )
    }
}
