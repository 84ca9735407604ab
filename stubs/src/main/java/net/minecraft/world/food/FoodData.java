// Stand-in for Minecraft's net.minecraft.world.food.FoodData: a player's food level (0-20) and saturation. Not the real implementation.
package net.minecraft.world.food;

/**
 * Nothing here ticks. Unlike Minecraft's FoodData, there is no exhaustion, natural healing or
 * starvation.
 */
public class FoodData {
    public static final int MAX_FOOD = 20;

    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;

    /** Adds the nutrition (up to 20) and the saturation (at most the new food level). */
    public void eat(FoodProperties food) {
        this.foodLevel = Math.max(0, Math.min(this.foodLevel + food.nutrition(), MAX_FOOD));
        this.saturationLevel = Math.max(0.0F, Math.min(this.saturationLevel + food.saturation(), this.foodLevel));
    }

    public boolean needsFood() {
        return this.foodLevel < MAX_FOOD;
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
