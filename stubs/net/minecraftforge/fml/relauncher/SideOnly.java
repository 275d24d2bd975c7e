// Stand-in for Forge's mark of a class that only one side has.
package net.minecraftforge.fml.relauncher;

/**
 * Not kept at runtime, unlike Forge's.
 */
public @interface SideOnly
{
    Side value();
}
