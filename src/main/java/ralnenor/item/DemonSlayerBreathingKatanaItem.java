/*
 * Defines an item whose stack data holds a breathing style name and the time of its last technique
 * use. Right-click goes through method_7836. While sneaking, it moves the style to the next entry
 * in BREATHING_STYLES. Otherwise useBreathingTechnique checks a 60-unit cooldown against
 * method_8510, records the new time and dispatches by style to one of seven effect methods. Each
 * effect method messages the user, applies effects, draws a particle pattern, calls
 * damageNearbyEntities with its own damage value and plays a sound. The tooltip reads the same
 * data to show the current style, details while shift is held and advanced stats.
 */
package ralnenor.item;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class DemonSlayerBreathingKatanaItem extends class_1792 {
    /**
     * These constants feed both the constructor's settings and the advanced tooltip's Damage and
     * Attack Speed lines, so the shown values follow any change made here.
     */
    private static final float EXTRA_DAMAGE = 20.0F;
    private static final float ATTACK_SPEED = -1.0F;
    /**
     * The order here is the order cycleBreathingStyle steps through. Each name must also match a
     * case in executeBreathingTechnique and getStyleColor, or that style runs nothing and gets the
     * default color.
     */
    private static final String[] BREATHING_STYLES = {"water", "wind", "sun", "moon", "fire", "love", "stone"};

    public DemonSlayerBreathingKatanaItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_1799 method_7854() {
        // Seeds the two keys that every other method reads. Those readers fall back to the same
        // "water" and 0 through orElse, so a stack lacking this data behaves like this one.
        class_1799 stack = new class_1799(this);
        class_2487 nbt = new class_2487();
        nbt.method_10582("breathing_style", "water");
        nbt.method_10544("last_ability_use", 0L);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Reads the compound from the stack's component and uses class_9279.field_49302 when the
        // component is absent, so a bare stack still yields the "water" style.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        String currentStyle = nbt.method_10558("breathing_style").orElse("water");

        // Basic tooltip - always visible
        textConsumer.accept(class_2561.method_43471("item.demon-slayer-breathing-katana-u3xyhccf.ralnenor.tooltip").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Current Style: " + capitalizeFirst(currentStyle) + " Breathing").method_27692(getStyleColor(currentStyle)));

        // Check if shift is held
        boolean shiftHeld = false;
        // Looks up and calls the static method_25442 by reflection. Any exception, such as the
        // class not being found, leaves shiftHeld false, so only the hint line is shown.
        try {
            Class<?> screenClass = Class.forName("net.minecraft.class_437");
            Method hasShiftDown = screenClass.getMethod("method_25442");
            shiftHeld = (boolean) hasShiftDown.invoke(null);
        } catch (Exception ignored) {}

        // Detailed tooltip - only when shift is held
        if (shiftHeld) {
            textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));
            textConsumer.accept(class_2561.method_43470("Breathing Styles:").method_27695(class_124.field_1054, class_124.field_1073));
            textConsumer.accept(class_2561.method_43470("• Water: ").method_27692(class_124.field_1078).method_10852(class_2561.method_43470("Healing + Surface Slash").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Wind: ").method_27692(class_124.field_1060).method_10852(class_2561.method_43470("Speed + Gale Slash").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Sun: ").method_27692(class_124.field_1065).method_10852(class_2561.method_43470("Strength + Fire God Dance").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Moon: ").method_27692(class_124.field_1076).method_10852(class_2561.method_43470("Night Vision + Moonbow").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Fire: ").method_27692(class_124.field_1061).method_10852(class_2561.method_43470("Fire Resist + Blazing Universe").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Love: ").method_27692(class_124.field_1076).method_10852(class_2561.method_43470("Speed + Flexibility").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Stone: ").method_27692(class_124.field_1080).method_10852(class_2561.method_43470("Defense + Serpentinite").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));
            textConsumer.accept(class_2561.method_43470("Controls:").method_27695(class_124.field_1054, class_124.field_1073));
            textConsumer.accept(class_2561.method_43470("• Right-click: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470("Use breathing technique").method_27692(class_124.field_1080)));
            textConsumer.accept(class_2561.method_43470("• Shift + Right-click: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470("Change breathing style").method_27692(class_124.field_1080)));
            // This text is fixed and not derived from the 60 threshold in useBreathingTechnique,
            // so the two have to be changed together.
            textConsumer.accept(class_2561.method_43470("• Cooldown: ").method_27692(class_124.field_1068).method_10852(class_2561.method_43470("3 seconds").method_27692(class_124.field_1061)));
        } else {
            textConsumer.accept(class_2561.method_43470("Hold ⇧ Shift for detailed info").method_27695(class_124.field_1054, class_124.field_1056));
        }

        // Advanced tooltip
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));
            textConsumer.accept(class_2561.method_43470("Damage: +").method_27692(class_124.field_1063).method_10852(class_2561.method_43470(String.valueOf(EXTRA_DAMAGE)).method_27692(class_124.field_1061)));
            textConsumer.accept(class_2561.method_43470("Attack Speed: ").method_27692(class_124.field_1063).method_10852(class_2561.method_43470(String.valueOf(ATTACK_SPEED)).method_27692(class_124.field_1061)));
            // The 8 here matches the half-width of the search box in damageNearbyEntities, not the
            // 8.0F damage value that water passes.
            textConsumer.accept(class_2561.method_43470("Range: 8 blocks").method_27692(class_124.field_1063));
            // Prints the raw stored value taken from method_8510, which is 0 for a stack that has
            // never used a technique.
            textConsumer.accept(class_2561.method_43470("Last Used: ").method_27692(class_124.field_1063).method_10852(class_2561.method_43470(String.valueOf(nbt.method_10537("last_ability_use").orElse(0L))).method_27692(class_124.field_1075)));
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Sneaking selects cycling, and both branches return the same class_1269.field_5812.
        // Cycling has no field_9236 check, so it runs wherever this method runs, while the
        // technique itself returns early when world.field_9236 is set.
        if (user.method_5715()) {
            cycleBreathingStyle(stack, user);
            return class_1269.field_5812;
        }
        useBreathingTechnique(world, user, stack);
        return class_1269.field_5812;
    }

    private void cycleBreathingStyle(class_1799 stack, class_1657 user) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        String currentStyle = nbt.method_10558("breathing_style").orElse("water");
        // A stored name that is not in BREATHING_STYLES leaves currentIndex at 0, so the next
        // style becomes "wind" rather than "water".
        int currentIndex = 0;
        for (int i = 0; i < BREATHING_STYLES.length; i++) {
            if (BREATHING_STYLES[i].equals(currentStyle)) { currentIndex = i; break; }
        }
        // Wraps around: from "stone" at index 6, (6 + 1) % 7 gives 0, which is "water".
        int nextIndex = (currentIndex + 1) % BREATHING_STYLES.length;
        String newStyle = BREATHING_STYLES[nextIndex];
        nbt.method_10582("breathing_style", newStyle);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        user.method_7353(class_2561.method_43470("Breathing Style: " + capitalizeFirst(newStyle) + " Breathing").method_27692(getStyleColor(newStyle)), true);
        user.method_37908().method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15119, class_3419.field_15248, 0.8F, 1.2F);
    }

    private void useBreathingTechnique(class_1937 world, class_1657 user, class_1799 stack) {
        // Returns early when world.field_9236 is set. Everything after this point, including the
        // class_3218 cast in executeBreathingTechnique, depends on that check.
        if (world.field_9236) return;
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        String style = nbt.method_10558("breathing_style").orElse("water");
        long lastUse = nbt.method_10537("last_ability_use").orElse(0L);
        long currentTime = world.method_8510();
        // With last_ability_use at 0, a use at time 100 passes (100 - 0 = 100, not below 60) and
        // stores 100. Another use at 130 gives 30, so it is refused and the data is left
        // unchanged. A stored time ahead of the current one gives a negative difference and is
        // refused as well.
        if (currentTime - lastUse < 60) {
            user.method_7353(class_2561.method_43470("Breathing technique on cooldown!").method_27692(class_124.field_1061), true);
            return;
        }
        // The timestamp is written before dispatch, so the cooldown starts even when the style
        // matches no case in executeBreathingTechnique.
        nbt.method_10544("last_ability_use", currentTime);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        executeBreathingTechnique(world, user, style);
    }

    private void executeBreathingTechnique(class_1937 world, class_1657 user, String style) {
        // The cast holds because useBreathingTechnique, its only caller, has already returned when
        // world.field_9236 is set.
        class_3218 serverWorld = (class_3218) world;
        class_243 userPos = user.method_19538();
        class_243 lookVec = user.method_5828(1.0F);
        // There is no default case, so an unknown style produces no message, effect or damage.
        switch (style) {
            case "water": waterBreathing(serverWorld, user, userPos, lookVec); break;
            case "wind": windBreathing(serverWorld, user, userPos, lookVec); break;
            case "sun": sunBreathing(serverWorld, user, userPos, lookVec); break;
            case "moon": moonBreathing(serverWorld, user, userPos, lookVec); break;
            case "fire": fireBreathing(serverWorld, user, userPos, lookVec); break;
            case "love": loveBreathing(serverWorld, user, userPos, lookVec); break;
            case "stone": stoneBreathing(serverWorld, user, userPos, lookVec); break;
        }
    }

    /**
     * Places 50 particle points along the look direction at steps of i * 0.2, reaching 49 * 0.2 =
     * 9.8 look-lengths out. Each point is jittered by up to ±1 in x and z and by 0 to 1 upward
     * using the world's random source. Targets are then hit for 8.0F.
     */
    private void waterBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Water Breathing: Surface Slash!").method_27692(class_124.field_1078), true);
        user.method_6092(new class_1293(class_1294.field_5924, 100, 2));
        for (int i = 0; i < 50; i++) {
            class_243 particlePos = pos.method_1019(lookVec.method_1021(i * 0.2))
                    .method_1031((world.method_8409().method_43058() - 0.5) * 2.0,
                            world.method_8409().method_43058(),
                            (world.method_8409().method_43058() - 0.5) * 2.0);
            world.method_65096(class_2398.field_11202, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 5, 0.5, 0.5, 0.5, 0.1);
        }
        damageNearbyEntities(world, user, pos, lookVec, 8.0F);
        world.method_60511(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14717, class_3419.field_15248, 1.0F, 1.2F);
    }

    private void windBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Wind Breathing: Gale Slash!").method_27692(class_124.field_1060), true);
        user.method_6092(new class_1293(class_1294.field_5904, 200, 3));
        user.method_6092(new class_1293(class_1294.field_5913, 200, 2));
        for (int i = 0; i < 80; i++) {
            // Traces a circle of radius 2 in x and z at 0.3 radians per point. The height is
            // sin(2·angle) + 1, so it stays between 0 and 2. The circle drifts along the look
            // direction's x and z by i * 0.1, so the last of the 80 points sits 7.9 look-lengths
            // ahead.
            double angle = i * 0.3;
            class_243 particlePos = pos.method_1031(
                    Math.cos(angle) * 2.0 + lookVec.field_1352 * i * 0.1,
                    Math.sin(angle * 2.0) + 1.0,
                    Math.sin(angle) * 2.0 + lookVec.field_1350 * i * 0.1);
            world.method_65096(class_2398.field_11203, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 3, 0.2, 0.2, 0.2, 0.05);
        }
        damageNearbyEntities(world, user, pos, lookVec, 12.0F);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14550, class_3419.field_15248, 0.8F, 1.5F);
    }

    private void sunBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Sun Breathing: Dance of the Fire God!").method_27692(class_124.field_1065), true);
        user.method_6092(new class_1293(class_1294.field_5910, 300, 2));
        user.method_6092(new class_1293(class_1294.field_5918, 300, 0));
        // Draws five rings of 20 points each, spaced 2π/20 (18 degrees) apart. Ring r has radius r
        // + 1 and height 1.0 + 0.2r, so radii run from 1 to 5 and heights from 1.0 to 1.8. The
        // rings are centred on pos and ignore lookVec, which only feeds the damage cone.
        for (int ring = 0; ring < 5; ring++) {
            for (int i = 0; i < 20; i++) {
                double angle = (i * 2 * Math.PI) / 20.0;
                class_243 particlePos = pos.method_1031(
                        Math.cos(angle) * (ring + 1),
                        1.0 + ring * 0.2,
                        Math.sin(angle) * (ring + 1));
                world.method_65096(class_2398.field_11240, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0, 0.0, 0.0, 0.02);
            }
        }
        damageNearbyEntities(world, user, pos, lookVec, 25.0F);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15013, class_3419.field_15248, 1.0F, 0.8F);
    }

    private void moonBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Moon Breathing: Moonbow Half Moon!").method_27692(class_124.field_1076), true);
        user.method_6092(new class_1293(class_1294.field_5925, 600, 0));
        user.method_6092(new class_1293(class_1294.field_5907, 200, 1));
        for (int i = 0; i < 100; i++) {
            // t runs from 0 to 0.99π over the 100 points. This traces a half arc whose x goes from
            // 3 toward -3 and whose height rises from 2 to 4 at t = π/2 before falling back. The
            // whole arc is shifted two look-lengths forward in x and z.
            double t = (i / 100.0) * Math.PI;
            class_243 particlePos = pos.method_1031(
                    Math.cos(t) * 3.0 + lookVec.field_1352 * 2.0,
                    Math.sin(t) * 2.0 + 2.0,
                    lookVec.field_1350 * 2.0 + Math.sin(t * 2.0));
            world.method_65096(class_2398.field_11207, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0, 0.0, 0.0, 0.01);
        }
        damageNearbyEntities(world, user, pos, lookVec, 18.0F);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14703, class_3419.field_15248, 0.6F, 1.8F);
    }

    private void fireBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Fire Breathing: Blazing Universe!").method_27692(class_124.field_1061), true);
        user.method_6092(new class_1293(class_1294.field_5918, 400, 0));
        // Places 60 points along the look direction at steps of 0.15, up to 8.85 look-lengths out.
        // Each point is jittered by ±1.5 in x and z and by 0 to 2 upward, and spawns two particle
        // types at the same spot.
        for (int i = 0; i < 60; i++) {
            class_243 particlePos = pos.method_1019(lookVec.method_1021(i * 0.15))
                    .method_1031((world.method_8409().method_43058() - 0.5) * 3.0,
                            world.method_8409().method_43058() * 2.0,
                            (world.method_8409().method_43058() - 0.5) * 3.0);
            world.method_65096(class_2398.field_11237, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 3, 0.3, 0.3, 0.3, 0.02);
            world.method_65096(class_2398.field_11240, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 5, 0.5, 0.5, 0.5, 0.05);
        }
        damageNearbyEntities(world, user, pos, lookVec, 22.0F);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14970, class_3419.field_15248, 1.0F, 1.0F);
    }

    private void loveBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Love Breathing: Cat-Like Flexibility!").method_27692(class_124.field_1076), true);
        user.method_6092(new class_1293(class_1294.field_5904, 300, 2));
        user.method_6092(new class_1293(class_1294.field_5926, 600, 2));
        for (int i = 0; i < 80; i++) {
            // Uses a radius of 2 + sin(angle/2) in x and 2 + cos(angle/2) in z, each between 1 and
            // 3. The height is 1 + 1.5·sin(0.3·angle), between -0.5 and 2.5. The angle steps by
            // 0.4 over 80 points, covering 31.6 radians in total.
            double angle = i * 0.4;
            class_243 particlePos = pos.method_1031(
                    Math.cos(angle) * (2.0 + Math.sin(angle * 0.5)),
                    1.0 + Math.sin(angle * 0.3) * 1.5,
                    Math.sin(angle) * (2.0 + Math.cos(angle * 0.5)));
            world.method_65096(class_2398.field_11201, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        }
        damageNearbyEntities(world, user, pos, lookVec, 15.0F);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14627, class_3419.field_15248, 1.0F, 1.8F);
    }

    private void stoneBreathing(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec) {
        user.method_7353(class_2561.method_43470("Stone Breathing: Serpentinite Bipolar!").method_27692(class_124.field_1080), true);
        user.method_6092(new class_1293(class_1294.field_5907, 400, 2));
        user.method_6092(new class_1293(class_1294.field_5910, 300, 1));
        // Places 100 random points in a 6 by 3 by 6 box: within ±3 of pos in x and z, and 0 to 3
        // above it.
        for (int i = 0; i < 100; i++) {
            class_243 particlePos = pos.method_1031(
                    (world.method_8409().method_43058() - 0.5) * 6.0,
                    world.method_8409().method_43058() * 3.0,
                    (world.method_8409().method_43058() - 0.5) * 6.0);
            world.method_65096(class_2398.field_11205, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 3, 0.3, 0.3, 0.3, 0.1);
        }
        damageNearbyEntities(world, user, pos, lookVec, 28.0F);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15026, class_3419.field_15248, 1.0F, 0.5F);
    }

    /**
     * Collects class_1309 entities other than the user that pass method_5805, from a box reaching
     * 8 out in x and z and 3 up and down. It keeps only those whose normalised direction from pos
     * has a dot product above 0.3 with lookVec. For a unit-length look vector, that is a cone of
     * about 72.5 degrees either side of the facing direction. The box is square, so a target near
     * a corner, about 8 × √2 ≈ 11.3 away horizontally, can still be hit.
     */
    private void damageNearbyEntities(class_3218 world, class_1657 user, class_243 pos, class_243 lookVec, float damage) {
        class_238 searchBox = new class_238(pos.method_1031(-8, -3, -8), pos.method_1031(8, 3, 8));
        List<class_1309> entities = world.method_8390(class_1309.class, searchBox,
                target -> target != user && target.method_5805());
        for (class_1309 entity : entities) {
            class_243 toEntity = entity.method_19538().method_1020(pos).method_1029();
            double dot = toEntity.method_1026(lookVec);
            if (dot > 0.3) {
                // damage() takes the server world as first parameter
                entity.method_64397(world, world.method_48963().method_48802(user), damage);
                // Pushes along the x and z parts of the unit direction times 2, with a fixed 0.5
                // vertical value. A target level with pos and straight along the x axis therefore
                // gets (2, 0.5, 0).
                class_243 knockback = toEntity.method_1021(2.0);
                entity.method_5762(knockback.field_1352, 0.5, knockback.field_1350);
                entity.field_6037 = true;
            }
        }
    }

    /**
     * Moon and love share a color, and any name outside the seven styles gets the default.
     */
    private class_124 getStyleColor(String style) {
        return switch (style) {
            case "water" -> class_124.field_1078;
            case "wind" -> class_124.field_1060;
            case "sun" -> class_124.field_1065;
            case "moon" -> class_124.field_1076;
            case "fire" -> class_124.field_1061;
            case "love" -> class_124.field_1076;
            case "stone" -> class_124.field_1080;
            default -> class_124.field_1068;
        };
    }

    /**
     * Expects a non-empty string, because substring(0, 1) throws on an empty one. Callers pass
     * stored style names or the "water" default.
     */
    private String capitalizeFirst(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
}
