package app.ui.core;

import androidx.fragment.app.Fragment;

import app.util.ConnectivityObserver;

/**
 * Root of the app's fragments: names the screen for logs and analytics and checks connectivity
 * before an action that needs the network.
 */
public abstract class CoreFragment extends Fragment {

	/**
	 * Name used in logs; the runtime class name, so each subclass logs under its own name.
	 */
	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	/**
	 * Name of the screen for analytics. Screens override it with their own name; the others
	 * report their fragment name.
	 */
	public String getScreenName() {
		return getFragmentName();
	}

	/**
	 * Returns false when there is no network. Subclasses override it to tell the user why.
	 */
	protected boolean checkConnectivity() {
		return ConnectivityObserver.isNetworkConnected();
	}
}
