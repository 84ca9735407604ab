/*
 * A crossbow whose "Mode" integer in custom data selects its ammo family: 1 allows arrows and
 * spectral arrows, and 2 allows splash and lingering potions. The same values drive
 * getProjectiles() and hasProjectileForMode(). It builds its own projectiles for firework rockets,
 * ender pearls and both thrown potion kinds, deferring everything else to the vanilla crossbow.
 * Its shoot() spreads several projectiles in a fan. ChargeFableType lists the named charge kinds
 * with a codec and a substring lookup by description id, and getProjectileForTexture() derives
 * such an id string from the first charged projectile.
 */
package dev.fable.fablemod.items;

import com.mojang.serialization.Codec;

import dev.fable.fablemod.entries.FableTags;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import lombok.Getter;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TitanCrossbowItem extends CrossbowItem {
  public TitanCrossbowItem(Properties settings) {
    super(settings.enchantable(24));
  }

  /**
   * Each entry has a serialized name, used by the codec, and a fragment that getByTranslationKey
   * matches against description ids.
   */
  public enum ChargeFableType implements StringRepresentable {
    NONE("none", "none"),
    BOTTLE("bottle", "bottle"),
    ARROW("arrow", "arrow"),
    ROCKET("rocket", "firework_rocket"),
    ENDER_PEARL("ender_pearl", "ender_pearl"),
    FIRE_RESISTANCE("fire_resistance", "fire_resistance"),
    HUNGER("hunger", "hunger"),
    INFESTATION("infestation", "infested"),
    INSTANT_DAMAGE("instant_damage", "instant_damage"),
    INSTANT_HEALTH("instant_health", "instant_health"),
    INVISIBILITY("invisibility", "invisibility"),
    JUMP_BOOST("jump_boost", "jump_boost"),
    LUCK("luck", "luck"),
    MENDING("mending", "mending"),
    NIGHT_VISION("night_vision", "night_vision"),
    OOZING("oozing", "oozing"),
    POISON("poison", "poison"),
    REGENERATION("regeneration", "regeneration"),
    SLOW_FALLING("slow_falling", "slow_falling"),
    SLOWNESS("slowness", "slowness"),
    SPEED("speed", "speed"),
    STRENGTH("strength", "strength"),
    WATER("water", "water"),
    WATER_BREATHING("water_breathing", "water_breathing"),
    WEAKNESS("weakness", "weakness"),
    WEAVING("weaving", "weaving"),
    WIND_CHARGING("wind_charging", "wind_charged"),
    WITHER("wither", "wither"),
    MINING_FATIGUE("mining_fatigue", "mining_fatigue");
    /**
     * Encodes and decodes entries by their getSerializedName value, the first constructor
     * argument.
     */
    public static final Codec<ChargeFableType> CODEC = StringRepresentable.fromEnum(ChargeFableType::values);

    @Getter
    private final String name;
    @Getter
    private final String projectileTranslationKey;

    ChargeFableType(final String name, String projectileTranslationKey) {
      this.name = name;
      this.projectileTranslationKey = projectileTranslationKey;
    }

    /**
     * Case-insensitive substring match. One key can match several entries, e.g. a key containing
     * "water_breathing" also contains "water", so the longest match wins. Returns null when
     * nothing matches.
     */
    public static ChargeFableType getByTranslationKey(String key) {
      // A null key throws NullPointerException at toLowerCase; matching lowercases both sides.
      return Arrays.stream(ChargeFableType.values())
              .filter(type -> key.toLowerCase().contains(type.getProjectileTranslationKey().toLowerCase()))
              .max(Comparator.comparingInt(type -> type.getProjectileTranslationKey().length())).orElse(null);
    }

    @Override
    public String getSerializedName() {
      return this.name;
    }
  }

  /**
   * Extends vanilla arrows and fireworks with anything in the titan crossbow projectile tag;
   * getSupportedHeldProjectiles returns this for hand-held ammo.
   */
  public static final Predicate<ItemStack> TITAN_CROSSBOW_HELD_PROJECTILES =
          ARROW_OR_FIREWORK.or(stack -> (stack.is(FableTags.TITAN_CROSSBOW_HELD_PROJECTILES)));

  /**
   * The bow's mode is read each time the predicate runs, not when it is built; any mode other than
   * 1 or 2, and items such as rockets, are rejected.
   */
  public static Predicate<ItemStack> getProjectiles(ItemStack bowStack) {
    return ammoStack -> {
      if (ammoStack.getItem() == Items.ARROW || ammoStack.getItem() == Items.SPECTRAL_ARROW) {
        if (getMode(bowStack) == 1) {
          return true;
        }
      } else if (ammoStack.getItem() == Items.SPLASH_POTION || ammoStack.getItem() == Items.LINGERING_POTION) {
        if (getMode(bowStack) == 2) {
          return true;
        }
      }
      return false;
    };
  }

  @Override
  public void onCraftedPostProcess(ItemStack stack, Level world) {
    // A freshly crafted crossbow starts in arrow mode before the vanilla post-processing runs.
    setMode(stack, 1);
    super.onCraftedPostProcess(stack, world);
  }

  /**
   * Like the bow's selector, reading writes the default 1 into a stack with absent or empty custom
   * data; a tag without "Mode" also reads as 1.
   */
  public static int getMode(ItemStack stack) {
    if (stack.get(DataComponents.CUSTOM_DATA) == null || (stack.get(DataComponents.CUSTOM_DATA) != null && stack.get(DataComponents.CUSTOM_DATA).isEmpty())) {
      setMode(stack, 1);
      return 1;
    }
    return stack.getComponents().get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("Mode", 1);
  }

  /**
   * Keeps the other custom-data keys by editing a copy of the tag and setting it back.
   */
  public static void setMode(ItemStack stack, int mode) {
    CustomData component = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
    CompoundTag copy = component.copyTag();

    copy.putInt("Mode", mode);

    stack.set(DataComponents.CUSTOM_DATA, CustomData.of(copy));
  }

  @Override
  protected Projectile createProjectile(
          Level world, LivingEntity shooter, ItemStack weaponStack, ItemStack projectileStack, boolean critical
  ) {
    if (projectileStack.is(Items.FIREWORK_ROCKET)) {
      // Launched from just below eye height; the last argument marks the rocket as shot at an
      // angle, as a vanilla crossbow does.
      return new FireworkRocketEntity(world, projectileStack, shooter, shooter.getX(), shooter.getEyeY() - (double) 0.15F, shooter.getZ(), true);
    } else if (projectileStack.is(Items.ENDER_PEARL)) {
      ThrownEnderpearl pearl = new ThrownEnderpearl(world, shooter, projectileStack);
      pearl.setItem(projectileStack);
      // Adds a "crossbow" entity tag to the thrown pearl.
      pearl.addTag("crossbow");
      return pearl;
    } else if (projectileStack.is(Items.SPLASH_POTION)) {
      return new ThrownSplashPotion(world, shooter, projectileStack);
    } else if (projectileStack.is(Items.LINGERING_POTION)) {
      return new ThrownLingeringPotion(world, shooter, projectileStack);
    }
    // Arrows and any other stack go through vanilla creation, which applies the critical flag.
    return super.createProjectile(world, shooter, weaponStack, projectileStack, critical);
  }

  @Override
  protected void shoot(
          ServerLevel world,
          LivingEntity shooter,
          InteractionHand hand,
          ItemStack stack,
          List<ItemStack> projectiles,
          float speed,
          float divergence,
          boolean critical,
          @Nullable LivingEntity target
  ) {
    float spreadLimit = 10.0F;
    // Projectiles fan out symmetrically over a 20 degree arc, alternating sides
    float angleStep = projectiles.size() == 1 ? 0.0F : 20.0F / (float) (projectiles.size() - 1);
    // (n-1) % 2 is 0 for an odd count and 1 for an even one, so even counts shift by half a step.
    // For 3 projectiles the step is 10, giving angles 0, -10, 10. For 2 the step is 20 and the
    // offset 10, giving 10, -10.
    float angleOffset = (float) (projectiles.size() - 1) % 2.0F * angleStep / 2.0F;
    float side = 1.0F;

    for (int j = 0; j < projectiles.size(); j++) {
      ItemStack projectileStack = projectiles.get(j);
      if (!projectileStack.isEmpty()) {
        // Integer division pairs indices, so indices 1 and 2 share a step multiple and differ only
        // in side; side flips only for non-empty stacks.
        float angle = angleOffset + side * (float) ((j + 1) / 2) * angleStep;
        side = -side;

        float velocityFactor = 1.0F;
        // Ender pearls leave at 60% of the crossbow speed.
        if (projectileStack.getItem() == Items.ENDER_PEARL) {
          velocityFactor = 0.6F;
        }
        // Durability is charged once per projectile before it is created, so a multishot volley
        // costs the sum.
        stack.hurtAndBreak(getDurabilityUse(projectileStack), shooter, hand);
        Projectile projectile = this.createProjectile(world, shooter, stack, projectileStack, critical);
        // The projectile index is passed along with the computed fan angle.
        shootProjectile(shooter, projectile, j, speed * velocityFactor, divergence, angle, target);
        world.addFreshEntity(projectile);
      }
    }
  }

  @Override
  public Predicate<ItemStack> getSupportedHeldProjectiles() {
    return TITAN_CROSSBOW_HELD_PROJECTILES;
  }

  /**
   * A plain inventory scan by item type, matching the families of getProjectiles(); modes other
   * than 1 and 2 always give false.
   */
  public static boolean hasProjectileForMode(Player player, int mode) {
    if (mode == 1) {
      for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
        if (stack.getItem() == Items.ARROW || stack.getItem() == Items.SPECTRAL_ARROW) {
          return true;
        }
      }
    }
    if (mode == 2) {
      for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
        if (stack.getItem() == Items.SPLASH_POTION || stack.getItem() == Items.LINGERING_POTION) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Key built from the first charged projectile. Potions add their effect list, and a potion with
   * no contents yields "null". "null" is also returned when no charged projectiles component
   * exists or it holds no projectile.
   */
  public static String getProjectileForTexture(ItemStack crossbow) {
    if (crossbow.getComponents().get(DataComponents.CHARGED_PROJECTILES) != null && !crossbow.getComponents().get(DataComponents.CHARGED_PROJECTILES).isEmpty()) {
      ItemStack firstProjectile = crossbow.getComponents().get(DataComponents.CHARGED_PROJECTILES).itemCopies().getFirst();
      if (firstProjectile.getItem() == Items.SPLASH_POTION || firstProjectile.getItem() == Items.LINGERING_POTION) {
        if (firstProjectile.getItem() instanceof PotionItem && firstProjectile.get(DataComponents.POTION_CONTENTS) != null) {
          // The appended text is the string form of the effect list, so two potions of the same
          // item with different effects give different keys.
          return firstProjectile.getItem().getDescriptionId() + firstProjectile.get(DataComponents.POTION_CONTENTS).getAllEffects();
        }
      } else {
        return firstProjectile.getItem().getDescriptionId();
      }
    }
    return "null";
  }
}
