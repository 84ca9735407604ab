// Stand-in for Minecraft's net.minecraft.world.item.Item: an item type with its default components (built from Item.Properties),
// its registry holder and the use/attack/tooltip hooks with plain default behaviour. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    /** The item each block's BlockItem registered for it (Block.asItem()). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");

    private final Holder.Reference<Item> builtInRegistryHolder = BuiltInRegistries.ITEM.createIntrusiveHolder(this);
    private final DataComponentMap components;
    private final String descriptionId;

    public Item(Properties properties) {
        this.descriptionId = properties.effectiveDescriptionId();
        this.components = properties.buildComponents();
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return this.builtInRegistryHolder;
    }

    public DataComponentMap components() {
        return this.components;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        return this.descriptionId;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * Consumables start being eaten or drunk and items that block attacks are raised; anything else passes.
     * (Putting on equipment by using it is not modelled.)
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) {
            FoodProperties food = stack.get(DataComponents.FOOD);
            if (food != null && !food.canAlwaysEat() && !player.getFoodData().needsFood()) {
                return InteractionResult.FAIL;
            }
            return consumable.startConsuming(player, hand);
        }
        if (stack.has(DataComponents.BLOCKS_ATTACKS)) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    /** Used on a block. */
    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Called each tick while the item is being used. */
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {
    }

    /** Called when the use ends early (the use key released); true if something happened. */
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        return false;
    }

    /** Called when the use ran its full duration: a consumable is consumed. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
    }

    /** Ticks the item can be used for: a consumable's eating time, 72000 for a blocking item, otherwise 0. */
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) {
            return consumable.consumeTicks();
        }
        return stack.has(DataComponents.BLOCKS_ATTACKS) ? 72000 : 0;
    }

    /** Called when the item hits an entity in melee. */
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    /** Adds the item's own tooltip lines. */
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltip, TooltipFlag flag) {
    }

    /** Called when a player uses the item on a living entity; an item that does not react passes. */
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Called when a player crafts the stack; the post-processing then runs in the player's level. */
    public void onCraftedBy(ItemStack stack, Player player) {
        this.onCraftedPostProcess(stack, player.level());
    }

    /** Called on a stack just crafted. */
    public void onCraftedPostProcess(ItemStack stack, Level level) {
    }

    @Override
    public String toString() {
        return this.builtInRegistryHolder.unwrapKey().map(key -> key.identifier().toString()).orElse("unregistered item");
    }

    /** What the tooltip code is given (no registries or map data are modelled). */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    /** Builds an item's default components. */
    public static class Properties {
        /**
         * Only these three defaults are set here. Minecraft's shared item defaults also hold empty
         * lore, empty enchantments and a zero repair cost, so an item that sets nothing has none
         * of those components here.
         */
        private final DataComponentMap.Builder components = DataComponentMap.builder()
                .set(DataComponents.MAX_STACK_SIZE, 64)
                .set(DataComponents.RARITY, Rarity.COMMON)
                .set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        @Nullable
        private static HolderLookup.Provider delayedComponentRegistries;

        private final List<DelayedComponent<?>> delayedComponents = new ArrayList<>();
        @Nullable
        private ResourceKey<Item> id;
        private boolean useBlockDescriptionPrefix;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.set(type, value);
            return this;
        }

        /** A component made when the item is built, from the registries it may name (e.g. a damage type tag). */
        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> factory) {
            this.delayedComponents.add(new DelayedComponent<>(type, factory));
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return this.component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        /** A damageable item: max damage, no damage yet, and a stack size of 1. */
        public Properties durability(int maxDamage) {
            this.component(DataComponents.MAX_DAMAGE, maxDamage);
            this.component(DataComponents.MAX_STACK_SIZE, 1);
            return this.component(DataComponents.DAMAGE, 0);
        }

        public Properties fireResistant() {
            return this.component(DataComponents.DAMAGE_RESISTANT, DamageResistant.FIRE);
        }

        public Properties rarity(Rarity rarity) {
            return this.component(DataComponents.RARITY, rarity);
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            this.component(DataComponents.FOOD, food);
            return this.component(DataComponents.CONSUMABLE, consumable);
        }

        /** Names the item after its block ("block.<ns>.<path>" instead of "item.<ns>.<path>"). */
        public Properties useBlockDescriptionPrefix() {
            this.useBlockDescriptionPrefix = true;
            return this;
        }

        public Properties enchantable(int enchantmentValue) {
            return this.component(DataComponents.ENCHANTABLE, enchantmentValue);
        }

        public Properties repairable(TagKey<Item> repairItems) {
            return this.component(DataComponents.REPAIRABLE, Repairable.of(repairItems));
        }

        public Properties repairable(Item repairItem) {
            return this.component(DataComponents.REPAIRABLE, Repairable.of(repairItem));
        }

        /** The item can be used as the material of an armor trim. */
        public Properties trimMaterial(ResourceKey<TrimMaterial> material) {
            return this.component(DataComponents.PROVIDES_TRIM_MATERIAL, material);
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return this.component(DataComponents.JUKEBOX_PLAYABLE, song).stacksTo(1);
        }

        public Properties equippableUnswappable(EquipmentSlot slot) {
            return this.component(DataComponents.EQUIPPABLE, new Equippable(slot, Optional.empty(), false));
        }

        /** A helmet, chestplate, leggings or boots piece of the material. */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // Minecraft's armor pieces also get armor, toughness and knockback resistance
            // attribute modifiers and an equip sound. Here the piece keeps the empty attribute
            // modifiers default.
            return this.durability(type.getDurability(material.durability()))
                    .enchantable(material.enchantmentValue())
                    .component(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), Optional.of(material.assetId()), true))
                    .repairable(material.repairIngredient());
        }

        /** Body armor for a horse. */
        public Properties horseArmor(ArmorMaterial material) {
            return this.bodyArmor(material);
        }

        /** Body armor for a nautilus. */
        public Properties nautilusArmor(ArmorMaterial material) {
            return this.bodyArmor(material);
        }

        private Properties bodyArmor(ArmorMaterial material) {
            // Unlike Minecraft's body armor, this sets no armor attribute modifiers and gives the
            // equippable no list of entities that may wear it.
            return this.component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.BODY, Optional.of(material.assetId()), false))
                    .stacksTo(1);
        }

        /**
         * A sword of the material: its durability, repair items and enchantability, and in the main hand
         * attack damage (attackDamage plus the material's bonus) and attack speed modifiers.
         */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // Minecraft's swords also get a TOOL component that mines cobwebs and sword-efficient
            // blocks faster. No TOOL component is set here.
            return this.tool(material, ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
                            attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID,
                            attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build());
        }

        /**
         * A spear of the material: durability, repair items, enchantability and the material's attack damage
         * bonus in the main hand. The nine tuning values (how the spear's charge and jab behave) are not
         * modelled: nothing in the stand-in or the mod reads them.
         */
        public Properties spear(ToolMaterial material, float tuning1, float tuning2, float tuning3, float tuning4,
                float tuning5, float tuning6, float tuning7, float tuning8, float tuning9) {
            return this.tool(material, ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
                            material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build());
        }

        /** A melee weapon of the material: one durability point per hit. */
        private Properties tool(ToolMaterial material, ItemAttributeModifiers modifiers) {
            return this.durability(material.durability())
                    .repairable(material.repairItems())
                    .enchantable(material.enchantmentValue())
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers)
                    .component(DataComponents.WEAPON, new Weapon(1));
        }

        String effectiveDescriptionId() {
            if (this.id == null) {
                throw new IllegalStateException("Item id not set");
            }
            Identifier location = this.id.identifier();
            return (this.useBlockDescriptionPrefix ? "block." : "item.") + location.getNamespace() + "." + location.getPath().replace('/', '.');
        }

        /** The registries delayed components are made from (one set for all items, made on first use). */
        private static synchronized HolderLookup.Provider delayedComponentRegistries() {
            if (delayedComponentRegistries == null) {
                delayedComponentRegistries = new RegistryAccess.ImmutableRegistryAccess();
            }
            return delayedComponentRegistries;
        }

        /** The components set so far, with the delayed ones made. */
        DataComponentMap buildComponents() {
            DataComponentMap.Builder result = DataComponentMap.builder().addAll(this.components.build());
            for (DelayedComponent<?> delayed : this.delayedComponents) {
                delayed.addTo(result, delayedComponentRegistries());
            }
            return result.build();
        }

        private record DelayedComponent<T>(DataComponentType<T> type, Function<HolderLookup.Provider, T> factory) {
            void addTo(DataComponentMap.Builder builder, HolderLookup.Provider registries) {
                builder.set(this.type, this.factory.apply(registries));
            }
        }
    }
}
