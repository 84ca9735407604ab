// Stand-in for Minecraft's com.mojang.blaze3d.pipeline.RenderPipeline: a way of drawing; nothing is drawn. Not the real implementation.
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
}
