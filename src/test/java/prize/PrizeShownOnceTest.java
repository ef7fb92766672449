/*
 * Signs in as Alice, waits for the prize dialog, dismisses it with Claim later and waits until its
 * tag is gone. A new timestamp in her competitionsLastChanged node then brings the dialog back.
 * The test counts the PrizeStateFragment instances among all fragments and requires exactly one,
 * so a second stacked copy fails.
 */
package prize;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.model.TrophiesTest;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice claims her prize later; when the next raffle closes while she is on the main screen, it shows in one dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrizeShownOnceTest {

    @Test
    public void theNextRaffleResultShowsInOneDialog() throws Exception {
        FragmentManager fragments = ((FragmentActivity) AppStart.signedInAsAlice()).getSupportFragmentManager();
        String tag = PrizeStateFragment.Companion.getTag();
        AppStart.runUntil(() -> fragments.findFragmentByTag(tag) != null);
        TrophiesTest.tap(((DialogFragment) fragments.findFragmentByTag(tag)).getDialog().getWindow().getDecorView(), "Claim later");
        AppStart.runUntil(() -> fragments.findFragmentByTag(tag) == null);

        // Changing this node is the only trigger the test gives for the dialog to reopen, and the
        // next line waits until it does.
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/competitionsLastChanged").setValue(1751328000000L);
        AppStart.runUntil(() -> fragments.findFragmentByTag(tag) != null);
        assertEquals(1, fragments.getFragments().stream().filter(f -> f instanceof PrizeStateFragment).count());
    }
}
