// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Calls the registered {@link EventHandler} methods with the events that the server fires. */
public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	/** Calls the listener's handlers from now on. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Calls each handler that takes the event; one that throws is logged, as a server does. */
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method + ": " + e.getCause());
					}
				}
			}
		}
	}
}
