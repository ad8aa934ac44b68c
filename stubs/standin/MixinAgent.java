// Stand-in for Fabric Loader's Mixin bootstrap: a Java agent that applies the mod's mixin configs.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Registers each mixins entry from fabric.mod.json, steps Mixin to DEFAULT by reflection, then
 * transforms first loads of classes under three package prefixes.
 */
public class MixinAgent {
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (JsonElement config : ModJson.read().getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || redefined != null || !(name.startsWith("net/minecraft/") || name.startsWith("com/teltaria/") || name.startsWith("com/selnero/"))) {
					return null;
				}
				String dotted = name.replace('/', '.');
				return HostMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
			}
		});
	}
}
