// Stand-in for Fabric API's net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper: keeps the key mappings mods add, one per name. Not the real implementation.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    private static final List<KeyMapping> MOD_KEY_MAPPINGS = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        for (KeyMapping registered : MOD_KEY_MAPPINGS) {
            if (registered.getName().equals(keyMapping.getName())) {
                throw new IllegalArgumentException("A key mapping named " + keyMapping.getName() + " is already registered");
            }
        }
        MOD_KEY_MAPPINGS.add(keyMapping);
        return keyMapping;
    }
}
