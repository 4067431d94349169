// Stand-in for Minecraft 1.17's ItemTags (intermediary class_3489): item tags read once from
// data/<ns>/tags/items/<path>.json on the classpath, the files of one path merged as data packs are.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.loader.StandInLoader;

public class class_3489 {
    private static final Map<class_2960, Optional<Set<class_2960>>> TAGS = new ConcurrentHashMap<>();

    public static class_5414<class_1792> method_15106() {
        return id -> TAGS.computeIfAbsent(id, class_3489::read)
                .<class_3494<class_1792>>map(items -> item -> items.contains(class_2378.field_11142.method_10221(item)))
                .orElse(null);
    }

    private static Optional<Set<class_2960>> read(class_2960 id) {
        List<JsonObject> files = StandInLoader.readAll("data/" + id.namespace() + "/tags/items/" + id.path() + ".json");
        Set<class_2960> items = new HashSet<>();
        for (JsonObject file : files)
            for (JsonElement value : file.getAsJsonArray("values"))
                items.add(new class_2960(value.getAsString()));
        return files.isEmpty() ? Optional.empty() : Optional.of(items);
    }
}
