// Stand-in for a screen of the game client: a type only, nothing is drawn.
package net.minecraft.client.gui;

public class GuiScreen {}
