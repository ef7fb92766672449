/*
 * Checks that a signed-in user lands on the main activity with the five bottom tabs in order and
 * the dashboard tab selected. It then waits until the dashboard's Compose content, filled from the
 * backend, shows the expected leaderboard. composeTexts walks the Android view tree depth-first.
 * For each view that hosts Compose, it passes that view's semantics root to collect, which gathers
 * text properties recursively. The dashboard and rewards tests reuse composeTexts to wait for and
 * locate dashboard content.
 */
package com.oblazo.zenefleet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.oblazo.zenefleet.AppStart;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice, signed in with onboarding done, reaches the main screen: dashboard, journeys, trip details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void signedInTheAppOpensTheDashboardTab() throws Exception {
        Activity screen = AppStart.signedInAsAlice();

        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity", screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        List<String> tabs = AppStart.visibleTexts(root);
        // The tab labels come from the classic view tree through visibleTexts and must match
        // exactly and in this order, so adding, removing or reordering a tab fails here.
        assertEquals(Arrays.asList("Dashboard", "Trips", "Trophies", "Notifications", "Profile"), tabs);
        BottomNavigationView navigation = root.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.item_dashboard, navigation.getSelectedItemId());
        // the dashboard's widgets are filled from the backend: the leaderboard alice is in
        AppStart.runUntil(() -> composeTexts(root).stream().anyMatch(t -> t.startsWith("June Safe Driving League")));
        List<String> dashboard = composeTexts(root);
        // The assertion message prints every collected text, so a failure shows what the dashboard
        // actually held when the wait ended.
        assertTrue(dashboard.toString(), dashboard.stream().anyMatch(t -> t.startsWith("June Safe Driving League")));
    }

    /** The texts the Compose screens under a view show (their semantics), in tree order. */
    public static List<String> composeTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A Compose root adds its own semantics texts before its children's, so the result is in
        // pre-order over views.
        if (view instanceof RootForTest) {
            // The unmerged tree is walked, so each text-bearing node is visited on its own rather
            // than folded into a merged parent.
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        // Hidden view groups are skipped with all their descendants, but a hidden view that is
        // itself a Compose root is still read above.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(composeTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        // getOrNull yields null when the node has no text property. A node can carry several
        // annotated strings, and each one is added as plain text without styling.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString s : text) {
                texts.add(s.getText());
            }
        }
        // Children are visited after their parent, which keeps tree order within one Compose root.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
