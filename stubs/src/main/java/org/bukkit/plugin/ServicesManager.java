/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> providers = new HashMap<Class<?>, Object>();

	public <T> void register(Class<T> service, T provider) {
		this.providers.put(service, provider);
	}

	/** The registered provider of the service, or null when there is none. */
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		T provider = (T) this.providers.get(service);
		return provider == null ? null : new RegisteredServiceProvider<T>(provider);
	}
}
