/*
 * Process-wide registry that maps module names to JsModule classes; BuiltinModule is registered
 * when it is created. getModule creates an instance by reflection on demand. The instance is kept
 * only if the module reports itself persistent, so persistent modules are shared and other lookups
 * create a new one each time. The singleton is created through double-checked locking on a
 * volatile field.
 */
package com.talmero.b.a.a;

import android.util.Log;

import com.talmero.b.a.a.b.BuiltinModule;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
	private Map<String, Class<? extends JsModule>> moduleClasses = new HashMap<String, Class<? extends JsModule>>();

	private Map<String, JsModule> moduleInstances = new HashMap<String, JsModule>();

	private static volatile ModuleRegistry instance = null;

	public static ModuleRegistry getInstance() {
		if (instance == null)
			synchronized (ModuleRegistry.class) {
				if (instance == null)
					instance = new ModuleRegistry();
			}
		return instance;
	}

	private ModuleRegistry() {
		init();
	}

	public void init() {
		registerBuiltins();
	}

	private void registerBuiltins() {
		registerModule(BuiltinModule.class);
	}

	public void registerModule(Class<? extends JsModule> clazz) {
		// The key is the simple class name, for example "BuiltinModule"; two classes with the same
		// simple name replace each other.
		registerModuleClass(clazz.getSimpleName(), clazz);
	}

	public void registerModuleClass(String module, Class<? extends JsModule> clazz) {

		this.moduleClasses.put(module, clazz);
	}

	public JsModule getModule(String module) {
		JsModule apiModule = this.moduleInstances.get(module);
		if (apiModule == null) {
			Class clazz = this.moduleClasses.get(module);
			if (clazz != null)
				try {
					// Needs a public no-argument constructor; any failure is logged and null is
					// returned.
					apiModule = (JsModule) clazz.newInstance();
					if (apiModule.isPersistent())
						this.moduleInstances.put(module, apiModule);
				} catch (Exception e) {
					Log.e("ApiModuleManager", e.getMessage());
				}
		}
		return apiModule;
	}
}
