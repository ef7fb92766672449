/*
 * Screen for a multi-factor sign-in code. The subtitle shows the phone from the MFA_PHONE
 * argument, or "***" when the argument is absent. The action is enabled while the code field holds
 * non-blank text, and the trimmed code goes to the activity's signInWithMfaCode. The highlighted
 * resend link asks the activity to send the code again.
 */
package app.onboarding.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.oblazo.zenefleet.R;

import app.databinding.FragmentMfaBinding;
import app.util.AfterTextChangedWatcher;
import app.util.ViewUtils;
import onboarding.AuthenticationBaseFragment;

public class MfaFragment extends AuthenticationBaseFragment implements TextView.OnEditorActionListener {
    private FragmentMfaBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMfaBinding.inflate(inflater, container, false);
        String mfa_phone;

        // newInstance always stores the key, so a phone passed as null reaches the subtitle as
        // null rather than "***".
        if (getArguments() == null || !getArguments().containsKey("MFA_PHONE")) {
            mfa_phone = "***";
        } else {
            mfa_phone = getArguments().getString("MFA_PHONE");
        }

        binding.subtitle.setText(getString(R.string.mfa_description, mfa_phone));

        binding.codeEdit.addTextChangedListener(new AfterTextChangedWatcher(this::updateSubmitEnabled));
        binding.codeEdit.setOnEditorActionListener(this);

        String resendCodeText = getString(R.string.mfa_resend_code_text);
        String resendHighlightText = getString(R.string.mfa_resend_code_hightlight);

        Spannable sb = new SpannableString(resendCodeText);
        // indexOf finds the first occurrence of the highlight, and -1 leaves the text uncoloured.
        // If the highlight starts at 15 and is 6 characters long, the span covers 15 through 20.
        int pos = resendCodeText.indexOf(resendHighlightText);

        if (pos != -1) {
            int end = pos + resendHighlightText.length();
            sb.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.brightmile_accent_color)), pos, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.resendCodeLink.setText(sb);
        binding.resendCodeLink.setOnClickListener(this::onResendClicked);
        return binding.getRoot();
    }

    public static MfaFragment newInstance(String phone) {
        MfaFragment fragment = new MfaFragment();

        Bundle args = new Bundle();
        args.putString("MFA_PHONE", phone);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Done key submits like the action button and consumes the event; other
        // editor actions fall through.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            onActionClicked(binding.codeEdit);
            return true;
        }
        return false;
    }

    private void updateSubmitEnabled(Editable s) {
        // Trimming makes whitespace-only input count as empty, which matches the trim done on
        // submit.
        final boolean enabled = !(s.toString().trim().isEmpty());
        setActionEnabled(enabled);
    }

    private void onResendClicked(View v) {
        openResendOptions();
    }

    private void openResendOptions() {
        // Resend goes through sendMfaCode with true.
        activity.sendMfaCode(true);
    }

    @Override
    protected void onActionClicked(View v) {
        ViewUtils.hideKeyboard(v);

        // A blank code is ignored after the keyboard is already hidden; normally the disabled
        // action prevents this.
        String token = binding.codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(token)) {
            return;
        } else {
            activity.signInWithMfaCode(token);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.showContent();
        setBackVisible(true);
        setSecondaryVisible(true);
        hideTitle();
        // The listener is on from the start, but the action stays disabled until
        // updateSubmitEnabled sees text.
        setActionEnabled(false);
        toggleActionListener(true);
    }

    @Override
    public String getScreenName() {
        return "MFA Screen";
    }
}
