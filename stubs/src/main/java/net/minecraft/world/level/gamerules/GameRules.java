// Stand-in for Minecraft's net.minecraft.world.level.gamerules.GameRules: the known rules (by id) and, per instance, the values set; an unset rule reads its default. Not the real implementation.
package net.minecraft.world.level.gamerules;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class GameRules {
    private static final Map<Identifier, GameRule<?>> RULES = new LinkedHashMap<>();

    public static final GameRule<Boolean> KEEP_INVENTORY = register(Identifier.withDefaultNamespace("keep_inventory"), false);

    private final Map<GameRule<?>, Object> values = new HashMap<>();

    /** Makes a rule known under id; an id can be registered once. */
    public static synchronized <T> GameRule<T> register(Identifier id, T defaultValue) {
        if (RULES.containsKey(id)) {
            throw new IllegalStateException("Duplicate game rule registration for " + id);
        }
        GameRule<T> rule = new GameRule<>(id, defaultValue);
        RULES.put(id, rule);
        return rule;
    }

    /** The ids of every known rule (the start counts the mod's). */
    public static synchronized Set<Identifier> ids() {
        return Set.copyOf(RULES.keySet());
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(GameRule<T> rule) {
        Object value = this.values.get(rule);
        return value != null ? (T) value : rule.defaultValue();
    }

    /** The server would be told of the change; nothing in the stand-in listens. */
    public synchronized <T> void set(GameRule<T> rule, T value, @Nullable MinecraftServer server) {
        this.values.put(rule, value);
    }
}
