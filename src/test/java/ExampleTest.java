/*
 * Runs Example with levels 0, 2, 0 and compares its whole console output. That output holds the
 * hello, a policy at each level change, the client's view after each tick and the resend after
 * respawn.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.client.ClientRuntime;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The start, run as the README runs it: the one test that constructs NeoNetwork and NeoClient. */
class ExampleTest {
    @Test void levelZeroLocksCameraVoiceAndLevelTwoFreesIt() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Example.main(new String[] {"0", "2", "0"});
        // Output is restored before asserting, so failure messages reach the real console instead
        // of the capture buffer.
        System.setOut(console);
        assertEquals("""
                SERVERBOUND legacyfreecam:control [0, 1]
                CLIENTBOUND legacyfreecam:control [1, 1]
                0: canEdit false, hint legacyfreecam.policy.locked, bodyOnly true
                CLIENTBOUND legacyfreecam:control [1, 0]
                2: canEdit true, hint null, bodyOnly false
                CLIENTBOUND legacyfreecam:control [1, 1]
                0: canEdit false, hint legacyfreecam.policy.locked, bodyOnly true
                CLIENTBOUND legacyfreecam:control [1, 1]
                """, out.toString());
        // Checked after main returns, when logout has already cleared the last [1, 1] policy.
        assertTrue(ClientRuntime.canEdit(Feature.CAMERA_VOICE), "leaving the server clears its policy");
    }
}
