/*
 * Checks that tapping the profile screen's first settings row adds a support chat fragment next to
 * the profile, that it shows the chat heading and that its web view loads the support page.
 */
package app.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.support.SupportChatFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The profile's support row opens the support chat page, in a process of its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportChatTest {

    @Test
    public void supportRowOpensTheSupportChat() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        profile.binding.settingsRowFirst.performClick();
        AppStart.run(2000);
        // The loop keeps the last support chat fragment it finds; if none was added, chat stays
        // null and the next lines fail with a NullPointerException instead of an assertion
        // message.
        SupportChatFragment chat = null;
        for (Fragment f : profile.getParentFragmentManager().getFragments()) {
            if (f instanceof SupportChatFragment) {
                chat = (SupportChatFragment) f;
            }
        }
        List<String> texts = AppStart.visibleTexts(chat.getView());
        assertTrue(texts.toString(), texts.contains(chat.getString(R.string.support_contact_chat_with_us)));
        WebView page = chat.getView().findViewById(R.id.web_view);
        // The shadow reports the last URL given to the web view, and only its start is compared,
        // so anything added after the base address still passes.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://support-portal.example/app-support"));
    }
}
