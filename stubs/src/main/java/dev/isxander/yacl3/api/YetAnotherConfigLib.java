// Stand-in for the config-screen library's YetAnotherConfigLib; its generated screen is text.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * A mod's settings: a title, categories of options and the function that saves them.
 */
public final class YetAnotherConfigLib {
    private class_2561 title;
    private Runnable save = () -> { };
    private final List<ConfigCategory> categories = new ArrayList<>();

    /** A builder of the settings. */
    public static Builder createBuilder() {
        return new Builder();
    }

    /** The settings screen, which goes back to {@code parent} when done. */
    public class_437 generateScreen(class_437 parent) {
        return new Screen(parent);
    }

    /** Builds the settings. */
    public static final class Builder {
        private final YetAnotherConfigLib config = new YetAnotherConfigLib();

        /** Sets the title. */
        public Builder title(class_2561 title) {
            config.title = title;
            return this;
        }

        /** Sets the function run after the values are applied. */
        public Builder save(Runnable save) {
            config.save = save;
            return this;
        }

        /** Adds a category. */
        public Builder category(ConfigCategory category) {
            config.categories.add(category);
            return this;
        }

        /** The settings. */
        public YetAnotherConfigLib build() {
            return config;
        }
    }

    /**
     * The settings screen: it lists the options and takes {@code NAME = VALUE}, {@code reset NAME},
     * {@code save} and {@code done}, one a line.
     */
    public final class Screen extends class_437 {
        private final class_437 parent;

        private Screen(class_437 parent) {
            this.parent = parent;
        }

        @Override
        public void method_25426() {
            // Descriptions are never listed here, unlike the config-screen library's screen, which
            // shows each option's description.
            System.out.println(title.getString());
            for (ConfigCategory category : categories) {
                System.out.println("[" + category.name.getString() + "]");
                for (Option<?> option : category.options) System.out.println("  " + option.show());
            }
        }

        /** Takes one line of input. */
        public void input(String line) {
            line = line.trim();
            int equals = line.indexOf('=');
            String name = equals >= 0 ? line.substring(0, equals).trim()
                    : line.startsWith("reset ") ? line.substring(6).trim() : null;
            Option<?> option = categories.stream().flatMap(c -> c.options.stream())
                    .filter(o -> o.name.getString().equals(name)).findFirst().orElse(null);
            if (line.equals("done")) {
                class_310.method_1551().method_1507(parent);
            } else if (line.equals("save")) {
                categories.forEach(c -> c.options.forEach(Option::apply));
                save.run();
                System.out.println("saved");
            } else if (option == null) {
                System.out.println("no option or command: " + line);
            } else if (equals < 0) {
                option.reset();
                System.out.println(option.show());
            } else if (option.set(line.substring(equals + 1).trim())) {
                System.out.println(option.show());
            } else {
                System.out.println(name + " cannot take " + line.substring(equals + 1).trim());
            }
        }
    }
}
