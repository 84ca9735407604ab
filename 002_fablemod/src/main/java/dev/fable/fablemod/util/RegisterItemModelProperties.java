/*
 * Attaches named model predicates to items: each make method takes one item and registers float
 * providers on it through class_5272.method_27879. Each provider computes its value from the
 * rendered stack and the entity holding it. Most return 1.0 or 0.0, while pull returns a
 * fractional amount. The inputs are the entity's current use state and static helpers on
 * TitanBowItem, TitanCrossbowItem and FableSword that read the stack. The class keeps no state, so
 * which predicates an item gets depends only on which of these methods are called with it.
 */
package dev.fable.fablemod.util;

import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.items.fable.FableSword;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

public class RegisterItemModelProperties {
    // ItemStack Rendering API - method for bows to be used by Fable
    public static void makeBow(class_1792 item) {
        // pulling is 1.0 only when the entity is non-null, its method_6115 is true, and its
        // method_6030 returns this very stack; == compares references, so an equal but separate
        // stack reads 0.0.
        class_5272.method_27879(item, new class_2960("pulling"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack ? 1.0F : 0.0F);
        // pull is (method_7935 of the stack minus method_6014 of the entity) / 20, with no clamp:
        // a difference of 10 gives 0.5 and 30 gives 1.5. A null entity returns 0.0 before any
        // entity call is made, and unlike pulling it does not check method_6115.
        class_5272.method_27879(item, new class_2960("pull"), (itemStack, clientWorld, livingEntity, seed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                return livingEntity.method_6030() != itemStack ? 0.0F : (itemStack.method_7935() - livingEntity.method_6014()) / 20.0F;
            }
        });
    }

    public static void makeShield(class_1792 item) {
        // blocking uses the same test as pulling: a non-null entity whose method_6115 is true and
        // whose method_6030 is this exact stack reference.
        class_5272.method_27879(item, new class_2960("blocking"), (itemStack, world, entity, seed) -> entity != null && entity.method_6115() && entity.method_6030() == itemStack ? 1.0F : 0.0F);
    }

