// Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath, loads each mod's
// assets/<id>/lang/en_us.json, then creates and calls the "main" entrypoints, then the "client" ones.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1802;
import net.minecraft.class_2588;

public final class StandInLoader {
    private static boolean started;

    public static synchronized void start() {
        if (started)
            return;
        started = true;
        Objects.requireNonNull(class_1802.field_8620); // vanilla items are registered before any mod
        List<JsonObject> mods = readAll("fabric.mod.json");
        // Fabric Loader reads no lang files; here the translations are loaded at start, before any
        // entrypoint runs.
        for (JsonObject mod : mods)
            for (JsonObject lang : readAll("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"))
                lang.entrySet().forEach(entry -> class_2588.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
        // Client entrypoints run in every start here, whereas Fabric Loader calls them only in the
        // client environment.
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind))
                    continue;
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                    // Only a plain class name with a no-argument constructor is accepted; Fabric
                    // Loader also takes object entries and Class::member references.
                    Object instance = create(entrypoint.getAsString());
                    if (kind.equals("main"))
                        ((ModInitializer) instance).onInitialize();
                    else
                        ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }

    /** Every classpath resource of that path, each parsed as a JSON object. */
    public static List<JsonObject> readAll(String path) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInLoader.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
