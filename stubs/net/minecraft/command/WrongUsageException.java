// Stand-in for Minecraft's error of a command typed the wrong way.
package net.minecraft.command;

public class WrongUsageException extends CommandException
{
    public WrongUsageException(String key, Object... args) {
        super(key, args);
    }
}
