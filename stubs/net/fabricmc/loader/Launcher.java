// Stands in for Minecraft and Fabric Loader: loads the mod as Fabric does, then plays a few turns of the game from its arguments.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class Launcher {
    public static void main(String[] args) throws Exception {
        loadMod();
        class_1792 item = class_7923.field_41178.entries().values().iterator().next();
        System.out.println("Registered item " + item);
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        System.out.println("Combat tab adds " + combat.items);

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, new class_243(0, 0, 0)) {};
        player.look = new class_243(1, 0, 0);
        player.held = item.method_7854();
        List<class_1309> mobs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            System.out.println("> " + args[i]);
            switch (args[i]) {
                case "mob" -> mobs.add(new class_1309(world, new class_243(Double.parseDouble(args[++i]), Double.parseDouble(args[++i]), Double.parseDouble(args[++i]))) {});
                case "use", "sneak" -> {
                    player.sneaking = args[i].equals("sneak");
                    item.method_7836(world, player, class_1268.field_5808);
                }
                case "wait" -> world.time += Long.parseLong(args[++i]);
                case "tooltip" -> {
                    String mode = i + 1 < args.length && args[i + 1].matches("shift|advanced") ? args[++i] : "";
                    class_437.shiftDown = mode.equals("shift");
                    item.method_67187(player.held, new class_1792.class_9635() {}, new class_10712(false),
                            line -> System.out.println("  | " + line.getString()), () -> mode.equals("advanced"));
                }
                default -> throw new IllegalArgumentException("Unknown step: " + args[i]);
            }
            report(world, player, mobs);
        }
    }

    /** Reads fabric.mod.json, loads the mod's English texts and starts the main, then the client entrypoints it names. */
    public static JsonObject loadMod() throws Exception {
        JsonObject mod = readJson("/fabric.mod.json");
        readJson("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> class_5250.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        // Client entrypoints run right after the main ones in any case, whereas Fabric Loader runs
        // them only on a physical client.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        return mod;
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void report(class_3218 world, class_1657 player, List<class_1309> mobs) {
        player.messages.forEach(message -> System.out.println("  message: " + message));
        player.messages.clear();
        System.out.println("  effects " + player.effects.values() + ", particles " + world.particles + ", sounds " + world.sounds);
        world.particles = 0;
        world.sounds.clear();
        mobs.forEach(mob -> System.out.println("  mob at " + mob.method_19538() + ": health " + mob.health + ", velocity " + mob.velocity));
        class_2487 nbt = player.held.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        System.out.println("  time " + world.time + ", breathing_style " + nbt.method_10558("breathing_style").orElse("-")
                + ", last_ability_use " + nbt.method_10537("last_ability_use").orElse(0L));
    }
}
