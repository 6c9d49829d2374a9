// Stand-in for the config-screen library's ConfigCategory.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * A named group of options.
 */
public final class ConfigCategory {
    class_2561 name;
    final List<Option<?>> options = new ArrayList<>();

    /** A builder of a category. */
    public static Builder createBuilder() {
        return new Builder();
    }

    /** Builds a category. */
    public static final class Builder {
        private final ConfigCategory category = new ConfigCategory();

        /** Sets the name. */
        public Builder name(class_2561 name) {
            category.name = name;
            return this;
        }

        /** Adds an option. */
        public Builder option(Option<?> option) {
            category.options.add(option);
            return this;
        }

        /** The category. */
        public ConfigCategory build() {
            return category;
        }
    }
}
