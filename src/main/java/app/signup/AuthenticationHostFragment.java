/*
 * Authentication screen that pages between a sign-in page and a sign-up page in a ViewPager2, with
 * tabs titled by position. Both page fragments are created once with the host and returned by the
 * adapter whenever it asks. Page changes refresh the selected page's action state, and back
 * handling finishes the activity or asks to quit when the sign-up page is shown.
 * openLoginWithEmail prefills the sign-in page and installs a listener that offers to switch to
 * the sign-up tab.
 */
package app.signup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.oblazo.zenefleet.R;

import app.onboarding.screens.SignInFragment;
import onboarding.AuthenticationBaseFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class AuthenticationHostFragment extends AuthenticationBaseFragment {

    /**
     * Handed to FragmentStateAdapter as is, so the same instance comes back each time the adapter
     * asks for position 0.
     */
    private final SignInFragment loginFragment = new SignInFragment();
    private final SignUpHostFragment signupFragment = new SignUpHostFragment();

    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    private class AuthPagerAdapter extends FragmentStateAdapter {

        public AuthPagerAdapter(FragmentActivity fragmentManager) {
            // Pages are owned by the child fragment manager and follow the view lifecycle, so the
            // adapter can only be built once the view exists, as in onViewCreated.
            super(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        }

        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? loginFragment : signupFragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(getString(position == 0 ? R.string.login : R.string.sign_up));
    }

    private void setupTabs() {
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
    }

    private void setupPager() {
        AuthPagerAdapter adapter = new AuthPagerAdapter(activity);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 is sign-in and 1 is sign-up, matching createFragment and setTabTitle.
                if (position == 0) {
                    loginFragment.updateContinueButton();
                }
                else {
                    // Skip until the sign-up fragment has been added
                    if (!signupFragment.isAdded()) {
                        return;
                    }

                    signupFragment.updateNavigation();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_host, container, false);
        viewPager = view.findViewById(R.id.authentication_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.showContent();
        hideTitle();
        setBackVisible(false);
        setSecondaryVisible(true);
        // The action starts disabled; the pages update it through the page-change callback.
        setActionEnabled(false);
        toggleActionListener(true);
        setupPager();
        // Runs after setupPager because TabLayoutMediator.attach throws when the ViewPager2 has no
        // adapter.
        setupTabs();
    }

    @Override
    public boolean isSkippable() {
        // Always returns true and handles back itself: with no view it finishes, on the sign-up
        // page it asks for quit confirmation, otherwise it finishes.
        if (viewPager == null) {
            activity.finish();
            return true;
        }

        if (viewPager.getCurrentItem() == 1) {
            activity.showQuitConfirmation(null);
        } else {
            activity.finish();
        }

        return true;
    }

    /**
     * Arguments can be handed to the login page until its state has been saved.
     */
    private boolean isReady() {
        return !loginFragment.isStateSaved();
    }

    public void resetLoginFlow() {
        loginFragment.clearInputs();
    }

    public void openLoginWithEmail(String email, boolean openOtpEntry) {
        // Skips once the sign-in page has saved its state, since setArguments would then throw.
        if (!isReady()) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("EMAIL", email);
        args.putBoolean("RESET_PASSWORD", openOtpEntry);
        loginFragment.setArguments(args);

        // Replaces any earlier listener; when OTP entry completes, a dialog offers account
        // creation, and its positive button switches the pager to the sign-up page.
        loginFragment.otpListener = new SignInFragment.OtpCompleteListener() {
            @Override
            public void onOtpComplete() {
                AlertDialog.Builder builder = new AlertDialog.Builder(AuthenticationHostFragment.this.getContext(), R.style.Dialog_Dev);
                builder.setTitle(R.string.create_account)
                        .setMessage(R.string.access_code_for_password_error_message)
                        .setCancelable(true)
                        .setPositiveButton(R.string.create_account, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                viewPager.setCurrentItem(1);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        };

    }
}
