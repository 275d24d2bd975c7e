// Stand-in for Minecraft's command error: a language key and its arguments.
package net.minecraft.command;

public class CommandException extends Exception
{
    private final Object[] errorObjects;

    public CommandException(String key, Object... args) {
        super(key);
        errorObjects = args;
    }

    public Object[] getErrorObjects() {
        return errorObjects;
    }
}
