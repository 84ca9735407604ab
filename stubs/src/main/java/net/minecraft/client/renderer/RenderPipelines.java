// Stand-in for Minecraft's net.minecraft.client.renderer.RenderPipelines: the pipelines GUI code names when it draws. Not the real implementation.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class RenderPipelines {
    /**
     * This pipeline is empty here, with no shaders or vertex format, unlike Minecraft's built one.
     */
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline();
}
