// Stand-in for Minecraft's block position: a type only.
package net.minecraft.util.math;

public class BlockPos {}
