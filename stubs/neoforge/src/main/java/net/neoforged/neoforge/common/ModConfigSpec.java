// Stand-in for NeoForge's ModConfigSpec: values in sections, with comments, defaults and ranges. Pushing a section
// takes the pending comment; popping more sections than are open is refused.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ModConfigSpec(Builder builder) {
        values = List.copyOf(builder.values);
        sectionComments = Map.copyOf(builder.sectionComments);
    }

    /** Sets every value from the data: a missing value or one of the wrong type takes its default, and a number
     * outside its range its nearest bound; the data gets the corrections and the comments. True if it changed. */
    public boolean correct(CommentedConfig data) {
        // Keys in the data that the spec does not define stay untouched, whereas NeoForge's
        // correction removes such unknown entries.
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object raw = data.get(value.path);
            Object corrected = value.load(raw);
            if (!corrected.equals(raw)) {
                data.set(value.path, corrected);
                changed = true;
            }
            changed |= comment(data, value.path, value.comment);
        }
        for (Map.Entry<List<String>, String> section : sectionComments.entrySet()) {
            changed |= comment(data, section.getKey(), section.getValue());
        }
        return changed;
    }

    private static boolean comment(CommentedConfig data, List<String> path, String comment) {
        if (comment == null || comment.equals(data.getComment(path))) {
            return false;
        }
        data.setComment(path, comment);
        return true;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            if (comment != null) {
                sectionComments.put(List.copyOf(path), comment);
                comment = null;
            }
            return this;
        }

        public Builder pop(int count) {
            if (count > path.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + path);
            }
            path.subList(path.size() - count, path.size()).clear();
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(this, name, defaultValue));
        }

        /**
         * The value's comment stays exactly as given, where NeoForge appends a "Range: min ~ max"
         * line to it for a value defined in a range.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(this, name, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(this, name, defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(this);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public abstract static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        protected final T defaultValue;
        private T value;

        ConfigValue(Builder builder, String name, T defaultValue) {
            path = new ArrayList<>(builder.path);
            path.add(name);
            comment = builder.comment;
            this.defaultValue = defaultValue;
        }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }

        private T load(Object raw) {
            value = correct(raw);
            return value;
        }

        protected abstract T correct(Object raw);
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, defaultValue);
        }

        @Override
        protected Boolean correct(Object raw) {
            return raw instanceof Boolean value ? value : defaultValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(Builder builder, String name, int defaultValue, int min, int max) {
            super(builder, name, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        protected Integer correct(Object raw) {
            return raw instanceof Number number ? (int) Math.max(min, Math.min(max, number.longValue())) : defaultValue;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(Builder builder, String name, double defaultValue, double min, double max) {
            super(builder, name, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        protected Double correct(Object raw) {
            return raw instanceof Number number ? Math.max(min, Math.min(max, number.doubleValue())) : defaultValue;
        }
    }
}
