package app.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.firebase.database.FirebaseDatabase;
import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The first time on the dashboard the welcome walkthrough, then the tab's own, is shown; once done each is remembered on the user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkthroughTest {

    @Test
    public void theWelcomeWalkthroughIsShownOnceAndRemembered() throws Exception {
        // as if alice had not seen the walkthroughs yet (and had no prize to show)
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/settings/android/walkthroughs").removeValue();
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/competitionsLastChanged").removeValue();
        // and had answered this month's NPS survey (asked in a quarter's first month, after the welcome walkthrough)
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/lastPromptedNps").setValue(System.currentTimeMillis());
        AppStart.signedInAsAlice();
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        View root = welcome.getWindow().getDecorView();
        List<String> titles = new ArrayList<>();
        for (int step = 0; step < 4; step++) {
            List<String> texts = MainScreenTest.composeTexts(root);
            titles.add(texts.get(texts.size() - 2));
            assertTrue(texts.toString(), click(root, "Next"));
            AppStart.run(300);
        }
        assertEquals(Arrays.asList("Your driving score", "Trip details", "Trophies", "Notification centre"), titles);
        assertFalse(welcome.isShowing());

        // Remembered on the user, so it is not shown again on another device or after a reinstall.
        assertTrue(walkthroughs().get("WELCOME") instanceof Long);
        // The dashboard's own walkthrough follows.
        Dialog dashboard = ShadowDialog.getLatestDialog();
        assertTrue(dashboard.isShowing());
        assertTrue(MainScreenTest.composeTexts(dashboard.getWindow().getDecorView()).contains("Your driving score"));
        // The dashboard tab's walkthrough, once closed (its last button), is remembered on the user too.
        List<SemanticsNode> buttons = new ArrayList<>();
        clickables(dashboard.getWindow().getDecorView(), buttons);
        buttons.get(buttons.size() - 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        AppStart.run(500);
        assertFalse(dashboard.isShowing());
        assertEquals(true, walkthroughs().get("DASHBOARD"));
    }

    /** The device turns while a walkthrough is up: the recreated one, without its type and callbacks, is closed. */
    @Test
    public void theWalkthroughRecreatedByTheSystemIsClosed() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        WalkthroughFragment.Companion.create(WalkthroughType.WELCOME, Map.of(), null, null).show(host.get().getSupportFragmentManager(), WalkthroughFragment.Companion.getTAG());
        AppStart.run(500);
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag(WalkthroughFragment.Companion.getTAG()));
        host.recreate();
        AppStart.run(500);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag(WalkthroughFragment.Companion.getTAG()));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> walkthroughs() {
        Object value = ProfileTest.read("users/nwAliceMorgan0001xQ7pL2mK9sT/settings/android/walkthroughs");
        assertNotNull("no walkthroughs on the user", value);
        return (Map<String, Object>) value;
    }

    /** Clicks the Compose element under the view that shows the text (as a user taps it); false if there is none. */
    static boolean click(View view, String text) {
        if (view instanceof RootForTest && click(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) {
            return true;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean click(SemanticsNode node, String text) {
        if (shows(node, text)) {
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (onClick != null && onClick.getAction() != null) {
                    onClick.getAction().invoke();
                    return true;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** The clickable Compose elements under the view, in tree order. */
    private static void clickables(View view, List<SemanticsNode> found) {
        if (view instanceof RootForTest) {
            clickables(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void clickables(SemanticsNode node, List<SemanticsNode> found) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            clickables(child, found);
        }
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString s : texts) {
                if (s.getText().equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
