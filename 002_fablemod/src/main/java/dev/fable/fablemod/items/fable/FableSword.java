/*
 * A sword item that carries FableEffect objects, each of which may fire on a hit. For the
 * NIGHTMARE material it also uses a pact number stored as an int under "Pact" in the stack's tag.
 * method_7836 opens MoonlightPactScreenHandler only while no pact is stored. isPactActive and
 * getPactNumber read that value for the tooltip and for method_7873, which on player-versus-player
 * hits may give the attacker a status effect tied to the pact. unbreakable() toggles the breakable
 * flag and method_7860 writes it.
 */
package dev.fable.fablemod.items.fable;

import dev.fable.fablemod.items.fable.effects.FableEffect;
import dev.fable.fablemod.items.fable.materials.FableMaterials;
import dev.fable.fablemod.screen.moonlightpact.MoonlightPactScreenHandler;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

public class FableSword extends class_1829 {
    /**
     * Holds the array given to the constructor or setFableEffects. Each entry adds one tooltip
     * line and is rolled on every hit.
     */
    private FableEffect[] fableEffects;
    /**
     * Starts false, so the first unbreakable() call sets it true. method_7860 writes it unchanged
     * under "Unbreakable".
     */
    private boolean breakable;
    /**
     * One generator per item instance, used by getRandomNumber. The pact roll in method_7873
     * creates its own instead.
     */
    private final Random random = new Random();

