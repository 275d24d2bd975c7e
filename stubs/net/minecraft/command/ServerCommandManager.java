// Stand-in for Minecraft's server command manager: registers commands, runs a typed line and completes one.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class ServerCommandManager implements ICommandManager
{
    private final MinecraftServer server;
    private final Map<String, CommandBase> commands = new TreeMap<>();

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    /** Registers a command under its name. */
    public void func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Runs a typed line (a leading / optional): the command named by its first word, the other words its arguments. */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = withoutSlash(line.trim()).split(" +");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command: " + words[0]));
            return;
        }
        try {
            // Runs without the permission check that Minecraft makes first, which refuses the
            // command when it fails.
            command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            TextComponentString message = new TextComponentTranslation(e.getMessage(), e.getErrorObjects());
            sender.func_145747_a(e instanceof WrongUsageException ? new TextComponentString("Usage: " + message) : message);
        }
    }

    /** The completions of the last word of a partly typed line. */
    public List<String> complete(ICommandSender sender, String line) {
        String[] words = withoutSlash(line).split(" ", -1);
        if (words.length == 1)
            return CommandBase.func_175762_a(words, commands.keySet());
        CommandBase command = commands.get(words[0]);
        return command == null ? Collections.emptyList() : command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), null);
    }

    private static String withoutSlash(String line) {
        return line.startsWith("/") ? line.substring(1) : line;
    }
}
