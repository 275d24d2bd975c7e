// Stand-in for Minecraft's entity registry: a few entities, animals and monsters and one that is neither.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.passive.IAnimals;
import net.minecraft.util.ResourceLocation;

public class EntityList
{
    public static class Pig extends Entity implements IAnimals {}
    public static class Cow extends Entity implements IAnimals {}
    public static class Ghast extends Entity implements IAnimals {}
    public static class ArmorStand extends Entity {}

    /**
     * Only these four are registered, unlike Minecraft, so minecraft:zombie is unknown here.
     */
    private static final Map<ResourceLocation, Class<? extends Entity>> REGISTRY = new LinkedHashMap<>();

    static {
        REGISTRY.put(new ResourceLocation("pig"), Pig.class);
        REGISTRY.put(new ResourceLocation("cow"), Cow.class);
        REGISTRY.put(new ResourceLocation("ghast"), Ghast.class);
        REGISTRY.put(new ResourceLocation("armor_stand"), ArmorStand.class);
    }

    /** The key of an entity class, or null. */
    public static ResourceLocation func_191306_a(Class<? extends Entity> type) {
        for (Map.Entry<ResourceLocation, Class<? extends Entity>> entry : REGISTRY.entrySet())
            if (entry.getValue() == type)
                return entry.getKey();
        return null;
    }

    /** Every key. */
    public static Set<ResourceLocation> func_180124_b() {
        return REGISTRY.keySet();
    }

    /** The class of a key, or null. */
    public static Class<? extends Entity> getClass(ResourceLocation key) {
        return REGISTRY.get(key);
    }
}
