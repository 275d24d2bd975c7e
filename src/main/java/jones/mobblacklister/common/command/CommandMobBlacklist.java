/*
 * Implements the /blacklist-mob server command, which turns the blacklist on or off, lists it,
 * adds or removes mobs, and reloads the file. Each subcommand goes straight to the static methods
 * and fields of MobBlacklisterConfig, which write the change into the configuration and save it.
 * Adding is limited to registered entities whose class implements IAnimals. Tab completion draws
 * on that same set for add and on the current blacklist for remove.
 */
package jones.mobblacklister.common.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import jones.mobblacklister.MobBlacklisterConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.passive.IAnimals;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandMobBlacklist extends CommandBase {
    /**
     * The name of the command.
     */
    @Override
    public String func_71517_b() {
        return "blacklist-mob";
    }

    /**
     * Returns the string of the command's usage.
     */
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/blacklist-mob <on|off|list|add|remove|reload>";
    }

    /**
     * Callback when the command is executed on the server.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // With no arguments, or an unknown first word, the usage string from func_71518_a is
        // thrown.
        if (args.length < 1)
            throw new WrongUsageException(func_71518_a(sender));

        // Only the subcommand is lowercased; mob names in args[1] are passed on as typed.
        switch (args[0].toLowerCase()) {
            case "on":
            case "enable":
                MobBlacklisterConfig.setMobBlacklistEnabled(true);
                func_152373_a(sender, this, "commands.blacklist-mob.enabled");
                break;
            case "off":
            case "disable":
                MobBlacklisterConfig.setMobBlacklistEnabled(false);
                func_152373_a(sender, this, "commands.blacklist-mob.disabled");
                break;
            case "list":
                // The status line comes first, then either the empty message or all names joined
                // into one line.
                sender.func_145747_a(new TextComponentTranslation("commands.blacklist-mob.list.status", MobBlacklisterConfig.mobBlacklistEnabled ? "enabled" : "disabled"));
                if (MobBlacklisterConfig.blacklistedMobs.length == 0) {
                    sender.func_145747_a(new TextComponentTranslation("commands.blacklist-mob.list.empty"));
                } else {
                    sender.func_145747_a(new TextComponentTranslation("commands.blacklist-mob.list"));
                    sender.func_145747_a(new TextComponentString(func_71527_a(MobBlacklisterConfig.blacklistedMobs)));
                }
                break;
            case "add":
                if (args.length < 2) {
                    throw new WrongUsageException("commands.blacklist-mob.add.usage");
                } else if (MobBlacklisterConfig.isBlacklistedMob(args[1]) >= 0) {
                    throw new CommandException("commands.blacklist-mob.add.failed.already-blacklisted", args[1]);
                } else if (getListOfSupportedEntities()
                        .stream()
                        .noneMatch(resourceLocation -> resourceLocation.equals(new ResourceLocation(args[1])))) {
                    throw new CommandException("commands.blacklist-mob.add.failed.invalid-mob"); //Unsupported mob
                } else if (!MobBlacklisterConfig.addMobToBlacklist(args[1])) {
                    throw new CommandException("commands.blacklist-mob.add.failed", args[1]);
                } else {
                    func_152373_a(sender, this, "commands.blacklist-mob.add.success", args[1]);
                }
                break;
            case "remove":
                if (args.length < 2) {
                    throw new WrongUsageException("commands.blacklist-mob.remove.usage");
                } else if (MobBlacklisterConfig.isBlacklistedMob(args[1]) == -1) {
                    throw new CommandException("commands.blacklist-mob.remove.failed.not-blacklisted", args[1]);
                } else if (!MobBlacklisterConfig.removeMobFromBlacklist(args[1])) {
                    throw new CommandException("commands.blacklist-mob.remove.failed", args[1]);
                } else {
                    func_152373_a(sender, this, "commands.blacklist-mob.remove.success", args[1]);
                }
                break;
            case "reload":
                // True re-reads the file from disk, so edits made outside the game take effect
                // without a restart.
                MobBlacklisterConfig.syncConfig(true);
                func_152373_a(sender, this, "commands.blacklist-mob.reloaded");
                break;
            default:
                throw new WrongUsageException(func_71518_a(sender));
        }
    }

    /**
     * Builds the set fresh on each call from the entity registry names. Names whose class lookup
     * returns null are dropped before the IAnimals test.
     */
    private static Set<ResourceLocation> getListOfSupportedEntities() {
        return EntityList.func_180124_b()
                .parallelStream()
                .filter(resourceLocation -> EntityList.getClass(resourceLocation) != null && IAnimals.class.isAssignableFrom(EntityList.getClass(resourceLocation)))
                .collect(Collectors.toSet());
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if (args.length == 1)
            return func_71530_a(args, "on", "enable", "off", "disable", "list", "reload", "add", "remove");
        else {
            // Matched as typed, unlike execution, so only lowercase "add" and "remove" get
            // suggestions; any other first word yields an empty list.
            switch (args[0]) {
                case "add":
                    return func_175762_a(args, getListOfSupportedEntities());
                case "remove":
                    return func_71530_a(args, MobBlacklisterConfig.blacklistedMobs);
                default:
                    return new ArrayList<>();
            }
        }
    }
}
