package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void gameLoadsTheModOnceWithItsMixinsApplied() {
        Game first = Game.start();
        Game second = Game.start();
        class_1548 creeper = class_1299.field_6046.method_5883(second.server.method_30002());
        assertTrue(creeper.method_5996(class_5134.field_23719).method_6201() >= 0.32);
        assertEquals("Season: SPRING (7 days/season)", chatAfter(second, "/mcth season get"));
    }

    private static String chatAfter(Game game, String line) {
        game.chat(line);
        return game.lastChat();
    }
}
