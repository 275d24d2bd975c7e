// Stand-in for Minecraft's entity: only its display name.
package net.minecraft.entity;

public abstract class Entity
{
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }
}
