/*
 * Tests ExplosiveCows end to end: start() seeds a config file and runs the mod's initializers
 * once. The tests then check config parsing, the worlddestruction command, ignition and the
 * explosion fuse by ticking entities and reading world.events. The config file and the flag behind
 * ExplosiveCows.getInstance() carry over between tests.
 */
package org.obvonor;

import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

import java.nio.file.*;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ExplosiveCowsTest {
    static final Path CONFIG = Path.of("config/explosiveCows.json");
    static final String COMMAND = "explosivecows worlddestruction ";
    static String startConfig;
    /**
     * JUnit builds a new test instance for each method, so each test starts with an empty event
     * list and an unlit entity.
     */
    class_3218 world = new class_3218();
    class_10730 cow = new class_10730(world);

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The file is written before start() so that initialization parses an existing file;
        // startConfig keeps what initialization leaves behind.
        Files.writeString(CONFIG, "{\"worldDestruction\": false}");
        ModClassLoader.start();
        startConfig = Files.readString(CONFIG);
    }

    /**
     * method_5639(5) sets fireTicks to 100, so burn keeps the entity burning for up to 100 ticks;
     * burning for 35 ticks leaves 65.
     */
    static void burn(class_1429 animal, int ticks) {
        animal.method_5639(5);
        for (int i = 0; i < ticks; i++) {
            animal.tick();
        }
    }

    @Test
    void startReadsAndWritesConfig() {
        assertEquals("{\n  \"worldDestruction\": false\n}", startConfig);
    }

    @Test
    void noFileEmptyFileNoKeyOrBadJsonEnablesDestruction() throws Exception {
        for (String content : new String[] {null, "", "{}", "{"}) {
            Files.deleteIfExists(CONFIG);
            if (content != null) {
                Files.writeString(CONFIG, content);
            }
            new ExplosiveCows().onInitialize();
            assertTrue(ExplosiveCows.getInstance().isDestructionEnabled());
        }
    }

    @Test
    void commandFromLevelTwoSetsAnswersAndSaves() throws Exception {
        ExplosiveCows.getInstance().setDestruction(true);
        Files.deleteIfExists(CONFIG);
        var dispatcher = new class_2170().dispatcher;
        class_2168 source = new class_2168(2);
        // Level 1 fails the command's requirement and maybe fails the bool parse, and both show up
        // as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute(COMMAND + "false", new class_2168(1)));
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute(COMMAND + "maybe", source));
        dispatcher.execute(COMMAND + "false", source);
        assertEquals(List.of("World destruction is now disabled"), source.feedback);
        assertTrue(Files.readString(CONFIG).contains("\"worldDestruction\": false"));
        burn(cow, 35);
        // With destruction off, the explosion is recorded as field_40888; burningCowExplodes
        // expects field_40890 when it is on.
        assertTrue(world.events.contains("explosion 3.0 field_40888"));
    }

    @Test
    void flintAndSteelIgnitesCow() {
        assertEquals(class_1269.field_5812, cow.interactMob(new class_1657(world, class_1802.field_8884), class_1268.field_5808));
        assertEquals(100, cow.fireTicks);
        assertEquals(List.of("sound field_15145"), world.events);
        assertEquals(class_1269.field_5811, cow.interactMob(new class_1657(world, null), class_1268.field_5808));
    }

    @Test
    void burningCowExplodes() {
        ExplosiveCows.getInstance().setDestruction(true);
        burn(cow, 35);
        assertTrue(cow.removed);
        assertEquals(List.of("sound field_15057", "explosion 3.0 field_40890", "particles field_11240 200"), world.events);
    }

    @Test
    void onlyCowsExplodeAndPutOutFuseRestarts() {
        burn(new class_1429(world), 100);
        assertEquals(List.of(), world.events);
        burn(cow, 20);
        // One tick without fire must reset the fuse: the next burn runs 34 ticks without removal,
        // and the 35th tick removes the entity.
        cow.fireTicks = 0;
        cow.tick();
        burn(cow, 34);
        assertFalse(cow.removed);
        cow.tick();
        assertTrue(cow.removed);
    }
}
