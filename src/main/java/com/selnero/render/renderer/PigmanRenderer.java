/*
 * Renders the pigman with PigmanModel, a head-equipment layer and a speech bubble above it. Each
 * frame, method_62354 copies sleep, smile and speech data from the entity into PigmanRenderState.
 * PigmanModel reads the flags to pick a texture, and renderFinal, after the model is drawn, passes
 * the speech fields to renderSpeechBubble. The bubble is six textured quads sized around the
 * measured text, followed by the text itself, and it fades out over the last ten ticks.
 */
package com.selnero.render.renderer;

import com.selnero.entity.neutral.PigmanEntity;
import com.selnero.model.PigmanModel;
import com.selnero.render.state.PigmanRenderState;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5481;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_765;
import net.minecraft.class_909;

import org.slf4j.Logger;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer;

@Environment(EnvType.CLIENT)
public class PigmanRenderer extends GeoEntityRenderer<PigmanEntity, PigmanRenderState> {

    private static final Logger LOGGER = LogUtils.getLogger();

    // Bubble configuration.
    private static final class_2960 BUBBLE_TEXTURE = class_2960.method_60655(
            "selnero",
            "textures/gui/misc/pigman_talk.png"
    );
    /**
     * These sizes share units with font text width, since contentW adds textWidth to them. With
     * the 64x32 size of TEX_W and TEX_H, a UV step of 0.125 is 8 pixels and 0.5 is 16, matching
     * LEFT_CAP_W and BUBBLE_HEIGHT.
     */
    private static final float BUBBLE_Y_OFFSET = 2.55f;
    private static final float BUBBLE_SCALE = 0.025f;
    private static final float BUBBLE_HEIGHT = 16f;
    private static final float LEFT_CAP_W = 8f;
    private static final float CENTER_BRIDGE_W = 16f;
    private static final float RIGHT_CAP_W = 8f;
    private static final float MIN_SIDE_STRETCH_W = 8f;
    private static final float TAIL_W = 16f;
    private static final float TAIL_H = 8f;
    private static final float TEX_W = 64f;
    private static final float TEX_H = 32f;
    private static final float TEXT_PADDING = 6f;
    private static final int TEXT_RENDER_ORDER = 1;
    /**
     * When this is false, renderFinal returns right after drawing the model, so no bubble is
     * drawn.
     */
    private static final boolean RENDER_SPEECH_BUBBLE = true;

    public PigmanRenderer(class_5617.class_5618 context) {
        super(context, new PigmanModel());
        this.field_4673 = 0.55f;
        // The layer draws head-slot equipment on the "hat" bone returned by
        // PigmanEquipmentLayer.getRelevantBones.
        this.withRenderLayer(new PigmanEquipmentLayer(this, context));
    }

    @Override
    public PigmanRenderState createRenderState(PigmanEntity animatable, Void relatedObject) {
        return new PigmanRenderState();
    }

    @Override
    public void method_62354(PigmanEntity entity, PigmanRenderState state, float partialTick) {
        // Order matters: super fills the base state, then method_62461 and the two field
        // assignments build on it, and only then are the pigman fields set. The debug line runs
        // only in a development environment and only when method_7960 reports field_55309
        // non-empty.
        super.method_62354(entity, state, partialTick);
        class_909.method_62461(entity, state, partialTick, itemModelResolver);
        state.field_55306 = class_572.class_573.field_3409;
        state.field_55304 = class_572.class_573.field_3409;
        if (FabricLoader.getInstance().isDevelopmentEnvironment()
                && !state.field_55309.method_7960()) {
            LOGGER.debug(
                    "[PigmanArmorVerify] headEquipment populated for EquipmentLayerRenderer: {}",
                    state.field_55309.method_7909());
        }
        state.isSleeping = entity.isAsleep();
        state.useSmileTexture = entity.isIdleHappyAnimationPlaying();
        state.speechText = entity.getSpeechText();
        state.speechTicks = entity.getSpeechTicks();
        // The text is converted once here into the form the bubble measures and draws. Null or
        // empty text gives class_5481.field_26385 instead of being passed to method_43471.
        state.speechSequence = (state.speechText == null || state.speechText.isEmpty())
                ? class_5481.field_26385
                : class_2561.method_43471(state.speechText).method_30937();
    }

