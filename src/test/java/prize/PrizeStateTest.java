/*
 * Signs in as Alice and waits for the prize dialog to be added. Its window must show the won
 * amount and the voucher line. Tapping Copy must then leave only the voucher code, without its
 * label, as the first item of the primary clip.
 */
package prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.model.TrophiesTest;

import com.oblazo.zenefleet.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice won last month's raffle: the dashboard shows the prize with its voucher, which she copies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrizeStateTest {

    @Test
    public void alicesWonPrizeShowsItsVoucherToCopy() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        // runUntil polls until the dialog fragment is attached, because looking it up earlier
        // could give null.
        AppStart.runUntil(() -> ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(PrizeStateFragment.Companion.getTag()) != null);
        DialogFragment prize = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(PrizeStateFragment.Companion.getTag());
        View window = prize.getDialog().getWindow().getDecorView();
        List<String> texts = AppStart.visibleTexts(window);
        // The list is passed as the message, so a failure prints every visible text when one is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("You won GBP25!", "Your voucher code: NWL-MAY-7Q4Z")));

        TrophiesTest.tap(window, "Copy");
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("NWL-MAY-7Q4Z", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
