// Stand-in for the mixin library's weaving: a java agent that applies the mods' mixin configs as
// their target classes load.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Reads every {@code fabric.mod.json} on the class path and its mixin configs; when a target class
 * loads, adds each mixin's interfaces, fields and methods to it, and the calls of its {@code @Inject}
 * handlers at HEAD or before every return of the named method.
 */
public final class MixinAgent implements ClassFileTransformer {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CALLBACK = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

    private final Map<String, List<byte[]>> mixinsByTarget = new HashMap<>();

    /** Called before main: reads the configs and registers the weaver. */
    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject metadata = read(mod);
            if (!metadata.has("mixins")) continue;
            for (JsonElement configName : metadata.getAsJsonArray("mixins")) {
                JsonObject config = read(loader.getResource(configName.getAsString()));
                String prefix = config.get("package").getAsString().replace('.', '/') + "/";
                for (String side : new String[] {"mixins", "client"}) {
                    if (!config.has(side)) continue;
                    for (JsonElement mixin : config.getAsJsonArray(side)) {
                        byte[] bytes = loader.getResourceAsStream(prefix + mixin.getAsString() + ".class").readAllBytes();
                        agent.mixinsByTarget.computeIfAbsent(target(bytes), k -> new ArrayList<>()).add(bytes);
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    /** Parses a JSON object. */
    static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static String target(byte[] mixinBytes) {
        ClassNode mixin = new ClassNode();
        new ClassReader(mixinBytes).accept(mixin, ClassReader.SKIP_CODE);
        List<?> targets = (List<?>) value(annotation(mixin.invisibleAnnotations, MIXIN), "value");
        // Only the first class in @Mixin's value is taken, while Mixin applies a mixin to every
        // class listed there.
        return ((Type) targets.get(0)).getInternalName();
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<byte[]> mixins = mixinsByTarget.get(name);
        if (mixins == null) return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            for (byte[] mixin : mixins) weave(target, mixin);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (RuntimeException e) {
            // The JVM drops a transformer's exception silently; a mixin that does not apply must stop the game.
            e.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    private static void weave(ClassNode target, byte[] mixinBytes) {
        ClassNode mixin = new ClassNode();
        ClassReader reader = new ClassReader(mixinBytes);
        reader.accept(new ClassRemapper(mixin, new SimpleRemapper(reader.getClassName(), target.name)), 0);
        target.interfaces.addAll(mixin.interfaces);
        target.fields.addAll(mixin.fields);
        for (MethodNode handler : mixin.methods) {
            if (handler.name.startsWith("<")) continue;
            target.methods.add(handler);
            AnnotationNode inject = annotation(handler.invisibleAnnotations, INJECT);
            if (inject == null) continue;
            String method = (String) value(inject, "method");
            String at = (String) value((AnnotationNode) value(inject, "at"), "value");
            MethodNode into = target.methods.stream().filter(m -> m.name.equals(method)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("@Inject " + handler.name + ": no method "
                            + method + " in " + target.name));
            for (AbstractInsnNode insn : into.instructions.toArray()) {
                int op = insn.getOpcode();
                // Any at value other than HEAD is woven before every return here; in Mixin, TAIL
                // means only the last return and INVOKE a chosen call.
                if (at.equals("HEAD") ? insn == into.instructions.getFirst() : op >= Opcodes.IRETURN && op <= Opcodes.RETURN) {
                    into.instructions.insertBefore(insn, call(target, into, handler));
                }
            }
        }
    }

    private static InsnList call(ClassNode target, MethodNode into, MethodNode handler) {
        InsnList call = new InsnList();
        call.add(new VarInsnNode(Opcodes.ALOAD, 0));
        int slot = 1;
        for (Type arg : Type.getArgumentTypes(into.desc)) {
            call.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), slot));
            slot += arg.getSize();
        }
        // Each call builds a fresh CallbackInfo that nothing reads afterwards, so cancel() never
        // ends the target method early as it does for a cancellable injection in Mixin.
        call.add(new TypeInsnNode(Opcodes.NEW, CALLBACK));
        call.add(new InsnNode(Opcodes.DUP));
        call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK, "<init>", "()V"));
        int invoke = (handler.access & Opcodes.ACC_PRIVATE) != 0 ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL;
        call.add(new MethodInsnNode(invoke, target.name, handler.name, handler.desc));
        return call;
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String desc) {
        if (annotations == null) return null;
        return annotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String key) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        }
        return null;
    }
}
