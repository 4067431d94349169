// Stand-in for Minecraft 1.17's World (intermediary class_1937): its entities, block states and block entities.
// Sounds are accepted and not played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248(new class_2960("air")));

    public final boolean field_9236;
    public final Random field_9229 = new Random();
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /**
     * Tests only the entity's position against the box; Minecraft's World tests its bounding box
     * for overlap.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5805() && predicate.test(type.cast(entity))
                    && box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321()))
                found.add(type.cast(entity));
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void setBlock(class_2338 pos, class_2248 block, class_2586 blockEntity) {
        states.put(pos, new class_2680(block));
        blockEntities.put(pos, blockEntity);
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities))
            if (entity.method_5805())
                entity.method_5773();
        entities.removeIf(entity -> !entity.method_5805());
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8465(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
}
