// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and the item's components with this stack's
// changes (damage, enchantments, custom data ...); durability, attribute modifiers and tooltips. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.TooltipProvider;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.function.TriConsumer;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new PatchedDataComponentMap(DataComponentMap.EMPTY));

    @Nullable
    private final Item item;
    private final PatchedDataComponentMap components;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new PatchedDataComponentMap(item.asItem().components()));
    }

    private ItemStack(@Nullable Item item, int count, PatchedDataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    /** Declared before the other is(...) methods: a mixin that names only "is" binds to this one. */
    public boolean is(Predicate<Holder<Item>> item) {
        return item.test(this.getItem().builtInRegistryHolder());
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return this.getItem().builtInRegistryHolder().is(tag);
    }

    public boolean isEmpty() {
        return this == EMPTY || this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    /** The item, or air for an empty stack. */
    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.getCount() + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    /** Takes up to amount items off this stack into a new one. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack part = this.copyWithCount(taken);
        this.shrink(taken);
        return part;
    }

    public ItemStack copy() {
        return this.isEmpty() ? EMPTY : new ItemStack(this.item, this.count, this.components.copy());
    }

    public ItemStack copyWithCount(int count) {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = this.copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() {
        return this.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    /** Same item, count and components. */
    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    /** Same item and the same components (count is ignored). */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) {
            return false;
        }
        return a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components);
    }

    // ---- components

    public DataComponentMap getComponents() {
        return this.isEmpty() ? DataComponentMap.EMPTY : this.components;
    }

    @Nullable
    public <T> T get(DataComponentType<? extends T> type) {
        return this.getComponents().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return this.getComponents().getOrDefault(type, fallback);
    }

    public boolean has(DataComponentType<?> type) {
        return this.getComponents().has(type);
    }

    /** Sets (null removes) the component on this stack and returns the previous value. */
    @Nullable
    public <T> T set(DataComponentType<T> type, @Nullable T value) {
        return this.components.set(type, value);
    }

    // ---- enchantments

    public ItemEnchantments getEnchantments() {
        return this.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    /** Adds the enchantment, or raises it to level if it is lower. */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(this.getEnchantments());
        enchantments.upgrade(enchantment, level);
        this.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
    }

    public boolean isEnchanted() {
        return !this.getEnchantments().isEmpty();
    }

    /** False when the stack's DAMAGE_RESISTANT component names the damage's type (a fire-resistant stack in fire or lava). */
    public boolean canBeHurtBy(DamageSource source) {
        DamageResistant resistant = this.get(DataComponents.DAMAGE_RESISTANT);
        return resistant == null || !source.is(resistant.types());
    }

    // ---- durability

    public boolean isDamageableItem() {
        // Unlike Minecraft, this does not check the UNBREAKABLE component, so a stack with
        // MAX_DAMAGE and DAMAGE still takes damage even when it is marked unbreakable.
        return this.has(DataComponents.MAX_DAMAGE) && this.has(DataComponents.DAMAGE);
    }

    public int getDamageValue() {
        return Math.max(0, Math.min(this.getOrDefault(DataComponents.DAMAGE, 0), this.getMaxDamage()));
    }

    public void setDamageValue(int damage) {
        this.set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, this.getMaxDamage())));
    }

    public int getMaxDamage() {
        return this.getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public boolean isBroken() {
        return this.isDamageableItem() && this.getDamageValue() >= this.getMaxDamage();
    }

    /** Damages the stack held in the hand (see hurtAndBreak with a slot). */
    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        this.hurtAndBreak(amount, entity, hand.asEquipmentSlot());
    }

    /** Damages the stack the entity holds or wears in the slot; on the server only, never for a creative player. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel level) {
            // Nothing more happens to the entity when the stack breaks: break sounds and particles are not modelled.
            this.hurtAndBreak(amount, level, entity instanceof ServerPlayer player ? player : null, brokenItem -> {
            });
        }
    }

    public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
        if (!this.isDamageableItem() || (player != null && player.getAbilities().instabuild)) {
            return;
        }
        // Unlike Minecraft, Unbreaking and other enchantment effects on durability are not
        // applied, so the full amount always counts. No durability-change advancement trigger
        // fires either.
        this.applyDamage(amount, player, onBreak);
    }

    /** Adds amount to the damage; when the stack breaks, it shrinks by one and onBreak gets its item. */
    private void applyDamage(int amount, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
        if (amount <= 0) {
            return;
        }
        this.setDamageValue(this.getDamageValue() + amount);
        if (this.isBroken()) {
            Item brokenItem = this.getItem();
            this.shrink(1);
            onBreak.accept(brokenItem);
        }
    }

    /** Adds damage but leaves at least one point of durability. */
    public void hurtWithoutBreaking(int amount, Player player) {
        if (this.isDamageableItem() && !player.getAbilities().instabuild) {
            this.setDamageValue(Math.min(this.getDamageValue() + amount, this.getMaxDamage() - 1));
        }
    }

    // ---- use

    public int getUseDuration(LivingEntity entity) {
        return this.getItem().getUseDuration(this, entity);
    }

    public void onUseTick(Level level, LivingEntity entity, int remainingUseTicks) {
        this.getItem().onUseTick(level, entity, this, remainingUseTicks);
    }

    public boolean releaseUsing(Level level, LivingEntity entity, int remainingUseTicks) {
        return this.getItem().releaseUsing(this, level, entity, remainingUseTicks);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return this.getItem().finishUsingItem(this, level, entity);
    }

    /** A melee hit with this stack: the item's hook, then the weapon loses durability. */
    public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
        Item weaponItem = this.getItem();
        weaponItem.hurtEnemy(this, target, attacker);
        Weapon weapon = this.get(DataComponents.WEAPON);
        if (weapon != null) {
            this.hurtAndBreak(weapon.itemDamagePerAttack(), attacker, EquipmentSlot.MAINHAND);
        }
    }

    // ---- attribute modifiers and tooltip

    /** Calls the consumer for each attribute modifier of the stack that applies in the slot group. */
    public void forEachModifier(EquipmentSlotGroup slot, TriConsumer<Holder<Attribute>, AttributeModifier, ItemAttributeModifiers.Display> consumer) {
        this.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, consumer);
    }

    /** Calls the consumer for each attribute modifier of the stack that applies when it is in the slot. */
    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        this.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, consumer);
    }

    public Component getHoverName() {
        // Unlike Minecraft, CUSTOM_NAME and ITEM_NAME components are ignored here, and the name
        // always comes from the item's description id.
        return Component.translatable(this.getItem().getDescriptionId());
    }

    /** The tooltip: the name, the trim and enchantment lines, the item's own lines and the attribute lines. */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(this.getHoverName());
        if (this.isEmpty()) {
            return lines;
        }
        // Minecraft reads the stack's TOOLTIP_DISPLAY component here. This always uses the
        // default, so hidden components still show.
        TooltipDisplay display = TooltipDisplay.DEFAULT;
        Consumer<Component> tooltip = lines::add;
        this.addToTooltip(DataComponents.TRIM, context, display, tooltip, flag);
        this.addToTooltip(DataComponents.ENCHANTMENTS, context, display, tooltip, flag);
        this.getItem().appendHoverText(this, context, display, tooltip, flag);
        this.addAttributeTooltips(tooltip, display, player);
        return lines;
    }

    /** Adds the lines of one component, if the stack has it and it shows itself in tooltips. */
    public <T> void addToTooltip(DataComponentType<T> type, Item.TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltip, TooltipFlag flag) {
        T value = this.get(type);
        if (value instanceof TooltipProvider provider && display.shows(type)) {
            provider.addToTooltip(context, tooltip, flag);
        }
    }

    /** For each slot group, a header and one line per modifier that applies there. */
    private void addAttributeTooltips(Consumer<Component> tooltip, TooltipDisplay display, @Nullable Player player) {
        if (!display.shows(DataComponents.ATTRIBUTE_MODIFIERS)) {
            return;
        }
        for (EquipmentSlotGroup group : EquipmentSlotGroup.values()) {
            boolean[] first = {true};
            this.forEachModifier(group, (attribute, modifier, lineDisplay) -> {
                if (first[0]) {
                    tooltip.accept(Component.literal(""));
                    tooltip.accept(Component.translatable("item.modifiers." + group.name().toLowerCase(Locale.ROOT)));
                    first[0] = false;
                }
                lineDisplay.apply(tooltip, player, attribute, modifier);
            });
        }
    }
}
