// Stand-in for Minecraft's command manager type.
package net.minecraft.command;

public interface ICommandManager {}
