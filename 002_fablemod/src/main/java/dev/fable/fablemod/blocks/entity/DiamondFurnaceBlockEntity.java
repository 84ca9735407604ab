/*
 * Runs a three-slot furnace block entity driven by the static tick method, with slot 0 as input,
 * slot 1 as output and slot 2 as fuel. Each tick counts burnTime down and lights new fuel from
 * slot 2 when the furnace is out and the input can cook. When field_9236 is false, it also
 * advances cookTime until it reaches cookTimeTotal and then moves one cooked result into slot 1.
 * Fuel values come from a map that createFuelTimeMap rebuilds on every lookup, while isIngredient,
 * getOutput, needsToBeDuplicated and isStackValid hard-code which inputs cook, what they yield,
 * whether a cook yields one or two items and whether slot 1 has room. The four timing fields are
 * shared with the menu through propertyDelegate, and the inventory plus cookTime and burnTime go
 * to and from NBT.
 */
package dev.fable.fablemod.blocks.entity;

import com.google.common.collect.Maps;

import dev.fable.fablemod.blocks.DiamondFurnaceBlock;
import dev.fable.fablemod.items.fable.FableItems;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreenHandler;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1262;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3489;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class DiamondFurnaceBlockEntity extends class_2586 implements class_3908, ImplementedInventory {
    /**
     * Three slots, each starting as class_1799.field_8037, the same value getOutput returns for
     * inputs it does not know. tick reads index 0 as input, 1 as output and 2 as fuel, so changing
     * the size or the slot roles means changing every get(0), get(1) and get(2) in tick.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    /**
     * Exposes burnTime, fuelTime, cookTime and cookTimeTotal by indices 0 to 3. createMenu hands
     * this same object to the screen handler, so reads and writes through it go straight to the
     * fields below.
     */
    protected final class_3913 propertyDelegate;
    /**
     * Remaining burn count, lowered by one at the start of each tick while above zero; the furnace
     * counts as burning exactly while it is above zero.
     */
    public int burnTime;
    /**
     * Set equal to burnTime when fuel is lit and never counted down, so it keeps the full value of
     * the last fuel used while burnTime falls.
     */
    public int fuelTime;
    /**
     * Cooking progress for the stack in slot 0. It grows by one per tick while cooking is possible
     * and returns to 0 when an item is produced, but it is left as it is, not reset, when the
     * input stops being valid.
     */
    public int cookTime;
    /**
     * Target for cookTime. With 100, cookTime climbs from 0 to 100 over 100 ticks and the item is
     * produced on the following tick, so one cook takes 101 ticks of valid burning. It is also
     * writable through index 3 of the property delegate.
     */
    public int cookTimeTotal = 100;

    public DiamondFurnaceBlockEntity(class_2338 pos, class_2680 state) {
        super(FableBlockEntities.DIAMOND_FURNACE, pos, state);
        this.propertyDelegate = new class_3913() {
            // Indices 0 to 3 map to burnTime, fuelTime, cookTime and cookTimeTotal in that order;
            // any other index reads as 0.
            public int method_17390(int index) {
                switch (index) {
                    case 0:
                        return DiamondFurnaceBlockEntity.this.burnTime;
                    case 1:
                        return DiamondFurnaceBlockEntity.this.fuelTime;
                    case 2:
                        return DiamondFurnaceBlockEntity.this.cookTime;
                    case 3:
                        return DiamondFurnaceBlockEntity.this.cookTimeTotal;
                    default:
                        return 0;
                }
            }

            // Uses the same index order as the getter; writes to unknown indices are dropped
            // without error.
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0:
                        DiamondFurnaceBlockEntity.this.burnTime = value;
                        break;
                    case 1:
                        DiamondFurnaceBlockEntity.this.fuelTime = value;
                        break;
                    case 2:
                        DiamondFurnaceBlockEntity.this.cookTime = value;
                        break;
                    case 3:
                        DiamondFurnaceBlockEntity.this.cookTimeTotal = value;
                        break;
                    default:
                        break;
                }

            }

            // Must equal the number of indices handled above, so adding a shared value means
            // raising this count and adding a case to both switches.
            public int method_17389() {
                return 4;
            }
        };
    }

    /**
     * Backs ImplementedInventory with the live list, so changes made through the inventory
     * interface change the slots tick reads.
     */
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    /**
     * Returns text built from one fixed string on every call, so the name does not vary per
     * furnace.
     */
    public class_2561 method_5476() {
        return class_2561.method_43470("§bDiamond Furnace");
    }

    @Nullable
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The menu gets this block entity as its inventory and the shared propertyDelegate, so it
        // works on the three slots and the four timing values held here.
        return new DiamondFurnaceScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    /**
     * Alongside the inventory, only cookTime and burnTime are written, under keys that
     * method_11014 must read back by the same names.
     */
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, this.inventory);
        nbt.method_10569("diamond_furnace.cookTime", this.cookTime);
        nbt.method_10569("diamond_furnace.burnTime", this.burnTime);
    }

    /**
     * Reads the two keys method_11007 writes, so renaming a key in one method without the other
     * would leave that value unread; the inventory is read before super.method_11014 runs.
     */
    public void method_11014(class_2487 nbt) {
        class_1262.method_5429(nbt, this.inventory);
        super.method_11014(nbt);
        this.cookTime = nbt.method_10550("diamond_furnace.cookTime");
        this.burnTime = nbt.method_10550("diamond_furnace.burnTime");
    }

    /**
     * Builds a new insertion-ordered map on each call. Because addFuel uses put, an item reached
     * twice keeps the value from its last call, so entries lower in this list override earlier
     * ones for the same item. class_3489 arguments go to the tag overload and cover every item in
     * that tag, while class_1802 and class_2246 arguments go to the class_1935 overload.
     */
    public static Map<class_1792, Integer> createFuelTimeMap() {

        Map<class_1792, Integer> map = Maps.newLinkedHashMap();
        // field_8187 is the one fuel that tick handles specially, by putting a new field_8550
        // stack into slot 2 once it is used.
        addFuel(map, class_1802.field_8187, 20000);
        addFuel(map, class_2246.field_10381, 16000);
        addFuel(map, class_1802.field_8894, 2400);
        addFuel(map, class_1802.field_8713, 1600);
        addFuel(map, class_1802.field_8665, 1600);
        // Every item in this tag gets 300 except items also in tag field_23211, which the tag
        // overload skips without error.
        addFuel(map, class_3489.field_15539, 300);
        addFuel(map, class_3489.field_40987, 300);
        addFuel(map, class_3489.field_15537, 300);
        addFuel(map, class_2246.field_40295, 300);
        addFuel(map, class_3489.field_15557, 300);
        addFuel(map, class_2246.field_40288, 300);
        addFuel(map, class_3489.field_15534, 150);
        addFuel(map, class_2246.field_40293, 150);
        addFuel(map, class_3489.field_15550, 300);
        addFuel(map, class_3489.field_15540, 300);
        addFuel(map, class_3489.field_17620, 300);
        addFuel(map, class_3489.field_40858, 300);
        addFuel(map, class_2246.field_10179, 300);
        addFuel(map, class_2246.field_10504, 300);
        addFuel(map, class_2246.field_40276, 300);
        addFuel(map, class_2246.field_16330, 300);
        addFuel(map, class_2246.field_10223, 300);
        addFuel(map, class_2246.field_10034, 300);
        addFuel(map, class_2246.field_10380, 300);
        addFuel(map, class_2246.field_9980, 300);
        addFuel(map, class_2246.field_10429, 300);
        addFuel(map, class_3489.field_15556, 300);
        addFuel(map, class_1802.field_8102, 300);
        addFuel(map, class_1802.field_8378, 300);
        addFuel(map, class_2246.field_9983, 300);
        addFuel(map, class_3489.field_15533, 200);
        addFuel(map, class_3489.field_40108, 800);
        addFuel(map, class_1802.field_8876, 200);
        addFuel(map, class_1802.field_8091, 200);
        addFuel(map, class_1802.field_8167, 200);
        addFuel(map, class_1802.field_8406, 200);
        addFuel(map, class_1802.field_8647, 200);
        addFuel(map, class_3489.field_15552, 200);
        addFuel(map, class_3489.field_15536, 1200);
        addFuel(map, class_3489.field_15544, 100);
        addFuel(map, class_3489.field_15555, 100);
        addFuel(map, class_1802.field_8600, 100);
        addFuel(map, class_3489.field_15528, 100);
        addFuel(map, class_1802.field_8428, 100);
        addFuel(map, class_3489.field_15542, 67);
        // Values such as 4001 here and 67 above are stored as they are and become burnTime exactly
        // as written.
        addFuel(map, class_2246.field_10342, 4001);
        addFuel(map, class_1802.field_8399, 300);
        addFuel(map, class_2246.field_10211, 50);
        addFuel(map, class_2246.field_10428, 100);
        addFuel(map, class_2246.field_16492, 50);
        addFuel(map, class_2246.field_10083, 300);
        addFuel(map, class_2246.field_16328, 300);
        addFuel(map, class_2246.field_16336, 300);
        addFuel(map, class_2246.field_16331, 300);
        addFuel(map, class_2246.field_16329, 300);
        addFuel(map, class_2246.field_17563, 300);
        addFuel(map, class_2246.field_28678, 100);
        addFuel(map, class_2246.field_28679, 100);
        addFuel(map, class_2246.field_37546, 300);
        return map;
    }
    
    /**
     * True when the item's registry entry is in tag field_23211; both addFuel overloads use this
     * to keep such items out of the map.
     */
    private static boolean isNonFlammableWood(class_1792 item) {
        return item.method_40131().method_40220(class_3489.field_23211);
    }

    /**
     * An empty stack gives 0 without building the map; otherwise the item is looked up in a
     * freshly built map, and an item missing from it also gives 0. tick calls this only after
     * isFuel has passed, so there the result is the listed value.
     */
    protected int getFuelTime(class_1799 fuel) {
        if (fuel.method_7960()) {
            return 0;
        } else {
            class_1792 item = fuel.method_7909();
            return createFuelTimeMap().getOrDefault(item, 0);
        }
    }

    /**
     * Walks every registry entry that class_7923.field_41178.method_40286 returns for the tag and
     * puts its item with fuelTime. A tag with no entries adds nothing, and items in field_23211
     * are passed over without the exception the single-item overload can throw.
     */
    private static void addFuel(Map<class_1792, Integer> fuelTimes, class_6862<class_1792> tag, int fuelTime) {
        Iterator entries = class_7923.field_41178.method_40286(tag).iterator();

        while(entries.hasNext()) {
            class_6880<class_1792> registryEntry = (class_6880)entries.next();
            if (!isNonFlammableWood(registryEntry.comp_349())) {
                fuelTimes.put(registryEntry.comp_349(), fuelTime);
            }
        }

    }

    /**
     * Converts the argument to its item with method_8389 first, so block fields and item fields
     * land under item keys that match the lookups in getFuelTime and isFuel. An item in
     * field_23211 is never added, and when class_155.field_1125 is true the call throws instead,
     * which would stop createFuelTimeMap and every fuel lookup that depends on it.
     */
    private static void addFuel(Map<class_1792, Integer> fuelTimes, class_1935 item, int fuelTime) {
        class_1792 item2 = item.method_8389();
        if (isNonFlammableWood(item2)) {
            if (class_155.field_1125) {
                throw class_156.method_22320(new IllegalStateException("A developer tried to explicitly make fire resistant item " + item2.method_7864(null).getString() + " a furnace fuel. That will not work!"));
            }
        } else {
            fuelTimes.put(item2, fuelTime);
        }

    }

    /**
     * Shared burnTime-above-zero test; tick compares its value before and after the fuel step to
     * decide whether the LIT state must change.
     */
    private boolean isBurning() {
        return this.burnTime > 0;
    }

    /**
     * Checks key membership only, on a newly built map, so the stack's count plays no part and any
     * listed item counts as fuel whatever its value.
     */
    public static boolean isFuel(class_1799 stack) {
        return createFuelTimeMap().containsKey(stack.method_7909());
    }

    public static boolean isIngredient(class_1799 stack) {
        // Rebuilt on every call with the 31 inputs for which getOutput and isStackValid each have
        // a branch. Adding an input means adding it here and in both of those methods; otherwise
        // it is rejected or yields nothing.
        class_2371<class_1792> ingredientList = class_2371.method_37434(31);

        ingredientList.add(class_1802.field_33400);
        ingredientList.add(class_1802.field_33402);
        ingredientList.add(class_1802.field_33401);
        ingredientList.add(class_1802.field_22019);
        ingredientList.add(FableItems.TITAN_POWDER);
        ingredientList.add(FableItems.NETHER_SHARD);
        ingredientList.add(class_1802.field_8567);
        ingredientList.add(class_1802.field_8046);
        ingredientList.add(class_1802.field_8389);
        ingredientList.add(class_1802.field_8726);
        ingredientList.add(class_1802.field_8748);
        ingredientList.add(class_1802.field_8504);
        ingredientList.add(class_1802.field_8429);
        ingredientList.add(class_1802.field_8209);
        ingredientList.add(class_1802.field_17532);
        ingredientList.add(class_1802.field_8787);
        ingredientList.add(class_1802.field_8837);
        ingredientList.add(class_1802.field_8809);
        ingredientList.add(class_1802.field_8604);
        ingredientList.add(class_1802.field_8476);
        ingredientList.add(class_1802.field_8599);
        ingredientList.add(class_1802.field_8775);
        ingredientList.add(class_1802.field_27018);
        ingredientList.add(class_1802.field_23140);
        ingredientList.add(class_1802.field_8702);
        ingredientList.add(class_1802.field_8858);
        ingredientList.add(class_1802.field_20384);
        ingredientList.add(class_1802.field_20412);
        ingredientList.add(class_1802.field_20391);
        ingredientList.add(class_1802.field_8328);
        ingredientList.add(class_1802.field_20398);
        // Matches by item only, so the count and any other stack data are ignored.
        return ingredientList.contains(stack.method_7909());
    }

    /**
     * Returns a new stack on each call, so tick can set its count without affecting anything else.
     * Anything isIngredient rejects gets class_1799.field_8037.
     */
    public static class_1799 getOutput(class_1799 input) {
        if (isIngredient(input)) {
            if (input.method_7909() == class_1802.field_33400) {
                return new class_1799(class_1802.field_8620);
            } else if (input.method_7909() == class_1802.field_33402) {
                return new class_1799(class_1802.field_8695);
            } else if (input.method_7909() == class_1802.field_33401) {
                return new class_1799(class_1802.field_27022);
            } else if (input.method_7909() == class_1802.field_22019) {
                return new class_1799(class_1802.field_22021);
            } else if (input.method_7909() == FableItems.TITAN_POWDER) {
                return new class_1799(FableItems.TITAN_INGOT);
            } else if (input.method_7909() == FableItems.NETHER_SHARD) {
                return new class_1799(FableItems.NETHER_INGOT);
            } else if (input.method_7909() == class_1802.field_8567) {
                return new class_1799(class_1802.field_8512);
            } else if (input.method_7909() == class_1802.field_8046) {
                return new class_1799(class_1802.field_8176);
            } else if (input.method_7909() == class_1802.field_8389) {
                return new class_1799(class_1802.field_8261);
            } else if (input.method_7909() == class_1802.field_8726) {
                return new class_1799(class_1802.field_8544);
            } else if (input.method_7909() == class_1802.field_8748) {
                return new class_1799(class_1802.field_8347);
            } else if (input.method_7909() == class_1802.field_8504) {
                return new class_1799(class_1802.field_8752);
            } else if (input.method_7909() == class_1802.field_8429) {
                return new class_1799(class_1802.field_8373);
            } else if (input.method_7909() == class_1802.field_8209) {
                return new class_1799(class_1802.field_8509);
            } else if (input.method_7909() == class_1802.field_17532) {
                return new class_1799(class_1802.field_8551);
            } else if (input.method_7909() == class_1802.field_8787) {
                return new class_1799(class_1802.field_8477);
            } else if (input.method_7909() == class_1802.field_8837) {
                return new class_1799(class_1802.field_8687);
            } else if (input.method_7909() == class_1802.field_8809) {
                return new class_1799(class_1802.field_8759);
            } else if (input.method_7909() == class_1802.field_8604) {
                return new class_1799(class_1802.field_8725);
            } else if (input.method_7909() == class_1802.field_8476) {
                return new class_1799(class_1802.field_8713);
            } else if (input.method_7909() == class_1802.field_8599) {
                // Several inputs share an output: field_8599 and field_33400 both give field_8620,
                // and field_33402, field_8775 and field_23140 all give field_8695, so slot 1 can
                // collect results from any of them.
                return new class_1799(class_1802.field_8620);
            } else if (input.method_7909() == class_1802.field_8775) {
                return new class_1799(class_1802.field_8695);
            } else if (input.method_7909() == class_1802.field_27018) {
                return new class_1799(class_1802.field_27022);
            } else if (input.method_7909() == class_1802.field_23140) {
                return new class_1799(class_1802.field_8695);
            } else if (input.method_7909() == class_1802.field_8702) {
                return new class_1799(class_1802.field_8155);
            } else if (input.method_7909() == class_1802.field_8858) {
                return new class_1799(class_1802.field_8280);
            } else if (input.method_7909() == class_1802.field_20384) {
                return new class_1799(class_1802.field_20388);
            } else if (input.method_7909() == class_1802.field_20412) {
                // field_20391 is both the output of field_20412 and an input that yields
                // field_20389. tick puts results only in slot 1, so a second cook needs the item
                // moved back to slot 0.
                return new class_1799(class_1802.field_20391);
            } else if (input.method_7909() == class_1802.field_20391) {
                return new class_1799(class_1802.field_20389);
            } else if (input.method_7909() == class_1802.field_8328) {
                return new class_1799(class_1802.field_8729);
            } else if (input.method_7909() == class_1802.field_20398) {
                return new class_1799(class_1802.field_23828);
            }
        }
        return class_1799.field_8037;
    }

    /**
     * An input may cook only when slot 1 is empty, or when slot 1 holds the item paired with that
     * input here and still has room for the 1 or 2 items a cook adds. tick adds to slot 1 only
     * when the items match, so the pairings here decide which output stacks can grow.
     */
    public static boolean isStackValid(class_1799 inputStack, class_1799 outputStack) {

        // This gate applies to every branch below: the input must be a known ingredient, and if
        // its result comes in twos, slot 1 must hold at least two fewer than its max. With a max
        // of 64, a count of 62 passes (63 < 64) and ends at 64, while 63 fails (64 < 64 is false),
        // which keeps a two-item cook from going past the max. Single-item results skip this test
        // and rely on each branch's count-below-max check.
        if (isIngredient(inputStack) && (!needsToBeDuplicated(getOutput(inputStack)) || outputStack.method_7947() + 1 < outputStack.method_7914())) {
            // Each branch pairs one input with the same output getOutput gives it and passes when
            // slot 1 is empty or holds that output below its max. All 31 ingredients have a
            // branch, so false is returned only when the gate fails or slot 1 holds a different
            // item or a full stack.
            if ((inputStack.method_7909() == class_1802.field_8599 && outputStack.method_7960())
                || (inputStack.method_7909() == class_1802.field_8599 && outputStack.method_7909() == class_1802.field_8620
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_33400 && outputStack.method_7960())
                    || (inputStack.method_7909() == class_1802.field_33400 && outputStack.method_7909() == class_1802.field_8620
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_27018 && outputStack.method_7960())
                    || (inputStack.method_7909() == class_1802.field_27018 && outputStack.method_7909() == class_1802.field_27022
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_33401 && outputStack.method_7960())
                    || (inputStack.method_7909() == class_1802.field_33401 && outputStack.method_7909() == class_1802.field_27022
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            // Both ores share one check against the same output item
            else if ((inputStack.method_7909() == class_1802.field_8775 || inputStack.method_7909() == class_1802.field_23140) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8775 || inputStack.method_7909() == class_1802.field_23140) && outputStack.method_7909() == class_1802.field_8695
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_33402 && outputStack.method_7960())
                    || (inputStack.method_7909() == class_1802.field_33402 && outputStack.method_7909() == class_1802.field_8695
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_22019 && outputStack.method_7960())
                    || (inputStack.method_7909() == class_1802.field_22019 && outputStack.method_7909() == class_1802.field_22021
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == FableItems.TITAN_POWDER && outputStack.method_7960())
                    || (inputStack.method_7909() == FableItems.TITAN_POWDER && outputStack.method_7909() == FableItems.TITAN_INGOT
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == FableItems.NETHER_SHARD && outputStack.method_7960())
                    || (inputStack.method_7909() == FableItems.NETHER_SHARD && outputStack.method_7909() == FableItems.NETHER_INGOT
                    && outputStack.method_7947() < outputStack.method_7914())) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8567) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8567) && outputStack.method_7909() == class_1802.field_8512
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8046) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8046) && outputStack.method_7909() == class_1802.field_8176
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8726) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8726) && outputStack.method_7909() == class_1802.field_8544
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8429) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8429) && outputStack.method_7909() == class_1802.field_8373
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8748) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8748) && outputStack.method_7909() == class_1802.field_8347
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8389) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8389) && outputStack.method_7909() == class_1802.field_8261
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8504) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8504) && outputStack.method_7909() == class_1802.field_8752
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8209) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8209) && outputStack.method_7909() == class_1802.field_8509
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_17532) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_17532) && outputStack.method_7909() == class_1802.field_8551
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8787) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8787) && outputStack.method_7909() == class_1802.field_8477
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8809) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8809) && outputStack.method_7909() == class_1802.field_8759
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8604) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8604) && outputStack.method_7909() == class_1802.field_8725
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8476) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8476) && outputStack.method_7909() == class_1802.field_8713
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8837) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8837) && outputStack.method_7909() == class_1802.field_8687
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8702) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8702) && outputStack.method_7909() == class_1802.field_8155
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8858) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8858) && outputStack.method_7909() == class_1802.field_8280
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_20412) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_20412) && outputStack.method_7909() == class_1802.field_20391
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_20384) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_20384) && outputStack.method_7909() == class_1802.field_20388
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_20391) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_20391) && outputStack.method_7909() == class_1802.field_20389
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_8328) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_8328) && outputStack.method_7909() == class_1802.field_8729
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
            else if ((inputStack.method_7909() == class_1802.field_20398) && outputStack.method_7960()
                    || (inputStack.method_7909() == class_1802.field_20398) && outputStack.method_7909() == class_1802.field_23828
                    && outputStack.method_7947() < outputStack.method_7914()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the nine outputs that come one per cook and returns true for every other item. The
     * nine are the results of field_8567, field_8046, field_8389, field_8726, field_8748,
     * field_8504, field_8429, field_8209 and field_17532, so those inputs yield one item per cook
     * and the other 22 ingredients yield two.
     */
    public static boolean needsToBeDuplicated(class_1799 outputStack) {
        class_2371<class_1792> noDuplicateList = class_2371.method_37434(9);

        noDuplicateList.add(class_1802.field_8512);
        noDuplicateList.add(class_1802.field_8176);
        noDuplicateList.add(class_1802.field_8261);
        noDuplicateList.add(class_1802.field_8544);
        noDuplicateList.add(class_1802.field_8347);
        noDuplicateList.add(class_1802.field_8752);
        noDuplicateList.add(class_1802.field_8373);
        noDuplicateList.add(class_1802.field_8509);
        noDuplicateList.add(class_1802.field_8551);

        return !noDuplicateList.contains(outputStack.method_7909());
    }

    public static void tick(class_1937 world, class_2338 blockPos, class_2680 blockState, DiamondFurnaceBlockEntity blockEntity) {
        // Collects whether anything changed this tick, so method_5431 runs at most once, at the
        // end.
        boolean dirty = false;

        blockState.method_11657(DiamondFurnaceBlock.LIT, blockEntity.isBurning());

        // Taken before the decrement and before new fuel is lit, so a furnace that runs out and
        // relights in the same tick compares true with true and leaves the block state alone.
        boolean wasBurning = blockEntity.isBurning();

        // Counting down first means a burnTime of 1 becomes 0 here, and the fuel check below can
        // light the next fuel in the same tick with no gap.
        if (blockEntity.isBurning()) {
            blockEntity.burnTime--;
        }

        // Fuel is taken only when nothing is burning and slot 0 can cook into slot 1, so no fuel
        // is spent while the input is empty or slot 1 is blocked. This step sits outside the
        // field_9236 check, so it runs on every call to tick.
        if (!blockEntity.isBurning() && isFuel(blockEntity.inventory.get(2)) && isIngredient(blockEntity.inventory.get(0))
                && isStackValid(blockEntity.inventory.get(0), blockEntity.inventory.get(1))) {
            blockEntity.burnTime = blockEntity.getFuelTime(blockEntity.inventory.get(2));
            // fuelTime copies the full value at lighting and is not counted down.
            blockEntity.fuelTime = blockEntity.burnTime;
            // Any fuel other than field_8187 loses one item from slot 2.
            if (blockEntity.inventory.get(2).method_7909() != class_1802.field_8187) {
                blockEntity.inventory.get(2).method_7934(1);
            } else {
                // The consumed lava bucket leaves an empty bucket behind
                blockEntity.inventory.get(2).method_7934(1);
                blockEntity.inventory.get(2).method_7934(blockEntity.inventory.get(2).method_7947()-1);
                blockEntity.inventory.set(2, new class_1799(class_1802.field_8550));
            }
        }

        // Cooking progress and output changes happen only when the world is non-null and its
        // field_9236 is false.
        if (world != null && !world.field_9236) {

            // The ingredient and room checks run again here because fuel may still be burning from
            // an earlier input. If they fail, cookTime stays where it is.
            if (blockEntity.isBurning() && isIngredient(blockEntity.inventory.get(0)) && isStackValid(blockEntity.inventory.get(0), blockEntity.inventory.get(1))) {
                // Uses != rather than <, so an item is produced only on the tick when cookTime
                // equals cookTimeTotal.
                if (blockEntity.cookTime != blockEntity.cookTimeTotal) {
                    blockEntity.cookTime++;
                    dirty = true;
                }
                else {
                    blockEntity.cookTime = 0;
                    class_1799 output = getOutput(blockEntity.inventory.get(0));
                    // The stack from getOutput gets its count here: two for most results, one for
                    // the nine in needsToBeDuplicated's list.
                    if (needsToBeDuplicated(output)) {
                        output.method_7939(2);
                    }
                    else {
                        output.method_7939(1);
                    }
                    // An empty slot 1 receives output.method_7972(), while a matching slot grows
                    // through method_7933 by the same 2 or 1. isStackValid has already required
                    // slot 1 to be empty or to hold this exact item with room, so a different item
                    // cannot be there at this point.
                    if (blockEntity.inventory.get(1).method_7960()) {
                        blockEntity.inventory.set(1, output.method_7972());
                    }
                    else if (blockEntity.inventory.get(1).method_7909() == output.method_7909()) {
                        if (needsToBeDuplicated(output)) {
                            blockEntity.inventory.get(1).method_7933(2);
                        }
                        else {
                            blockEntity.inventory.get(1).method_7933(1);
                        }
                    }
                    // The input shrinks by one only after the result is placed, and every cook
                    // uses exactly one input item.
                    blockEntity.inventory.get(0).method_7934(1);
                    dirty = true;
                }
            }
        }

        // Only a change in the burning state touches the block state: LIT is set from the new
        // value and written back with method_8652 and flags 3.
        if (wasBurning != blockEntity.isBurning()) {
            dirty = true;
            blockState = blockState.method_11657(DiamondFurnaceBlock.LIT, blockEntity.isBurning());
            world.method_8652(blockPos, blockState, 3);
        }

        // method_5431 runs once if cooking advanced, an item was made or the lit state changed.
        if (dirty) {
            blockEntity.method_5431();
        }
    }
}
