// Stand-in for Minecraft's translated chat text: the loaded mods' text for the key, formatted with the arguments; the key itself where there is none.
package net.minecraft.util.text;

import net.minecraftforge.fml.common.Loader;

public class TextComponentTranslation extends TextComponentString
{
    public TextComponentTranslation(String key, Object... args) {
        super(String.format(Loader.LANG.getProperty(key, key), args));
    }
}
