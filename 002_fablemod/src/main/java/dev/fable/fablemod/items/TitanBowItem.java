/*
 * Keeps a selected ammo type for the item as an integer under the "arrowIndicator" NBT key of its
 * stack: 0 for class_1802.field_8107 and any unmapped item, 1 to 6 for the FableItems arrows, 7
 * for class_1802.field_8236. method_7836 moves that selection to a type the player holds, then
 * uses getProjType to decide whether use starts. getProjType finds ammo with the predicate that
 * getProjectiles builds from the stored index. On release, method_7840 turns draw time into
 * velocity, builds the projectile through createArrow, applies enchantment levels, spawns it and
 * takes one ammo item.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entities.FableArrowEntity;
import dev.fable.fablemod.items.fable.FableArrow;
import dev.fable.fablemod.items.fable.FableItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1679;
import net.minecraft.class_1744;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class TitanBowItem extends class_1753 {
    /**
     * Starts false and is held on the item object, not per stack; unbreakable() flips it and
     * method_7860 writes it out.
     */
    private boolean breakable;

    public TitanBowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public int method_7837() {
        return 22;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // If the player holds some ammo but not the selected type, the selection becomes the
        // smallest index found; for example, stored 3 with held types [0, 5] becomes 0.
        if(!TitanBowItem.getAvailableProjectileTypes(user).isEmpty() && !TitanBowItem.getAvailableProjectileTypes(user).contains(TitanBowItem.getArrowIndicator(user.method_5998(hand)))){
            TitanBowItem.setArrowIndicator(TitanBowItem.getAvailableProjectileTypes(user).get(0), user.method_5998(hand));
        }
        class_1799 itemStack = user.method_5998(hand);
        boolean hasProjectile = !TitanBowItem.getProjType(itemStack, user).method_7960();
        // With no matching ammo, and field_7477 of method_31549() unset, the stack goes back
        // through method_22431 and no use begins; otherwise method_6019 starts using the hand.
        if (!user.method_31549().field_7477 && !hasProjectile) {
            return class_1271.method_22431(itemStack);
        } else {
            user.method_6019(hand);
            return class_1271.method_22428(itemStack);
            }
        }


    public static Predicate<class_1799> getProjectiles(class_1799 bowStack) {
        int arrowIndicator = TitanBowItem.getArrowIndicator(bowStack);
        // The index is read once, so the returned predicate keeps matching the old type even if
        // setArrowIndicator changes the stack later.
        return stack -> (switch (arrowIndicator) {
            case 1 -> stack.method_7909() == FableItems.WITHER_ARROW;
            case 2 -> stack.method_7909() == FableItems.WEAKNESS_ARROW;
            case 3 -> stack.method_7909() == FableItems.ICE_ARROW;
            case 4 -> stack.method_7909() == FableItems.POISON_ARROW;
            case 5 -> stack.method_7909() == FableItems.FIRE_ARROW;
            case 6 -> stack.method_7909() == FableItems.DARKNESS_ARROW;
            case 7 -> stack.method_7909() == class_1802.field_8236;

            // Covers 0 and any unmapped index, such as 9, so an unknown value still matches
            // field_8107.
            default -> stack.method_7909() == class_1802.field_8107;
        });
    }

    /**
     * Returns each held ammo index once, in ascending order, so get(0) in method_7836 is the
     * lowest type.
     */
    public static List<Integer> getAvailableProjectileTypes(class_1657 player) {
        List<Integer> list = new ArrayList<>(List.of());
        List<class_1799> inventory = player.method_31548().field_7547;

        for (class_1799 stack : inventory) {
            // Only the field_7547 list is scanned; a FableArrow outside the six mapped items
            // counts as index 0.
            if (stack.method_7909() instanceof FableArrow || stack.method_7909() == class_1802.field_8107 || stack.method_7909() == class_1802.field_8236) {
                if (!list.contains(TitanBowItem.getArrowIndicatorFromStack(stack))) {
                    list.add(TitanBowItem.getArrowIndicatorFromStack(stack));
                }
            }
        }

        list.sort(Integer::compareTo);
        return list;
    }


    /**
     * Must stay in step with the switch in getProjectiles, or the selected type and the projectile
     * built for it will differ.
     */
    private static int getArrowIndicatorFromStack(class_1799 stack) {
        if (stack.method_7909() == FableItems.WITHER_ARROW) {
            return 1;
        } else if (stack.method_7909() == FableItems.WEAKNESS_ARROW) {
            return 2;
        } else if (stack.method_7909() == FableItems.ICE_ARROW) {
            return 3;
        } else if (stack.method_7909() == FableItems.POISON_ARROW) {
            return 4;

        } else if (stack.method_7909() == FableItems.FIRE_ARROW) {
            return 5;
        } else if (stack.method_7909() == FableItems.DARKNESS_ARROW) {
            return 6;
        } else if (stack.method_7909() == class_1802.field_8236) {
            return 7;

        } else if (stack.method_7909() == class_1802.field_8107) {
            return 0;

        } else {
            return 0;
        }
    }

    /**
     * Reading can write: a stack with no NBT gets index 0 stored before 0 is returned.
     */
    public static int getArrowIndicator(class_1799 stack) {
        if (stack.method_7969() == null) {
            TitanBowItem.setArrowIndicator(0, stack);
            return 0;
        } else {
            return stack.method_7969().method_10550("arrowIndicator");
        }
    }


    public static void setArrowIndicator(int arrowIndicator, class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        nbt.method_10569("arrowIndicator", arrowIndicator);
        stack.method_7980(nbt);
    }


    /**
     * Gives class_1799.field_8037 for non-player users and for stacks whose item is not a
     * class_1811.
     */
    public static class_1799 getProjType(class_1799 stack, class_1309 user) {
        if (user instanceof class_1657) {
            if (!(stack.method_7909() instanceof class_1811)) {
                return class_1799.field_8037;
            } else {
                Predicate<class_1799> predicate = TitanBowItem.getProjectiles(stack);
                class_1657 player = (class_1657)user;
                // The method_18815 lookup runs first; the slot scan below is tried only when it
                // finds nothing.
                class_1799 itemStack = class_1811.method_18815(player, predicate);
                if (!itemStack.method_7960()) {
                    return itemStack;
                } else {
                    for(int i = 0; i < player.method_31548().method_5439(); ++i) {
                        class_1799 itemStack2 = player.method_31548().method_5438(i);
                        if (predicate.test(itemStack2)) {
                            return itemStack2;
                        }
                    }

                    // A fresh field_8107 stack is returned only when field_7477 is set, so such
                    // players can still shoot with no ammo.
                    return player.method_31549().field_7477 ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
                }
            }
        } else {
            return class_1799.field_8037;
        }
    }

    /**
     * The type comes from the ammo stack's own item, not the stored index: 1 to 6 pass the same
     * number to FableArrowEntity, 7 gives class_1679, and anything else gives class_1667.
     */
    protected class_1665 createArrow(class_1937 world, class_1799 ammoStack, class_1657 player) {
        int arrowType = TitanBowItem.getArrowIndicatorFromStack(ammoStack);

        if (arrowType == 1) {
            return new FableArrowEntity(world, player, 1);
        } else if (arrowType == 2) {
            return new FableArrowEntity(world, player, 2);
        } else if (arrowType == 3) {
            return new FableArrowEntity(world, player, 3);
        } else if (arrowType == 4) {
            return new FableArrowEntity(world, player, 4);
        } else if (arrowType == 5) {
            return new FableArrowEntity(world, player, 5);
        } else if (arrowType == 6) {
            return new FableArrowEntity(world, player, 6);
        } else if (arrowType == 7) {
            return new class_1679(world, player);
        } else{
            return new class_1667(world, player);
        }
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657) {
            class_1657 playerEntity = (class_1657)user;
            // True when field_7477 is set or the bow has any level of class_1893.field_9125.
            boolean infinite = playerEntity.method_31549().field_7477 || class_1890.method_8225(class_1893.field_9125, stack) > 0;
            class_1799 itemStack = TitanBowItem.getProjType(stack, playerEntity);
            if (!itemStack.method_7960() || infinite) {
                // Stands in a field_8107 stack so an infinite shot with no ammo still has an item
                // to build from.
                if (itemStack.method_7960()) {
                    itemStack = new class_1799(class_1802.field_8107);
                }

                // For example, if method_7881 gives 100 and 80 ticks remain, drawTicks is 20.
                int drawTicks = method_7881(stack) - remainingUseTicks;

                float velocity = method_7722(drawTicks);
                // Below 0.1 nothing happens at all: no projectile, sound, consumption or stat.
                if (!((double)velocity < 0.1)) {
                    // Only field_8107 ammo is spared under infinity; other arrow types are still
                    // used up.
                    boolean noConsume = infinite && itemStack.method_31574(class_1802.field_8107);
                    // The projectile is built and spawned only when field_9236 is false, while the
                    // sound and the ammo use below run either way.
                    if (!world.field_9236) {
                        class_1744 arrowItem = (class_1744)(itemStack.method_7909() instanceof class_1744 ? itemStack.method_7909() : class_1802.field_8107);
                        class_1665 arrow = this.createArrow(world, itemStack, playerEntity);

                        // Speed is velocity times 3, so a half draw of 0.5 gives 1.5.
                        arrow.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, velocity * 3.0F, 1.0F);

                        // Only an exact full draw of 1.0F calls method_7439(true).
                        if (velocity == 1.0F) {
                            arrow.method_7439(true);
                        }

                        int powerLevel = class_1890.method_8225(class_1893.field_9103, stack);
                        if (powerLevel > 0) {
                            // Adds level × 0.5 + 0.5 to the current value; level 2 adds 1.5.
                            arrow.method_7438(arrow.method_7448() + powerLevel * 0.5D + 0.5D);
                        }

                        int punchLevel = class_1890.method_8225(class_1893.field_9116, stack);
                        if (punchLevel > 0) {
                            arrow.method_7449(punchLevel);
                        }

                        // Any level of field_9126 gives method_5639(100).
                        if (class_1890.method_8225(class_1893.field_9126, stack) > 0) {
                            arrow.method_5639(100);
                        }

                        // Costs the bow one point through method_7956, and the callback passes the
                        // user's method_6058() hand to method_20236.
                        stack.method_7956(1, playerEntity, (s) -> {
                            s.method_20236(playerEntity.method_6058());
                        });
                        // && binds first, so this reads noConsume, or field_7477 together with
                        // field_8236 or field_8087 ammo.
                        if (noConsume || playerEntity.method_31549().field_7477 && (itemStack.method_31574(class_1802.field_8236) || itemStack.method_31574(class_1802.field_8087))) {
                            arrow.field_7572 = class_1665.class_1666.field_7594;
                        }

                        world.method_8649(arrow);
                    }

                    // Pitch is 1 / (random × 0.4 + 1.2) + velocity × 0.5; a random of 0 with full
                    // draw gives about 1.33.
                    world.method_43128((class_1657)null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + velocity * 0.5F);
                    // When the last item is taken, the empty stack is handed to method_7378.
                    if (!noConsume && !playerEntity.method_31549().field_7477) {
                        itemStack.method_7934(1);
                        if (itemStack.method_7960()) {
                            playerEntity.method_31548().method_7378(itemStack);
                        }
                    }

                    // Passes this item's entry from class_3468.field_15372 to method_7259.
                    playerEntity.method_7259(class_3468.field_15372.method_14956(this));
                }
            }
        }
    }


    public boolean method_7870(class_1799 stack) {
        // Returns true for every stack.
        return true;
    }


    /**
     * Flips breakable on each call, so calling it twice restores the first value; returns this so
     * it can be chained.
     */
    public TitanBowItem unbreakable() {
        if (this.breakable) {
            this.breakable = false;
        } else if (!this.breakable) {
            this.breakable = true;
        }

        return this;
    }


    /**
     * After the super call, writes the current breakable flag into the tag under the "Unbreakable"
     * key.
     */
    @Override
    public void method_7860(class_2487 tag) {
        super.method_7860(tag);
        tag.method_10556("Unbreakable", this.breakable);
    }
}
