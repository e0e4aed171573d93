package com.dalvenix.core.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The module registry: a module named by class is made once, set up in order (init, services,
 * routes, router actions), its services can then be had, and its delayed init runs once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleManagerTest {
    static final List<String> calls = new ArrayList<>();

    public interface EchoApi {
        String echo(String text);
    }

    public static class EchoService extends BaseService implements EchoApi {
        @Override
        public String echo(String text) {
            return text;
        }
    }

    public static class EchoModule implements Module {
        @Override
        public void init() {
            calls.add("init");
        }

        @Override
        public void registerServices() {
            calls.add("services");
            ServiceCenter.getInstance().registerService(EchoApi.class, EchoService.class.getName());
        }

        @Override
        public void registerARouter() {
            calls.add("routes");
        }

        @Override
        public void registerRouterAction() {
            calls.add("actions");
        }

        @Override
        public void delayInit() {
            calls.add("delayed");
        }
    }

    @Test
    public void aModuleIsSetUpOnceAndItsServicesAreServed() throws Exception {
        ServiceCenter.getInstance().init(false);
        // a manager of its own: the shared one holds the modules that other tests' app starts registered
        java.lang.reflect.Constructor<ModuleManager> fresh = ModuleManager.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        ModuleManager manager = fresh.newInstance();

        manager.registerModule(EchoModule.class.getName());
        manager.registerModule(EchoModule.class.getName());
        manager.initDelayedModules();
        manager.initDelayedModules();

        assertEquals("[init, services, routes, actions, delayed]", calls.toString());
        EchoApi echo = SC.get(EchoApi.class);
        assertNotNull(echo);
        assertEquals("hi", echo.echo("hi"));
    }
}
