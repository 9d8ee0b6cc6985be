// Stand-in for the loader's config spec: values read from a loaded TOML config, defaults otherwise.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.*;

/**
 * Builder.comment and translation return the builder and keep nothing, whereas the game attaches
 * them to the next value defined.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; values.forEach(v -> v.spec = this); }
    public boolean isLoaded() { return loaded; }
    public List<ConfigValue<?>> getValues() { return values; }

    public void load(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) value.load(config == null ? null : config.get(value.path));
        loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String comment) { return this; }
        public Builder translation(String key) { return this; }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, defaultValue)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }
        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private ModConfigSpec spec;
        private T value;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator) { this.path = path; this.defaultValue = defaultValue; this.validator = validator; }
        public String getPath() { return path; }
        @SuppressWarnings("unchecked")
        void load(Object raw) { value = raw != null && validator.test(raw) ? convert(raw) : defaultValue; }
        @SuppressWarnings("unchecked")
        T convert(Object raw) { return (T) raw; }
        @Override public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, raw -> raw instanceof Boolean); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, Predicate<Object> validator) { super(path, defaultValue, validator); }
        @Override Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
}
