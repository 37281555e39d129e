// Stand-in for Fabric Loader's launcher (Knot), which cannot be had here. As a Java agent it boots the real Mixin and
// MixinExtras with the mixin configs of every fabric.mod.json and runs each class through Mixin's transformer as it loads;
// its main starts the game stand-in, calls the mods' main entrypoints and lists the Combat tab as the creative inventory would.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_7706;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.ext.Extensions;
import org.spongepowered.asm.service.ISyntheticClassInfo;

public final class Knot implements ClassFileTransformer {
	private static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();
	private static Method defineClass;
	private static boolean started;

	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
		// Mixin's synthetic classes are defined in the loader of the class that needs them, as Fabric's class loader does
		instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Knot.class.getModule())), Set.of(), Map.of());
		defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
		defineClass.setAccessible(true);
		MixinBootstrap.init();
		FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinExtrasBootstrap.init();
		instrumentation.addTransformer(new Knot());
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || name == null)
			return null;
		try {
			String className = name.replace('/', '.');
			byte[] mixed = MixinServiceKnot.transformer.transformClassBytes(className, className, bytes);
			if (mixed != bytes)
				defineSyntheticClasses(loader, mixed);
			return mixed;
		} catch (Throwable e) {
			// The JVM would swallow this and load the class unmixed: it is reported, and the class fails to load
			FAILURES.add(e);
			e.printStackTrace();
			return new byte[1];
		}
	}

	private static void defineSyntheticClasses(ClassLoader loader, byte[] mixed) throws ReflectiveOperationException {
		Extensions extensions = (Extensions) MixinServiceKnot.transformer.getExtensions();
		ClassReader reader = new ClassReader(mixed);
		char[] buffer = new char[reader.getMaxStringLength()];
		for (int item = 1; item < reader.getItemCount(); item++) {
			int offset = reader.getItem(item);
			if (offset > 0 && reader.readByte(offset - 1) == 7) { // a class this one names
				ISyntheticClassInfo info = extensions.getSyntheticClassRegistry().findSyntheticClass(reader.readUTF8(offset, buffer));
				if (info != null && !info.isLoaded()) {
					byte[] generated = MixinServiceKnot.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), info.getClassName());
					defineClass.invoke(loader, info.getClassName(), generated, 0, generated.length);
				}
			}
		}
	}

	/** Starts the game once: the mods' main entrypoints are called, after any class failed to mix is reported */
	public static synchronized void start() {
		if (!FAILURES.isEmpty())
			throw new IllegalStateException("Mixins failed to apply", FAILURES.get(0));
		if (started)
			return;
		started = true;
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	public static void main(String[] args) {
		start();
		System.out.println("Combat tab:");
		for (class_1799 stack : class_7706.COMBAT.entries())
			System.out.println(stack.method_7909());
	}
}
