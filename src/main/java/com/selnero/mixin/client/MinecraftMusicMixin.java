/*
 * Chooses the music returned from method_1544. In the selnero:the_constant dimension it returns a
 * class_10383 built with a null sound. On the title menu it may return DST_MENU_MUSIC_INFO
 * instead. The menu roll is kept in a static field, so it is made once per stay on the menu and
 * cleared by any call made while field_1724 or field_1687 is set.
 */
package com.selnero.mixin.client;

import com.selnero.sound.ConstantRealmSounds;

import java.util.random.RandomGenerator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10383;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5195;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 理智环境 (The Constant)：静音；标题界面 30% 概率 DST 音乐（每次从主菜单进入单独掷骰）。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftMusicMixin {

    private static final class_2960 THE_CONSTANT = class_2960.method_60655("selnero", "the_constant");

    private static final class_5195 DST_MENU_MUSIC = new class_5195(
        class_7923.field_41172.method_47983(ConstantRealmSounds.MUSIC_MENU_DST),
        20,
        600,
        true
    );

    private static final class_10383 DST_MENU_MUSIC_INFO = new class_10383(DST_MENU_MUSIC);

    /**
     * 理智环境禁止一切音乐：传入 null 音效。
     */
    private static final class_10383 CONSTANT_SILENCE_INFO = new class_10383(null, 1.0f);

    /** 每次进入标题界面单独掷骰，概率 30%。 */
    private static final double MENU_DST_MUSIC_CHANCE = 0.30;
    private static final RandomGenerator MENU_ROLL = RandomGenerator.getDefault();

    /** {@code null} 表示尚未在主菜单掷骰；进入世界后重置，下次回到主菜单再掷。 */
    @Nullable
    private static Boolean titleMenuUseDstMusic;

    /**
     * 在 {@code method_1544()} 返回时注入，覆盖情境音乐选择。
     */
    @Inject(method = "method_1544", at = @At("RETURN"), cancellable = true)
    private void selnero$overrideSituationalMusic(CallbackInfoReturnable<class_10383> cir) {
        class_310 mc = (class_310) (Object) this;

        if (mc.field_1687 != null) {
            if (mc.field_1687.method_27983().method_29177().equals(THE_CONSTANT)) {
                // Being in a world clears the roll here too, so the next title visit rolls again.
                titleMenuUseDstMusic = null;
                cir.setReturnValue(CONSTANT_SILENCE_INFO);
                return;
            }
        }

        // The menu is recognised only when both field_1724 and field_1687 are null; any other call
        // keeps vanilla's choice and clears the roll.
        boolean onTitleMenu = mc.field_1724 == null && mc.field_1687 == null;
        if (!onTitleMenu) {
            titleMenuUseDstMusic = null;
            return;
        }

        if (titleMenuUseDstMusic == null) {
            // Example: a roll of 0.12 is below 0.30, so DST_MENU_MUSIC_INFO is returned on every
            // call until the roll is cleared; a roll of 0.45 leaves vanilla's menu music.
            titleMenuUseDstMusic = MENU_ROLL.nextDouble() < MENU_DST_MUSIC_CHANCE;
        }

        if (Boolean.TRUE.equals(titleMenuUseDstMusic)) {
            cir.setReturnValue(DST_MENU_MUSIC_INFO);
        }
    }
}
