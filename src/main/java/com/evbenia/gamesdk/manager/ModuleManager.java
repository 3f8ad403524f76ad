package com.evbenia.gamesdk.manager;

import android.util.Log;

import com.evbenia.gamesdk.api.HXOSApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads by reflection the channel module that the SDK's settings name for each slot:
 * 1 auth, 2 login, 3 pay, 5 life, 6 other. A class that can't be loaded leaves its slot empty.
 */
public class ModuleManager {

	private static final int[] SLOTS = {1, 2, 3, 5, 6};

	private static ModuleManager instance;

	private Map<Integer, Object> modules = new HashMap<Integer, Object>();

	public static ModuleManager getInstance() {
		if (instance == null) {
			instance = new ModuleManager();
		}
		return instance;
	}

	public void loadModules() {
		modules.clear();
		for (int slot : SLOTS) {
			String className = HXOSApi.getSetting("HXOS_MODULE_" + slot);
			try {
				modules.put(slot, Class.forName(className).newInstance());
			} catch (Exception e) {
				Log.e("ModuleManager", "module " + slot + " can't be loaded: " + className, e);
			}
		}
	}

	public Object getModule(int slot) {
		return modules.get(slot);
	}
}
