// Stand-in for the game client: a type only.
package net.minecraft.client;

public class Minecraft {}