    // ItemStack Rendering API - method for bows to be used by Fable
    public static void makeTitanBow(class_1792 item) {
        // An item that is not a TitanBowItem gets no predicates at all, not even pulling and pull.
        if(item instanceof TitanBowItem) {
            class_5272.method_27879(item, new class_2960("pulling"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack ? 1.0F : 0.0F);
            // pulling and pull repeat the makeBow formulas, so a change there has to be repeated
            // here to keep the two bows drawing alike.
            class_5272.method_27879(item, new class_2960("pull"), (itemStack, clientWorld, livingEntity, seed) -> {
                if (livingEntity == null) {
                    return 0.0F;
                } else {
                    return livingEntity.method_6030() != itemStack ? 0.0F : (itemStack.method_7935() - livingEntity.method_6014()) / 20.0F;
                }
            });
            // Each of the seven arrow predicates matches one getArrowIndicator value from 1 to 7,
            // so at most one reads 1.0 at a time. An indicator of 0 or above 7 leaves all seven at
            // 0.0, and so does a null entity whatever the stack holds.
            class_5272.method_27879(item, new class_2960("wither"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 1 ? 1.0F : 0.0F);
            class_5272.method_27879(item, new class_2960("weakness"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 2 ? 1.0F : 0.0F);
            class_5272.method_27879(item, new class_2960("ice"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 3 ? 1.0F : 0.0F);
            class_5272.method_27879(item, new class_2960("poison"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 4 ? 1.0F : 0.0F);
            class_5272.method_27879(item, new class_2960("fire"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 5 ? 1.0F : 0.0F);
            class_5272.method_27879(item, new class_2960("darkness"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 6 ? 1.0F : 0.0F);
            class_5272.method_27879(item, new class_2960("spectral"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanBowItem.getArrowIndicator(itemStack) == 7 ? 1.0F : 0.0F);
        }
    }

    // ItemStack Rendering API - method for crossbows to be used by Fable
    public static void makeCrossbow(class_1792 item) {
        // pulling and pull are the makeBow formulas. No instanceof check guards this method, so
        // the predicates below call the static TitanCrossbowItem helpers on whatever stack is
        // rendered with this item.
        class_5272.method_27879(item, new class_2960("pulling"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("pull"), (itemStack, clientWorld, livingEntity, seed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                return livingEntity.method_6030() != itemStack ? 0.0F : (itemStack.method_7935() - livingEntity.method_6014()) / 20.0F;
            }
        });
        // charged reads only TitanCrossbowItem.isCharged; it needs a non-null entity but ignores
        // the entity's use state.
        class_5272.method_27879(item, new class_2960("charged"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) ? 1.0F : 0.0F);
        // firework and enderpearl need a charged stack whose getProjectileForTexture string
        // contains firework_rocket or ender_pearl anywhere in it, since these are substring tests
        // rather than equality.
        class_5272.method_27879(item, new class_2960("firework"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("firework_rocket") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("enderpearl"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("ender_pearl") ? 1.0F : 0.0F);

        // bottle is the one predicate that requires an uncharged crossbow, together with getMode
        // returning 2. It can therefore never read 1.0 at the same time as charged or any of the
        // charged projectile predicates.
        class_5272.method_27879(item, new class_2960("bottle"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && !TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getMode(itemStack) == 2 ? 1.0F : 0.0F);
        // Each potion predicate needs the charged flag plus two substrings in the projectile
        // string: potion and an effect word. Because these are contains checks, a string that
        // matches several effect words sets each matching predicate to 1.0 at once.
        class_5272.method_27879(item, new class_2960("water_pot"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("water") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("night_vision"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("night_vision") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("invisibility"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("invisibility") ? 1.0F : 0.0F);
        // Some predicate names differ from the word searched for: jump_boost looks for leaping,
        // speed for swiftness, instant_health for healing and instant_damage for harming.
        class_5272.method_27879(item, new class_2960("jump_boost"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("leaping") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("fire_resistance"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("fire_resistance") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("speed"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("swiftness") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("slowness"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("slowness") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("water_breathing"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("water_breathing") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("instant_health"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("healing") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("instant_damage"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("harming") ? 1.0F : 0.0F);
        // poison and weakness share names with predicates in makeTitanBow, but each registration
        // is tied to the item passed in. Here they read the crossbow's projectile string rather
        // than an arrow indicator.
        class_5272.method_27879(item, new class_2960("poison"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("poison") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("regeneration"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("regeneration") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("strength"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("strength") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("weakness"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("weakness") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("luck"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("luck") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("slow_falling"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("slow_falling") ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("mending"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && TitanCrossbowItem.isCharged(itemStack) && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("potion") && TitanCrossbowItem.getProjectileForTexture(itemStack).contains("mending") ? 1.0F : 0.0F);
    }

    public static void makeNightmareSword(class_1792 item) {
        // The three sword predicates need isPactActive to be true and a pact number of 1, 2 or 3
        // respectively. An inactive pact reads 0.0 for all three even if a number is stored.
        class_5272.method_27879(item, new class_2960("regeneration"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && FableSword.isPactActive(itemStack) && FableSword.getPactNumber(itemStack) == 1 ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("swiftness"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && FableSword.isPactActive(itemStack) && FableSword.getPactNumber(itemStack) == 2 ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("strength"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && FableSword.isPactActive(itemStack) && FableSword.getPactNumber(itemStack) == 3 ? 1.0F : 0.0F);
    }

    public static void makeScroll(class_1792 item) {
        // using applies the same test as pulling in makeBow.
        class_5272.method_27879(item, new class_2960("using"), (itemStack, clientWorld, livingEntity, seed) -> livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack ? 1.0F : 0.0F);
        // Every stage computes elapsed = (method_7935 of the stack minus method_6014 of the
        // entity) / 20, and applies only while the entity is using this exact stack. first covers
        // [2.5, 10), second [5, 15), third [7.5, 20) and fourth 10 and up. The windows overlap: a
        // difference of 160 gives 8.0, which sets first, second and third to 1.0 while fourth
        // stays 0.0. Below 2.5 only using reads 1.0.
        class_5272.method_27879(item, new class_2960("first"), (itemStack, clientWorld, livingEntity, seed) -> (livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack) && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) >= 2.5F && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) < 10.0F ? 1.0F : 0.0F);
        class_5272.method_27879(item, new class_2960("second"), (itemStack, clientWorld, livingEntity, seed) -> (livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack) && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) >= 5.0F && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) < 15.0F ? 1.0F : 0.0F);
        // At exactly 10.0 first turns off and fourth turns on together, because first's upper
        // bound is exclusive and fourth's lower bound is inclusive.
        class_5272.method_27879(item, new class_2960("third"), (itemStack, clientWorld, livingEntity, seed) -> (livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack) && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) >= 7.5F && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) < 20.0F ? 1.0F : 0.0F);
        // From 20.0 onward fourth is the only stage still at 1.0. For example, a difference of 400
        // gives 20.0, which is past the exclusive upper bounds of first, second and third.
        class_5272.method_27879(item, new class_2960("fourth"), (itemStack, clientWorld, livingEntity, seed) -> (livingEntity != null && livingEntity.method_6115() && livingEntity.method_6030() == itemStack) && ((itemStack.method_7935() - livingEntity.method_6014()) / 20.0F) >= 10.0F ? 1.0F : 0.0F);
    }
}
