package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A wrong current password: the backend refuses and the user is told why; the password stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityWrongPasswordTest {

    @Test
    public void aWrongCurrentPasswordIsRefused() throws Exception {
        List<String> texts = SecurityTest.changePassword("Not-My-Password", "Drive-Safer-2026");

        assertTrue(texts.toString(), texts.contains("The current password is incorrect."));
        assertEquals("Drive-Safe-2025", SecurityTest.alice().get("password").getAsString());
    }
}
