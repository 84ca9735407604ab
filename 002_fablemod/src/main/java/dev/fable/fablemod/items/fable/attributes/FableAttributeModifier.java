/*
 * Defines a class_1322 subclass that ties one modifier to an equipment item and a class_1304 slot,
 * plus a static list for finding modifiers by item. The constructor only builds the instance and
 * its own multimap. register must be called afterwards, or getModifier and getModifiers will not
 * see the instance.
 */
package dev.fable.fablemod.items.fable.attributes;

import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

public class FableAttributeModifier extends class_1322 {
    private static List<FableAttributeModifier> modifiers = Lists.newArrayList();
    private Multimap<class_1320, class_1322> multimap;
    private class_1792 equipmentItem;
    private class_1304 equipmentSlot;

    public FableAttributeModifier(
            class_1792 equipmentItem,
            class_1304 equipmentSlot,
            String uuid,
            String name,
            double baseValue,
            class_1322.class_1323 operation
    ) {
        // UUID.fromString throws IllegalArgumentException for a malformed string, so a bad literal
        // fails here, at construction.
        super(UUID.fromString(uuid), name, baseValue, operation);
        this.equipmentItem = equipmentItem;
        this.equipmentSlot = equipmentSlot;
        this.multimap = MultimapBuilder.hashKeys().arrayListValues().build();
        // The multimap starts with exactly one entry: the key class_5134.field_23716 mapped to
        // this instance. getMultimap returns this live map.
        this.multimap.put(class_5134.field_23716, this);
    }

    public static void register(FableAttributeModifier fableAttributeModifier) {
        getModifiers().add(fableAttributeModifier);
    }

    /**
     * Returns null when no registered modifier has an equal item. When several match, findAny may
     * return any one of them.
     */
    public static FableAttributeModifier getModifier(class_1792 equipmentItem) {
        return modifiers.stream().filter(modifier -> modifier.getEquipmentItem().equals(equipmentItem)).findAny().orElse(null);
    }

    public  Multimap<class_1320, class_1322> getMultimap() {
        return multimap;
    }

    public class_1792 getEquipmentItem() {
        return equipmentItem;
    }

    public class_1304 getEquipmentSlot() {
        return equipmentSlot;
    }

    public static List<FableAttributeModifier> getModifiers() {
        return modifiers;
    }
}
