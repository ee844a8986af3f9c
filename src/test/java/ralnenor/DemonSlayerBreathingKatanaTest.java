/*
 * Loads the mod once through Launcher.loadMod, then drives the katana's use and tooltip methods
 * against a server world and a player at the origin looking along +x. Results are read back from
 * what those objects record: messages, effects, particle and sound counts, mob health and stack
 * data. stack() and tooltip() put a fresh stack in player.held, which use() and nbt() then act on.
 */
package ralnenor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DemonSlayerBreathingKatanaTest {
    private static JsonObject mod;
    private static class_1792 katana;
    /**
     * Per-instance fields, so each test gets its own world, entities and time.
     */
    private final class_3218 world = new class_3218();
    /**
     * Looking along +x makes x = 3 in front and x = -3 behind.
     */
    private final class_1657 player = new class_1657(world, new class_243(0, 0, 0)) {{ look = new class_243(1, 0, 0); }};

    @BeforeAll
    static void loadMod() throws Exception {
        mod = Launcher.loadMod();
        katana = DemonSlayerBreathingKatana.DemonSlayerBreathingKatana_ITEM;
    }

    @Test
    void loadingRegistersTheKatanaInTheCombatTab() {
        assertSame(katana, class_7923.field_41178.entries().get("demon-slayer-breathing-katana-u3xyhccf:ralnenor"));
        assertEquals(1, katana.getMaxCount());
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        // Only what the mod's listeners add reaches the empty entries.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        assertEquals(List.of(katana), combat.items);
        assertEquals("[\"ralnenor.DemonSlayerBreathingKatanaClient\"]", mod.getAsJsonObject("entrypoints").get("client").toString());
    }

    @Test
    void newStackStartsInWaterStyleAndGlints() {
        assertEquals("water", nbt(stack()).method_10558("breathing_style").orElseThrow());
        assertEquals(0L, nbt(player.held).method_10537("last_ability_use").orElseThrow());
        assertTrue(katana.method_7886(player.held));
    }

    @Test
    void tooltipShowsTheStyleThenShiftDetailsOrAdvancedLines() {
        String hint = "Hold ⇧ Shift for detailed info";
        assertEquals(List.of("A Nichirin blade that answers its wielder's breath", "Current Style: Water Breathing", hint), tooltip(false));
        // shiftDown is static, so it is reset before any assertion can fail.
        class_437.shiftDown = true;
        List<String> details = tooltip(false);
        class_437.shiftDown = false;
        assertTrue(details.containsAll(List.of("Breathing Styles:", "• Stone: Defense + Serpentinite", "Controls:", "• Cooldown: 3 seconds")));
        assertFalse(details.contains(hint));
        assertEquals(List.of("Damage: +20.0", "Attack Speed: -1.0", "Range: 8 blocks", "Last Used: 0"), tooltip(true).subList(4, 8));
    }

    @Test
    void sneakUseCyclesTheSevenStyles() {
        stack();
        List<String> styles = new ArrayList<>();
        // Seven sneak-uses from water visit every style once and end on water.
        for (int i = 0; i < 7; i++) {
            use(true);
            styles.add(nbt(player.held).method_10558("breathing_style").orElseThrow());
        }
        assertEquals(List.of("wind", "sun", "moon", "fire", "love", "stone", "water"), styles);
        assertEquals("Breathing Style: Water Breathing (overlay)", lastMessage());
    }

    @Test
    void useStrikesWhatIsInFrontOncePerCooldown() {
        stack();
        class_1309 front = mob(3), behind = mob(-3), outOfReach = mob(9);
        world.time = 100;
        use(false);
        // Effect, ticks, amplifier.
        assertEquals("[regeneration 100 2]", player.effects.values().toString());
        assertEquals(250, world.particles);
        assertEquals(List.of("item.trident.riptide_3"), world.sounds);
        // 20 - 8 = 12; x = 9 lies past the 8-block range.
        assertEquals(12.0F, front.health);
        assertEquals("(2.0, 0.5, 0.0)", front.velocity.toString());
        assertTrue(front.field_6037);
        assertEquals(List.of(20.0F, 20.0F, 20.0F), List.of(behind.health, outOfReach.health, player.health));
        // 59 ticks after the last use is still cooldown; at 60 ticks, 3 seconds of 20 ticks each,
        // the next strike gives 12 - 8 = 4.
        world.time = 159;
        use(false);
        assertEquals("Breathing technique on cooldown! (overlay)", lastMessage());
        assertEquals(12.0F, front.health);
        assertEquals(100L, nbt(player.held).method_10537("last_ability_use").orElseThrow());
        world.time = 160;
        use(false);
        assertEquals(4.0F, front.health);
    }

    @Test
    void useOnAClientWorldDoesNothing() {
        stack();
        // true makes a client-side world, where the use sends nothing.
        katana.method_7836(new class_1937(true), player, class_1268.field_5808);
        assertEquals(List.of(), player.messages);
    }

    @Test
    void eachStyleUsesItsOwnTechnique() {
        String[] techniques = {"Water Breathing: Surface Slash!", "Wind Breathing: Gale Slash!", "Sun Breathing: Dance of the Fire God!",
                "Moon Breathing: Moonbow Half Moon!", "Fire Breathing: Blazing Universe!", "Love Breathing: Cat-Like Flexibility!",
                "Stone Breathing: Serpentinite Bipolar!"};
        // Health left from 20, e.g. wind 8 after 12 damage; it never drops below 0.
        float[] health = {12, 8, 0, 2, 0, 5, 0};
        stack();
        for (int i = 0; i < 7; i++) {
            // Older mobs stay in the world and may be hit again, so only the new one is checked.
            class_1309 front = mob(3);
            // Adding 60 ticks each round clears the cooldown, with the first use at 60 measured
            // against a last use of 0.
            world.time += 60;
            use(false);
            assertEquals(techniques[i] + " (overlay)", lastMessage());
            assertEquals(health[i], front.health);
            use(true);
        }
    }

    private class_1799 stack() { return player.held = katana.method_7854(); }

    /**
     * class_1309 is abstract; its constructor adds the mob to the world's entities.
     */
    private class_1309 mob(double x) { return new class_1309(world, new class_243(x, 0, 0)) {}; }

    private void use(boolean sneaking) {
        player.sneaking = sneaking;
        katana.method_7836(world, player, class_1268.field_5808);
    }

    /**
     * Gives a copy of the custom data, or of the empty default.
     */
    private static class_2487 nbt(class_1799 stack) { return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461(); }

    private String lastMessage() { return player.messages.get(player.messages.size() - 1); }

    private List<String> tooltip(boolean advanced) {
        List<String> lines = new ArrayList<>();
        // Via stack() this also replaces player.held, hence Last Used 0; the last lambda is the
        // advanced flag.
        katana.method_67187(stack(), new class_1792.class_9635() {}, new class_10712(false), line -> lines.add(line.getString()), () -> advanced);
        return lines;
    }
}
