/*
 * Keeps a registry of environment names, stores the chosen one in the default ConfigStore under
 * "EnvironmentSwitcher", and notifies listeners when it changes. In this class, switchEnvironment
 * is the only writer: it rejects unregistered names, stores the name, then calls each listener.
 * setupSpinner binds the registry to a Spinner, preselects the stored environment and routes user
 * picks back into switchEnvironment. The name list and the listener list are both static, so every
 * caller shares them.
 */
package com.dalvenix.core.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalvenix.core.CoreEnv;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentSwitcher {
    private static final SafeList<OnEnvironmentChangeListener> listeners = new SafeList<>();
    private static final List<String> environments = new ArrayList<>();

    static {
        // The three defaults are registered at class load in this order, so they take spinner
        // positions 0, 1 and 2.
        registerEnvironment("beta");
        registerEnvironment("pre");
        registerEnvironment("audit");
    }

    public interface OnEnvironmentChangeListener {
        void onEnvironmentChanged(String env);
    }

    /**
     * 注册环境, 使其能出现在Spinner上
     *
     * @param environment String
     */
    public static void registerEnvironment(String environment) {
        // Duplicates are ignored, so each name keeps the position of its first registration.
        if (!environments.contains(environment))
            environments.add(environment);
    }

    /**
     * 环境列表
     *
     * @return List<String>
     */
    public static List<String> getEnvironments() {
        // Returns the backing list itself, so a caller that modifies it changes the registry.
        return environments;
    }

    /**
     * 当前环境
     *
     * @return
     */
    public static String getCurrentEnvironment() {
        // An empty string means nothing has been chosen yet. It matches no registered name, so
        // setupSpinner falls back to index 0.
        return ConfigStore
                .getDefault(CoreEnv.app)
                .getString("EnvironmentSwitcher", "");
    }

    /**
     * 切换环境
     *
     * @param environment String
     */
    public static void switchEnvironment(String environment) {
        // An unregistered name throws before anything is stored or any listener runs.
        if (!environments.contains(environment))
            throw new IllegalArgumentException(String.format("You must register %s first", environment));

        // The store write happens before any listener is notified.
        ConfigStore
                .getDefault(CoreEnv.app)
                .putStringSynced("EnvironmentSwitcher", environment);

        // Listeners are called in toArray order with the same name, and a null result from toArray
        // calls none.
        Object[] objects = listeners.toArray();
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                ((OnEnvironmentChangeListener) objects[i]).onEnvironmentChanged(environment);
            }
        }
    }

    public static void setupSpinner(Spinner spinner) {
        List<String> names = getEnvironments();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        // Index 0 stays selected when the stored name is empty or not registered.
        int selectedIndex = 0;
        for (int i = 0; i < environments.size(); i++) {
            if (environments.get(i).equals(getCurrentEnvironment())) {
                selectedIndex = i;
                break;
            }
        }

        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every pick goes through switchEnvironment, which stores it and notifies
                // listeners.
                switchEnvironment(names.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
