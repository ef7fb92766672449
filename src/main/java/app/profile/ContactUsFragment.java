/*
 * Fixed profile screen with no behaviour of its own. ToolbarFragment supplies the frame. This
 * class fills the content stub with the contact-us layout and places the shared basic toolbar
 * inside the app bar. onCreateView lets the base class build the view and then sets the title.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;

import app.screens.ToolbarFragment;

/**
 * Contact us row of the profile: a title and the app's text for it.
 */
public class ContactUsFragment extends ToolbarFragment {

    @Override
    protected void inflateContentStub(ViewStub stub) {
        stub.setLayoutResource(R.layout.fragment_profile_contact_us);
        stub.inflate();
    }

    @Override
    protected void onCreateContent(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        AppBarLayout appBarLayout = container.findViewById(R.id.appbar);
        // Because attachToRoot is false, inflate returns the toolbar itself, with layout
        // parameters taken from the app bar. It is then added explicitly on the next line.
        CollapsingToolbarLayout toolbarContent = (CollapsingToolbarLayout) inflater.inflate(
                R.layout.basic_toolbar, appBarLayout, false);
        appBarLayout.addView(toolbarContent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.profile_contact_us_title);
        return view;
    }

    @Override
    public String getScreenName() {
        // A fixed string, so the reported screen name stays the same even if the class is renamed.
        return "Contact Us Screen";
    }
}
