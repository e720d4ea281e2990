// Stand-in for Minecraft's ResourceManager (class_3300).
package net.minecraft;

public class class_3300 {}
