// Stand-in for Minecraft's BackgroundRenderer (class_758).
package net.minecraft;

public class class_758 {}
