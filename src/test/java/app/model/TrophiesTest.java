/*
 * Runs the Trophies tab against the test backend, then checks a trophy dialog's text, that five of
 * its views are seen whole, and that its progress bar is determinate. The public tap helper, also
 * used by other tests in this document, walks the view tree for Compose roots and hands each
 * root's unmerged semantics tree to click, which searches it depth-first while carrying down the
 * nearest clickable ancestor, so a text inside a button fires the button's own action.
 */
package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice opens the Trophies tab: her trophies from the backend are shown; tapping one opens its dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrophiesTest {

    @Test
    public void theTrophiesTabShowsAlicesTrophiesAndTheirDialog() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_trophies);
        // The trophies arrive from the backend asynchronously, so the test waits until all three
        // names are among the Compose texts before asserting and tapping.
        AppStart.runUntil(() -> MainScreenTest.composeTexts(screen.getWindow().getDecorView())
                .containsAll(Arrays.asList("Safe 100", "First journey", "Perfect week")));

        View root = screen.getWindow().getDecorView();
        List<String> texts = MainScreenTest.composeTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Safe 100", "First journey", "Perfect week")));

        tap(root, "Perfect week");
        AppStart.run(1000);
        TrophyProgressFragment dialog = (TrophyProgressFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof TrophyProgressFragment).findFirst().orElse(null);
        assertNotNull(dialog);
        List<String> shown = AppStart.visibleTexts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Perfect week", "Score above 90 for a whole week")));
        // the driver sees the trophy's badge, the collection's badges, the title and the progress of the trophy
        View dialogRoot = dialog.getDialog().getWindow().getDecorView();
        for (int id : new int[] {R.id.trophy_award_card_badge_compose_view, R.id.trophy_award_card_title,
                R.id.trophy_award_card_collection_badges, R.id.trophy_award_card_ok_button, R.id.trophy_progress_bar}) {
            TripDetailsTest.seenWhole(dialogRoot.findViewById(id));
        }
        // An indeterminate bar would show an endless animation instead of the trophy's actual
        // progress.
        assertFalse(((ProgressBar) dialogRoot.findViewById(R.id.trophy_progress_bar)).isIndeterminate());
    }

    /** Clicks the nearest clickable Compose node holding the text, as a tap on it would. */
    public static void tap(View view, String text) {
        // The unmerged tree keeps text nodes apart from the clickable nodes around them, which
        // click relies on; when nothing in this root matches, its child views are still searched,
        // and with no match anywhere tap does nothing and raises no error.
        if (view instanceof RootForTest && click(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null)) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static boolean click(SemanticsNode node, String text, SemanticsNode clickable) {
        AccessibilityAction<Function0<Boolean>> onClick =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        // A node with an onClick action becomes the candidate for itself and its whole subtree; a
        // deeper clickable node replaces it further down, so the nearest one wins.
        if (onClick != null) {
            clickable = node;
        }
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        // The match is exact equality with any one of the node's text entries: for a clickable row
        // whose child holds "Next", the row is recorded at its own level, the child matches, and
        // the row's action runs.
        if (clickable != null && texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
            // Not null here, since clickable is only ever set to a node found to have an onClick
            // action.
            SemanticsConfigurationKt.getOrNull(clickable.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        // Children are tried in order and the first match ends the search, so at most one node per
        // root is clicked.
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text, clickable)) {
                return true;
            }
        }
        return false;
    }
}
