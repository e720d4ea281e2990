/*
 * Checks that the mod really loads. One test launches a separate JVM running the game's client
 * main class, with this JVM's -javaagent options and class path and a fresh game dir, sends one
 * command on standard input and reads the whole output. The other starts an in-process Game and
 * checks a creeper attribute that the mod's mixins change.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class LoadTest {
    /** J1: the start command loads the mod once, applies its mixins and answers a command typed on standard input. */
    @Test
    void startCommandLoadsTheModAndEndsAtEndOfInput() throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        // The child JVM gets the same agents as this test JVM.
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent")).forEach(cmd::add);
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", Files.createTempDirectory("mcth-run").toString()));
        Process game = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        game.getOutputStream().write("/mcth season get\n".getBytes(StandardCharsets.UTF_8));
        // Closing standard input gives the end of input that should end the game, and waitFor must
        // then see exit code 0.
        game.getOutputStream().close();
        // All output is read before waitFor so the child never blocks on a full pipe; stderr is
        // merged into this stream.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor());
        // Split with limit -1 keeps trailing empty strings, so the piece count minus one is the
        // number of occurrences even when the line ends the output; exactly 1 means a single
        // initialisation.
        assertEquals(1, out.split("Initializing True Hardcore core logic", -1).length - 1, out);
        assertTrue(out.contains("Season: SPRING (7 days/season)"), out);
    }

    /** J1, J24: the agent applied the mod's mixins (here the creeper's speed floor) to the game's classes. */
    @Test
    void mixinsApplyToTheGameClasses() {
        Game game = Game.start();
        class_1548 creeper = class_1299.field_6046.method_5883(game.server.method_30002());
        // A base speed of at least 0.32 can only come from the mod's floor on this attribute.
        assertTrue(creeper.method_5996(class_5134.field_23719).method_6201() >= 0.32);
    }
}
