// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: a kind of entity with its factory, size and loot table, registered in BuiltInRegistries.ENTITY_TYPE. Not the real implementation.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.nautilus.Nautilus;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.SpectralArrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, 1.62F, false);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F, 0.2125F, false);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", ExperienceOrb::new, 0.5F, 0.5F, 0.0F, false);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F, 0.13F, false);
    public static final EntityType<SpectralArrow> SPECTRAL_ARROW = register("spectral_arrow", SpectralArrow::new, 0.5F, 0.5F, 0.13F, false);
    public static final EntityType<Snowball> SNOWBALL = register("snowball", Snowball::new, 0.25F, 0.25F, 0.0F, false);
    public static final EntityType<ThrownEnderpearl> ENDER_PEARL = register("ender_pearl", ThrownEnderpearl::new, 0.25F, 0.25F, 0.0F, false);
    public static final EntityType<ThrownSplashPotion> SPLASH_POTION = register("splash_potion", ThrownSplashPotion::new, 0.25F, 0.25F, 0.0F, false);
    public static final EntityType<ThrownLingeringPotion> LINGERING_POTION = register("lingering_potion", ThrownLingeringPotion::new, 0.25F, 0.25F, 0.0F, false);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", FireworkRocketEntity::new, 0.25F, 0.25F, 0.0F, false);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", LightningBolt::new, 0.0F, 0.0F, 0.0F, false);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", WitherSkeleton::new, 0.7F, 2.4F, 2.1F, true);
    public static final EntityType<Warden> WARDEN = register("warden", Warden::new, 0.9F, 2.9F, 2.45F, true);
    public static final EntityType<Horse> HORSE = register("horse", Horse::new, 1.4F, 1.6F, 1.52F, true);
    public static final EntityType<Frog> FROG = register("frog", Frog::new, 0.5F, 0.5F, 0.4F, false);
    public static final EntityType<Nautilus> NAUTILUS = register("nautilus", Nautilus::new, 0.875F, 0.95F, 0.5F, true);

    @Nullable
    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final Optional<ResourceKey<LootTable>> lootTable;

    private EntityType(@Nullable EntityFactory<T> factory, float width, float height, float eyeHeight, Optional<ResourceKey<LootTable>> lootTable) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.lootTable = lootTable;
    }

    private static <T extends Entity> EntityType<T> register(String name, @Nullable EntityFactory<T> factory, float width, float height, float eyeHeight, boolean hasLoot) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Optional<ResourceKey<LootTable>> lootTable = hasLoot
                ? Optional.of(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/" + name)))
                : Optional.empty();
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(factory, width, height, eyeHeight, lootTable));
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    /** The loot table the entity drops from when it dies ("minecraft:entities/<name>"); empty if it drops none. */
    public Optional<ResourceKey<LootTable>> getDefaultLootTable() {
        return lootTable;
    }

    @Nullable
    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    /** Creates the entity at the bottom centre of the block and adds it to the level. */
    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        // The reason is ignored and no finalizeSpawn happens here; Minecraft finalizes a spawned
        // mob with the reason and difficulty before adding it, and can offset the height.
        T entity = create(level);
        if (entity == null) {
            return null;
        }
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
