// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GOLD, GREEN, BOLD, YELLOW, AQUA, RED }
