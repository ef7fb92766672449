/*
 * Signs Alice in, waits for the Compose dashboard to show text, then clicks the header's help icon
 * through the Compose semantics tree and expects the overview help's texts. tapHelpIcon walks the
 * Android view tree until it reaches a Compose root. At each root, find searches the unmerged
 * semantics nodes for a clickable node that shows only an icon, and hasText rules out nodes with
 * any text beneath them. tapHelpIcon is public so other help tests can reuse it.
 */
package dashboard.help;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice taps the help icon in her dashboard's header: the score overview help opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoreHelpTest {

    @Test
    public void theHeadersHelpOpensTheOverviewHelp() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        View root = screen.getWindow().getDecorView();
        // the dashboard (its header with the help icon) shows once its data has come from the server
        AppStart.runUntil(() -> !MainScreenTest.composeTexts(root).isEmpty());
        assertTrue(tapHelpIcon(root));
        AppStart.run(1000);

        List<String> texts = MainScreenTest.composeTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("Help", "The five pillars")));
    }

    /** Clicks the first clickable Compose node that shows only an image without a label (the header's help icon). */
    public static boolean tapHelpIcon(View view) {
        // Compose views expose their semantics owner through RootForTest; the unmerged tree is
        // searched so the clickable node and its icon child stay separate nodes.
        if (view instanceof RootForTest) {
            SemanticsNode icon = find(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (icon != null) {
                // find only returns nodes that have an onClick action, so this lookup is not null;
                // invoking it runs the click handler directly, without any touch event.
                SemanticsConfigurationKt.getOrNull(icon.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in order and the first hit ends the walk, so if several
                // icons match, only the first in view order is clicked.
                if (tapHelpIcon(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node) {
        // A candidate has a click action, exactly one child and no text anywhere in its subtree;
        // that lone child must also carry exactly the content description compared below.
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                && node.getChildren().size() == 1 && !hasText(node)) {
            List<String> description = SemanticsConfigurationKt.getOrNull(
                    node.getChildren().get(0).getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            if (description != null && description.equals(List.of(""))) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Checks the node itself and then every descendant, so a button whose label sits in a nested
     * child still counts as having text.
     */
    private static boolean hasText(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText()) != null) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (hasText(child)) {
                return true;
            }
        }
        return false;
    }
}
