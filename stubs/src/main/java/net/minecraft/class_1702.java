// Stand-in for Minecraft's HungerManager (class_1702): food, saturation and exhaustion, updated each player tick.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustion;
    private int foodTickTimer;

    public int method_7586() { return foodLevel; }
    public void method_7580(int food) { foodLevel = food; }
    public float method_7589() { return saturationLevel; }
    public void method_7581(float saturation) { saturationLevel = saturation; }
    public float method_35219() { return exhaustion; }
    public void method_7583(float amount) { exhaustion = Math.min(exhaustion + amount, 40.0f); }

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0f, foodLevel);
    }

    public void method_7579(class_1792 item, class_1799 stack) {
        class_4174 food = item.method_19264();
        if (food != null) method_7585(food.hunger(), food.saturationModifier());
    }

    public void method_7588(class_1657 player) {
        class_1267 difficulty = player.method_37908().method_8503().method_27728().method_207();
        if (exhaustion > 4.0f) {
            exhaustion -= 4.0f;
            if (saturationLevel > 0.0f) saturationLevel = Math.max(saturationLevel - 1.0f, 0.0f);
            else if (difficulty != class_1267.field_5801) foodLevel = Math.max(foodLevel - 1, 0);
        }
        boolean canHeal = player.method_6032() > 0 && player.method_6032() < player.method_6063();
        // Only slow healing exists here: Minecraft also heals every 10 ticks from saturation when
        // food is full, and checks the naturalRegeneration game rule.
        if (foodLevel >= 18 && canHeal) {
            if (++foodTickTimer >= 80) {
                player.method_6025(1.0f);
                method_7583(6.0f);
                foodTickTimer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++foodTickTimer >= 80) {
                if (player.method_6032() > 10.0f || difficulty == class_1267.field_5807 || player.method_6032() > 1.0f && difficulty == class_1267.field_5802) {
                    player.method_5643(player.method_48923().method_48825(), 1.0f);
                }
                foodTickTimer = 0;
            }
        } else {
            foodTickTimer = 0;
        }
    }
}
