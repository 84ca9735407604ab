// Stand-in for Minecraft's com.mojang.blaze3d.pipeline.RenderPipeline: only a named way of drawing; nothing is drawn. Not the real implementation.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
