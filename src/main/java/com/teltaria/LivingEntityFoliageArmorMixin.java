/*
 * Gives foliage chestplates their own damage handling on living entities through three hooks: one
 * on the damage method wears the chestplate by a fraction of the hit, one rescales the incoming
 * amount, and one removes the chest slot from the armor-durability pass so the chestplate is not
 * worn twice. ModItems supplies both fractions and uses a negative value to mean the item is not a
 * foliage chestplate.
 */
package com.teltaria;

import com.selnero.item.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityFoliageArmorMixin {

    /**
     * Damages a foliage chestplate by {@code ceil(amount * f)} durability when the wearer
     * takes damage. Skipped on the client, for invulnerable targets and for spectators or
     * invulnerable players.
     */
    @Inject(method = "method_64397", at = @At("HEAD"), order = 100)
    private void selnero$foliageChestDurabilityFirst(class_3218 level, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Zero or negative hits skip the wear entirely.
        if (amount <= 0f) return;
        class_1309 self = (class_1309) (Object) this;
        if (self.method_73183().method_8608()) return;
        if (self.method_5679(level, source)) return;
        if (self instanceof class_1657 player && (player.method_7325() || player.method_31549().field_7480)) return;

        class_1799 chest = self.method_6118(class_1304.field_6174);
        float armorFrac = ModItems.foliageArmorDamageFraction(chest);
        if (armorFrac < 0f) return;

        // Rounding up means any positive product costs at least one point; e.g. amount 5 and
        // fraction 0.3 give 1.5, so 2 durability.
        int armorLoss = class_3532.method_15386(amount * armorFrac);
        if (armorLoss > 0 && chest.method_7963()) {
            chest.method_7970(armorLoss, self, class_1304.field_6174);
        }
    }

    /**
     * Scales the incoming damage amount by the chestplate's player damage fraction
     * before any health is subtracted.
     */
    @ModifyVariable(method = "method_64397", at = @At("HEAD"), argsOnly = true, ordinal = 0, order = 200)
    private float selnero$foliageChestScalePlayerDamage(float amount, class_3218 level, class_1282 source) {
        if (amount <= 0f) return amount;
        class_1309 self = (class_1309) (Object) this;
        class_1799 chest = self.method_6118(class_1304.field_6174);
        float playerFrac = ModItems.foliagePlayerDamageFraction(chest);
        // A negative fraction means no foliage chestplate, so the amount passes through; otherwise
        // e.g. amount 8 at fraction 0.5 becomes 4.
        if (playerFrac < 0f) return amount;
        return amount * playerFrac;
    }

    /**
     * Strip the chest slot from the armor durability pass so vanilla does not also damage
     * a worn foliage chestplate.
     */
    @ModifyVariable(method = "method_57292", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_1304[] selnero$skipVanillaChestDurabilityForFoliage(class_1304[] slots, class_1282 source, float amount) {
        if (slots == null || slots.length == 0) return slots;
        class_1309 self = (class_1309) (Object) this;
        class_1799 chest = self.method_6118(class_1304.field_6174);
        // Only a foliage chestplate in the chest slot triggers the filtering; other wearers keep
        // the vanilla slot list.
        if (!ModItems.isFoliageChestplate(chest)) return slots;

        boolean hasChest = false;
        for (class_1304 s : slots) {
            if (s == class_1304.field_6174) { hasChest = true; break; }
        }
        if (!hasChest) return slots;

        // Two passes: count the non-chest slots to size the array, then copy them in their
        // original order, e.g. feet, legs, chest, head becomes feet, legs, head.
        int kept = 0;
        for (class_1304 s : slots) {
            if (s != class_1304.field_6174) kept++;
        }
        if (kept == slots.length) return slots;
        class_1304[] out = new class_1304[kept];
        int i = 0;
        for (class_1304 s : slots) {
            if (s != class_1304.field_6174) out[i++] = s;
        }
        return out;
    }
}
