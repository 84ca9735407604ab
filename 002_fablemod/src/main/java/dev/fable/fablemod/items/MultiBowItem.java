/*
 * Replaces the bow's shot so one draw can fire up to three arrows, with Focus and the inaccuracy
 * curse changing spread and damage. It first checks for a player, for ammo or infinity, and for a
 * long enough draw. It then builds three projectiles, aims and enchants as many as level allows,
 * and spawns them. Last it plays a sound, takes ammo and records a stat. The level field set at
 * construction drives arrow count, the Focus damage exponent, the amount passed to method_7956 and
 * the ammo taken.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.enchantments.ModEnchantments;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class MultiBowItem extends class_1753 {
    /**
     * Level is not range-checked. A value of 1 or less aims and spawns only the centre arrow.
     * Above 3 it acts like 3 for arrows but still raises the Focus exponent and the amounts used.
     */
    private int level;


    // level - level 1 is a single arrow, level 2 is 2 arrows, level 3 is 3 arrows
    public MultiBowItem(class_1792.class_1793 settings, int level) {
        super(settings);
        this.level = level;
    }


    // New implementation of the shoot projectile method
    // Part of this implementation includes the Focus "enchant", which changes the inaccuracy and the damage
    public void method_7840(class_1799 bowStack, class_1937 world, class_1309 user, int timeLeft) {
        if (user instanceof class_1657) {
            class_1657 playerentity = (class_1657)user;
            // Any level of the enchantment makes the shot infinite.
            boolean infinite = playerentity.method_7337() || class_1890.method_8225(class_1893.field_9125, bowStack) > 0;
            class_1799 ammoStack = playerentity.method_18808(bowStack);
            // With no ammo the shot still goes ahead when infinite, using a fresh field_8107 stack
            // so the code below always has an item to read.
            if (!ammoStack.method_7960() || infinite) {
                if (ammoStack.method_7960()) {
                    ammoStack = new class_1799(class_1802.field_8107);
                }

                // Ticks held so far are the total from method_7881 minus the ticks left. A
                // negative result ends the shot with nothing fired.
                int timeDrawn = this.method_7881(bowStack) - timeLeft;
                if (timeDrawn < 0) return;


                float velocity = method_7722(timeDrawn);
                // A draw whose velocity from method_7722 is under 0.1 fires nothing and costs
                // nothing.
                if (!((double)velocity < 0.1D)) {
                    // Only an infinite shot with field_8107 as ammo skips consumption. Infinite
                    // with any other ammo still uses it up.
                    boolean noConsume = infinite && ammoStack.method_31574(class_1802.field_8107);
                    // Projectiles are created and spawned only when world.field_9236 is false.
                    if (!world.field_9236) {

                        // Determine which arrow projectile to use
                        class_1744 arrowItem = (class_1744)(ammoStack.method_7909() instanceof class_1744 ? ammoStack.method_7909() : class_1802.field_8107);
                        // All three projectiles are always built from the same ammo stack, even on
                        // a level 1 bow. The extra ones are aimed and spawned only when level and
                        // the checks below allow.
                        class_1665 persistentProjectileEntity = arrowItem.method_7702(world, ammoStack, playerentity);
                        class_1665 persistentProjectileEntity2 = arrowItem.method_7702(world, ammoStack, playerentity);
                        class_1665 persistentProjectileEntity3 = arrowItem.method_7702(world, ammoStack, playerentity);

                        // Focus implementation
                        float focusModifier = 0.0F;
                        // Only exact Focus levels 1 to 3 set the modifier, which is subtracted
                        // from 1.0F in each aim call's last argument. Focus 3 gives 0.0F and Focus
                        // 1 gives 0.75F.
                        if (class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 1) {
                            focusModifier = 0.25F;
                        }
                        if (class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 2) {
                            focusModifier = 0.5F;
                        }
                        if (class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 3) {
                            focusModifier = 1.0F;
                        }

                        // Inaccuracy curse implementation
                        if (class_1890.method_8225(ModEnchantments.INACCURACY_CURSE, bowStack) == 1) {
                            // The curse checks run after Focus, so the curse replaces any Focus
                            // value. Curse 3 makes the last argument 1.0F - (-2.0F) = 3.0F.
                            focusModifier = -0.5F;
                        }
                        if (class_1890.method_8225(ModEnchantments.INACCURACY_CURSE, bowStack) == 2) {
                            focusModifier = -1.0F;
                        }
                        if (class_1890.method_8225(ModEnchantments.INACCURACY_CURSE, bowStack) == 3) {
                            focusModifier = -2.0F;
                        }

                        // The centre arrow is always aimed along the player's method_36454 with
                        // speed velocity * 3.0F, so a full draw gives 3.0F.
                        persistentProjectileEntity.method_24919(playerentity, playerentity.method_36455(), playerentity.method_36454(), 0.0F, velocity * 3.0F, 1.0F - focusModifier);

                        if (this.level >= 2) {
                            // The side arrows use +5F and -5F on the yaw, while the centre arrow
                            // uses no offset.
                            persistentProjectileEntity2.method_24919(playerentity, playerentity.method_36455(), playerentity.method_36454() + 5F, 0.0F, velocity * 3.0F, 1.0F - focusModifier);
                        }
                        if (this.level >= 3) {
                            persistentProjectileEntity3.method_24919(playerentity, playerentity.method_36455(), playerentity.method_36454() - 5F, 0.0F, velocity * 3.0F, 1.0F - focusModifier);
                        }


                        // Only a draw that reaches exactly 1.0F sets method_7439(true), and only
                        // on the arrows the level aims.
                        if (velocity == 1.0F) {
                            persistentProjectileEntity.method_7439(true);
                        }

                        if (this.level >= 2 && velocity == 1.0F) {
                            persistentProjectileEntity2.method_7439(true);
                        }
                        if (this.level >= 3 && velocity == 1.0F) {
                            persistentProjectileEntity3.method_7439(true);
                        }

                        // Power implementation
                        int powerLevel = class_1890.method_8225(class_1893.field_9103, bowStack);
                        if (powerLevel > 0) {

                            // The Power bonus is powerLevel * 0.5 + 0.5, so Power 3 adds 2.0.
                            persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() + powerLevel * 0.5 + 0.5);
                            if (this.level >= 2) {
                                persistentProjectileEntity2.method_7438(persistentProjectileEntity2.method_7448() + powerLevel * 0.5 + 0.5);
                            }
                            if (this.level >= 3) {
                                persistentProjectileEntity3.method_7438(persistentProjectileEntity3.method_7448() + powerLevel * 0.5 + 0.5);
                            }
                        }


                        // Focus damage scaling applies to the centre arrow only and multiplies
                        // after the Power bonus, with level as the exponent. A level 3 bow with
                        // Focus 3 multiplies by 1.12^3 ≈ 1.405.
                        if (class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 1) {
                            persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() * Math.pow(1.025, this.level));
                        }
                        if (class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 2) {
                            persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() * Math.pow(1.033, this.level));
                        }
                        if (class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 3) {
                            persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() * Math.pow(1.12, this.level));
                        }

                        // Flame implementation
                        if (class_1890.method_8225(class_1893.field_9126, bowStack) > 0) {
                            // Flame sets method_20803(100) on each aimed arrow whatever the Flame
                            // level.
                            persistentProjectileEntity.method_20803(100);
                            if (this.level >= 2) {
                                persistentProjectileEntity2.method_20803(100);
                            }
                            if (this.level >= 3) {
                                persistentProjectileEntity3.method_20803(100);
                            }
                        }

                        // Punch implementation
                        int punchLevel = class_1890.method_8225(class_1893.field_9116, bowStack);
                        // Punch passes its level unchanged to each aimed arrow.
                        if (punchLevel > 0) {
                            persistentProjectileEntity.method_7449(punchLevel);
                            if (this.level >= 2) {
                                persistentProjectileEntity2.method_7449(punchLevel);
                            }
                            if (this.level >= 3) {
                                persistentProjectileEntity3.method_7449(punchLevel);
                            }
                        }


                        // Level is passed as the amount, so a level 3 bow asks method_7956 for
                        // three where a level 1 bow asks for one. The callback calls method_20236
                        // with the player's method_6058.
                        bowStack.method_7956(this.level, playerentity, (p) -> {
                            p.method_20236(playerentity.method_6058());
                        });

                        // Besides infinite field_8107 shots, a player whose
                        // method_31549().field_7477 is set also gets this marking when the ammo is
                        // field_8236 or field_8087.
                        if (noConsume || playerentity.method_31549().field_7477 && (ammoStack.method_31574(class_1802.field_8236) || ammoStack.method_31574(class_1802.field_8087))) {
                            // Every projectile's field_7572 is changed, so the extra arrows
                            // cannot be picked up either.
                            persistentProjectileEntity.field_7572 = class_1665.class_1666.field_7594;
                            persistentProjectileEntity2.field_7572 = class_1665.class_1666.field_7594;
                            persistentProjectileEntity3.field_7572 = class_1665.class_1666.field_7594;
                        }

                        // Any Focus level keeps the side arrows from spawning, and the ammo count
                        // is read before it is reduced below. A level 3 bow with a stack of 2
                        // spawns the centre and +5F arrows but not the third.
                        world.method_8649(persistentProjectileEntity);
                        if (this.level >= 2 && class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 0 && ammoStack.method_7947() > 1) {
                            world.method_8649(persistentProjectileEntity2);
                        }
                        if (this.level >= 3 && class_1890.method_8225(ModEnchantments.FOCUS, bowStack) == 0 && ammoStack.method_7947() > 2) {
                            world.method_8649(persistentProjectileEntity3);
                        }

                        // Pitch is 1 / (method_43057 * 0.4 + 1.2) plus half the velocity. A value
                        // of 0.5 at full draw gives about 0.714 + 0.5 = 1.214.
                        world.method_43128((class_1657)null, playerentity.method_23317(), playerentity.method_23318(), playerentity.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + velocity * 0.5F);
                        // Takes level items from the ammo stack unless noConsume or field_7477 is
                        // set. If that empties it, the stack is removed from the inventory through
                        // method_7378.
                        if (!noConsume && !playerentity.method_31549().field_7477) {
                            ammoStack.method_7934(this.level);
                            if (ammoStack.method_7960()) {
                                playerentity.method_31548().method_7378(ammoStack);
                            }
                        }

                        playerentity.method_7259(class_3468.field_15372.method_14956(this));
                    }
                }
            }
        }
    }
}
