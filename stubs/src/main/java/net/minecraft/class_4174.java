// Stand-in for Minecraft's FoodComponent (class_4174): hunger and saturation of a food.
package net.minecraft;

public record class_4174(int hunger, float saturationModifier) {}
