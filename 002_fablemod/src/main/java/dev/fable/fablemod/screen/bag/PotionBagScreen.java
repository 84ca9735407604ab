package dev.fable.fablemod.screen.bag;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class PotionBagScreen extends class_465<PotionBagScreenHandler> {

    private class_2960 texture;
    private final int rows = 4;

    public PotionBagScreen(PotionBagScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);

        texture = new class_2960("fablemod","textures/gui/potion_bag.png");

        // 114 + 4 * 18 = 186 pixels tall. The label offset is 186 - 94 = 92.
        field_2779 = 114 + rows * 18;
        field_25270 = field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background goes first so the parent render and method_2380 paint over it.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {

        RenderSystem.setShaderTexture(0, texture);
        // Integer division centers the panel; an odd leftover pixel goes to the right or bottom.
        int i = (field_22789 - field_2792) / 2;
        int j = (field_22790 - field_2779) / 2;
        context.method_25302(texture, i, j, 0, 0, field_2792, field_2779);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // These are set again after super.method_25426() so the values hold after it has run.
        field_2779 = 114 + rows * 18; //size of backpack texture
        field_25270 = field_2779 - 94;
        // Centers the title: (panel width - title width) / 2.
        field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;
    }
}