    public FableSword(
            class_1832 toolMaterial,
            int attackDamage,
            float attackSpeed,
            class_1793 settings,
            FableEffect... fableEffects) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.fableEffects = fableEffects;
    }

    /**
     * Flips rather than sets, so an even number of calls leaves the flag where it began. It
     * returns this for chaining.
     */
    public FableSword unbreakable() {
        if (this.breakable) {
            this.breakable = false;
        } else {
            this.breakable = true;
        }

        return this;
    }

    public void method_7860(class_2487 tag) {
        super.method_7860(tag);
        tag.method_10556("Unbreakable", this.breakable);
    }

    public void method_7851(
            class_1799 stack,
            @Nullable class_1937 world,
            List<class_2561> tooltip,
            class_1836 context) {
        int pact;
        // Effect lines come first, in array order, before any pact line and before the superclass
        // lines.
        for (FableEffect effect : this.fableEffects) {
            tooltip.add(effect.getTooltip());
        }

        if (this.method_8022() == FableMaterials.NIGHTMARE) {
            // getPactNumber returns 0 when no pact is active, which reaches the default branch.
            // Any stored value other than 1, 2 or 3 reaches it too.
            pact = getPactNumber(stack);
            switch (pact) {
                case 1:
                    tooltip.add(class_2561.method_30163("§ePact of §dRegeneration"));
                    break;
                case 2:
                    tooltip.add(class_2561.method_30163("§ePact of §3Swiftness"));
                    break;
                case 3:
                    tooltip.add(class_2561.method_30163("§ePact of §6Strength"));
                    break;
                default:
                    tooltip.add(class_2561.method_30163("§eNo pact chosen"));
            }
        }

        super.method_7851(stack, world, tooltip, context);
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Effects and material are read from the stack's own item rather than from this.
        if (stack.method_7909() instanceof FableSword) {
            FableSword fableSword = (FableSword) stack.method_7909();

            int pact;
            int i;
            for (FableEffect effect : fableSword.getFableEffects()) {
                // The roll lies between 0 and getPercentage() minus 1, so each effect fires with a
                // chance of one in getPercentage(). For example, 5 fires only on a roll of 0, one
                // hit in five on average. getPercentage() must be positive, because Random.nextInt
                // throws IllegalArgumentException otherwise.
                i = this.getRandomNumber(0, effect.getPercentage());
                if (i == 0) {
                    if (effect.getStatusEffectInstance() != null) {
                        // A new class_1293 is built from the three values read off the stored
                        // instance. It is applied only when the target does not already report
                        // method_6059 for that type, so an effect already running on the target is
                        // left as it is.
                        if (!target.method_6059(effect.getStatusEffectInstance().method_5579())) {
                            target.method_6092(
                                    new class_1293(effect.getStatusEffectInstance().method_5579(),
                                            effect.getStatusEffectInstance().method_5584(),
                                            effect.getStatusEffectInstance().method_5578()));
                        }
                    }

                    // The executable runs only for class_1657 attackers, whether or not the effect
                    // has a status part.
                    if (effect.getExecutable() != null && attacker instanceof class_1657) {
                        effect.getExecutable().tick((class_1657) attacker, target);
                    }
                }
            }

            // Pact bonuses need an active pact, an attacker and a target that are both class_1657,
            // and a nextInt(2) roll of 1, which is one chance in two per qualifying hit.
            if (fableSword.method_8022() == FableMaterials.NIGHTMARE
                    && isPactActive(stack)) {
                pact = getPactNumber(stack);
                if (attacker instanceof class_1657) {
                    if (target instanceof class_1657) {
                        Random random = new Random();
                        i = random.nextInt(2);
                        if (i == 1) {
                            // Each pact adds a class_1293 with 100 as its second argument, only
                            // when the attacker lacks that type. Pacts 1 and 2 pass 1 as the last
                            // argument and pact 3 passes 0; any other number adds nothing.
                            switch (pact) {
                                case 1:
                                    if (!attacker.method_6059(class_1294.field_5924)) {
                                        attacker.method_6092(new class_1293(class_1294.field_5924, 100, 1));
                                    }
                                    break;
                                case 2:
                                    if (!attacker.method_6059(class_1294.field_5904)) {
                                        attacker.method_6092(new class_1293(class_1294.field_5904, 100, 1));
                                    }
                                    break;
                                case 3:
                                    if (!attacker.method_6059(class_1294.field_5910)) {
                                        attacker.method_6092(new class_1293(class_1294.field_5910, 100, 0));
                                    }
                            }
                        }
                    }
                }
            }
        }

        // The superclass hit handling runs after the effects, whatever they did.
        return super.method_7873(stack, target, attacker);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // When method_8608() is true, it returns field_5811 and opens nothing.
        if (world.method_8608()) {
            return new class_1271(class_1269.field_5811, user.method_5998(hand));
        } else {
            // Only NIGHTMARE swords can open the pact screen; other materials return field_5811.
            if (this.method_8022() == FableMaterials.NIGHTMARE) {
                class_1799 stack = user.method_5998(hand);
                class_2487 tag = stack.method_7969();
                // The choice screen opens only while no pact is stored (no tag, or a "Pact" of 0).
                // Once a pact is set, using the sword falls through to field_5811.
                if (tag == null || tag.method_10550("Pact") == 0) {
                    user.method_5998(hand);
                    user.method_17355(
                            new class_747((syncId, playerInventory,
                                    playerEntity) -> new MoonlightPactScreenHandler(syncId, user.method_31548()),
                                    class_2561.method_43471("Choose a pact")));
                    return new class_1271(class_1269.field_5812, user.method_5998(hand));
                }
            }

            return new class_1271(class_1269.field_5811, user.method_5998(hand));
        }
    }

    /**
     * The result lies between 0 and max - min - 1, with min changing only the size of the range.
     * Here it is called only as getRandomNumber(0, n). max - min must be positive, or nextInt
     * throws.
     */
    public int getRandomNumber(int min, int max) {
        return this.random.nextInt(max - min);
    }

    /**
     * True only for a NIGHTMARE FableSword stack that has a tag with a nonzero "Pact" value.
     */
    public static boolean isPactActive(class_1799 stack) {
        if (stack.method_7909() instanceof FableSword && ((FableSword) stack.method_7909())
                .method_8022() == FableMaterials.NIGHTMARE) {
            class_2487 tag = stack.method_7969();
            return tag != null && tag.method_10550("Pact") != 0;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 unless isPactActive holds. The assert restates the null check that isPactActive
     * has already made.
     */
    public static int getPactNumber(class_1799 stack) {
        if (isPactActive(stack)) {
            class_2487 tag = stack.method_7969();
            assert tag != null;

            return tag.method_10550("Pact");
        } else {
            return 0;
        }
    }

    public FableEffect[] getFableEffects() {
        return this.fableEffects;
    }

    public boolean isBreakable() {
        return this.breakable;
    }

    public Random getRandom() {
        return this.random;
    }

    public void setFableEffects(FableEffect[] fableEffects) {
        this.fableEffects = fableEffects;
    }

    public void setBreakable(boolean breakable) {
        this.breakable = breakable;
    }
}
