/*
 * Client screen for choosing a pact: it draws a centered background, centers the title and places
 * three buttons for pact ids 1 to 3. A click writes its id into the held tagged FableSwordItem's
 * "Pact" if none is set, then sends MoonlightPactPayload with the same id and calls method_7346 on
 * the client player. The buttons are rebuilt in the background pass, which runs every frame.
 */
package dev.fable.fablemod.screen.moonlightpact;

import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.items.FableSwordItem;
import dev.fable.fablemod.networking.packets.Payloads.MoonlightPactPayload;
import dev.fable.fablemod.util.CustomButtonWidget;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class MoonlightPactScreen extends class_465<MoonlightPactScreenHandler>  {

        private static final class_2960 TEXTURE =
                class_2960.method_60655("fablemod", "textures/gui/moonlight_pact.png");


        public MoonlightPactScreen(MoonlightPactScreenHandler handler, class_1661 inventory, class_2561 title) {
            super(handler, inventory, title);
        }

        @Override
        protected void method_25426() {
            super.method_25426();
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // The screen draws its background itself, then tooltips go on top.
            super.method_25394(context, mouseX, mouseY, delta);
            method_2380(context, mouseX, mouseY);
        }

        @Override
        protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
            // Draw the background texture
            int x = (field_22789 - field_2792) / 2;
            int y = (field_22790 - field_2779) / 2;
            // The texture region starts at 0, 0 in a 256 by 256 image and is field_2792 by
            // field_2779 in size.
            context.method_25290(class_10799.field_56883, TEXTURE, x, y, 0.0F, 0.0F, field_2792, field_2779, 256, 256);

            int buttonWidth = 80;  // Size of each button
            int buttonHeight = 20;
            // These are screen coordinates, not offsets from x and y.
            int buttonX =158;  // Starting position for the buttons
            int buttonY = 60;
            class_2561 buttonText1 = class_2561.method_30163("Regeneration");  // Button text
            class_2561 buttonText2 = class_2561.method_30163("Swiftness");  // Button text
            class_2561 buttonText3 = class_2561.method_30163("Strength");  // Button text
            // Centers the title over the panel by subtracting its measured text width.
            field_25267 = (field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
            assert this.field_22787 != null;
            assert this.field_22787.field_1724 != null;
            // Both hands are read on each frame, so the target stack follows whatever the player
            // holds when the frame is drawn.
            class_1799 mainStack = this.field_22787.field_1724.method_6047();
            class_1799 offStack = this.field_22787.field_1724.method_6079();
            class_1799 stack;
            // The main hand wins when both hands hold a tagged sword. With neither, stack is null
            // and every button does nothing.
            if (mainStack.method_7909() instanceof FableSwordItem && mainStack.method_31573(FableTags.NIGHTMARE_MATERIAL)){
                stack = mainStack;
            } else if (offStack.method_7909() instanceof FableSwordItem && offStack.method_31573(FableTags.NIGHTMARE_MATERIAL)){
                stack = offStack;
            } else {
                stack = null;
            }

            // Create buttons
            class_4185 pact1Button = new CustomButtonWidget(buttonX, buttonY, buttonWidth, buttonHeight, buttonText1,button -> {
                // The local write matches what MoonlightPactC2SPacket stores on the server. The
                // payload is still sent when a pact already exists, and the server then leaves the
                // stack alone.
                if (stack != null){
                    if(stack.method_7909() instanceof FableSwordItem && stack.method_31573(FableTags.NIGHTMARE_MATERIAL)){
                        if (!FableSwordItem.isPactActive(stack)){
                            class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.method_57456(new class_2487()));
                            class_2487 nbtCompound = nbtComponent.method_57461();
                            nbtCompound.method_10569("Pact", 1);
                            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
                    }

                    }
                    ClientPlayNetworking.send(new MoonlightPactPayload(1));
                    this.field_22787.field_1724.method_7346();
                }
            });

           // Placed 84 to the right, which is the 80-wide first button plus a gap of 4.
           class_4185 pact2Button = new CustomButtonWidget(buttonX + 84, buttonY, buttonWidth, buttonHeight, buttonText2,button -> {
                if (stack != null){
                    if(stack.method_7909() instanceof FableSwordItem && stack.method_31573(FableTags.NIGHTMARE_MATERIAL)){
                        if (!FableSwordItem.isPactActive(stack)){
                            class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.method_57456(new class_2487()));
                            class_2487 nbtCompound = nbtComponent.method_57461();
                            nbtCompound.method_10569("Pact", 2);
                            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
                        }
                    }
                    ClientPlayNetworking.send(new MoonlightPactPayload(2));
                    this.field_22787.field_1724.method_7346();
                }
            });

          // Placed under the first button, 75 lower.
          class_4185 pact3Button = new CustomButtonWidget(buttonX, buttonY + 75, buttonWidth, buttonHeight, buttonText3,button -> {
                if (stack != null){
                    if(stack.method_7909() instanceof FableSwordItem && stack.method_31573(FableTags.NIGHTMARE_MATERIAL)){
                        if (!FableSwordItem.isPactActive(stack)){
                            class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.method_57456(new class_2487()));
                            class_2487 nbtCompound = nbtComponent.method_57461();
                            nbtCompound.method_10569("Pact", 3);
                            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
                        }
                    }
                    ClientPlayNetworking.send(new MoonlightPactPayload(3));
                    this.field_22787.field_1724.method_7346();
                }
            });



            // Add buttons to the screen, in place of the ones added on the last frame
            this.method_37067();
            this.method_37063(pact1Button);
            this.method_37063(pact2Button);
            this.method_37063(pact3Button);

        }

        @Override
        protected void method_2388(class_332 context, int mouseX, int mouseY) {
            context.method_51439(this.field_22793, this.field_22785, field_25267, field_25268, 4210752, false);

        }
    }
