// Stand-in for Minecraft's base of a command: what a command says, runs and completes, and the helpers it calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

public abstract class CommandBase
{
    /** The name of the command. */
    public abstract String func_71517_b();

    /** The usage of the command. */
    public abstract String func_71518_a(ICommandSender sender);

    /** Runs the command. */
    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    /** The completions of the last argument. */
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }

    /** Tells the sender the outcome of a command. */
    public static void func_152373_a(ICommandSender sender, CommandBase command, String key, Object... args) {
        sender.func_145747_a(new TextComponentTranslation(key, args));
    }

    /** Joins the items for display. */
    public static String func_71527_a(Object[] items) {
        // Minecraft puts " and " before the last item; this stub uses ", " throughout.
        return Arrays.stream(items).map(String::valueOf).collect(Collectors.joining(", "));
    }

    /** The options that start with the last argument. */
    public static List<String> func_71530_a(String[] args, String... options) {
        return func_175762_a(args, Arrays.asList(options));
    }

    /** The options that start with the last argument, in any case. */
    public static List<String> func_175762_a(String[] args, Collection<?> options) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (Object option : options)
            if (option.toString().regionMatches(true, 0, last, 0, last.length()))
                matches.add(option.toString());
        return matches;
    }
}
