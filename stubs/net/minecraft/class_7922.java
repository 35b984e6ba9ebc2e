package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's DefaultedRegistry: ids in registration order; an unknown id gives the first. */
public class class_7922<T> implements Iterable<T> {
    private final Map<String, T> byId = new LinkedHashMap<>();

    void add(String id, T value) { byId.put(id, value); }

    public class_2960 method_10221(T value) {
        for (Map.Entry<String, T> e : byId.entrySet()) if (e.getValue() == value) return new class_2960(e.getKey());
        // Gives null for an unregistered value, while the game's defaulted registry gives its
        // default id.
        return null;
    }

    public T method_10223(class_2960 id) { return byId.getOrDefault(id.id(), byId.values().iterator().next()); }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