    @Override
    public int getPackedOverlay(PigmanEntity animatable, Void relatedObject, float u, float partialTick) {
        return class_4608.field_21444;
    }

    @Override
    public void renderFinal(PigmanRenderState renderState, class_4587 poseStack, BakedGeoModel model,
                            class_11659 renderTasks, class_12075 cameraState,
                            int packedLight, int packedOverlay, int renderColor) {
        // The model is drawn first, so the bubble is queued after it. The bubble is skipped when
        // the text is missing or empty, or when speechTicks is zero or negative.
        super.renderFinal(renderState, poseStack, model, renderTasks, cameraState,
                packedLight, packedOverlay, renderColor);
        if (!RENDER_SPEECH_BUBBLE) {
            return;
        }
        if (renderState.speechText == null || renderState.speechText.isEmpty() || renderState.speechTicks <= 0) {
            return;
        }
        renderSpeechBubble(renderState, poseStack, renderTasks, cameraState, packedLight);
    }

    private void renderSpeechBubble(PigmanRenderState renderState, class_4587 poseStack,
                                    class_11659 renderTasks, class_12075 cameraState, int packedLight) {
        class_327 font = class_310.method_1551().field_1772;
        class_5481 orderedText = renderState.speechSequence;
        int textWidth = font.method_30880(orderedText);
        // contentW is at least 32 (twice CENTER_BRIDGE_W), so each stretch piece is at least 8
        // wide. A textWidth of 40 gives contentW 52, stretchTotalW 36 and 18 per side, so totalW
        // is 8+18+16+18+8 = 68. rightStretchW is taken as the remainder so that the two sides
        // always sum exactly to stretchTotalW.
        float contentW = Math.max(textWidth + TEXT_PADDING * 2f, CENTER_BRIDGE_W * 2f);
        float stretchTotalW = contentW - CENTER_BRIDGE_W;
        float leftStretchW = stretchTotalW / 2f;
        float rightStretchW = stretchTotalW - leftStretchW;
        float totalW = LEFT_CAP_W + leftStretchW + CENTER_BRIDGE_W + rightStretchW + RIGHT_CAP_W;
        // Fades over the last ten ticks: speechTicks 5 gives 0.5, and 10 or more gives 1.0. An
        // alpha at or below 0.01 returns before any poseStack call, so nothing needs undoing.
        float alpha = renderState.speechTicks < 10 ? renderState.speechTicks / 10f : 1.0f;
        if (alpha <= 0.01f) {
            return;
        }

        poseStack.method_22903();
        poseStack.method_46416(0f, BUBBLE_Y_OFFSET, 0f);
        poseStack.method_22907(cameraState.field_63081);
        poseStack.method_22905(BUBBLE_SCALE, -BUBBLE_SCALE, BUBBLE_SCALE);
        final float halfW = totalW / 2f;

        class_1921 bubbleRenderType = class_1921.method_23580(BUBBLE_TEXTURE);
        renderTasks.method_73483(
                poseStack,
                bubbleRenderType,
                (pose, consumer) -> {
                    // Packs the alpha into the top byte over white RGB. An alpha of 0.5 gives
                    // (int)127.5 = 127, so the color is 0x7FFFFFFF, and an alpha of 1.0 gives
                    // 0xFFFFFFFF.
                    int alphaBits = (int) (alpha * 255.0f) << 24;
                    int color = 0xFFFFFF | alphaBits;
                    // The five body pieces are laid left to right, each starting where the
                    // previous one ended, so together they span -halfW to +halfW and stay
                    // centered. Only the two stretch pieces grow with the text.
                    float x0 = -halfW;
                    renderQuad(pose, consumer, packedLight, color, x0, 0f, LEFT_CAP_W, BUBBLE_HEIGHT, 0f, 0f, 0.125f, 0.5f);
                    float mx0 = x0 + LEFT_CAP_W;
                    renderQuad(pose, consumer, packedLight, color, mx0, 0f, leftStretchW, BUBBLE_HEIGHT, 0.125f, 0f, 0.375f, 0.5f);
                    float cx0 = mx0 + leftStretchW;
                    renderQuad(pose, consumer, packedLight, color, cx0, 0f, CENTER_BRIDGE_W, BUBBLE_HEIGHT, 0.375f, 0f, 0.625f, 0.5f);
                    float sx0 = cx0 + CENTER_BRIDGE_W;
                    renderQuad(pose, consumer, packedLight, color, sx0, 0f, rightStretchW, BUBBLE_HEIGHT, 0.625f, 0f, 0.875f, 0.5f);
                    float rx0 = sx0 + rightStretchW;
                    renderQuad(pose, consumer, packedLight, color, rx0, 0f, RIGHT_CAP_W, BUBBLE_HEIGHT, 0.875f, 0f, 1.0f, 0.5f);
                    // The tail reuses the center bridge's x and width and sits directly below the
                    // body at y = BUBBLE_HEIGHT, sampling v from 0.5 to 0.75.
                    renderQuad(pose, consumer, packedLight, color, cx0, BUBBLE_HEIGHT, CENTER_BRIDGE_W, TAIL_H, 0.375f, 0.5f, 0.625f, 0.75f);
                }
        );

        // Centers the text on x = 0 to match the bubble. textColor carries only the faded alpha
        // over RGB 0, and bgColor 0 has zero alpha.
        float textX = -textWidth / 2f;
        float textY = 4f;
        int textColor = (int) (alpha * 255.0f) << 24;
        int bgColor = 0;
        int lightCoords = class_765.method_62228(packedLight, 2);
        // Every bubble quad lies at z = 0, so moving the text 0.1 along z keeps it out of the
        // quads' plane.
        poseStack.method_46416(0f, 0f, 0.1f);
        renderTasks.method_73529(TEXT_RENDER_ORDER).method_73478(
                poseStack,
                textX,
                textY,
                orderedText,
                false,
                class_327.class_6415.field_33995,
                lightCoords,
                textColor,
                bgColor,
                0
        );
        poseStack.method_22909();
    }

