// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public void register(Identifier id, T value) {
        // Overwrites duplicates, which Minecraft's registries refuse.
        entries.put(id, value);
    }

    public T get(Identifier id) {
        return entries.get(id);
    }
}
