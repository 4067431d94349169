// Stand-in for Minecraft 1.17's ItemTags (intermediary class_3489): item tags read from
// data/<ns>/tags/items/<path>.json on the classpath, the files of one path merged as data packs are.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.loader.StandInLoader;

public class class_3489 {
    public static class_5414<class_1792> method_15106() {
        return id -> {
            List<JsonObject> files = StandInLoader.readAll("data/" + id.namespace() + "/tags/items/" + id.path() + ".json");
            Set<class_2960> items = new HashSet<>();
            for (JsonObject file : files)
                for (JsonElement value : file.getAsJsonArray("values"))
                    items.add(new class_2960(value.getAsString()));
            return files.isEmpty() ? null : item -> items.contains(class_2378.field_11142.method_10221(item));
        };
    }
}