    @Environment(EnvType.CLIENT)
    private static class PigmanEquipmentLayer extends ItemArmorGeoLayer<PigmanEntity, Void, PigmanRenderState> {
        /**
         * The list is built once and shared by every call, and it names the single bone "hat" for
         * head equipment.
         */
        private static final List<RenderData> HEAD = List.of(RenderData.head("hat"));

        protected PigmanEquipmentLayer(
                PigmanRenderer renderer,
                class_5617.class_5618 context) {
            super(renderer, context);
        }

        @Override
        protected List<RenderData> getRelevantBones(PigmanRenderState renderState, BakedGeoModel model) {
            return HEAD;
        }
    }

    /**
     * Emits one quad as four vertices in the order (x,y), (x,y+h), (x+w,y+h), (x+w,y). Each vertex
     * carries the UV of its matching corner, the same color, light and fixed overlay, and a normal
     * of (0,0,1).
     */
    private static void renderQuad(class_4587.class_4665 pose, class_4588 consumer, int packedLight,
                                   int color, float x, float y, float w, float h,
                                   float u0, float v0, float u1, float v1) {
        consumer.method_56824(pose, x, y, 0f).method_39415(color).method_22913(u0, v0).method_22922(class_4608.field_21444).method_60803(packedLight).method_60831(pose, 0f, 0f, 1f);
        consumer.method_56824(pose, x, y + h, 0f).method_39415(color).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(packedLight).method_60831(pose, 0f, 0f, 1f);
        consumer.method_56824(pose, x + w, y + h, 0f).method_39415(color).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(packedLight).method_60831(pose, 0f, 0f, 1f);
        consumer.method_56824(pose, x + w, y, 0f).method_39415(color).method_22913(u1, v0).method_22922(class_4608.field_21444).method_60803(packedLight).method_60831(pose, 0f, 0f, 1f);
    }
}
