// Stand-in for Minecraft's DrawContext (class_332).
package net.minecraft;

public class class_332 {}
