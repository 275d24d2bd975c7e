// Stand-in for Minecraft's marker of animals and monsters.
package net.minecraft.entity.passive;

public interface IAnimals {}
