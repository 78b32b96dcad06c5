// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a {@link Listener} method that is called with each event of its parameter's type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

	/** @return when the handler is called */
	EventPriority priority() default EventPriority.NORMAL;

	/** @return true to skip cancelled events */
	boolean ignoreCancelled() default false;
}
