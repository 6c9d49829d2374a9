// The host in place of the game and the Fabric loader: it starts the mods' entrypoints (main, then
// client), then plays the game's session from standard input, and the mod list's part in "config".
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_10055;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_897;

/**
 * Starts the mods on the class path and runs a session, one command a line (see the README).
 */
public final class Main {
    private Main() {
    }

    /** Runs the entrypoints, then the session from standard input. */
    public static void main(String[] args) throws Exception {
        for (Object mod : entrypoints("main")) ((ModInitializer) mod).onInitialize();
        for (Object mod : entrypoints("client")) ((ClientModInitializer) mod).onInitializeClient();
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** A new instance of each entrypoint under {@code key} in every fabric.mod.json on the class path. */
    public static List<Object> entrypoints(String key) throws Exception {
        // New instances on every call, and only string entries are taken; Fabric Loader makes each
        // entrypoint once and also takes objects with a value field.
        List<Object> entrypoints = new ArrayList<>();
        for (URL mod : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            JsonObject all = MixinAgent.read(mod).getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement name : all.getAsJsonArray(key)) {
                entrypoints.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return entrypoints;
    }

    /** Runs a session in a new client and world until the input ends. */
    public static void run(BufferedReader in) throws Exception {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        class_338 chatHud = new class_338();
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            String flag = words.length > 5 ? words[5] : "";
            switch (words[0]) {
                case "player" -> {
                    class_1657 player = new class_1657(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            Double.parseDouble(words[4]), flag.equals("invisible"), flag.equals("spectator"));
                    if (client.field_1724 == null) client.field_1724 = player;
                    client.field_1687.add(player);
                }
                case "entity" -> client.field_1687.add(new class_1297(words[1], words[1], Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), false));
                case "chat" -> chatHud.method_44811(class_2561.method_43470(line.trim().substring(4).trim()), null, null);
                case "open" -> client.method_1507(new class_408());
                case "close" -> client.method_1507(null);
                case "view" -> client.field_1690.perspective = words[1].equals("first")
                        ? class_5498.FIRST_PERSON : class_5498.THIRD_PERSON;
                case "render" -> render(client);
                case "wait" -> Thread.sleep(Long.parseLong(words[1]));
                case "config" -> config(client, in);
                case "" -> { }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    /** One frame: every player's state is updated and rendered at its position, then the screen. */
    private static void render(class_310 client) {
        class_897<class_1657, class_10055> renderer = new class_897<>();
        for (class_1657 player : client.field_1687.method_18456()) {
            class_10055 state = new class_10055();
            renderer.method_62354(player, state, 1F);
            class_4587 matrices = new class_4587();
            matrices.method_46416((float) player.method_23317(), (float) player.method_23318(), (float) player.method_23321());
            renderer.method_3936(state, matrices, null, null);
        }
        if (client.field_1755 != null) client.field_1755.method_25394(null, 0, 0, 1F);
        List<String> drawn = client.method_22940().method_23000().drawn;
        drawn.forEach(System.out::println);
        drawn.clear();
    }

    /** The mod list opens each mod's settings screen over the current one and hands it lines until done. */
    private static void config(class_310 client, BufferedReader in) throws Exception {
        for (Object mod : entrypoints("modmenu")) {
            class_437 screen = ((ModMenuApi) mod).getModConfigScreenFactory().create(client.field_1755);
            client.method_1507(screen);
            if (!(screen instanceof YetAnotherConfigLib.Screen settings)) continue;
            for (String line; client.field_1755 == settings && (line = in.readLine()) != null; ) settings.input(line);
        }
    }
}
