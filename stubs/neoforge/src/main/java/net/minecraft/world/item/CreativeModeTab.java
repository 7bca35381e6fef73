// Stand-in for Minecraft 1.21.1's CreativeModeTab: icon, the tabs it follows and its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ItemStack getIconItem() {
        return builder.icon.get();
    }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() {
        return builder.tabsBefore;
    }

    /**
     * Runs the generator on each call; Minecraft returns the contents last built by buildContents,
     * empty before that.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        builder.displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        /**
         * The title is ignored here; Minecraft's tab keeps it as its display name.
         */
        public Builder title(Component title) {
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tabsBefore = List.of(tabs);
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** Nothing here reads it. */
    public static final class ItemDisplayParameters {
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemLike item);
    }
}
