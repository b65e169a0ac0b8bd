package de.tordavia.tenreg.component;

import com.mojang.serialization.Codec;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.RegEntry;
import de.tordavia.tenreg.SubReg;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

import org.jetbrains.annotations.Nullable;

/**
 * Registry entry wrapping an already built class_9331. The callback passed in runs once the entry
 * has been registered, not at construction.
 */
public class ComponentTypeEntry<T> extends RegEntry<class_9331<?>, class_9331<T>> {
	@Getter
	private final class_9331<T> value;
	private final Consumer<ComponentTypeEntry<T>> callback;

	protected ComponentTypeEntry(SubReg<class_9331<?>> owner, class_5321<class_9331<?>> key, class_9331<T> value, Consumer<ComponentTypeEntry<T>> callback) {
		super(owner, key);
		this.value = value;
		this.callback = callback;
	}

	@Override
	protected void postRegister() {
		// Runs the callbacks chained by the Builder. Tooltip hooks are attached here, so they only
		// exist once the entry has been registered.
		callback.accept(this);
	}
    
	/**
	 * Gets the component value of this component type from the stack.
	 * @param stack the stack to get the component from.
	 * @return the component value, or null if not present.
	 */
    @SuppressWarnings("deprecation")
	public T get(class_1799 stack){
        return stack.method_58694(get());
    }
	
	/**
	 * Sets the component value of this component type on the stack.
	 * @param stack the stack to set the component on.
	 * @param value the value to set.
	 * @return the old value, or null if not present.
	 */
    @SuppressWarnings("deprecation")
	public T set(class_1799 stack, T value){
        return stack.method_57379(get(), value);
    }

	/**
	 * Gets the component value of this component type from the stack as an optional.
	 * @param stack the stack to get the component from.
	 * @return the component value as an optional.
	 */
    @SuppressWarnings("deprecation")
	public Optional<T> getOptional(class_1799 stack){
        return Optional.ofNullable(stack.method_58694(get()));
    }
	
 	/**
	 * Gets the component value of this component type from the stack, or returns a default value if not present.
	 * @param stack the stack to get the component from.
	 * @param def the default value.
	 * @return the component value, or the default value if not present.
	 */
    @SuppressWarnings("deprecation")
	public T getOrDefault(class_1799 stack, T def) {
        // Presence is checked first, so def is returned only when the stack lacks this component,
        // never in place of a stored value.
        return stack.method_57826(get()) ? get(stack) : def;
    }

    @FunctionalInterface
	public interface TooltipCallbackWithItem<T> {
		/**
		 * Also receives the stack. The builder's hooks only call this when the component is
		 * present on the stack.
		 */
		void append(@Nullable T value, class_1799 stack, class_1792.class_9635 context, class_1836 type, List<class_2561> lines);
	}
	@FunctionalInterface
	public interface TooltipCallback<T> {
		void append(@Nullable T value, class_1792.class_9635 context, class_1836 type, List<class_2561> lines);
	}
	/**
	 * The private all-args constructor exists for copy(). Public users start from the owner-only
	 * constructor.
	 */
	@AllArgsConstructor(access = AccessLevel.PRIVATE)
	public static class Builder<T> {
		private final SubReg<class_9331<?>> owner;
		@Setter
		@Accessors(fluent = true)
		private Codec<T> codec;
		@Setter
		@Accessors(fluent = true)
		private class_9139<? super class_9129, T> packetCodec;
		@Setter
		@Accessors(fluent = true)
		private boolean skipsHandAnimation;
		@Setter
		@Accessors(fluent = true)
		private boolean cache;
		/**
		 * Starts as a no-op so callback() can always chain onto it with andThen.
		 */
		private Consumer<ComponentTypeEntry<T>> callback = item -> {};

		public Builder(SubReg<class_9331<?>> owner) {
			this.owner = owner;
		}

		/**
		 * Applies a shared configuration step in place and returns the same builder for chaining.
		 */
		public Builder<T> transform(Consumer<Builder<T>> transformer) {
			transformer.accept(this);
			return this;
		}
		/**
		 * Reads the builder's fields at call time, so calling build again yields a separate
		 * class_9331 from the current settings.
		 */
		public ComponentTypeEntry<T> build(class_5321<class_9331<?>> key) {
			var builder = class_9331.<T>method_57873().method_57881(codec).method_57882(packetCodec);
			if (cache) {
				builder.method_59871();
			}if (skipsHandAnimation) {
				builder.method_75507();
			}
			var componentType = builder.method_57880();
			return new ComponentTypeEntry<>(owner, key, componentType, callback);
		}
		/**
		 * The copy shares the current callback chain. Callbacks added afterwards replace only that
		 * builder's own field, so the two diverge from then on.
		 */
		public Builder<T> copy() {
			return new Builder<>(owner, codec, packetCodec, skipsHandAnimation, cache, callback);
		}
		public ComponentTypeEntry<T> build(class_2960 identifier) {
			return build(class_5321.method_29179(class_7924.field_49659, identifier));
		}
		public ComponentTypeEntry<T> build(String name) {
			// The name is resolved to an identifier by the owner's id function before the key is
			// made.
			return build(owner.id().apply(name));
		}
		public Builder<T> skipsHandAnimation() {
			return skipsHandAnimation(true);
		}
		public Builder<T> cache() {
			return cache(true);
		}

		/**
		 * Callbacks accumulate and run in the order they were added. They are never replaced.
		 */
		public Builder<T> callback(Consumer<ComponentTypeEntry<T>> add) {
			this.callback = this.callback.andThen(add);
			return this;
		}
		public Builder<T> tooltip(TooltipCallbackWithItem<T> callback) {
			// Off the client nothing is chained, so tooltips are not registered at all there.
			if (!Reg.isClient()) {
				return this;
			}
			// Registration is deferred to the entry callback so entry.get() refers to the
			// registered type.
			return callback(entry -> ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
				if (stack.method_57826(entry.get())) {
					callback.append(stack.method_58694(entry.get()), stack, tooltipContext, tooltipType, lines);
				}
			}));
		}
		public Builder<T> tooltip(TooltipCallback<T> callback) {
			if (!Reg.isClient()) {
				return this;
			}
			return callback(entry -> ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
				if (stack.method_57826(entry.get())) {
					callback.append(stack.method_58694(entry.get()), tooltipContext, tooltipType, lines);
				}
			}));
		}
		public Builder<T> tooltip(Function<T, List<class_2561>> function) {
			// The four-argument lambda selects the TooltipCallback overload, which ignores the
			// stack.
			return tooltip((v, c, t, l) -> l.addAll(function.apply(v)));
		}
		public Builder<T> tooltipLine(Function<T, class_2561> function) {
			return tooltip((v, c, t, l) -> l.add(function.apply(v)));
		}
	}
}
