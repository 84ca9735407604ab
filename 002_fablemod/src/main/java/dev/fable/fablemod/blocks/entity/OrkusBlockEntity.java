/*
 * Runs an altar that drains a soul orb into a stored xp pool, then spends the pool on a timed
 * ritual that adds or raises one good or cursed enchantment on the item in slot 0 and copies it to
 * slot 1. The static tick drives every step: it fills or decays xpAmount, starts the ritual,
 * counts ritualTime up on the server and, at the end, rolls good or bad with calcIfIsGood and
 * picks from getRandomEnchantment by the item's type indicator. A FABLE_GRAIL block directly above
 * lets the item in slot 3 improve the odds and lets levels jump further. The timers and xp reach
 * the menu through the property delegate.
 */
package dev.fable.fablemod.blocks.entity;

import dev.fable.fablemod.blocks.OrkusBlock;
import dev.fable.fablemod.enchantments.ModEnchantments;
import dev.fable.fablemod.items.MultiBowItem;
import dev.fable.fablemod.items.fable.FableBlocks;
import dev.fable.fablemod.items.fable.FableItems;
import dev.fable.fablemod.items.fable.materials.FableArmorMaterials;
import dev.fable.fablemod.items.fable.materials.FableMaterials;
import dev.fable.fablemod.screen.blockentities.OrkusScreenHandler;

import java.util.Random;

