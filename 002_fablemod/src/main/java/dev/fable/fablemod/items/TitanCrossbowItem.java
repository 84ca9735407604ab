/*
 * Implements a crossbow item that keeps a firing mode, a "Charged" flag and a list of loaded
 * projectiles in each item stack's compound data. method_7836 either fires what is loaded or
 * starts a draw when getProjType finds ammunition. While drawing, method_7852 plays staged sounds.
 * method_7840 loads ammunition once pull progress reaches 1, through loadProjectiles,
 * loadProjectile and putProjectile, then sets "Charged". The next use runs shootAll, which calls
 * shoot once for each stored projectile and then postShoot to clear the list. The static fields
 * ammoValue, PotionType and charged are shared by every instance and every stack, and the ammo
 * predicates overwrite ammoValue and PotionType as a side effect.
 */
package dev.fable.fablemod.items;

import com.google.common.collect.Lists;

import dev.fable.fablemod.enchantments.ModEnchantments;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1671;
import net.minecraft.class_1676;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_174;
import net.minecraft.class_1744;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1844;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3745;
import net.minecraft.class_5244;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class TitanCrossbowItem extends class_1764 {

    /**
     * Set by the predicates from method_20310 and getProjectilePredicate to 0, 1, 2 or 3,
     * depending on the kind of stack that last matched.
     */
    public static int ammoValue = 0;

    private boolean breakable; //do not use this without using unbreakable()
    private boolean isLoadingStart = false;
    /**
     * Instance-level flag that keeps method_7852 from replaying its mid-draw sound; method_7836
     * and the early part of a draw reset it.
     */
    private boolean isLoadingMiddle = false;
    /**
     * Static, so one value is shared by every instance and every stack; method_7852 uses it so the
     * first draw sound plays once per draw.
     */
    public static boolean charged = false;

    /**
     * Overwritten by the mode-2 branch of getProjectilePredicate each time it accepts a stack; it
     * keeps its old value when a stack's first effect matches none of the listed keys.
     */
    public static String PotionType;

    private static final String CHARGED_KEY = "Charged";
    private static final String CHARGED_PROJECTILES_KEY = "ChargedProjectiles";
    private static final int DEFAULT_PULL_TIME = 25;

    public static final int RANGE = 8;
    private boolean loaded = false;
    private static final float field_30867 = 0.2F;
    private static final float field_30868 = 0.5F;
    private static final float DEFAULT_SPEED = 3.15F;
    private static final float FIREWORK_ROCKET_SPEED = 1.6F;

    private static float getSpeed(class_1799 stack) {
        // Returns FIREWORK_ROCKET_SPEED (1.6) if any loaded projectile is field_8639, else
        // DEFAULT_SPEED.
        return hasProjectile(stack, class_1802.field_8639) ? FIREWORK_ROCKET_SPEED : DEFAULT_SPEED;
    }

    public static boolean isCharged(class_1799 stack) {
        // A stack with no compound counts as uncharged.
        class_2487 nbtCompound = stack.method_7969();
        return nbtCompound != null && nbtCompound.method_10577("Charged");
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // The mode is written before the superclass runs, so the stack already holds "Mode" = 1
        // when it is first created.
        setMode(stack, 1); //default to arrow
        super.method_7843(stack, world, player);
    }

    public int method_7837() {
        return 22;
    }

    public static void setCharged(class_1799 stack, boolean charged) {
        // method_7948 is used instead of method_7969, so the "Charged" entry can be written even
        // on a stack that had no compound before.
        stack.method_7948().method_10556("Charged", charged);
    }

    public static int getMode(class_1799 stack) {
        // Reading the mode of a stack without NBT, or whose NBT has no mode, writes mode 1 into it.
        if (stack.method_7969() == null || !stack.method_7969().method_10573("Mode", 3)) {
            setMode(stack, 1);
            return 1;
        } else {
            return stack.method_7969().method_10550("Mode");
        }
    }

    public static void setMode(class_1799 stack, int mode) {
        // Writes into the stack's compound under "Mode"; hasProjectileForMode and
        // getProjectilePredicate accept ammunition for mode 1 and mode 2 only.
        class_2487 nbtCompound = stack.method_7948();
        nbtCompound.method_10569("Mode", mode);
        stack.method_7980(nbtCompound);
    }

    private static void clearProjectiles(class_1799 crossbow) {
        class_2487 nbtCompound = crossbow.method_7969();
        if (nbtCompound != null) {
            // The list is emptied and written back under the same key, so after a shot
            // getProjectiles returns an empty list. A stack with no compound is left as it is.
            class_2499 nbtList = nbtCompound.method_10554("ChargedProjectiles", 9);
            nbtList.clear();
            nbtCompound.method_10566("ChargedProjectiles", nbtList);
        }
    }

    public static boolean hasProjectile(class_1799 crossbow, class_1792 projectile) {
        // Decodes every stored entry on each call, so the result is true if any loaded projectile
        // matches, not only the first.
        return getProjectiles(crossbow).stream().anyMatch((itemStack) -> itemStack.method_31574(projectile));
    }

    /**
     * Runs only on the server side. It builds one projectile entity from the given stack, aims it,
     * damages the crossbow, spawns the entity and plays the shot sound with soundPitch. angle is
     * the sideways spread in degrees: 0, -10 or 10 from shootAll.
     */
    private static void shoot(class_1937 world, class_1309 shooter, class_1268 hand, class_1799 crossbow, class_1799 projectile, float soundPitch, boolean creative, float speed, float divergence, float angle) {
        if (!world.field_9236) {
            boolean isFirework = projectile.method_31574(class_1802.field_8639);
            Object projectileEntity;
            if (isFirework) {
                // Fireworks are spawned at the shooter's position with the height lowered by 0.15.
                projectileEntity = new class_1671(world, projectile, shooter, shooter.method_23317(), shooter.method_23320() - 0.15000000596046448, shooter.method_23321(), true);
            } else {
                projectileEntity = createArrow(world, shooter, crossbow, projectile);
                // Set for creative users and for the two side shots, which are the ones with angle
                // ±10.
                if (creative || angle != 0.0F) {
                    ((class_1665)projectileEntity).field_7572 = class_1665.class_1666.field_7594;

                }
            }

            // These checks come after the firework/arrow choice, so for these items the arrow
            // built above is replaced by a class_1686 that carries the item.
            if (projectile.method_7909() == class_1802.field_8436 || projectile.method_7909() == class_1802.field_8150) {
                projectileEntity = new class_1686(world, shooter);
                ((class_1686)projectileEntity).method_16940(projectile);
            }

            if(projectile.method_7909() == class_1802.field_8634) {
                // A class_1684 replaces the earlier choice in the same way, and is tagged
                // "crossbow" through method_5780.
                projectileEntity = new class_1684(world, shooter);
                ((class_1684) projectileEntity).method_16940(projectile);
                ((class_1684) projectileEntity).method_5780("crossbow");
            }

            // Shooters of type class_3745 aim the projectile themselves through method_18811. All
            // other shooters are aimed with the rotation below.
            if (shooter instanceof class_3745) {
                class_3745 crossbowUser = (class_3745)shooter;
                crossbowUser.method_18811(crossbowUser.method_5968(), crossbow, (class_1676)projectileEntity, angle);
            } else {
                class_243 vec3d = shooter.method_18864(1.0F);
                // angle is the spread angle in degrees, and 0.017453292 converts it to radians
                // (10 degrees is about 0.1745). The look vector is rotated about the axis from
                // method_18864.
                Quaternionf quaternionf = new Quaternionf().setAngleAxis((double)(angle * 0.017453292F), vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);
                class_243 vec3d2 = shooter.method_5828(1.0F);
                // The direction from method_5828 is rotated by the quaternion, so an angle of 0
                // keeps it unchanged. The result is passed with speed and divergence to
                // method_7485.
                Vector3f vector3f = vec3d2.method_46409().rotate(quaternionf);
                ((class_1676)projectileEntity).method_7485((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), speed, divergence);
            }

            // Fireworks cost 3 durability and every other projectile costs 1. The lambda runs
            // method_20236 for the hand that held the crossbow.
            crossbow.method_7956(isFirework ? 3 : 1, shooter, (e) -> e.method_20236(hand));
            world.method_8649((class_1297)projectileEntity);
            world.method_43128((class_1657) null, shooter.method_23317(), shooter.method_23318(), shooter.method_23321(), class_3417.field_15187, class_3419.field_15248, 1.0F, soundPitch);

        }
    }

    private static class_1665 createArrow(class_1937 world, class_1309 entity, class_1799 crossbow, class_1799 arrow) {
        // Stacks whose item is not a class_1744 fall back to field_8107's item, so the cast always
        // succeeds.
        class_1744 arrowItem = (class_1744)(arrow.method_7909() instanceof class_1744 ? arrow.method_7909() : class_1802.field_8107);
        class_1665 persistentProjectileEntity = arrowItem.method_7702(world, arrow, entity);
        if (entity instanceof class_1657) {
            persistentProjectileEntity.method_7439(true);
        }

        persistentProjectileEntity.method_7444(class_3417.field_14636);
        persistentProjectileEntity.method_7442(true);
        // A field_9132 level above 0 is stored on the projectile through method_7451, narrowed to
        // a byte.
        int piercingLevel = class_1890.method_8225(class_1893.field_9132, crossbow);
        if (piercingLevel > 0) {
            persistentProjectileEntity.method_7451((byte) piercingLevel);
        }
        int tensionLevel = class_1890.method_8225(ModEnchantments.TENSION, crossbow);
        if (tensionLevel > 0) {
            // The value from method_7448 rises by 0.33 for each level plus a flat 0.5. For
            // example, level 3 adds 0.99 + 0.5 = 1.49.
            persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() + tensionLevel * 0.33 + 0.5);
        }
        return persistentProjectileEntity;
    }

    /**
     * Fires the stored projectiles in list order and then clears them through postShoot, even when
     * the list is empty.
     */
    public static void shootAll(class_1937 world, class_1309 entity, class_1268 hand, class_1799 crossbow, float speed, float divergence) {
        List<class_1799> list = getProjectiles(crossbow);
        float[] soundPitches = getSoundPitches(entity.method_6051());

        for(int i = 0; i < list.size(); ++i) {
            class_1799 itemStack = list.get(i);
            // The creative check is the method_31549().field_7477 flag, and only class_1657
            // shooters have it.
            boolean creative = entity instanceof class_1657 && ((class_1657)entity).method_31549().field_7477;
            if (!itemStack.method_7960()) {
                float enderPearlFactor = 1f;
                // The 0.8 factor applies when this loaded projectile is class_1802.field_8634; for
                // example, speed 3.15 becomes 2.52.
                if (itemStack.method_31574(class_1802.field_8634)) {
                    enderPearlFactor = 0.8f;
                }
                // Only indices 0, 1 and 2 are fired, straight, at -10 degrees and at +10 degrees.
                // Any fourth or later entry is not fired, but it is still cleared by postShoot.
                if (i == 0) {
                    shoot(world, entity, hand, crossbow, itemStack, soundPitches[i], creative, speed * enderPearlFactor, divergence, 0.0F);
                } else if (i == 1) {
                    shoot(world, entity, hand, crossbow, itemStack, soundPitches[i], creative, speed * enderPearlFactor, divergence, -10.0F);
                } else if (i == 2) {
                    shoot(world, entity, hand, crossbow, itemStack, soundPitches[i], creative, speed * enderPearlFactor, divergence, 10.0F);
                }
            }
        }
        postShoot(world, entity, crossbow);
    }

    private static float[] getSoundPitches(class_5819 random) {
        // Index 0 always has pitch 1.0. The two side shots get opposite values of one random
        // boolean, so one always uses the 0.63 offset and the other the 0.43 offset.
        boolean bl = random.method_43056();
        return new float[]{1.0F, getSoundPitch(bl, random), getSoundPitch(!bl, random)};
    }

    private static float getSoundPitch(boolean flag, class_5819 random) {
        float f = flag ? 0.63F : 0.43F;
        // With a random float of 0 and flag true the pitch is 1/1.8 + 0.63 ≈ 1.186. With 0.5 and
        // flag false it is 1/2.05 + 0.43 ≈ 0.918.
        return 1.0F / (random.method_43057() * 0.5F + 1.8F) + f;
    }

    private static void postShoot(class_1937 world, class_1309 entity, class_1799 stack) {
        // Only class_3222 shooters get the criterion trigger and the stat increment. Every shooter
        // has its projectiles cleared.
        if (entity instanceof class_3222 serverPlayerEntity) {
            if (!world.field_9236) {
                class_174.field_1196.method_9115(serverPlayerEntity, stack);
            }

            serverPlayerEntity.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
        }

        clearProjectiles(stack);
    }

    //plays the loading sounds while the crossbow is being drawn
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236) {
            // The level of field_9098 picks the first sound through getQuickChargeSound. The
            // mid-draw sound is used only at level 0.
            int enchantLevel = class_1890.method_8225(class_1893.field_9098, stack);
            class_3414 soundEvent = this.getQuickChargeSound(enchantLevel);
            class_3414 soundEvent2 = enchantLevel == 0 ? class_3417.field_14860 : null;
            // pullProgress is draw progress: ticks held divided by pull time. At the default 25 ticks, the
            // first sound plays at 5 ticks (0.2) and the mid sound at 12.5 (0.5). The mid sound
            // plays only without Quick Charge.
            float pullProgress = (float)(stack.method_7935() - remainingUseTicks) / (float) getPullTime(stack);
            // Below 0.2 both flags are reset, so a new draw plays its sounds again.
            if (pullProgress < 0.2F) {
                charged = false;
                loaded = false;
            }

            // Each threshold plays its sound once per draw, because the matching flag is set
            // before the sound plays.
            if (pullProgress >= 0.2F && !charged) {
                charged = true;
                world.method_43128((class_1657) null, user.method_23317(), user.method_23318(), user.method_23321(), soundEvent, class_3419.field_15248, 0.5F, 1.0F);
            }

            if (pullProgress >= 0.5F && soundEvent2 != null && !loaded) {
                loaded = true;
                world.method_43128((class_1657) null, user.method_23317(), user.method_23318(), user.method_23321(), soundEvent2, class_3419.field_15248, 0.5F, 1.0F);
            }
        }
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Three ticks longer than the pull time. At level 0 this is 25 + 3 = 28.
        return getPullTime(stack) + 3;
    }

    public static int getPullTime(class_1799 stack) {
        int quickChargeLevel = class_1890.method_8225(class_1893.field_9098, stack);
        // Each level of field_9098 takes 5 ticks off. Level 1 gives 20 and level 2 gives 15. The
        // result reaches 0 at level 5 and goes negative above it.
        return quickChargeLevel == 0 ? DEFAULT_PULL_TIME : DEFAULT_PULL_TIME - 5 * quickChargeLevel;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8947;
    }

    private class_3414 getQuickChargeSound(int stage) {
        // Levels 1 to 3 have their own sounds. Level 0 and any other level fall to field_14765.
        switch (stage) {
            case 1:
                return class_3417.field_15011;
            case 2:
                return class_3417.field_14916;
            case 3:
                return class_3417.field_15089;
            default:
                return class_3417.field_14765;
        }
    }

    private static float getPullProgress(int useTicks, class_1799 stack) {
        // For example, 10 use ticks with a 25-tick pull give 0.4. Any result above 1 is held at
        // 1.0.
        float f = (float)useTicks / (float) getPullTime(stack);
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        List<class_1799> list = getProjectiles(stack);
        // Shows only the first stored projectile, and only while the stack is charged.
        if (isCharged(stack) && !list.isEmpty()) {
            class_1799 itemStack = list.get(0);
            tooltip.add(class_2561.method_43471("item.minecraft.crossbow.projectile").method_10852(class_5244.field_41874).method_10852(itemStack.method_7954()));
            // The firework's own tooltip lines are added only when context.method_8035() is true.
            // Each line is prefixed with two spaces and styled with class_124.field_1080.
            if (context.method_8035() && itemStack.method_31574(class_1802.field_8639)) {
                List<class_2561> list2 = Lists.newArrayList();
                class_1802.field_8639.method_7851(itemStack, world, list2, context);
                if (!list2.isEmpty()) {
                    for(int i = 0; i < list2.size(); ++i) {
                        list2.set(i, class_2561.method_43470("  ").method_10852(list2.get(i)).method_27692(class_124.field_1080));
                    }
                    tooltip.addAll(list2);
                }
            }
        }
    }


    public boolean method_7838(class_1799 stack) {
        // Accepts any stack whose item is this item.
        return stack.method_31574(this);
    }

    public int method_24792() {
        return RANGE;
    }

    public TitanCrossbowItem(class_1792.class_1793 settings) {

        super(settings);
    }

    public static class_1799 getProjType(class_1799 stack, class_1309 user) {

        // Only class_1657 users holding a class_1811 item can get ammunition; any other case
        // returns field_8037.
        if (user instanceof class_1657 playerEntity) {
            if (stack.method_7909() instanceof class_1811) {
                Predicate<class_1799> predicate = ((class_1811) stack.method_7909()).method_20310();
                // Tried first with method_20310's predicate, so a match there also rewrites
                // ammoValue.
                class_1799 itemStack = class_1811.method_18815(user, predicate);
                if (!itemStack.method_7960()) {
                    return itemStack;
                } else {
                    // The fallback scans inventory slots in index order and returns the first
                    // stack that the current mode accepts. Testing the stacks can overwrite
                    // ammoValue and PotionType, and can write a default "Mode" into the crossbow
                    // stack through getMode.
                    predicate = getProjectilePredicate(stack);

                    for (int i = 0; i < playerEntity.method_31548().method_5439(); ++i) {
                        class_1799 itemStack2 = playerEntity.method_31548().method_5438(i);
                        if (predicate.test(itemStack2)) {
                            return itemStack2;
                        }
                    }
                    // Creative players get a new field_8107 stack when nothing matches.
                    return playerEntity.method_31549().field_7477 ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
                }
            } else {
                return class_1799.field_8037;
            }
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // A charged crossbow fires at getSpeed's speed with divergence 1 and is then marked
        // uncharged. The projectile list itself is cleared by postShoot.
        if (isCharged(itemStack)) {
            shootAll(world, user, hand, itemStack, getSpeed(itemStack), 1f);
            setCharged(itemStack, false);
            return class_1271.method_22428(itemStack);
        } else if (!getProjType(itemStack, user).method_7960()) {
            if (!isCharged(itemStack)) {
                charged = false;
                loaded = false;
                user.method_6019(hand);
            }

            return class_1271.method_22428(itemStack);
        } else {
            return class_1271.method_22431(itemStack);
        }
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Ticks used are this.method_7881(stack) minus remainingUseTicks. At level 0, 3 remaining
        // ticks give 28 - 3 = 25 and a progress of 1.0.
        int useTicks = this.method_7881(stack) - remainingUseTicks;
        float pullProgress = getPullProgress(useTicks, stack);
        // loadProjectiles runs only after the first two checks pass. "Charged" is set and the
        // sound played only if loading succeeds.
        if (pullProgress >= 1.0F && !isCharged(stack) && loadProjectiles(user, stack)) {
            setCharged(stack, true);
            // Users of class_1657 get sound category field_15248 and all others get field_15251.
            class_3419 soundCategory = user instanceof class_1657 ? class_3419.field_15248 : class_3419.field_15251;
            world.method_43128((class_1657) null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14626, soundCategory, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.5F + 1.0F) + 0.2F);
        }
    }

    private static boolean loadProjectiles(class_1309 shooter, class_1799 projectile) {
        // A field_9108 level of 0 loads one projectile. Any higher level loads three.
        int projectileCount = class_1890.method_8225(class_1893.field_9108, projectile) == 0 ? 1 : 3;
        boolean creative = shooter instanceof class_1657 && ((class_1657)shooter).method_31549().field_7477;
        class_1799 itemStack = getProjType(projectile, shooter);
        // itemStack2 keeps a copy of the first stack found, so passes after the first load copies
        // of it instead of taking more items.
        class_1799 itemStack2 = itemStack.method_7972();

        for(int k = 0; k < projectileCount; ++k) {
            if (k > 0) {
                itemStack = itemStack2.method_7972();
            }

            // A creative shooter with no ammunition gets a field_8107 stack, and the copy is reset
            // so later passes copy that stack too.
            if (itemStack.method_7960() && creative) {
                itemStack = new class_1799(class_1802.field_8107);
                itemStack2 = itemStack.method_7972();
            }

            // k > 0 is passed as the simulated flag, so at most one real item is taken per load.
            // The load stops with false at the first empty stack.
            if (!loadProjectile(shooter, projectile, itemStack, k > 0, creative)) {
                return false;
            }
        }

        return true;
    }

    private static boolean loadProjectile(class_1309 shooter, class_1799 crossbow, class_1799 projectile, boolean simulated, boolean creative) {
        if (projectile.method_7960()) {
            return false;
        } else {
            boolean infiniteArrow = creative && projectile.method_7909() instanceof class_1744;
            // Creative or simulated loads store a copy and leave the source stack untouched.
            // Otherwise method_7971(1) takes one item from the source stack.
            class_1799 itemStack = infiniteArrow || creative || simulated ? projectile.method_7972() : projectile.method_7971(1);
            // When that took the last item and the shooter is a class_1657, the source stack is
            // passed to the inventory's method_7378.
            if (projectile.method_7960() && shooter instanceof class_1657) {
                ((class_1657)shooter).method_31548().method_7378(projectile);
            }

            putProjectile(crossbow, itemStack);
            return true;
        }
    }

    private static void putProjectile(class_1799 crossbow, class_1799 projectile) {
        class_2487 nbtCompound = crossbow.method_7948();
        class_2499 nbtList;
        // Appends to the existing list when one is present, otherwise starts a new one. The list
        // is written back under "ChargedProjectiles" in both cases.
        if (nbtCompound.method_10573("ChargedProjectiles", 9)) {
            nbtList = nbtCompound.method_10554("ChargedProjectiles", 10);
        } else {
            nbtList = new class_2499();
        }

        class_2487 nbtCompound2 = new class_2487();
        // The projectile is encoded into its own compound, which getProjectiles later decodes with
        // method_7915.
        projectile.method_7953(nbtCompound2);
        nbtList.add(nbtCompound2);
        nbtCompound.method_10566("ChargedProjectiles", nbtList);
    }

    public Predicate<class_1799> method_20310() {
        // Accepts field_8107, field_8639 and field_8634 no matter what the stack's "Mode" is. Any
        // other item returns false and leaves ammoValue unchanged.
        return (stack) -> {
            // Each match records the stack's kind in the shared static ammoValue: 0 for
            // field_8107, 1 for field_8639, 3 for field_8634. The last stack tested wins.
            if (stack.method_7909() == class_1802.field_8107) { ammoValue = 0; return true; }
            else if (stack.method_7909() == class_1802.field_8639) { ammoValue = 1; return true; }
            else if (stack.method_7909() == class_1802.field_8634) { ammoValue = 3; return true; }
            else return false;
        };
    }

    public static boolean hasProjectileForMode(class_1657 player, int bow_mode) //return if they have the right ammo for the bow mode
    {
        // Only the main inventory list field_7547 is searched. Modes other than 1 and 2 always
        // give false.
        if (bow_mode == 1){
            if (player.method_31548().field_7547.stream().anyMatch(item -> item.method_7909() == class_1802.field_8107 || item.method_7909() == class_1802.field_8236)) {
                return true;
            }
        }

        if (bow_mode == 2){
            if (player.method_31548().field_7547.stream().anyMatch(item -> item.method_7909() == class_1802.field_8436 || item.method_7909() == class_1802.field_8150)) {
                return true;
            }
        }


        return false;
    }

    public static Predicate<class_1799> getProjectilePredicate(class_1799 bowStack) {
        return (stack) -> {
            // getMode is called on the crossbow stack for each stack tested, so it can write the
            // default "Mode" = 1 into it.
            if ((stack.method_7909() == class_1802.field_8107 || stack.method_7909() == class_1802.field_8236) && getMode(bowStack) == 1) {
                ammoValue = 0;
                return true; // arrows are allowed in mode 1
            } else if ((stack.method_7909() == class_1802.field_8436 || stack.method_7909() == class_1802.field_8150) && getMode(bowStack) == 2) {
                // potions are allowed in mode 2; remember which effect they carry
                    ammoValue = 2;
                    // Only the first entry of method_8067's list is checked. A stack for which
                    // method_7886 returns false is recorded as "Water".
                    if (stack.method_7909().method_7886(stack)) {
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.night_vision")){PotionType = "NightVision";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.invisibility")){PotionType = "Invisibility";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.jump_boost")){PotionType = "JumpBoost";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.fire_resistance")){PotionType = "FireResistance";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.speed")){PotionType = "Speed";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.slowness")){PotionType = "Slowness";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.water_breathing")){PotionType = "WaterBreathing";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.instant_health")){PotionType = "Health";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.instant_damage")){PotionType = "Damage";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.poison")){PotionType = "Poison";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.regeneration")){PotionType = "Regeneration";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.strength")){PotionType = "Strength";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.weakness")){PotionType = "Weakness";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.luck")){PotionType = "Luck";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.minecraft.slow_falling")){PotionType = "SlowFalling";}
                        if (class_1844.method_8067(stack).get(0).method_5586().equals("effect.fablemod.mending")){PotionType = "Mending";}

                    }

                    else PotionType = "Water";

                    // Every mode-2 stack of field_8436 or field_8150 is accepted, whatever its
                    // effect.
                    return true;

            } else return false;
        };
    }

    public static List<class_1799> getProjectiles(class_1799 crossbow) {
        List<class_1799> list = Lists.newArrayList();
        class_2487 nbtCompound = crossbow.method_7969();
        // Returns a new, empty list when the compound or the "ChargedProjectiles" entry is
        // missing. Changing the returned list does not write back to the stack.
        if (nbtCompound != null && nbtCompound.method_10573("ChargedProjectiles", 9)) {
            class_2499 nbtList = nbtCompound.method_10554("ChargedProjectiles", 10);
            if (nbtList != null) {
                for(int i = 0; i < nbtList.size(); ++i) {
                    list.add(class_1799.method_7915(nbtList.method_10602(i)));
                }
            }
        }

        return list;
    }

    public static String getProjectileForTexture(class_1799 crossbow) {
        class_2487 nbtCompound = crossbow.method_7969();
        if (nbtCompound != null && nbtCompound.method_10573("ChargedProjectiles", 9)) {
            class_2499 nbtList = nbtCompound.method_10554("ChargedProjectiles", 10);
            if (nbtList != null) {
                // Gives the string form of the whole stored list. When the list is missing the
                // result is the literal "null".
                return nbtList.toString();
            }
        }
        return "null";
    }

    /**
     * Returns true for every stack.
     */
    public boolean method_7870(class_1799 stack) {return true;}


    /**
     * Each call flips breakable and returns this, so the call can be chained. Two calls restore
     * the starting value.
     */
    public TitanCrossbowItem unbreakable()
    {
       if (breakable)
           breakable = false;
       else
           breakable = true;
       return this;
    }

    @Override
    public void method_7860(class_2487 tag) {
        super.method_7860(tag);
        // Writes breakable's current value under "Unbreakable" after the superclass has written
        // its own entries.
        tag.method_10556("Unbreakable",breakable);
    }

}