import net.minecraft.class_1262;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class OrkusBlockEntity extends class_2586 implements class_3908, ImplementedInventory {
    /**
     * Four slots, read by index in tick: 0 is the item to enchant, 1 the result, 2 the soul orb
     * and 3 the sacrifice.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(4, class_1799.field_8037);

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    /**
     * Exposes ritualTime, ritualTimeTotal and xpAmount as indices 0, 1 and 2; createMenu hands
     * this same object to OrkusScreenHandler, so reads and writes through it go straight to the
     * live fields.
     */
    protected final class_3913 propertyDelegate;
    /**
     * Counts up by one per server tick while a ritual runs and is reset to 0 when it completes;
     * ritualTimeTotal is the count at which it completes, so by default a ritual spans 350
     * counting ticks plus the completing one.
     */
    public int ritualTime = 0;
    public int ritualTimeTotal = 350;
    /**
     * Recomputed from isPerformingRitual at the start of every tick and then possibly set true by
     * the start condition, so no value carries over from one tick to the next.
     */
    private boolean shouldPerformRitual = false;
    /**
     * Gates the transfer from the soul orb; it turns false once an orb in slot 2 is fully used,
     * and true again when a ritual completes or xpAmount decays to 0 with no orb in place.
     */
    private boolean canBeFilled = true;
    /**
     * Set from slot 3 at ritual completion, from 0 to 100, and reset to 0 once the enchantment
     * step is over.
     */
    public int sacrificeProbability = 0;
    /**
     * Only set true at ritual completion when FABLE_GRAIL sits directly above, and cleared again
     * at the end of that same completion.
     */
    public boolean hasGrail = false;
    /**
     * Stored xp, fed from the orb and spent in full by each ritual; its level from
     * calculateLevelForExp sets the chance of a good roll.
     */
    public int xpAmount;
    /**
     * Remaining orb value, measured only while method_7919 is below method_7936; because it is not
     * refreshed once the orb is used up, the value 1 from the final one-point transfer persists
     * and acts as the start signal in tick.
     */
    public int soulDurability = 0;

    public OrkusBlockEntity(class_2338 pos, class_2680 state) {
        super(FableBlockEntities.ORKUS_ALTAR, pos, state);
        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                // Index 0 is ritualTime, 1 ritualTimeTotal, 2 xpAmount; any other index reads as 0
                // and writes to it are ignored.
                switch (index){
                    case 0: return OrkusBlockEntity.this.ritualTime;
                    case 1: return OrkusBlockEntity.this.ritualTimeTotal;
                    case 2: return OrkusBlockEntity.this.xpAmount;
                    default: return 0;
                }
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index){
                    case 0: OrkusBlockEntity.this.ritualTime = value; break;
                    case 1: OrkusBlockEntity.this.ritualTimeTotal = value; break;
                    case 2: OrkusBlockEntity.this.xpAmount = value; break;
                }
            }

            @Override
            public int method_17389() {
                // Must match the three indices handled by the getter and setter above.
                return 3;
            }
        };
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("§cOrkus Altar");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return new OrkusScreenHandler(syncId, inv, this, this.propertyDelegate);
    }

    /**
     * The inventory, the two ritual timers, the stored xp and the orb's last durability are saved.
     * sacrificeProbability, hasGrail and canBeFilled start from their field values after a reload.
     */
    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        nbt.method_10569("orkus_altar.ritualTime", ritualTime);
        nbt.method_10569("orkus_altar.ritualTimeTotal", ritualTimeTotal);
        nbt.method_10569("orkus_altar.xpAmount", xpAmount);
        nbt.method_10569("orkus_altar.soulDurability", soulDurability);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        class_1262.method_5429(nbt, inventory);
        super.method_11014(nbt);
        // The saved ritualTimeTotal replaces the 350 default, and a saved ritualTime between 0 and
        // the total resumes a running ritual, since isPerformingRitual reads only these two
        // fields.
        ritualTime = nbt.method_10550("orkus_altar.ritualTime");
        ritualTimeTotal = nbt.method_10550("orkus_altar.ritualTimeTotal");
        xpAmount = nbt.method_10550("orkus_altar.xpAmount");
        soulDurability = nbt.method_10550("orkus_altar.soulDurability");
    }

    private boolean isPerformingRitual() {
        // Strictly between: ritualTime 0 (idle) and ritualTime equal to the total (the completing
        // tick) both read false, so with the default 350 only counts 1 to 349 count as running.
        return (this.ritualTime < this.ritualTimeTotal) && (this.ritualTime > 0);
    }

    /**
     * Maps stored xp to a level from 0 to 30 by fixed thresholds, each bound exclusive: 100 xp
     * gives 7 because 91 ≤ 100 < 112, and 1395 or more gives 30.
     */
    public static int calculateLevelForExp(int exp){
        if(exp < 7) return 0;
        if(exp < 16) return 1;
        if(exp < 27) return 2;
        if(exp < 40) return 3;
        if(exp < 55) return 4;
        if(exp < 72) return 5;
        if(exp < 91) return 6;
        if(exp < 112) return 7;
        if(exp < 135) return 8;
        if(exp < 160) return 9;
        if(exp < 187) return 10;
        if(exp < 216) return 11;
        if(exp < 247) return 12;
        if(exp < 280) return 13;
        if(exp < 315) return 14;
        if(exp < 352) return 15;
        if(exp < 394) return 16;
        if(exp < 441) return 17;
        if(exp < 493) return 18;
        if(exp < 550) return 19;
        if(exp < 612) return 20;
        if(exp < 679) return 21;
        if(exp < 751) return 22;
        if(exp < 828) return 23;
        if(exp < 910) return 24;
        if(exp < 997) return 25;
        if(exp < 1089) return 26;
        if(exp < 1186) return 27;
        if(exp < 1288) return 28;
        if(exp < 1395) return 29;
        return 30;
    }

    /**
     * Membership is by the stack's item alone, and the list is rebuilt on every call. tick
     * requires a match both to start a ritual and to keep counting, so taking the item out pauses
     * the ritual.
     */
    private static boolean isOrkusEnchantable(class_1799 stack) {
        class_2371<class_1792> ingredientList = class_2371.method_37434(28);
        ingredientList.add(class_1802.field_22025);
        ingredientList.add(class_1802.field_22030);
        ingredientList.add(class_1802.field_22028);
        ingredientList.add(class_1802.field_22027);
        ingredientList.add(class_1802.field_22026);
        ingredientList.add(class_1802.field_22029);
        ingredientList.add(class_1802.field_22024);
        ingredientList.add(class_1802.field_22023);
        ingredientList.add(class_1802.field_22022);
        ingredientList.add(FableItems.NETHER_CHESTPLATE);
        ingredientList.add(FableItems.NETHER_HELMET);
        ingredientList.add(FableItems.NETHER_LEGGINGS);
        ingredientList.add(FableItems.NETHER_BOOTS);
        ingredientList.add(FableItems.NETHER_SWORD);
        ingredientList.add(FableItems.WITHER_NETHER_SWORD);
        ingredientList.add(FableItems.WEAKNESS_NETHER_SWORD);
        ingredientList.add(FableItems.FIRE_NETHER_SWORD);
        ingredientList.add(FableItems.POISON_NETHER_SWORD);
        ingredientList.add(FableItems.EXTENDED_DARKNESS_NETHER_SWORD);
        ingredientList.add(FableItems.EXTENDED_FIRE_NETHER_SWORD);
        ingredientList.add(FableItems.EXTENDED_POISON_NETHER_SWORD);
        ingredientList.add(FableItems.EXTENDED_WEAKNESS_NETHER_SWORD);
        ingredientList.add(FableItems.EXTENDED_WITHER_NETHER_SWORD);
        ingredientList.add(FableItems.ICE_NETHER_SWORD);
        ingredientList.add(FableItems.EXTENDED_ICE_NETHER_SWORD);
        ingredientList.add(FableItems.MULTI_BOW_1);
        ingredientList.add(FableItems.MULTI_BOW_2);
        ingredientList.add(FableItems.MULTI_BOW_3);
        ingredientList.add(FableItems.NETHERITE_SHIELD);
        return ingredientList.contains(stack.method_7909());
    }


    //Swords: 1; Multi bows: 2; Other armor pieces: 3; Chestplate: 4; Shields: 5; anything else: 0
    private static int getEquipmentTypeIndicator(class_1799 inputStack) {
        // The armor test runs first; an armor piece of another material falls through to the later
        // instanceof checks and returns 0 unless one of them matches.
        if(inputStack.method_7909() instanceof class_1738 && (((class_1738) inputStack.method_7909()).method_7686() == class_1740.field_21977 || ((class_1738) inputStack.method_7909()).method_7686() == FableArmorMaterials.NETHER)){
            if(((class_1738) inputStack.method_7909()).method_7685() == class_1304.field_6174) return 4;
            return 3;
        }
        if(inputStack.method_7909() instanceof MultiBowItem) return 2;
        if(inputStack.method_7909() instanceof class_1829 && (((class_1829) inputStack.method_7909()).method_8022() == FableMaterials.BUFFED_NETHERITE || ((class_1829) inputStack.method_7909()).method_8022() == FableMaterials.NETHER)) return 1;
        if(inputStack.method_7909() instanceof class_1819) return 5;
        return 0;
    }

    /**
     * Case 0 breaks out to the generic pool at the end; cases 1 to 5 each hold an inner switch
     * that covers every value nextInt can return, so they always return before falling into the
     * next label, and any other indicator gives null. Each pool holds one side of the pairs that
     * getIfIsMaxedOut and getOpposite know.
     */
    private static class_1887 getRandomEnchantment(int equipmentTypeIndicator, boolean isGood, int usedXp) {
        switch (equipmentTypeIndicator){
            case 0:
                break;
            default:
                return null;
            case 1:
                if(isGood){
                    switch (new Random().nextInt(3)) {
                        case 0: return ModEnchantments.LIFE_STEALER;
                        case 1: return ModEnchantments.INDESTRUCTION;
                        case 2: return ModEnchantments.SOUL_BOUND;
                    }
                } else {
                    switch (new Random().nextInt(3)) {
                        case 0: return ModEnchantments.DEATH_STEALER_CURSE;
                        case 1: return ModEnchantments.BREAKING_CURSE;
                        case 2: return class_1893.field_9109;
                    }
                }
            case 2:
                if(isGood){
                    switch (new Random().nextInt(3)){
                        case 0: return ModEnchantments.FOCUS;
                        case 1: return ModEnchantments.INDESTRUCTION;
                        case 2: return ModEnchantments.SOUL_BOUND;
                    }
                } else {
                    switch (new Random().nextInt(3)){
                        case 0: return ModEnchantments.INACCURACY_CURSE;
                        case 1: return ModEnchantments.BREAKING_CURSE;
                        case 2: return class_1893.field_9109;
                    }
                }
            case 3:
                if(isGood){
                    switch (new Random().nextInt(3)){
                        case 0: return ModEnchantments.VITALITY;
                        case 1: return ModEnchantments.INDESTRUCTION;
                        case 2: return ModEnchantments.SOUL_BOUND;
                    }
                } else {
                    switch (new Random().nextInt(3)){
                        case 0: return class_1893.field_9113;
                        case 1: return ModEnchantments.BREAKING_CURSE;
                        case 2: return class_1893.field_9109;
                    }
                }
            case 4:
                if(isGood) {
                    switch (new Random().nextInt(4)) {
                        case 0: return ModEnchantments.VITALITY;
                        case 1: return ModEnchantments.INDESTRUCTION;
                        case 2: return ModEnchantments.SOUL_BOUND;
                        case 3: return ModEnchantments.ADRENALINE;
                    }
                } else {
                    switch (new Random().nextInt(4)) {
                        case 0: return class_1893.field_9113;
                        case 1: return ModEnchantments.BREAKING_CURSE;
                        case 2: return class_1893.field_9109;
                        case 3: return ModEnchantments.OTIUM_CURSE;
                    }
                }
            case 5:
                if(isGood){
                    switch (new Random().nextInt(3)){
                        case 0: return ModEnchantments.INVULNERABILITY;
                        case 1: return ModEnchantments.INDESTRUCTION;
                        case 2: return ModEnchantments.SOUL_BOUND;
                    }
                } else {
                    switch (new Random().nextInt(3)) {
                        case 0: return ModEnchantments.VULNERABILITY_CURSE;
                        case 1: return ModEnchantments.BREAKING_CURSE;
                        case 2: return class_1893.field_9109;
                    }
                }
        }
        // Indicator 0 draws from the two pairs every item shares, with even odds: SOUL_BOUND or
        // INDESTRUCTION when good, field_9109 or BREAKING_CURSE when bad.
        if(isGood) {
            switch (new Random().nextInt(2)){
                case 0: return ModEnchantments.SOUL_BOUND;
                case 1: return ModEnchantments.INDESTRUCTION;
            }
        } else {
            switch (new Random().nextInt(2)){
                case 0: return class_1893.field_9109;
                case 1: return ModEnchantments.BREAKING_CURSE;
            }
        }
        return null;
    }

    /**
     * A good result needs a roll below 35 per level out of 1050, so level 30 always succeeds and
     * level 0 never does. If the first roll fails, a second roll below sacrificeProbability × 10.5
     * grants one more try at the same odds, and sacrificeProbability 100 always grants it.
     * Example: level 10 gives 350/1050 = 1/3; with sacrificeProbability 50 the second gate passes
     * half the time, so the total is 1/3 + 2/3 × 1/2 × 1/3 = 4/9.
     */
    private static boolean calcIfIsGood(int usedXp, int sacrificeProbability) {
        int level = calculateLevelForExp(usedXp);
        int upperBound = 1050;
        Random rand = new Random();
        if(rand.nextInt(upperBound) < 35*level) return true;
        else if(rand.nextInt(upperBound) < (sacrificeProbability * 10.5)) return rand.nextInt(upperBound) < 35*level;
        return false;
    }

    /**
     * True when, for every pair in the type's pool, either the good enchantment or its curse
     * stands at method_8183. Indicator 4 checks four pairs; 1, 2, 3 and 5 check three; 0 checks
     * the two shared pairs; any other indicator gives false. When this holds, no roll from that
     * pool can be added or raised, which is why the reroll loop in tick stops on it.
     */
    private static boolean getIfIsMaxedOut(class_1799 stack, int equipmentTypeIndicator) {
        if(equipmentTypeIndicator == 1){
            return (
                    class_1890.method_8225(ModEnchantments.LIFE_STEALER, stack) == ModEnchantments.LIFE_STEALER.method_8183()|| class_1890.method_8225(ModEnchantments.DEATH_STEALER_CURSE, stack) == ModEnchantments.DEATH_STEALER_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.INDESTRUCTION, stack) == ModEnchantments.INDESTRUCTION.method_8183() || class_1890.method_8225(ModEnchantments.BREAKING_CURSE, stack) == ModEnchantments.BREAKING_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.SOUL_BOUND, stack) == ModEnchantments.SOUL_BOUND.method_8183() || class_1890.method_8225(class_1893.field_9109, stack) == class_1893.field_9109.method_8183());
        }
        if(equipmentTypeIndicator == 2){
            return (
                    class_1890.method_8225(ModEnchantments.FOCUS, stack) == ModEnchantments.FOCUS.method_8183()|| class_1890.method_8225(ModEnchantments.INACCURACY_CURSE, stack) == ModEnchantments.INACCURACY_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.INDESTRUCTION, stack) == ModEnchantments.INDESTRUCTION.method_8183() || class_1890.method_8225(ModEnchantments.BREAKING_CURSE, stack) == ModEnchantments.BREAKING_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.SOUL_BOUND, stack) == ModEnchantments.SOUL_BOUND.method_8183() || class_1890.method_8225(class_1893.field_9109, stack) == class_1893.field_9109.method_8183());
        }
        if(equipmentTypeIndicator == 3){
            return (
                    class_1890.method_8225(ModEnchantments.VITALITY, stack) == ModEnchantments.VITALITY.method_8183()|| class_1890.method_8225(class_1893.field_9113, stack) == class_1893.field_9113.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.INDESTRUCTION, stack) == ModEnchantments.INDESTRUCTION.method_8183() || class_1890.method_8225(ModEnchantments.BREAKING_CURSE, stack) == ModEnchantments.BREAKING_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.SOUL_BOUND, stack) == ModEnchantments.SOUL_BOUND.method_8183() || class_1890.method_8225(class_1893.field_9109, stack) == class_1893.field_9109.method_8183());
        }
        if(equipmentTypeIndicator == 4){
            return (
                    class_1890.method_8225(ModEnchantments.VITALITY, stack) == ModEnchantments.VITALITY.method_8183()|| class_1890.method_8225(class_1893.field_9113, stack) == class_1893.field_9113.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.INDESTRUCTION, stack) == ModEnchantments.INDESTRUCTION.method_8183() || class_1890.method_8225(ModEnchantments.BREAKING_CURSE, stack) == ModEnchantments.BREAKING_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.SOUL_BOUND, stack) == ModEnchantments.SOUL_BOUND.method_8183() || class_1890.method_8225(class_1893.field_9109, stack) == class_1893.field_9109.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.ADRENALINE, stack) == ModEnchantments.ADRENALINE.method_8183() || class_1890.method_8225(ModEnchantments.OTIUM_CURSE, stack) == ModEnchantments.OTIUM_CURSE.method_8183());
        }
        if(equipmentTypeIndicator == 5){
            return (
                    class_1890.method_8225(ModEnchantments.INVULNERABILITY, stack) == ModEnchantments.INVULNERABILITY.method_8183()|| class_1890.method_8225(ModEnchantments.VULNERABILITY_CURSE, stack) == ModEnchantments.VULNERABILITY_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.INDESTRUCTION, stack) == ModEnchantments.INDESTRUCTION.method_8183() || class_1890.method_8225(ModEnchantments.BREAKING_CURSE, stack) == ModEnchantments.BREAKING_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.SOUL_BOUND, stack) == ModEnchantments.SOUL_BOUND.method_8183() || class_1890.method_8225(class_1893.field_9109, stack) == class_1893.field_9109.method_8183());
        }
        if(equipmentTypeIndicator == 0){
            return ( class_1890.method_8225(ModEnchantments.INDESTRUCTION, stack) == ModEnchantments.INDESTRUCTION.method_8183() || class_1890.method_8225(ModEnchantments.BREAKING_CURSE, stack) == ModEnchantments.BREAKING_CURSE.method_8183())
                    && ( class_1890.method_8225(ModEnchantments.SOUL_BOUND, stack) == ModEnchantments.SOUL_BOUND.method_8183() || class_1890.method_8225(class_1893.field_9109, stack) == class_1893.field_9109.method_8183());
        }
        return false;
    }

    /**
     * Pairs each good enchantment with its curse in both directions. Every enchantment
     * getRandomEnchantment can return has a partner here, so the getOpposite calls in tick get a
     * non-null result, and a rolled enchantment is blocked while its partner is on the item.
     */
    private static class_1887 getOpposite(class_1887 enchantment) {
        if(enchantment == ModEnchantments.LIFE_STEALER) return ModEnchantments.DEATH_STEALER_CURSE;
        if(enchantment == ModEnchantments.DEATH_STEALER_CURSE) return ModEnchantments.LIFE_STEALER;
        if(enchantment == ModEnchantments.FOCUS) return ModEnchantments.INACCURACY_CURSE;
        if(enchantment == ModEnchantments.INACCURACY_CURSE) return ModEnchantments.FOCUS;
        if(enchantment == ModEnchantments.VITALITY) return class_1893.field_9113;
        if(enchantment == class_1893.field_9113) return ModEnchantments.VITALITY;
        if(enchantment == ModEnchantments.ADRENALINE) return ModEnchantments.OTIUM_CURSE;
        if(enchantment == ModEnchantments.OTIUM_CURSE) return ModEnchantments.ADRENALINE;
        if(enchantment == ModEnchantments.INDESTRUCTION) return ModEnchantments.BREAKING_CURSE;
        if(enchantment == ModEnchantments.BREAKING_CURSE) return ModEnchantments.INDESTRUCTION;
        if(enchantment == ModEnchantments.SOUL_BOUND) return class_1893.field_9109;
        if(enchantment == class_1893.field_9109) return ModEnchantments.SOUL_BOUND;
        if(enchantment == ModEnchantments.INVULNERABILITY) return ModEnchantments.VULNERABILITY_CURSE;
        if(enchantment == ModEnchantments.VULNERABILITY_CURSE) return ModEnchantments.INVULNERABILITY;
        return null;
    }

    /**
     * Without a grail the sacrifice counts for nothing; with one, listed items score from 5 to 100
     * and any other item scores 0.
     */
    private static int calculateSacrificeProbability(class_1799 stack, boolean hasGrail) {
        if(hasGrail){
            class_1792 sacrificeItem = stack.method_7909();
            if(sacrificeItem == class_1802.field_8137) return 100;
            if(sacrificeItem == FableItems.NETHER_INGOT) return 5;
            if(sacrificeItem == FableItems.NETHER_BLOCK) return 10;
            if(sacrificeItem == class_1802.field_8449) return 20;
            if(sacrificeItem == class_1802.field_17515) return 35;
            if(sacrificeItem == class_1802.field_8791) return 50;
            if(sacrificeItem == class_1802.field_22020) return 75;
            if(sacrificeItem == class_1802.field_22018) return 100;
            if(sacrificeItem == FableItems.OGER_STATUE) return 100;
        }
        return 0;
    }

    /**
     * The fill, decay and start logic runs on whichever side calls it; counting and enchanting are
     * limited by the field_9236 check to the side where it is false.
     */
    public static void tick(class_1937 world, class_2338 blockPos, class_2680 blockState, OrkusBlockEntity blockEntity) {
        boolean dirty = false;
        blockState.method_11657(OrkusBlock.LIT, blockEntity.isPerformingRitual());
        // Starts each tick from the timer alone, so a ritual that has begun counting keeps going
        // without the start condition; at ritualTime 0 and at the completing count it is false
        // here and must be set again by the start condition below.
        blockEntity.shouldPerformRitual = blockEntity.isPerformingRitual();
        // Snapshot compared at the end to decide whether the LIT block state needs writing.
        boolean blockStateRitual = blockEntity.isPerformingRitual();
        class_1799 inputStack = blockEntity.inventory.get(0);
        class_1799 outputStack = blockEntity.inventory.get(1);
        class_1799 soulOrbStack = blockEntity.inventory.get(2);
        class_1799 sacrificeStack = blockEntity.inventory.get(3);

        // While a ritual runs, the orb is not drained and xp does not decay, so xpAmount stays
        // fixed until completion spends it.
        if(!blockEntity.shouldPerformRitual){
            if(soulOrbStack.method_7909() == FableItems.SOUL_ORB && soulOrbStack.method_7919() < soulOrbStack.method_7936()){
                blockEntity.soulDurability = soulOrbStack.method_7936() - soulOrbStack.method_7919();
                if(blockEntity.soulDurability > 0  && blockEntity.canBeFilled){
                    // The orb gives 5 per tick while more than 5 remain, then 1 per tick: 12
                    // remaining goes to 7, 2, 1 and 0, adding 5+5+1+1 = 12 xp, and the last of
                    // those ticks measures 1. Every drain ends with such a one-point tick, since a
                    // value above 5 minus 5 is never below 1.
                    if(blockEntity.soulDurability>5) {
                        blockEntity.xpAmount += 5;
                        soulOrbStack.method_7974(soulOrbStack.method_7919()+5);
                    }
                    else {
                        blockEntity.xpAmount += 1;
                        soulOrbStack.method_7974(soulOrbStack.method_7919()+1);
                    }
                }
            }
            // With no orb in slot 2, stored xp leaks 1 per tick; reaching 0 re-enables filling for
            // the next orb.
            if(soulOrbStack.method_7909() != FableItems.SOUL_ORB || soulOrbStack.method_7960()) {
                if(blockEntity.xpAmount>0) blockEntity.xpAmount -= 1;
                if(blockEntity.xpAmount==0) blockEntity.canBeFilled = true;
            }

        }
        // A fully used orb left in slot 2 keeps canBeFilled false, overriding the reset that
        // ritual completion makes.
        if(soulOrbStack.method_7909() == FableItems.SOUL_ORB && soulOrbStack.method_7919() >= soulOrbStack.method_7936()) blockEntity.canBeFilled = false;
        // The ritual starts once the orb's final one-point transfer has happened (soulDurability
        // 1) or slot 2 is empty, provided xp is stored, the input is on the list and the output
        // slot is free; taking the orb out early starts one with whatever xp was collected.
        // Because this re-arms the flag on the completing tick, completion still happens although
        // isPerformingRitual reads false then.
        if((blockEntity.soulDurability == 1 || soulOrbStack.method_7960()) && blockEntity.xpAmount > 0 && isOrkusEnchantable(inputStack) && outputStack.method_7960()) blockEntity.shouldPerformRitual = true;


        // Counting and enchanting only happen where field_9236 is false, which is what the
        // class_3218 cast below relies on.
        if (world != null && !world.field_9236) {
            // If the input is taken out or the output slot filled mid-ritual, this branch is
            // skipped and ritualTime stays where it was, so the ritual pauses rather than
            // restarts.
            if(blockEntity.shouldPerformRitual && isOrkusEnchantable(inputStack) && outputStack.method_7960()) {
                // With the default total, ritualTime reaches 350 after 350 counting ticks and the
                // following tick completes.
                if (blockEntity.ritualTime != blockEntity.ritualTimeTotal) {
                    blockEntity.ritualTime++;

                    dirty = true;
                }
                else {

                    blockEntity.shouldPerformRitual = false;
                    blockEntity.ritualTime = 0;
                    blockEntity.canBeFilled = true;
                    // Each completion spawns a class_1299.field_6112 entity at the altar's
                    // position via method_47821.
                    class_1299.field_6112.method_47821((class_3218) world, blockPos, class_3730.field_16461);
                    // The grail is looked for only at completion, in the block directly above
                    // (method_10084).
                    if(world.method_8320(blockPos.method_10084()).method_26204() == FableBlocks.FABLE_GRAIL) blockEntity.hasGrail = true;
                    blockEntity.sacrificeProbability = calculateSacrificeProbability(sacrificeStack, blockEntity.hasGrail);
                    // With a grail, one item from slot 3 is used up whatever it is, even one that
                    // scored 0.
                    if(blockEntity.hasGrail) sacrificeStack.method_7934(1);

                    int inputIndicator = getEquipmentTypeIndicator(inputStack);
                    // The good-or-bad roll uses the xp stored at completion, before it is reset
                    // below.
                    class_1887 enchantment = getRandomEnchantment(inputIndicator, calcIfIsGood(blockEntity.xpAmount, blockEntity.sacrificeProbability), blockEntity.xpAmount);
                    enchanting:
                    if(enchantment != null) {

                        // Neither the rolled enchantment nor its partner is present: add it at 1,
                        // or with a grail at a random level from 1 to method_8183, e.g. 1 to 3
                        // when that is 3.
                        if(class_1890.method_8225(enchantment, inputStack) == 0 && class_1890.method_8225(getOpposite(enchantment), inputStack) == 0) {
                            if(blockEntity.hasGrail) {
                                inputStack.method_7978(enchantment, new Random().nextInt(enchantment.method_8183())+1);
                            } else inputStack.method_7978(enchantment, 1);
                        }

                        else if(class_1890.method_8225(enchantment, inputStack) > 0 && class_1890.method_8225(enchantment, inputStack) < enchantment.method_8183() && class_1890.method_8225(getOpposite(enchantment), inputStack) == 0){
                            // Present below its cap with no partner: raise it. The old entry is
                            // removed from method_7921 first, so the raised level replaces it
                            // instead of sitting beside it.
                            int level = class_1890.method_8225(enchantment, inputStack);
                            inputStack.method_7921().remove(class_1890.method_37426(class_1890.method_37423(enchantment), (byte) level));
                            if(blockEntity.hasGrail) {
                                int difference = enchantment.method_8183() - level;
                                // With a grail the new level falls anywhere from level+1 to
                                // method_8183: level 1 with cap 4 gives difference 3 and a result
                                // of 2 to 4.
                                inputStack.method_7978(enchantment, level + new Random().nextInt(difference) + 1);
                            } else inputStack.method_7978(enchantment, level + 1);
                        }

                        else {
                            // Reroll until an enchantment can be newly added or upgraded, or nothing is left to do
                            int rerolls = 0;
                            do {
                                // On an item whose every pool pair already sits at its maximum on
                                // one side, the maxed-out test ends the loop. The reroll cap ends it
                                // when no roll can take, as with stored xp below level 1 (only bad
                                // rolls) and every curse blocked by its present opposite.
                                if((class_1890.method_8225(enchantment, inputStack) < 1 && class_1890.method_8225(getOpposite(enchantment), inputStack) < 1) || getIfIsMaxedOut(inputStack, inputIndicator) || ++rerolls > 10000) break enchanting;
                                enchantment = getRandomEnchantment(inputIndicator, calcIfIsGood(blockEntity.xpAmount, blockEntity.sacrificeProbability), blockEntity.xpAmount);
                                if(enchantment == null) break enchanting;
                                if(class_1890.method_8225(enchantment, inputStack) == 0 && class_1890.method_8225(getOpposite(enchantment), inputStack) == 0) {
                                    if(blockEntity.hasGrail) {
                                        inputStack.method_7978(enchantment, new Random().nextInt(enchantment.method_8183())+1);
                                        break enchanting;
                                    }
                                    inputStack.method_7978(enchantment, 1);
                                    break enchanting;
                                }
                            } while (class_1890.method_8225(enchantment, inputStack) <= 0 || class_1890.method_8225(enchantment, inputStack) >= enchantment.method_8183() || class_1890.method_8225(getOpposite(enchantment), inputStack) != 0);
                            // The loop only falls through with an enchantment that is present
                            // below its cap and has no partner, so it is raised the same way as in
                            // the upgrade branch above.
                            int level = class_1890.method_8225(enchantment, inputStack);
                            inputStack.method_7921().remove(class_1890.method_37426(class_1890.method_37423(enchantment), (byte) level));
                            if(blockEntity.hasGrail) {
                                int difference = enchantment.method_8183() - level;
                                inputStack.method_7978(enchantment, level + new Random().nextInt(difference) + 1);
                            } else inputStack.method_7978(enchantment, level + 1);
                        }
                    } else {
                        System.out.print("Enchantment is null");
                    }
                        // These steps run after every completion, even when the roll changed
                        // nothing. The copy for slot 1 is taken before the input shrinks,
                        // otherwise it would copy the reduced stack; all stored xp and the grail
                        // bonus are spent.
                        blockEntity.inventory.set(1, inputStack.method_7972());
                        blockEntity.xpAmount=0;
                        blockEntity.sacrificeProbability = 0;
                        blockEntity.hasGrail = false;
                        inputStack.method_7934(1);
                        dirty = true;
                    }
            }
        }

        // LIT and method_8652 with flag 3 are written only when running status changed during this
        // tick, as when ritualTime goes from 0 to 1 and, with the default total, from 349 to 350.
        if (blockStateRitual != blockEntity.isPerformingRitual()) {
                blockState = blockState.method_11657(OrkusBlock.LIT, blockEntity.isPerformingRitual());
                world.method_8652(blockPos, blockState, 3);
        }

        // method_5431 is called only on ticks that counted or completed a ritual.
        if (dirty) {
            blockEntity.method_5431();
        }
    }

}
